package com.galrera.framework.bean.resp;

/**
 * The signed-in user.
 */
public class RespUserInfoBean {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    /**
     * Name, avatar, type ("1" is VIP) and VIP end date.
     */
    public static class UserInfo {

        private String userName;
        private String avatar;
        /**
         * This is text, so the VIP check must compare with the string "1", not the number 1.
         */
        private String userType;
        /**
         * The end date is kept as the server's text; nothing here parses it.
         */
        private String endDate;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserType() {
            return userType;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
