/*
 * Holds one page of job positions: Paged supplies the counters and an array of nested Data holds
 * the rows. Each Data describes a position with company, name, logo and place, a pay range kept as
 * two Strings, settlement and return fee settings, an array of ReturnMore entries that pair a day
 * with a score, and an array of label texts. Setters keep values as given, and getters return the
 * stored arrays themselves.
 */
package com.up.sn.data;

/**
 * 招聘列表
 */
public class PositionList extends Paged {

    /**
     * A fixed-length array; growing the page means building a new array and passing it to setData.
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
        /**
         * position_type, settlement_type, is_high_return_fee and return_fee_type are ints with no
         * range checked here; each starts at 0 when not set.
         */
        private int position_type;
        private String company_name;
        private String position_name;
        private String logo_image;
        private String country;
        private String work_area;
        /**
         * The pay bounds are Strings, so a range such as 3000 to 5000 arrives as text and must be
         * parsed before comparing; nothing checks that end_price is not below start_price.
         */
        private String start_price;
        private String end_price;
        private int settlement_type;
        /**
         * settlement_unit is text stored beside the int settlement_type; the two are not linked
         * here, so changing one leaves the other as it was.
         */
        private String settlement_unit;
        private int is_high_return_fee;
        private int return_fee_type;
        /**
         * Can be null or empty regardless of return_fee_type; nothing here ties the number of
         * entries to that type.
         */
        private ReturnMore[] return_more;
        private String person_back;
        private String recommend;
        /**
         * Null until set; each label is a separate String, kept in the order given.
         */
        private String[] label;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPosition_type() {
            return position_type;
        }

        public void setPosition_type(int position_type) {
            this.position_type = position_type;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public void setLogo_image(String logo_image) {
            this.logo_image = logo_image;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getWork_area() {
            return work_area;
        }

        public void setWork_area(String work_area) {
            this.work_area = work_area;
        }

        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getEnd_price() {
            return end_price;
        }

        public void setEnd_price(String end_price) {
            this.end_price = end_price;
        }

        public int getSettlement_type() {
            return settlement_type;
        }

        public void setSettlement_type(int settlement_type) {
            this.settlement_type = settlement_type;
        }

        public String getSettlement_unit() {
            return settlement_unit;
        }

        public void setSettlement_unit(String settlement_unit) {
            this.settlement_unit = settlement_unit;
        }

        public int getIs_high_return_fee() {
            return is_high_return_fee;
        }

        public void setIs_high_return_fee(int is_high_return_fee) {
            this.is_high_return_fee = is_high_return_fee;
        }

        public int getReturn_fee_type() {
            return return_fee_type;
        }

        public void setReturn_fee_type(int return_fee_type) {
            this.return_fee_type = return_fee_type;
        }

        public ReturnMore[] getReturn_more() {
            return return_more;
        }

        public void setReturn_more(ReturnMore[] return_more) {
            this.return_more = return_more;
        }

        public String getPerson_back() {
            return person_back;
        }

        public void setPerson_back(String person_back) {
            this.person_back = person_back;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String[] getLabel() {
            return label;
        }

        public void setLabel(String[] label) {
            this.label = label;
        }
    }

    /**
     * Both day and score are Strings, so summing the scores of several entries requires parsing
     * each one first.
     */
    public static class ReturnMore {

        private String day;
        private String score;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
