/*
 * Combines BaseData's code and msg with an array of slides. getData returns the stored array
 * itself, not a copy.
 */
package com.up.sn.data;

/**
 * 首页幻灯片列表
 */
public class GetSlideList extends BaseData {

    private Data[] data;

    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    public static class Data {

        private String image;
        /**
         * param is an int here, while GetPositionInfo.AdImage keeps param as a String, so moving
         * one into the other needs a conversion. An unset param reads 0.
         */
        private int param;
        private int page_enum;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getParam() {
            return param;
        }

        public void setParam(int param) {
            this.param = param;
        }

        public int getPage_enum() {
            return page_enum;
        }

        public void setPage_enum(int page_enum) {
            this.page_enum = page_enum;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
