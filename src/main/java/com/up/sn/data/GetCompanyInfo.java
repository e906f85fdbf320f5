/*
 * Company details: an int id plus Strings for the name, logo_image, industry, company_address and
 * content. It does not extend BaseData, so it holds no code or msg. GetPositionInfo repeats the
 * name, logo, industry and address fields with the same names and types, so a change to one shape
 * may need the same change in the other.
 */
package com.up.sn.data;

/**
 * 企业详情
 */
public class GetCompanyInfo {

    private int id;
    private String company_name;
    private String logo_image;
    private String industry;
    private String company_address;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
