/*
 * Models a response whose play_info object holds a PlayAuth string, a RequestId and a VideoMeta
 * object, each nested class matching one JSON object level. Gson sets fields directly by
 * reflection, so under its default naming the capitalised field names are what must match the
 * incoming keys; the setters, with lowercase parameters, take no part. Any nested object absent
 * from the JSON leaves its field null, so a caller walking getPlay_info().getVideoMeta() needs a
 * null check at each step.
 */
package com.veldalix.joyofo.model;

public class VidAuthInfo extends NormalResult {

    private PlayInfoBean play_info;


    public PlayInfoBean getPlay_info() {
        return play_info;
    }

    public void setPlay_info(PlayInfoBean play_info) {
        this.play_info = play_info;
    }

    public static class PlayInfoBean {

        private String PlayAuth;
        private String RequestId;
        private VideoMetaBean VideoMeta;

        public String getPlayAuth() {
            return PlayAuth;
        }

        public String getRequestId() {
            return RequestId;
        }

        public VideoMetaBean getVideoMeta() {
            return VideoMeta;
        }

        public void setPlayAuth(String playAuth) {
            PlayAuth = playAuth;
        }

        public void setRequestId(String requestId) {
            RequestId = requestId;
        }

        public void setVideoMeta(VideoMetaBean videoMeta) {
            VideoMeta = videoMeta;
        }

        public static class VideoMetaBean {

            private String CoverURL;
            /**
             * Duration is a double, so a fractional JSON number is kept as sent; it stays 0.0 when
             * the key is missing.
             */
            private double Duration;
            private String Status;
            private String Title;
            private String VideoId;

            public String getCoverURL() {
                return CoverURL;
            }

            public double getDuration() {
                return Duration;
            }

            public String getStatus() {
                return Status;
            }

            public String getTitle() {
                return Title;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setCoverURL(String coverURL) {
                CoverURL = coverURL;
            }

            public void setDuration(double duration) {
                Duration = duration;
            }

            public void setStatus(String status) {
                Status = status;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public void setVideoId(String videoId) {
                VideoId = videoId;
            }
        }
    }
}
