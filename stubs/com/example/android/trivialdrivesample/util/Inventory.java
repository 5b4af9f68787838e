/*
 * Stand-in for the in-app billing helper's inventory (not the real one): the purchases the user
 * owns, by SKU. The stand-in IabHelper never puts one in.
 */
package com.example.android.trivialdrivesample.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
