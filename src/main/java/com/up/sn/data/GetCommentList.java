/*
 * Holds a page of comments on top of what Paged adds. data is an array of Data, and each Data
 * holds an array of Childlist entries. Childlist is declared beside Data, not inside it. Arrays
 * have a fixed size, so appending a comment or child entry means building a new array and calling
 * the setter.
 */
package com.up.sn.data;

/**
 * 资讯评论列表
 */
public class GetCommentList extends Paged {

    /**
     * getData returns the stored array itself, so writing into its slots changes this object.
     */
    private Data[] data;

    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    public static class Data {

        private int id;
        private String avatar;
        private String nickname;
        private String create_time;
        private String content;
        /**
         * like_num and is_like are kept apart with no link between them, so a local like change
         * must update both together.
         */
        private int like_num;
        private int is_like;
        /**
         * childlist is null until set, so check it before reading its length.
         */
        private Childlist[] childlist;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public Childlist[] getChildlist() {
            return childlist;
        }

        public void setChildlist(Childlist[] childlist) {
            this.childlist = childlist;
        }
    }

    /**
     * This has the same fields as GetCommentDetail.Childlist but is a different class, and it has
     * no like fields. Moving data between the two means copying each field.
     */
    public static class Childlist {

        private int id;
        private String avatar;
        private String nickname;
        private String create_time;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
