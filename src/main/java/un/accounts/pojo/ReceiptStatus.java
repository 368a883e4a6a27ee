/*
 * Lists the states a receipt can be in: cancelled, paid or refunded.
 */
package un.accounts.pojo;

public enum ReceiptStatus {
    CANCELLED,
    PAID,
    REFUNDED
}
