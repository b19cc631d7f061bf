/*
 * Opens with a progress dialog and asks the server to create a work sized to the number of checked
 * pictures. On success it queues those pictures for upload under the returned tleid, starts the
 * upload pass, opens the editor and closes itself; on failure it closes after the base class
 * handles the error.
 */
package com.dorritor.shoot.ui.albums;

import com.frame.library.api.https.BaseResponse;
import com.frame.library.base.activity.BaseLoadActivity;
import com.frame.library.utils.EventUtils;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.callback.create.OnCreateShootListener;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.dao.utils.UploadDaoUtils;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.https.create.CreateShootRequest;
import com.dorritor.shoot.api.impl.upload.UploadFileImpl;
import com.dorritor.shoot.utils.UISkipUtils;

import java.util.List;

/**
 * Describe: 确认选择后创建作品，排队上传所选照片并进入作品编辑。
 * 所选照片留在 CheckInfo 表中：EditShootActivity 先用它展示，关闭时清空。
 */
public class AlbumResultActivity extends BaseLoadActivity implements OnCreateShootListener {

    private List<ImgInfo> checkList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_result;
    }

    @Override
    public void initView() {
        checkList = NCheckDaoUtils.getInstance().getNCheckPicList();
        showDialog("正在创建中...");
        CreateShootRequest request = new CreateShootRequest();
        request.setOnResponseListener(this);
        // An empty selection still sends the request, with 0 attachments.
        request.setAttachNumber(checkList.size());
        request.executePost();
    }

    @Override
    public void requestCreateShoot(int tleid) {
        dismissDialog();
        // The queue rows are saved before startUpload so the pass finds them when it reads the
        // queue.
        UploadDaoUtils.getInstance().saveUploadImgList(checkList, String.valueOf(tleid));
        UploadFileImpl.getInstance().startUpload();
        UISkipUtils.startEditShootAct(this, tleid);
        EventUtils.getInstances().sendEvent(100001);
        finish();
    }

    @Override
    public void requestFailure(int code, String msg, BaseResponse response) {
        super.requestFailure(code, msg, response);
        finish();
    }
}
