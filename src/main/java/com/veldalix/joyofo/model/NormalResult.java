package com.veldalix.joyofo.model;

/**
 * Base of every response: {"code": 0, "msg": "..."} beside the payload keys. Any code other than 0
 * is a failure whose msg the screens show.
 */
public class NormalResult {
    public static final int CODE_SUCCESS = 0;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
