package com.belbevik.component_subscibe;

import com.belbevik.core.common.adapter.CommonNewsBean;

import java.util.ArrayList;

/**
 * The newer account page: the same header and tabs, and the account's feed items, parsed apart
 * from the rest (Gson skips the field; SubsModel sets it).
 */
public class SubsDetailNew extends SubsDetail {
    /**
     * Transient, so Gson neither reads nor writes it. It stays null until it is set.
     */
    private transient ArrayList<CommonNewsBean> lists;

    public ArrayList<CommonNewsBean> getLists() {
        return lists;
    }

    public void setLists(ArrayList<CommonNewsBean> lists) {
        this.lists = lists;
    }
}
