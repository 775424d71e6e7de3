/*
 * Holds the details of one video found on the device, filled through its setters and read back
 * through its getters. It does no conversion of its own, so whoever fills it must keep the
 * formatted time and the numeric length describing the same duration.
 */
package com.veldalix.joyofo.model;

/**
 * A video found on the device. time is the formatted duration, length the duration in seconds and
 * size the size in MB.
 */
public class LocalVideoInfo {
    private String title;
    private String time;
    private String size;
    /**
     * Thumbnail image path, separate from filePath, which points at the video file itself.
     */
    private String thumbPath;
    private String filePath;
    private int length;
    /**
     * Stored as the text it is given; nothing here checks or parses it.
     */
    private String mimeType;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getSize() {
        return size;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLength() {
        return length;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
