/*
 * States of a refund order: refunded, discarded or still pending.
 */
package un.accounts.pojo;

public enum RefundStatus {
    REFUNDED,
    DISCARDED,
    PENDING
}
