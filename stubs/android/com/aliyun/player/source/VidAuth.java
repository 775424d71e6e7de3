// Stand-in for the Aliyun player SDK's VidAuth (com.aliyun.player.source), written from the app's callers.
package com.aliyun.player.source;

/** A video given by its VOD id and a play auth token. */
public class VidAuth {
    private String vid;
    private String playAuth;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
