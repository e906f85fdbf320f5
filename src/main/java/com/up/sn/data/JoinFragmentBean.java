/*
 * Wraps a single int item type; the only constructor requires it, and Serializable lets instances
 * pass through Java serialization.
 */
package com.up.sn.data;

import java.io.Serializable;

public class JoinFragmentBean implements Serializable {
    int itemType;

    public  int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public JoinFragmentBean(int itemType) {
        this.itemType = itemType;
    }
}
