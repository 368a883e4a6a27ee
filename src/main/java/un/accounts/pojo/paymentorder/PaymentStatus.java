package un.accounts.pojo.paymentorder;

/**
 * States of a payment order, held in PaymentOrder.status.
 */
public enum PaymentStatus {
    PAID,
    DISCARDED,
    PENDING
}
