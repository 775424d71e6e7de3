// Stand-in for the Aliyun player SDK's AliPlayer (com.aliyun.player), written from the app's callers.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {

    void setDataSource(UrlSource source);

    void setDataSource(VidAuth source);

    /** Stand-in only: the last source given (a UrlSource or a VidAuth), or null. */
    Object getDataSource();
}
