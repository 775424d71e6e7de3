package com.veldalix.joyofo.model.eventbusmsg;

/**
 * 下载乐谱状态
 */
public class DownloadScoreDetailMsg {
}
