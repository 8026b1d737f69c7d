package com.solreto.models;

/**
 * One place where a coupon can be used; no caller reads its fields.
 */
public class CouponLocation {
}
