package com.belbevik.component_users.entity;

/**
 * The cash-out rules kept in MMKV under "rule": the least and the most one cash-out may take, in
 * 分, and the time window (seconds since the epoch) in which cashing out is open.
 */
public class PayRulesEntity {

    /**
     * The names are the stored keys, start_time and end_time included; renaming one stops it being
     * read.
     */
    private float least;
    private float max;
    /**
     * Seconds, not milliseconds: compare with System.currentTimeMillis() / 1000.
     */
    private long start_time;
    private long end_time;

    public float getLeast() {
        return least;
    }

    public float getMax() {
        return max;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}
