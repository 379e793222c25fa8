package com.quaralix.czddsjdj.main.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * Answer to a file upload: the path of the stored file on the server. Parsed with fastjson, which
 * fills it through the setter.
 */
public class UploadFileBean extends BaseBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "UploadFileBean{" +
                "path='" + path + '\'' +
                '}';
    }
}
