/*
 * Two tax directions, payable or refundable, carrying no extra data.
 */
package org.lantalix.bridge.pojo.account;

public enum TaxFlow {
    PAYABLE,
    REFUNDABLE;
}
