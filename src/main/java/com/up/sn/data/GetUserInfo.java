/*
 * A user profile held as an int id and eight Strings. It does not extend BaseData, so it has no
 * code or msg. Dates and choices such as birthday, workdate, gender and education are stored as
 * text, so date math or option matching needs parsing outside this class.
 */
package com.up.sn.data;

/**
 * 自己的用户信息
 */
public class GetUserInfo {

    private int id;
    private String username;
    private String avatar;
    /**
     * mobile and resume_phone are separate fields; setting one leaves the other unchanged.
     */
    private String mobile;
    private String gender;
    /**
     * birthday is a String, so an age must be computed from a parsed date. Nothing here checks the
     * format.
     */
    private String birthday;
    private String education;
    private String workdate;
    private String resume_phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getResume_phone() {
        return resume_phone;
    }

    public void setResume_phone(String resume_phone) {
        this.resume_phone = resume_phone;
    }
}
