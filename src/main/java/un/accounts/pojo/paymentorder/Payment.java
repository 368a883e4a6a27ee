/*
 * Settlement data for a payment order: a locator plus the list of reference and custom-id
 * settlements recorded against it.
 */
package un.accounts.pojo.paymentorder;

import java.util.List;

import un.accounts.pojo.SettleDataType;

/**
 * as part of the payment order settlement data will be set
 */
public class Payment {

    private String locator;

    /**
     * The list is kept by reference, not copied, and stays null after the no-argument constructor
     * until it is set.
     */
    private List<SettleDataType> settlements;

    public Payment(){}

    public Payment(String locator, List<SettleDataType> settlements) {
        this.locator = locator;
        this.settlements = settlements;
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public List<SettleDataType> getSettlements() {
        return settlements;
    }

    public void setSettlements(List<SettleDataType> settlements) {
        this.settlements = settlements;
    }

}
