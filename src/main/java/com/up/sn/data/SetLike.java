/*
 * Carries one int is_like, which reads 0 until set; nothing here limits the values it takes.
 */
package com.up.sn.data;

/**
 * 资讯点赞点踩
 */
public class SetLike {

    private int is_like;

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
