// Stand-in for the Aliyun player SDK's UrlSource (com.aliyun.player.source), written from the app's callers.
package com.aliyun.player.source;

/** A video given by its URL. */
public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
