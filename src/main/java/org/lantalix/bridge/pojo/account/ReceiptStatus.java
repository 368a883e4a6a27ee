/*
 * Two receipt states, paid or refunded, carrying no extra data.
 */
package org.lantalix.bridge.pojo.account;

public enum ReceiptStatus {
    PAID,
    REFUNDED;
}
