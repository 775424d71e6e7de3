/*
 * Answer to creating a payment order. need_pay says whether a payment must still be made, and
 * repay_info carries the fields a WeChat payment request is built from. Every field is named after
 * its JSON key, except packageX, which keeps its key through the annotation. When need_pay is not
 * 1, repay_info is not needed, and it may be absent from the answer.
 */
package com.veldalix.joyofo.model;

import com.google.gson.annotations.SerializedName;

public class WXPayInfoEntity extends NormalResult {

    /**
     * 1 means a WeChat payment must be sent with repay_info; any other value needs none.
     */
    private int need_pay;
    /**
     * Read only when need_pay is 1; otherwise it may be null.
     */
    private RepayInfoBean repay_info;

    public int getNeed_pay() {
        return need_pay;
    }

    public RepayInfoBean getRepay_info() {
        return repay_info;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }

    public void setRepay_info(RepayInfoBean repay_info) {
        this.repay_info = repay_info;
    }

    /**
     * The payment request fields exactly as the server sent them. All are strings, timestamp
     * included, so they are passed on without any number conversion.
     */
    public static class RepayInfoBean {
        private String out_trade_no;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key is "package", a Java keyword.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a string, as sent, so no precision or format is lost before it is handed to the
         * payment request.
         */
        private String timestamp;
        private String sign;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
