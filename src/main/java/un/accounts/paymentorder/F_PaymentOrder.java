package un.accounts.paymentorder;

import so.kernel.core.Finder;

/**
 * The finder model of the payment order: the host searches the documents by their key.
 */
public class F_PaymentOrder {

    public static final Finder finder = new Finder("paymentOrder", C_PaymentOrder.INSTANCE_ID,
                                                   D_PaymentOrder.lng("Payment order"));
}
