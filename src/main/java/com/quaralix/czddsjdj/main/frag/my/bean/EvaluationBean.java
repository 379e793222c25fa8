/*
 * Groups a driver's evaluation summary: average score, order count, a star distribution object, a
 * list of labels and a list of recent appraisals. Each field is tagged with a @ParamName equal to
 * its field name. The lists and the star object are held by reference, and no setter sends a
 * change notification.
 */
package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

public class EvaluationBean extends  BaseBean{
    @ParamName("avg")                   private double avg;               //平均综合评分
    @ParamName("orderTotalNumber")      private int orderTotalNumber;       //订单总数
    @ParamName("starDistribution")      private EvaluationStarBean  starDistribution; //星级占比
    @ParamName("labelList")             private List<EvaluationLabelBean> labelList; //评价标签
    /**
     * Holds whatever list it is given; nothing here limits its length or replaces null with an
     * empty list.
     */
    @ParamName("tenMemberAppraises")    private List<EvaluationAppraisesBean> tenMemberAppraises;//最近10条评价信息

    public EvaluationBean(){}

    /**
     * Stores the caller's objects directly, so later changes to those lists show through the
     * getters.
     */
    public EvaluationBean(double avg, int orderTotalNumber, EvaluationStarBean starDistribution, List<EvaluationLabelBean> labelList, List<EvaluationAppraisesBean> tenMemberAppraises) {
        this.avg = avg;
        this.orderTotalNumber = orderTotalNumber;
        this.starDistribution = starDistribution;
        this.labelList = labelList;
        this.tenMemberAppraises = tenMemberAppraises;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public int getOrderTotalNumber() {
        return orderTotalNumber;
    }

    public void setOrderTotalNumber(int orderTotalNumber) {
        this.orderTotalNumber = orderTotalNumber;
    }

    public EvaluationStarBean getStarDistribution() {
        return starDistribution;
    }

    public void setStarDistribution(EvaluationStarBean starDistribution) {
        this.starDistribution = starDistribution;
    }

    public List<EvaluationLabelBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<EvaluationLabelBean> labelList) {
        this.labelList = labelList;
    }

    public List<EvaluationAppraisesBean> getTenMemberAppraises() {
        // Returns the held list itself, so a caller that edits it also edits this bean.
        return tenMemberAppraises;
    }

    public void setTenMemberAppraises(List<EvaluationAppraisesBean> tenMemberAppraises) {
        this.tenMemberAppraises = tenMemberAppraises;
    }

    @Override
    public String toString() {
        // Nested beans and lists print through their own toString, or as null when unset.
        return "EvaluationBean{" +
                "avg=" + avg +
                ", orderTotalNumber=" + orderTotalNumber +
                ", starDistribution=" + starDistribution +
                ", labelList=" + labelList +
                ", tenMemberAppraises=" + tenMemberAppraises +
                '}';
    }
}
