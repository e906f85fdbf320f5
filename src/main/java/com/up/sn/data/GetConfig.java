/*
 * Holds a flat set of site settings in mutable fields, with nested holders for a backend/frontend
 * pair, a group of four strings and a list of key/value rate entries. Every accessor reads or
 * writes one field directly, with no checks, parsing or defaults beyond Java's own, so unset
 * object fields and arrays stay null. Array getters return the stored reference and setters keep
 * the array they are given, so a caller that edits an element edits the array held here. The three
 * nested classes are non-static, so each instance needs an enclosing GetConfig to be created.
 */
package com.up.sn.data;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs; nothing ties fields to each other, so they can be set in any order.
 */
public class GetConfig {
    private String name;
    private String beian;
    private String cdnurl;
    private String version;
    private String timezone;
    private String forbiddenip;
    private Languages languages;
    private String fixedpage;
    private Configgroup configgroup;
    private String mail_type;
    private String mail_smtp_host;
    /**
     * The port is kept as text, so a caller needing a number must parse it and handle null or
     * non-numeric input itself; for example Integer.parseInt turns "465" into 465 but throws
     * NumberFormatException on "abc".
     */
    private String mail_smtp_port;
    private String mail_smtp_user;
    private String mail_smtp_pass;
    private String mail_verify_type;
    private String mail_from;
    /**
     * The rate and the two charge fields are strings as well; no arithmetic happens in this class,
     * so any conversion and rounding is left to whoever reads these values.
     */
    private String score_exchange_cash_rate;
    private String service_charge;
    private String withdrawal_explain;
    private String recharge_charges;
    /**
     * Entries stay in the order the array was given; duplicate or missing keys are not detected,
     * so a lookup by key has to decide which match wins.
     */
    private DistributionRate[] distribution_rate;
    private String customer_service_phone;
    /**
     * country, education and the background list are plain string arrays; null, empty and arrays
     * holding null elements are all accepted as they are.
     */
    private String[] country;
    private String[] education;
    private String[] qrcode_backgroud;

    /**
     * Returns the same array that setPosition stored, not a copy.
     */
    public String[] getPosition() {
        return position;
    }

    public void setPosition(String[] position) {
        this.position = position;
    }

    /**
     * Declared below its accessors, which Java allows; it behaves like the other fields and is
     * null until setPosition is called.
     */
    private String[] position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeian() {
        return beian;
    }

    public void setBeian(String beian) {
        this.beian = beian;
    }

    public String getCdnurl() {
        return cdnurl;
    }

    public void setCdnurl(String cdnurl) {
        this.cdnurl = cdnurl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getForbiddenip() {
        return forbiddenip;
    }

    public void setForbiddenip(String forbiddenip) {
        this.forbiddenip = forbiddenip;
    }

    public Languages getLanguages() {
        return languages;
    }

    public void setLanguages(Languages languages) {
        this.languages = languages;
    }

    public String getFixedpage() {
        return fixedpage;
    }

    public void setFixedpage(String fixedpage) {
        this.fixedpage = fixedpage;
    }

    public Configgroup getConfiggroup() {
        return configgroup;
    }

    public void setConfiggroup(Configgroup configgroup) {
        this.configgroup = configgroup;
    }

    public String getMail_type() {
        return mail_type;
    }

    public void setMail_type(String mail_type) {
        this.mail_type = mail_type;
    }

    public String getMail_smtp_host() {
        return mail_smtp_host;
    }

    public void setMail_smtp_host(String mail_smtp_host) {
        this.mail_smtp_host = mail_smtp_host;
    }

    public String getMail_smtp_port() {
        return mail_smtp_port;
    }

    public void setMail_smtp_port(String mail_smtp_port) {
        this.mail_smtp_port = mail_smtp_port;
    }

    public String getMail_smtp_user() {
        return mail_smtp_user;
    }

    public void setMail_smtp_user(String mail_smtp_user) {
        this.mail_smtp_user = mail_smtp_user;
    }

    public String getMail_smtp_pass() {
        return mail_smtp_pass;
    }

    public void setMail_smtp_pass(String mail_smtp_pass) {
        this.mail_smtp_pass = mail_smtp_pass;
    }

    public String getMail_verify_type() {
        return mail_verify_type;
    }

    public void setMail_verify_type(String mail_verify_type) {
        this.mail_verify_type = mail_verify_type;
    }

    public String getMail_from() {
        return mail_from;
    }

    public void setMail_from(String mail_from) {
        this.mail_from = mail_from;
    }

    public String[] getCountry() {
        return country;
    }

    public void setCountry(String[] country) {
        this.country = country;
    }

    public String[] getEducation() {
        return education;
    }

    public void setEducation(String[] education) {
        this.education = education;
    }

    public String[] getQrcode_backgroud() {
        return qrcode_backgroud;
    }

    public void setQrcode_backgroud(String[] qrcode_backgroud) {
        this.qrcode_backgroud = qrcode_backgroud;
    }

    public String getScore_exchange_cash_rate() {
        return score_exchange_cash_rate;
    }

    public void setScore_exchange_cash_rate(String score_exchange_cash_rate) {
        this.score_exchange_cash_rate = score_exchange_cash_rate;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getWithdrawal_explain() {
        return withdrawal_explain;
    }

    public void setWithdrawal_explain(String withdrawal_explain) {
        this.withdrawal_explain = withdrawal_explain;
    }

    public String getRecharge_charges() {
        return recharge_charges;
    }

    public void setRecharge_charges(String recharge_charges) {
        this.recharge_charges = recharge_charges;
    }

    public DistributionRate[] getDistribution_rate() {
        return distribution_rate;
    }

    /**
     * The array is kept by reference, so later changes the caller makes to it show through
     * getDistribution_rate.
     */
    public void setDistribution_rate(DistributionRate[] distribution_rate) {
        this.distribution_rate = distribution_rate;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public void setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
    }

    /**
     * One key/value pair of the distribution_rate list, both kept as strings; as an inner class it
     * is created through an outer instance, e.g. config.new DistributionRate().
     */
    public class DistributionRate {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }


    }

    /**
     * Pairs a backend and a frontend value; either may be null independently of the other.
     */
    public class Languages {
        private String backend;
        private String frontend;

        public String getBackend() {
            return backend;
        }

        public void setBackend(String backend) {
            this.backend = backend;
        }

        public String getFrontend() {
            return frontend;
        }

        public void setFrontend(String frontend) {
            this.frontend = frontend;
        }
    }

    /**
     * Four independent string values with no relation checked between them; like the other nested
     * classes it needs an enclosing GetConfig to be constructed.
     */
    public class Configgroup {
        private String basic;
        private String platform;
        private String page;
        private String dictionary;

        public String getBasic() {
            return basic;
        }

        public void setBasic(String basic) {
            this.basic = basic;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getDictionary() {
            return dictionary;
        }

        public void setDictionary(String dictionary) {
            this.dictionary = dictionary;
        }

    }
}
