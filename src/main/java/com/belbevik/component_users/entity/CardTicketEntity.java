package com.belbevik.component_users.entity;

/**
 * A coupon the user holds: the coupon itself and its state (see {@link CouponState}).
 */
public class CardTicketEntity {

    /**
     * state is compared with the CouponState values; coupon stays null if the answer has no
     * coupon.
     */
    private int state;
    private CouponBean coupon;

    public int getState() {
        return state;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    /**
     * The coupon: its amount, tag and title, its end date ("yyyy-MM-dd HH:mm:ss"), and an optional
     * picture shown in place of the amount and tag.
     */
    public static class CouponBean {

        /**
         * amount is a string, shown as sent with no unit conversion.
         */
        private String amount;
        private String tag;
        private String title;
        /**
         * Kept as the string "yyyy-MM-dd HH:mm:ss"; it is not parsed here.
         */
        private String enddate;
        private String thumb;

        public String getAmount() {
            return amount;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
