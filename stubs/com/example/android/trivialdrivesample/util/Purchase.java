/*
 * Stand-in for the in-app billing helper's purchase (not the real one): the SKU bought. The
 * stand-in IabHelper never makes one.
 */
package com.example.android.trivialdrivesample.util;

public class Purchase {
    String sku;

    public String getSku() {
        return sku;
    }
}
