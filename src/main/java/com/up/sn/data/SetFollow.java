/*
 * Holds a follow count and an is_follow flag, both as ints; any int is accepted, so the flag is
 * not limited to 0 or 1 here.
 */
package com.up.sn.data;

public class SetFollow {

    private int follow_num;
    private int is_follow;

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
