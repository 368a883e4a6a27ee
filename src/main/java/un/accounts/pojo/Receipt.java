/*
 * Serializable record of one receipt: its locator, date and time, trader, concept lines,
 * settlement methods, taxes and a ReceiptStatus. It has only getters and setters, and it computes
 * no totals and no consistency between the lists.
 */
package un.accounts.pojo;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import org.lantalix.bridge.pojo.account.Concept;
import org.lantalix.bridge.pojo.account.SettlementMethod;
import org.lantalix.bridge.pojo.account.Tax;
import org.lantalix.bridge.pojo.account.TraderInfo;

/**
 * Default serialization succeeds only if TraderInfo, Concept, SettlementMethod, Tax and the List
 * implementations passed in are themselves serializable.
 */
public class Receipt implements Serializable {
    private String locator;
    /**
     * LocalDateTime keeps the time of day without a time zone.
     */
    private LocalDateTime receiptDate;
    private TraderInfo trader;
    /**
     * The setters store the given list references directly, so later changes the caller makes show
     * through the getters.
     */
    private List<Concept> concepts;
    private List<SettlementMethod> settlementMethods;
    private List<Tax> taxes;
    private ReceiptStatus status;

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public LocalDateTime getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(LocalDateTime receiptDate) {
        this.receiptDate = receiptDate;
    }

    public TraderInfo getTrader() {
        return trader;
    }

    public void setTrader(TraderInfo trader) {
        this.trader = trader;
    }

    public List<SettlementMethod> getSettlementMethods() {
        return settlementMethods;
    }

    public void setSettlementMethods(List<SettlementMethod> settlementMethods) {
        this.settlementMethods = settlementMethods;
    }

    public List<Concept> getConcepts() {
        return concepts;
    }

    public void setConcepts(List<Concept> concepts) {
        this.concepts = concepts;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public ReceiptStatus getStatus() {
        return status;
    }

    public void setStatus(ReceiptStatus status) {
        this.status = status;
    }
}
