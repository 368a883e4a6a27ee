/*
 * Four receipt kinds as plain constants, carrying no extra data.
 */
package org.lantalix.bridge.pojo.account;

public enum ReceiptType {
    PAYMENT_ORDER,
    CREDIT_STATEMENT,
    RECEIVABLE_ACCOUNT,
    REFUND_ORDER;
}
