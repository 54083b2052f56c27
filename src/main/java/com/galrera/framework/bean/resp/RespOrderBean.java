package com.galrera.framework.bean.resp;

/**
 * A created order.
 */
public class RespOrderBean {

    /**
     * Gson fills these fields by name, so each field name must match the answer's JSON key
     * exactly.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order number, the prepay id, and the H5 pay page (URL and domain).
     */
    public static class DataBean {

        private String outTradeNo;
        private String prepayid;
        private String mwebUrl;
        private String payDomain;
        /** WeChat app pay parameters (payType 1). */
        private String partnerid;
        private String noncestr;
        private String timestamp;
        /**
         * This field is named packageValue because package is a Java keyword, so the JSON key must
         * be packageValue too.
         */
        private String packageValue;
        private String sign;
        /** The signed Alipay order string (payType 2). */
        private String orderInfo;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getMwebUrl() {
            return mwebUrl;
        }

        public String getPayDomain() {
            return payDomain;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderInfo() {
            return orderInfo;
        }
    }
}
