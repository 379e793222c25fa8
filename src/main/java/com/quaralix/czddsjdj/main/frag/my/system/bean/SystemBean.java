package com.quaralix.czddsjdj.main.frag.my.system.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One system message: its id (to mark it read), an optional detail url, when it was sent and its
 * text.
 */
public class SystemBean extends BaseBean {
    private int id;
    private String url;
    private String createTime;
    private String content;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "SystemBean{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", createTime='" + createTime + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
