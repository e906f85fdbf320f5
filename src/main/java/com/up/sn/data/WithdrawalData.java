/*
 * Holds a score, an exchange rate and a rate text, all as strings with direct accessors. Nothing
 * here derives the text from the rate or converts the score, so the three values can disagree and
 * any arithmetic happens in the caller.
 */
package com.up.sn.data;

/**
 * 提现信息
 */
public class WithdrawalData {

    private String score;
    private String score_exchange_cash_rate;
    private String score_exchange_cash_rate_text;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore_exchange_cash_rate() {
        return score_exchange_cash_rate;
    }

    public void setScore_exchange_cash_rate(String score_exchange_cash_rate) {
        this.score_exchange_cash_rate = score_exchange_cash_rate;
    }

    public String getScore_exchange_cash_rate_text() {
        return score_exchange_cash_rate_text;
    }

    public void setScore_exchange_cash_rate_text(String score_exchange_cash_rate_text) {
        this.score_exchange_cash_rate_text = score_exchange_cash_rate_text;
    }
}
