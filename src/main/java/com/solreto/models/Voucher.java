/*
 * Wraps a voucher code string given at construction.
 */
package com.solreto.models;

public class Voucher {
    String code;
    public Voucher(String voucher) {
        code = voucher;
    }
}
