package com.quaralix.czddsjdj.main.frag.my.help.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One help topic or legal term: its id opens the detail page, the title is listed.
 */
public class HelpItemBean extends BaseBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "HelpItemBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
