package com.belbevik.component_users.redpacket;

/**
 * One cash-out of the red packet balance: the amount in 分, when it was asked for, and whether it
 * has been paid yet.
 */
public class RedPacketCashOutEntity {

    /** Asked for, not paid yet. */
    public static final int STATUS_PENDING = 0;
    /** Paid to the account. */
    public static final int STATUS_PAID = 1;

    private int money;
    private String create_time;
    private int status;

    public int getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }
}
