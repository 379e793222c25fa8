/*
 * Holds a listen mode string and two timestamps as long values, each field tagged with @ParamName
 * to give the key it maps to. Getters and setters only read and assign, with no checks.
 */
package com.quaralix.czddsjdj.main.model.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class ModelBean extends BaseBean {
    @ParamName("listen_model")
    private String listen_model;//	听单模式
    @ParamName("yy_start_time")
    private long yy_start_time;//	预约模式开始时间（时间戳）
    @ParamName("yy_end_time")
    private long yy_end_time;//	预约模式结束时间（时间戳）

    /**
     * Stores the arguments as given. Nothing checks that the end time comes after the start time,
     * or that the mode is non-null.
     */
    public ModelBean(String listen_model, long yy_start_time, long yy_end_time) {
        this.listen_model = listen_model;
        this.yy_start_time = yy_start_time;
        this.yy_end_time = yy_end_time;
    }

    public String getListen_model() {
        return listen_model;
    }

    public void setListen_model(String listen_model) {
        this.listen_model = listen_model;
    }

    public long getYy_start_time() {
        return yy_start_time;
    }

    public void setYy_start_time(long yy_start_time) {
        this.yy_start_time = yy_start_time;
    }

    public long getYy_end_time() {
        return yy_end_time;
    }

    public void setYy_end_time(long yy_end_time) {
        this.yy_end_time = yy_end_time;
    }

    @Override
    public String toString() {
        // Builds a debug string that wraps the mode in single quotes. A null mode prints as null,
        // and the timestamps print as raw long numbers.
        return "ModelBean{" +
                "listen_model='" + listen_model + '\'' +
                ", yy_start_time=" + yy_start_time +
                ", yy_end_time=" + yy_end_time +
                '}';
    }
}
