/*
 * Pairs one news item's detail with its comment list. Info carries the item, its author and the
 * viewer's like, collection and follow flags, while the comment list is a separate GetCommentList
 * object. Both parts start null and are filled only through their setters.
 */
package com.up.sn.data;

/**
 * 资讯详情
 */
public class ZXDetail {

    /**
     * Stays null until setInfo is called, and getInfo returns it as is.
     */
    private Info info;
    /**
     * Held independently of info, so either part can be present without the other.
     */
    private GetCommentList commentList;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public GetCommentList getCommentList() {
        return commentList;
    }

    public void setCommentList(GetCommentList commentList) {
        this.commentList = commentList;
    }

    /**
     * Flat holder for the item's own fields; when never set, the int fields read as 0 and the
     * object fields as null.
     */
    public static class Info {

        private int id;
        private int user_id;
        private String username;
        private String avatar;
        private String title;
        private String content;
        /**
         * The getter returns this same array, so changes a caller makes to it show up in this
         * object.
         */
        private String[] images;
        private String platform;
        /**
         * The creation time is kept as text exactly as set; nothing here parses or checks its
         * format.
         */
        private String create_time;
        private String share_url;
        /**
         * These four flags are plain ints rather than booleans, and this class attaches no meaning
         * to their values.
         */
        private int is_like;
        private int is_collection;
        private int is_follow;
        private int total;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String[] getImages() {
            return images;
        }

        public void setImages(String[] images) {
            this.images = images;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
