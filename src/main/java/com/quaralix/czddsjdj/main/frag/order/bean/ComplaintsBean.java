/*
 * Holds one complaint option as an integer id and a title; the @ParamName keys are id and title,
 * which match the getter and setter names rather than the field names.
 */
package com.quaralix.czddsjdj.main.frag.order.bean;

import com.zalnonix.http.ParamName;

/**
 * 投诉
 */
public class ComplaintsBean {
    @ParamName("id")
    private  int complaintId;
    @ParamName("title")
    private String complaintTitle;

public ComplaintsBean(){}
    public ComplaintsBean(int complaintId, String complaintTitle) {

        this.complaintId = complaintId;
        this.complaintTitle = complaintTitle;
    }

    public void setId(int complaintId) {
        this.complaintId = complaintId;
    }

    public int getId() {
        return complaintId;
    }

    public void setTitle(String complaintTitle) {
        this.complaintTitle = complaintTitle;
    }

    public String getTitle() {
        return complaintTitle;
    }

    @Override
    public String toString() {
        // For id 3 and title Late this yields ComplaintsBean{id=3, title='Late'}; a null title
        // prints as 'null' inside the quotes.
        return "ComplaintsBean{" +
                "id=" + complaintId +
                ", title='" + complaintTitle + '\'' +
                '}';
    }
}
