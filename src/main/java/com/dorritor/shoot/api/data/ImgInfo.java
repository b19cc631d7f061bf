/*
 * Picture record that can describe either a device file or a cloud upload. It moves between
 * Android components as a Parcelable and is converted with fastjson. The isNative flag chooses
 * which field is the path, as getImagePath and getBigPath show: name for device files, url
 * otherwise. writeToParcel and the Parcel constructor walk all fourteen fields in one fixed order.
 * The three derived getters are hidden from fastjson serialization, so only stored fields are
 * emitted.
 */
package com.dorritor.shoot.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Describe: 图片信息（本地或云端），styleType 1 为日期行
 */
public class ImgInfo implements Parcelable {
    private int attid;
    private String key;
    private String url;
    private String name;
    private String dirname;
    private int type;
    private int nativeId;
    private boolean isNative;
    private long imagetime;
    private long filesize;
    private int width;
    private int height;
    /**
     * Selection state; it travels through the parcel as a single byte.
     */
    private boolean checked;
    /**
     * 0 on a new instance. Only the value 1 is given a meaning by the class comment.
     */
    private int styleType;

    public ImgInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field in one method without the other shifts
     * every later value.
     */
    protected ImgInfo(Parcel in) {
        attid = in.readInt();
        key = in.readString();
        url = in.readString();
        name = in.readString();
        dirname = in.readString();
        type = in.readInt();
        nativeId = in.readInt();
        // Booleans travel as one byte each. Any non-zero byte reads back as true.
        isNative = in.readByte() != 0;
        imagetime = in.readLong();
        filesize = in.readLong();
        width = in.readInt();
        height = in.readInt();
        checked = in.readByte() != 0;
        styleType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(attid);
        dest.writeString(key);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(dirname);
        dest.writeInt(type);
        dest.writeInt(nativeId);
        dest.writeByte((byte) (isNative ? 1 : 0));
        dest.writeLong(imagetime);
        dest.writeLong(filesize);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(styleType);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Required by the Parcelable contract. Android looks up this static CREATOR field to rebuild
     * single instances and arrays.
     */
    public static final Creator<ImgInfo> CREATOR = new Creator<ImgInfo>() {
        @Override
        public ImgInfo createFromParcel(Parcel in) {
            return new ImgInfo(in);
        }

        @Override
        public ImgInfo[] newArray(int size) {
            return new ImgInfo[size];
        }
    };

    /**
     * 拍摄日期 yyyy-MM-dd（imagetime 为秒）
     */
    @JSONField(serialize = false)
    public String getDate() {
        // imagetime is multiplied by 1000 because Date expects milliseconds; for example, 90
        // becomes 90000 ms. The default locale and time zone decide the text. A new formatter is
        // built on each call, so no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(imagetime * 1000));
    }

    /**
     * 图片路径：本地图片为文件路径，云端图片为 url
     */
    @JSONField(serialize = false)
    public String getImagePath() {
        // Serialization is off, so fastjson does not emit a derived imagePath property next to
        // name and url.
        return isNative ? name : url;
    }

    /**
     * 大图路径：本地图片为文件路径，云端图片为 url
     */
    @JSONField(serialize = false)
    public String getBigPath() {
        // Uses the same rule and gives the same result as getImagePath. It is also kept out of
        // fastjson output.
        return isNative ? name : url;
    }

    public int getAttid() {
        return attid;
    }

    public void setAttid(int attid) {
        this.attid = attid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirname() {
        return dirname;
    }

    public void setDirname(String dirname) {
        this.dirname = dirname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNativeId() {
        return nativeId;
    }

    public void setNativeId(int nativeId) {
        this.nativeId = nativeId;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }

    public long getImagetime() {
        return imagetime;
    }

    public void setImagetime(long imagetime) {
        this.imagetime = imagetime;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }
}
