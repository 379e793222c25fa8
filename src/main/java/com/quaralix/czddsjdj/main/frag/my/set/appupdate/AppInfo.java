package com.quaralix.czddsjdj.main.frag.my.set.appupdate;

import com.zalnonix.ui.bean.BaseBean;

/**
 * A version of the app: the installed one (name and code only) or the newest one on the server,
 * with force 1 for a required update, the change notes, the encrypted download url and the file
 * size in bytes.
 */
public class AppInfo extends BaseBean {
    private String versionName;
    private int versionCode;
    private int force;
    private String description;
    private String downloadUrl;
    private long file_size;

    public AppInfo() {
    }

    public AppInfo(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getForce() {
        return force;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getFile_size() {
        return file_size;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", force=" + force +
                ", description='" + description + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", file_size=" + file_size +
                '}';
    }
}
