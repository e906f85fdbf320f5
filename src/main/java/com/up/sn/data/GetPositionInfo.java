/*
 * Describes a single position and everything its detail view may need: the owning company,
 * location, pay, benefits, work terms, requirements, sign-up state, sharing and contact details,
 * and promo images. Two nested types carry repeated parts: ReturnMore rows in an array and AdImage
 * items in an ArrayList. It does not extend BaseData, so it has no code or msg. Most values,
 * including pay, are Strings, so arithmetic or range checks need parsing first. The int flags and
 * type codes get no meaning here.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 职位详情
 */
public class GetPositionInfo {

    private int id;
    /**
     * company_id is an int, like GetCompanyInfo.id. The company's name, logo, industry and address
     * are repeated in this object, so showing them needs no second object.
     */
    private int company_id;
    private String company_name;
    private String logo_image;
    private String industry;
    private String company_address;
    /**
     * lat and lng are doubles that default to 0.0, so a position that was never set reads as 0,0
     * rather than as missing. Check for that before placing it on a map.
     */
    private double lat;
    private double lng;
    private String position_name;
    private String country;
    private String work_area;
    /**
     * start_price and end_price are Strings, so comparing them as text goes wrong: "10000" sorts
     * before "3000". Parse both before comparing or checking a range.
     */
    private String start_price;
    private String end_price;
    /**
     * price is a separate String, and nothing here ties it to start_price or end_price.
     */
    private String price;
    /**
     * settlement_type, is_high_return_fee and return_fee_type are ints whose values get no meaning
     * in this class. 0 is also what an unset field reads.
     */
    private int settlement_type;
    private int is_high_return_fee;
    private int return_fee_type;
    /**
     * return_more is null if never set and fixed in size once set; replacing its rows means
     * passing a new array to setReturn_more.
     */
    private ReturnMore[] return_more;
    /**
     * The pay, benefit and work description fields from here down are free-text Strings with no
     * checks. Any of them can be null, so a view should test each one before showing it.
     */
    private String pay_plan;
    private String salary_explanation;
    private String food_situation;
    private String room_situation;
    private String social_security_benefits;
    private String other_benefits;
    private String work_content;
    private String work_time;
    private String work_mode;
    /**
     * requirement_age is text, so any age limit must be parsed before it can be used in a numeric
     * check.
     */
    private String requirement_age;
    private String requirement_education;
    private String requirement_gender;
    private String requirement_other;
    /**
     * is_sign is an int; this class does not say which values mean signed up, and an unset field
     * reads 0.
     */
    private int is_sign;
    /**
     * share_url and customer_service_phone are used exactly as given, with no format check here.
     */
    private String share_url;
    private String customer_service_phone;
    /**
     * ad_images is an ArrayList while return_more is an array, so adding items differs: items can
     * be added to the list, but the array must be replaced through its setter.
     */
    private ArrayList<AdImage> ad_images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public void setLogo_image(String logo_image) {
        this.logo_image = logo_image;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSettlement_type() {
        return settlement_type;
    }

    public void setSettlement_type(int settlement_type) {
        this.settlement_type = settlement_type;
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

    public String getPay_plan() {
        return pay_plan;
    }

    public void setPay_plan(String pay_plan) {
        this.pay_plan = pay_plan;
    }

    public String getSalary_explanation() {
        return salary_explanation;
    }

    public void setSalary_explanation(String salary_explanation) {
        this.salary_explanation = salary_explanation;
    }

    public String getFood_situation() {
        return food_situation;
    }

    public void setFood_situation(String food_situation) {
        this.food_situation = food_situation;
    }

    public String getRoom_situation() {
        return room_situation;
    }

    public void setRoom_situation(String room_situation) {
        this.room_situation = room_situation;
    }

    public String getSocial_security_benefits() {
        return social_security_benefits;
    }

    public void setSocial_security_benefits(String social_security_benefits) {
        this.social_security_benefits = social_security_benefits;
    }

    public String getOther_benefits() {
        return other_benefits;
    }

    public void setOther_benefits(String other_benefits) {
        this.other_benefits = other_benefits;
    }

    public String getWork_content() {
        return work_content;
    }

    public void setWork_content(String work_content) {
        this.work_content = work_content;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getWork_mode() {
        return work_mode;
    }

    public void setWork_mode(String work_mode) {
        this.work_mode = work_mode;
    }

    public String getRequirement_age() {
        return requirement_age;
    }

    public void setRequirement_age(String requirement_age) {
        this.requirement_age = requirement_age;
    }

    public String getRequirement_education() {
        return requirement_education;
    }

    public void setRequirement_education(String requirement_education) {
        this.requirement_education = requirement_education;
    }

    public String getRequirement_gender() {
        return requirement_gender;
    }

    public void setRequirement_gender(String requirement_gender) {
        this.requirement_gender = requirement_gender;
    }

    public String getRequirement_other() {
        return requirement_other;
    }

    public void setRequirement_other(String requirement_other) {
        this.requirement_other = requirement_other;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public void setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
    }

    public ArrayList<AdImage> getAd_images() {
        return ad_images;
    }

    public void setAd_images(ArrayList<AdImage> ad_images) {
        this.ad_images = ad_images;
    }

    /**
     * ReturnMore keeps day and score as Strings, so a total over rows needs each value parsed:
     * "30" and "60" joined as text give "3060", not 90.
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

    /**
     * AdImage has the same four fields as GetSlideList.Data, but param is a String here and an int
     * there. Moving values between the two needs a conversion.
     */
    public static class AdImage {

        private String image;
        private String param;
        /**
         * page_enum is an int whose values this class does not interpret.
         */
        private int page_enum;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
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
