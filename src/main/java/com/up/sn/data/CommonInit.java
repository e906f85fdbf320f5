/*
 * Holds startup values as four Strings: a version, a download_url, content text and the
 * service_id. It does not extend BaseData, so code and msg are not part of it. Because version is
 * text, comparing versions needs parsing outside this class.
 */
package com.up.sn.data;

/**
 * 公共-sdk初始化
 */
public class CommonInit {

    private String version;
    private String download_url;
    private String content;
    /**
     * The customer-service id the IM chat opens with.
     */
    private String service_id;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }
}
