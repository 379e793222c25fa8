/*
 * Filled by parsing a server JSON answer into its private fields; it has no setters, so its values
 * come only from parsing.
 */
package com.zalnonix.http.bean;

/**
 * Envelope of every server answer: code 200 is success, 4001 means not logged in.
 */
public class HttpResponse<T> {
    private int code;
    private String status;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * data prints through its own toString; for example, a fastjson JSONObject prints as JSON.
     */
    @Override
    public String toString() {
        return "HttpResponse{" +
                "code=" + code +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
