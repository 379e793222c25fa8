/*
 * Holds one notice as parsed, with getters only: the title the marquee shows, a url and the read
 * flag.
 */
package com.quaralix.czddsjdj.main.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One notice of the main screen's marquee. read_flag 0 means not read yet.
 */
public class NoticeBean extends BaseBean {
    private String title;
    private String url;
    /**
     * An int, not a boolean; only the value 0 is given a meaning.
     */
    private int read_flag;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getRead_flag() {
        return read_flag;
    }

    @Override
    public String toString() {
        return "NoticeBean{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", read_flag=" + read_flag +
                '}';
    }
}
