/*
 * Holds the comments of one book: a code and message, then a data wrapper with a total count and a
 * list of comments. Each comment carries its author as a UserBean, its text, a creation time, a
 * like flag and a list of replies; each reply reuses UserBean for its own author.
 */
package com.valrovel.cn.read.model;

import java.util.List;

/**
 * Comments of one book.
 */
public class CommentBean {

    private int code;
    private String message;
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

        /**
         * A separate field from list, and nothing here ties it to list.size(); a totalSize of 40
         * can sit beside a list of 10.
         */
        private int totalSize;
        private List<ListBean> list;

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * createdAt is in epoch seconds; isLikes is 1 when the user liked the comment.
         */
        public static class ListBean {

            private int commentId;
            /**
             * Null when never set, so the nickname and avatar must be read behind a null check.
             */
            private UserBean user;
            private String content;
            /**
             * Stored as an int, so scaling to milliseconds needs long arithmetic: 3000000 * 1000
             * overflows int, while 3000000L * 1000 gives 3000000000.
             */
            private int createdAt;
            /**
             * An int that is 0 when unset; only the value 1 has a stated meaning, so a caller
             * toggling it writes 1 or some other value.
             */
            private int isLikes;
            /**
             * Null until set, so a comment without replies may hold null here as well as an empty
             * list.
             */
            private List<ReplyListBean> replyList;

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public int getIsLikes() {
                return isLikes;
            }

            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            /**
             * Shared by comments and replies, so a field added here appears on both.
             */
            public static class UserBean {

                private String nickname;
                private String avatar;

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
            }

            /**
             * replyUser is the nickname of the user replied to.
             */
            public static class ReplyListBean {

                private UserBean user;
                /**
                 * Being a String and not a UserBean, it carries no avatar for the user replied to.
                 */
                private String replyUser;
                private String content;
                /**
                 * Has the same int-seconds form as a comment's createdAt and needs the same long
                 * arithmetic when scaled to milliseconds.
                 */
                private int createdAt;

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                public String getReplyUser() {
                    return replyUser;
                }

                public void setReplyUser(String replyUser) {
                    this.replyUser = replyUser;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(int createdAt) {
                    this.createdAt = createdAt;
                }
            }
        }
    }
}
