package un.accounts.refundAccount;

/**
 * Constants of the refund account rules.
 */
public interface C_refundAccount {
}
