/*
 * Holds one page of news items: the paging counters come from Paged and the items sit in a plain
 * array of nested Data objects. Each Data bundles the text, images, author fields, share link, the
 * comment, share and like counts, and an int is_like state for one item. Setters store what they
 * are given without checks, and the array getters return the same arrays, so edits made through
 * them change this object.
 */
package com.up.sn.data;

/**
 * 资讯列表
 */
public class Index extends Paged {

    /**
     * An array rather than a list, so its length is fixed once set; adding items means building a
     * new array and calling setData.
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
        private String platform;
        private String title;
        private String content;
        /**
         * Null until set, and it can also be set to a zero-length array; code that reads it has to
         * handle both cases as meaning no images.
         */
        private String[] images;
        private String username;
        private String avatar;
        private String publish_time_text;
        private String share_url;
        /**
         * The counters are ints that start at 0, and none of them is adjusted here when is_like
         * changes; after a like, the caller has to update like_num through setLike_num.
         */
        private int comment_num;
        private int share_num;
        private int like_num;
        private int is_like;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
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

        public String getPublish_time_text() {
            return publish_time_text;
        }

        public void setPublish_time_text(String publish_time_text) {
            this.publish_time_text = publish_time_text;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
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
    }
}
