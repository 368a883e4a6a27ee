/*
 * Direction of a tax amount: either PAYABLE or REFUNDABLE.
 */
package un.accounts.pojo;

public enum TaxFlow {
    PAYABLE,
    REFUNDABLE
}
