/*
 * Holds the user center payload: a status code and message around data, which pairs a wallet of
 * positional entries with the user's profile. All members are getters and setters with no logic,
 * so no field is checked and unset references stay null.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * User center data.
 */
public class MineBean {

    /**
     * Status code; unset it reads 0.
     */
    private int code;
    private String message;
    /**
     * Null until set; wallet and userInfo are both reached through it and may each be null too.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private WalletBean wallet;
        private UserInfoBean userInfo;

        public WalletBean getWallet() {
            return wallet;
        }

        public void setWallet(WalletBean wallet) {
            this.wallet = wallet;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Wallet entries in display order: balance first, coins second.
         */
        public static class WalletBean {

            /**
             * Entries carry no label of their own, so their meaning comes only from their
             * position; a reader taking index 1 must first check that the list holds at least two
             * entries.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * Kept as a string, so the amount is shown exactly as received and must be parsed
                 * before any arithmetic.
                 */
                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        public static class UserInfoBean {

            /**
             * Profile fields are strings stored as received; a null or empty nickname or avatar is
             * not replaced with anything here.
             */
            private String nickname;
            private String avatar;
            /**
             * Held as text with no format or length check.
             */
            private String invitationCode;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getInvitationCode() {
                return invitationCode;
            }

            public void setInvitationCode(String invitationCode) {
                this.invitationCode = invitationCode;
            }
        }
    }
}
