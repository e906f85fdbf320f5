/*
 * Gives list responses four int paging counters with plain accessors; Index, MyInformation,
 * PositionList, Ranking, MyTeam.TeamList and MyTeam2 inherit them.
 */
package com.up.sn.data;

/**
 * The paging fields every paged list from the server carries.
 */
public class Paged {

    private int total;
    private int per_page;
    /**
     * Nothing here relates current_page to last_page. All four counters read 0 until set, so an
     * unfilled object shows current_page equal to last_page.
     */
    private int current_page;
    private int last_page;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }
}
