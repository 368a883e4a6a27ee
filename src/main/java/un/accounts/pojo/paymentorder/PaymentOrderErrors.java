/*
 * Error catalogue for payment orders: each constant implements AWError with a fixed code in the
 * ACC-POR series and an English description.
 */
package un.accounts.pojo.paymentorder;

import un.lantalix.aww.transport.AWError;

public enum PaymentOrderErrors implements AWError {
    ALREADY_PAID("ACC-POR-001", "Payment order already paid"),
    NOT_READY_TO_PAY("ACC-POR-002", "Payment order is not with status:Pending for payment"),
    PAYMENT_ERRORS("ACC-POR-003", "Payment order cannot be paid"),
    NOT_PAID("ACC-POR-004", "Payment order is not paid");

    /**
     * Each constant has its own code, numbered 001 through 004 in declaration order.
     */
    private String code;
    private String description;

    private PaymentOrderErrors(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
