/*
 * Models one packet as a header plus a user payload. The field names match the header and data
 * keys of the heartbeat JSON that MWebSocketClient builds. HLStudentAdapter reads the payload's
 * name, icon and isSelected to draw each row.
 */
package com.veldalix.joyofo.utils.helian;

public class ClientEntity {

    private Header header;

    private UserData data;

    public Header getHeader() {
        return header;
    }

    public UserData getUserData() {
        return data;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setUserData(UserData data) {
        this.data = data;
    }

    public static class UserData {

        public String mobile;
        public double timestamp;
        public String icon;
        public String name;
        public String ip;
        /**
         * Defaults to true, so a new entry is drawn with the selected icon in HLStudentAdapter.
         */
        public boolean isSelected = true;
        public int flag;
        public int tempo;
        public double startTime;
        public double timeStamp;
        public double timestamp2;

    }

    public static class Data {
        public int type;
        public String ware;
        public int score_id;
    }

    public static class Header {
        public String packet_type;
        public String desc;
        public String sender;
        /**
         * Set to Android by default, the same client_type value the heartbeat header sends.
         */
        public String client_type = "Android";
    }

}
