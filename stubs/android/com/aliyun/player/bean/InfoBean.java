// Stand-in for the Aliyun player SDK's InfoBean (com.aliyun.player.bean), written from the app's callers.
package com.aliyun.player.bean;

/** One info report from the player. */
public class InfoBean {
    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }
}
