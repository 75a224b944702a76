/*
 * Int codes for coupon usage state: 1 for unused, 2 for used.
 */
package com.belbevik.component_users.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CouponState {
    int UNUSE = 1;
    int USED = 2;
}
