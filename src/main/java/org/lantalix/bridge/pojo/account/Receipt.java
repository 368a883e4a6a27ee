/*
 * A receipt record that keeps its concept list and a receipt-level tax set in step. addConcept
 * appends a concept and passes its taxes to addTaxes, which raises the amount of a tax already
 * held and inserts the rest. The concept list, settlement list and tax set all start null and are
 * created on the first add. The plain setters replace these collections outright, so concepts set
 * through setConcepts are never merged into the taxes.
 */
package org.lantalix.bridge.pojo.account;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Receipt implements Serializable {

    private String locator;
    private ReceiptType type;
    private LocalDate receiptDate;
    private TraderInfo trader;
    private List<Concept> concepts;
    private List<SettlementMethod> settlementMethods;
    private Set<Tax> taxes;
    private ReceiptStatus status;

    public LocalDate getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(LocalDate receiptDate) {
        this.receiptDate = receiptDate;
    }

    public ReceiptType getType() {
        return type;
    }

    public void setType(ReceiptType type) {
        this.type = type;
    }

    public ReceiptStatus getStatus() {
        return status;
    }

    public void setStatus(ReceiptStatus status) {
        this.status = status;
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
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

    public void addSettlementMethod(SettlementMethod method) {
        // Unlike addConcept there is no null check, so a null method is appended as an element.
        if(this.settlementMethods == null) this.settlementMethods = new ArrayList<>();
        this.settlementMethods.add(method);
    }

    public List<Concept> getConcepts() {
        return concepts;
    }

    public void setConcepts(List<Concept> concepts) {
        this.concepts = concepts;
    }

    public void addConcept(Concept concept) {
        // The list is created before the null check, so adding a null concept to a fresh receipt
        // leaves getConcepts returning an empty list rather than null.
        if(this.concepts == null) this.concepts = new ArrayList<>();
        if(concept != null) {
            concepts.add(concept);
            // Receipt taxes build up across concepts: two concepts that each carry code A at 10
            // end as one receipt tax A at 20, provided contains treats the second as already
            // present.
            if(concept.getTaxes() != null && !concept.getTaxes().isEmpty()) {
                addTaxes(concept.getTaxes());
            }
        }
    }

    public Set<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(Set<Tax> taxes) {
        this.taxes = taxes;
    }

    /* Known taxes get the amount added to the one with the same code; new ones are stored as copies */
    public void addTaxes(Set<Tax> taxes) {
        if(this.taxes == null) this.taxes = new HashSet<>();
        // The argument must not be null because forEach is called on it directly; an empty set
        // changes no amounts but still leaves this.taxes as an empty set instead of null.
        taxes.forEach(t -> {
            // contains decides through Tax equals and hashCode, and the stream then picks the
            // stored element with the same code.
            if(this.taxes.contains(t)) {
                Tax tax = this.taxes.stream()
                        .filter(tt -> tt.getCode().equals(t.getCode()))
                        .findFirst()
                        .get();
                // The stored tax is changed in place and no element is added, e.g. stored A=10
                // plus incoming A=5 leaves one tax A=15.
                tax.setAmount(tax.getAmount().add(t.getAmount()));
            }
            else {
                this.taxes.add(t.clone());
            }
        });
    }


}
