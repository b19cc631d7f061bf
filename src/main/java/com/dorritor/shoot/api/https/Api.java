/*
 * Collects the relative endpoint paths that request classes return from getRequestUrl, as
 * BindWxPhoneRequest does with BIND_PHONE_WX. Each value is a path with no host and no leading
 * slash. The first segment groups endpoints by area: user, common, login, event or cameraman.
 */
package com.dorritor.shoot.api.https;

/**
 * Describe: api地址
 */
public class Api {

    public  static final String UPDATE_CITY_URL = "user/newEditLocation";

    /**
     * Unbinding and binding are separate endpoints; BindWxPhoneRequest posts to BIND_PHONE_WX and
     * a type field in the body picks phone or WeChat.
     */
    public  static final String UN_BIND_URL = "user/newUnbind";
    public  static final String BIND_PHONE_WX = "user/newBind";


    /**
     * Paths are matched exactly by the server, so a renamed constant is harmless but a changed
     * string points the request elsewhere.
     */
    public static final String CREATE_SHOOT_URL= "cameraman/newAddCameraEvent";
    public static final String GET_AVATAR_KEY_URL = "common/newGetUserToken";
    public static final String UPDATE_USER_URL = "user/newEditUserInfo";
    public static final String GET_VERIFY_CODE = "common/newSendVerifycode";
    public static final String LOGIN_URL  ="login/common_login";
    /**
     * These two are different paths under event, one with the new prefix and one without; each
     * caller picks one by constant, so they must not be merged.
     */
    public static final String GET_UPDATE_KEY_URL ="event/newAddPhotos";
    public static final String UPLOAD_CLOUD_TOKEN ="event/addPhotos";
    public static final String CITY_LIST_URL ="common/newGetCitys";
    public static final String SHOOT_TIME_LINE_URL ="cameraman/camera_event";
    public static final String SHOOT_DETAILS_URL ="cameraman/camera_event_detail";
    /**
     * The 2 in this path is part of the endpoint string itself.
     */
    public static final String GET_SHOOT_QR_CODE_URL ="cameraman/getQRCode2";
    public static final String USER_DETAILS_URL ="user/newGetUserInfo";
    public static final String OVER_RECEIPT_URL ="cameraman/newGetAllPayPhotoBaseInfo";
    public static final String OVER_DELIVERY_URL ="cameraman/newGetAllMovePhotoBaseInfo";
    public static final String UPLOAD_SUCCESS_URL ="event/newAttachStatus";
    public static final String MY_MSG_URL ="cameraman/camera_message";
    public static final String UNREAD_MSG_URL ="cameraman/camera_message_number";
    public static final String MY_PROFIT_URL ="cameraman/my_income";
    public static final String MY_PROFIT_ITEM_URL ="cameraman/my_income_info";
    public static final String VERSION_CHECK_URL ="cameraman/newVersion";
    public static final String SHOOT_MODIFY_PRICE_URL ="cameraman/setPrice";

}
