/*
 * Holds one page of the user's own comments: status code and message around data, whose list has
 * one entry per comment, each with its author, text, the chapter and book it belongs to, and reply
 * and like counts. Every member is a getter or setter without logic, so counts and strings are
 * returned exactly as set.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * One page of the comments the user wrote.
 */
public class MyCommentListBean {

    /**
     * Status code; unset it reads 0.
     */
    private int code;
    private String message;
    /**
     * Null until set; guard it before calling getList.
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

        /**
         * May be null or empty; each element is one comment.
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
             * Comment id as an int; unset it reads 0.
             */
            private int commentId;
            /**
             * Author as a nested object; null if never set, so avatar and nickname must be read
             * behind a null check.
             */
            private UserBean user;
            private String content;
            /**
             * chapterName and articleName are plain strings and may be null independently of each
             * other.
             */
            private String chapterName;
            private String articleName;
            /**
             * Counts are plain ints not kept in step with anything else here; changing one means
             * calling its setter, for example setLikesNum(getLikesNum() + 1) after a like, turning
             * 4 into 5.
             */
            private int replyNum;
            private int likesNum;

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

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public String getArticleName() {
                return articleName;
            }

            public void setArticleName(String articleName) {
                this.articleName = articleName;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            public int getLikesNum() {
                return likesNum;
            }

            public void setLikesNum(int likesNum) {
                this.likesNum = likesNum;
            }

            /**
             * Only avatar and nickname of the author are held; no user id is kept, so a comment
             * cannot be tied to an account from this object alone.
             */
            public static class UserBean {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
