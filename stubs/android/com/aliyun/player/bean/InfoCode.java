// Stand-in for the Aliyun player SDK's InfoCode (com.aliyun.player.bean), written from the app's callers.
package com.aliyun.player.bean;

/** Kinds of InfoBean; CurrentPosition carries the play position in ms. */
public enum InfoCode {
    CurrentPosition
}
