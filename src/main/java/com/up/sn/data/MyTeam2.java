/*
 * Holds a page of rows of the same MyTeam.Team type, with paging counters inherited from Paged.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 下级的团队
 */
public class MyTeam2 extends Paged {

    private ArrayList<MyTeam.Team> data;

    public ArrayList<MyTeam.Team> getData() {
        return data;
    }

    public void setData(ArrayList<MyTeam.Team> data) {
        this.data = data;
    }
}
