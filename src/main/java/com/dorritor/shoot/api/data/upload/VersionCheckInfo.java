/*
 * Read-only version-update result holding a description text, a boolean update flag named type,
 * and a url.
 */
package com.dorritor.shoot.api.data.upload;

/**
 * Describe: 版本更新信息，type 为 true 时强制更新，url 为下载页
 */
public class VersionCheckInfo {
    private String description;
    private boolean type;
    private String url;

    public String getDescription() {
        return description;
    }

    /**
     * Exposed as getType rather than isType, so bean tools see the boolean under this getter name.
     */
    public boolean getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
