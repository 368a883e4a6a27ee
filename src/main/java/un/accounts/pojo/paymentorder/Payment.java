package un.accounts.pojo.paymentorder;

import java.util.List;

import un.accounts.pojo.SettlementData;

/**
 * as part of the payment order settlement data will be set
 */
public class Payment {

    private String locator;

    /**
     * Settlement data for the payment order named by locator. The list is stored as passed, so the
     * caller and the payment share it.
     */
    private List<SettlementData> settlements;

    public Payment(){}

    public Payment(String locator, List<SettlementData> settlements) {
        this.locator = locator;
        this.settlements = settlements;
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public List<SettlementData> getSettlements() {
        return settlements;
    }

    public void setSettlements(List<SettlementData> settlements) {
        this.settlements = settlements;
    }

}
