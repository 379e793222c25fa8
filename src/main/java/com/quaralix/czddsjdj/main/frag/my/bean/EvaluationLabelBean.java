/*
 * Read-only holder of one label; nothing in the class assigns title, so a new instance returns
 * null.
 */
package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One evaluation label passengers gave the driver.
 */
public class EvaluationLabelBean extends BaseBean {
    private String title;

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "EvaluationLabelBean{" +
                "title='" + title + '\'' +
                '}';
    }
}
