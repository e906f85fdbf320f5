/*
 * Holds a QR code string, a list of background strings and a rule text with direct accessors; the
 * background array is stored and returned by reference, and unset fields stay null.
 */
package com.up.sn.data;

public class GetQrcode {

    private String extension_qrcode;
    private String[] qrcode_backgroud;
    private String invitation_rule;

    public String getExtension_qrcode() {
        return extension_qrcode;
    }

    public void setExtension_qrcode(String extension_qrcode) {
        this.extension_qrcode = extension_qrcode;
    }

    public String[] getQrcode_backgroud() {
        return qrcode_backgroud;
    }

    public void setQrcode_backgroud(String[] qrcode_backgroud) {
        this.qrcode_backgroud = qrcode_backgroud;
    }

    public String getInvitation_rule() {
        return invitation_rule;
    }

    public void setInvitation_rule(String invitation_rule) {
        this.invitation_rule = invitation_rule;
    }
}
