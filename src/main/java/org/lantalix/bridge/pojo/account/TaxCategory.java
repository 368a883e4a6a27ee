/*
 * Two tax categories, regular or guarantee, carrying no extra data.
 */
package org.lantalix.bridge.pojo.account;

public enum TaxCategory {
    REGULAR,
    GUARANTEE;
}
