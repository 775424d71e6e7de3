// Stand-in for the Aliyun player SDK's ErrorInfo (com.aliyun.player.bean), written from the app's callers.
package com.aliyun.player.bean;

/** Why the player failed. */
public class ErrorInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
