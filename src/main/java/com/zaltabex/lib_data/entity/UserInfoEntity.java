/*
 * Holds the token and a nested user record, which in turn nests membership info. After creation
 * only the user record and the membership fields can be replaced; the token and the user fields
 * have getters only.
 */
package com.zaltabex.lib_data.entity;

/**
 * The signed-in account as the server returns it: the login token and the user's info.
 */
public class UserInfoEntity {
    private String token;
    private UserInfoBean user_info;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return user_info;
    }

    /**
     * Replaces the whole user record, membership included.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.user_info = userInfo;
    }

    public static class UserInfoBean {
        private int user_id;
        private String user_name;
        private String share_id;
        private boolean phone_active;
        private VipInfoBean vip_info;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getShare_id() {
            return share_id;
        }

        public boolean isPhone_active() {
            return phone_active;
        }

        public VipInfoBean getVip_info() {
            return vip_info;
        }
    }

    /**
     * status 1 is an active membership; vip_type names the plan.
     */
    public static class VipInfoBean {
        private int days;
        private int status;
        private int vip_type;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getVip_type() {
            return vip_type;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }
    }
}
