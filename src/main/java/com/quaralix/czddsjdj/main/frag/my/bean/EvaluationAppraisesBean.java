/*
 * Read-only holder of one appraisal text; nothing in the class assigns content, so a new instance
 * returns null.
 */
package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One passenger appraisal text.
 */
public class EvaluationAppraisesBean extends BaseBean {
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "EvaluationAppraisesBean{" +
                "content='" + content + '\'' +
                '}';
    }
}
