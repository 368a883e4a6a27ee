/*
 * Payment order: extends Order with a PaymentStatus and two flags, paidByMCS and postClaimSettled.
 * Both flags are primitive booleans, so they read false until set and can never be null, unlike
 * status.
 */
package un.accounts.pojo.paymentorder;

import un.accounts.pojo.Order;

public class PaymentOrder extends Order {
    private PaymentStatus status;

    private boolean paidByMCS;
    private boolean postClaimSettled;

    public boolean isPaidByMCS() {
        return paidByMCS;
    }

    public void setPaidByMCS(boolean paidByMCS) {
        this.paidByMCS = paidByMCS;
    }

    public boolean isPostClaimSettled() {
        return postClaimSettled;
    }

    public void setPostClaimSettled(boolean postClaimSettled) {
        this.postClaimSettled = postClaimSettled;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentStatus status) {
        this.status = status;
    }
}
