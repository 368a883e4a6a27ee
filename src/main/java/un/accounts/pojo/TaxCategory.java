/*
 * Tax category values: REGULAR for ordinary taxes, GUARANTEE for guarantee ones.
 */
package un.accounts.pojo;

public enum TaxCategory {
    REGULAR,
    GUARANTEE
}
