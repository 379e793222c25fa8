/*
 * Holds a driver's portrait, nickname, real name, gender, company and job type, and LoginInfoBean
 * nests it as driverInfo. Each field is tagged with a @ParamName equal to its field name. gender
 * and job_type are plain ints, and no range is checked here. Only setRealName sends a change
 * notification, so the other setters update a value without telling bound listeners.
 */
package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 司机基本信息
 */
public class DriverInfoBean extends BaseBean {
    @ParamName("headPortrait")              private String headPortrait;                   //头像
    @ParamName("nickName")                  private String nickName;                       //昵称
    @ParamName("realName")                  private String realName;                       //司机姓名
    @ParamName("gender")                    private int  gender;                          //性别
    @ParamName("company")                   private String company;                          //公司
    @ParamName("job_type")                  private int job_type;                          //工种类型

    public DriverInfoBean(){}

    /**
     * Arguments follow field order, with gender fourth and job_type sixth; both are ints, so
     * swapping them still compiles.
     */
    public DriverInfoBean(String headPortrait, String nickName, String realName, int gender, String company, int job_type) {
        this.headPortrait = headPortrait;
        this.nickName = nickName;
        this.realName = realName;
        this.gender = gender;
        this.company = company;
        this.job_type = job_type;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany() {
        return company;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        // Tells listeners with a fixed id that the real name changed; no other setter in this
        // class does so.
        notifyPropertyChanged(98);
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getJob_type() {
        return job_type;
    }

    public void setJob_type(int job_type) {
        this.job_type = job_type;
    }

    @Override
    public String toString() {
        // Strings print quoted and ints unquoted, and a null field prints as null.
        return "DriverInfoBean{" +
                "headPortrait='" + headPortrait + '\'' +
                ", nickName='" + nickName + '\'' +
                ", realName='" + realName + '\'' +
                ", gender=" + gender +
                ", company='" + company + '\'' +
                ", job_type=" + job_type +
                '}';
    }
}
