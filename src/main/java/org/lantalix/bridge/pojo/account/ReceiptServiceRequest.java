/*
 * A mutable value object carrying optional values: a status, a start and end date, a locator,
 * company and declarant codes kept separately for the receipt and for its concepts, four nullable
 * flags, and a list of tax codes. Every field may stay null, and nothing here validates or
 * defaults any of them. Instances are made either through the setters or through the nested
 * Builder. The Builder gathers the same values with chained calls and copies them into a fresh
 * request in build().
 */
package org.lantalix.bridge.pojo.account;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class ReceiptServiceRequest {

    private ReceiptStatus status;
    private LocalDate startDate;
    private LocalDate endDate;

    private String locator;

    /**
     * Codes come in receipt and concept pairs that are set independently; setting one member of a
     * pair leaves the other null.
     */
    private String receiptCompanyCode;
    private String conceptCompanyCode;

    private String receiptDeclarantCode;
    private String conceptDeclarantCode;

    /**
     * Boolean wrappers give each flag three states: true, false, or null when never set. Callers
     * must handle null before unboxing, or the unboxing throws NullPointerException.
     */
    private Boolean excludeEmptyReceiptCompanyCode;
    private Boolean excludeEmptyReceiptDeclarantCode;
    private Boolean excludeEmptyConceptCompanyCode;
    private Boolean excludeEmptyConceptDeclarant;

    /**
     * Being a List, it keeps order and duplicates as given, and addTax appends a code even when it
     * is already present.
     */
    private List<String> taxCodes;

    /**
     * Each call returns a new, empty Builder, and this is the only way to get one because the
     * Builder constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public ReceiptStatus getStatus() {
        return status;
    }

    public void setStatus(ReceiptStatus status) {
        this.status = status;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public String getReceiptCompanyCode() {
        return receiptCompanyCode;
    }

    public void setReceiptCompanyCode(String receiptCompanyCode) {
        this.receiptCompanyCode = receiptCompanyCode;
    }

    public String getConceptCompanyCode() {
        return conceptCompanyCode;
    }

    public void setConceptCompanyCode(String conceptCompanyCode) {
        this.conceptCompanyCode = conceptCompanyCode;
    }

    public String getReceiptDeclarantCode() {
        return receiptDeclarantCode;
    }

    public void setReceiptDeclarantCode(String receiptDeclarantCode) {
        this.receiptDeclarantCode = receiptDeclarantCode;
    }

    public String getConceptDeclarantCode() {
        return conceptDeclarantCode;
    }

    public void setConceptDeclarantCode(String conceptDeclarantCode) {
        this.conceptDeclarantCode = conceptDeclarantCode;
    }

    public Boolean getExcludeEmptyReceiptCompanyCode() {
        return excludeEmptyReceiptCompanyCode;
    }

    public void setExcludeEmptyReceiptCompanyCode(Boolean excludeEmptyReceiptCompanyCode) {
        this.excludeEmptyReceiptCompanyCode = excludeEmptyReceiptCompanyCode;
    }

    public Boolean getExcludeEmptyReceiptDeclarantCode() {
        return excludeEmptyReceiptDeclarantCode;
    }

    public void setExcludeEmptyReceiptDeclarantCode(Boolean excludeEmptyReceiptDeclarantCode) {
        this.excludeEmptyReceiptDeclarantCode = excludeEmptyReceiptDeclarantCode;
    }

    public Boolean getExcludeEmptyConceptCompanyCode() {
        return excludeEmptyConceptCompanyCode;
    }

    public void setExcludeEmptyConceptCompanyCode(Boolean excludeEmptyConceptCompanyCode) {
        this.excludeEmptyConceptCompanyCode = excludeEmptyConceptCompanyCode;
    }

    public Boolean getExcludeEmptyConceptDeclarant() {
        return excludeEmptyConceptDeclarant;
    }

    public void setExcludeEmptyConceptDeclarant(Boolean excludeEmptyConceptDeclarant) {
        this.excludeEmptyConceptDeclarant = excludeEmptyConceptDeclarant;
    }

    public List<String> getTaxCodes() {
        return taxCodes;
    }

    public void setTaxCodes(List<String> taxCodes) {
        // The list reference itself is stored, so later changes to the caller's list show up in
        // this request.
        this.taxCodes = taxCodes;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null locator
        // prints as locator='null' while a null status prints as status=null. taxCodes uses
        // List.toString, e.g. [A, B].
        return "ReceiptServiceRequest{" +
                "status=" + status +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", locator='" + locator + '\'' +
                ", receiptCompanyCode='" + receiptCompanyCode + '\'' +
                ", conceptCompanyCode='" + conceptCompanyCode + '\'' +
                ", receiptDeclarantCode='" + receiptDeclarantCode + '\'' +
                ", conceptDeclarantCode='" + conceptDeclarantCode + '\'' +
                ", excludeEmptyReceiptCompanyCode=" + excludeEmptyReceiptCompanyCode +
                ", excludeEmptyReceiptDeclarantCode=" + excludeEmptyReceiptDeclarantCode +
                ", excludeEmptyConceptCompanyCode=" + excludeEmptyConceptCompanyCode +
                ", excludeEmptyConceptDeclarant=" + excludeEmptyConceptDeclarant +
                ", taxCodes=" + taxCodes +
                '}';
    }

    /**
     * Its fields mirror the request's and start null. Each with-method sets one field and returns
     * this for chaining, so a later call for the same field overwrites an earlier one.
     */
    public static final class Builder {
        private ReceiptStatus status;
        private LocalDate startDate;
        private LocalDate endDate;
        private String locator;
        private String receiptCompanyCode;
        private String conceptCompanyCode;
        private String receiptDeclarantCode;
        private String conceptDeclarantCode;
        private Boolean excludeEmptyReceiptCompanyCode;
        private Boolean excludeEmptyReceiptDeclarantCode;
        private Boolean excludeEmptyConceptCompanyCode;
        private Boolean excludeEmptyConceptDeclarant;
        private List<String> taxCodes;

        private Builder() {
        }

        /**
         * Null is accepted and simply leaves the status unset in the built request.
         */
        public Builder withStatus(ReceiptStatus status) {
            this.status = status;
            return this;
        }

        /**
         * No check against endDate happens here or in build, so the dates may be set in either
         * order and may form an inverted range.
         */
        public Builder withStartDate(LocalDate startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder withEndDate(LocalDate endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder withLocator(String locator) {
            this.locator = locator;
            return this;
        }

        public Builder withReceiptCompanyCode(String receiptCompanyCode) {
            this.receiptCompanyCode = receiptCompanyCode;
            return this;
        }

        public Builder withConceptCompanyCode(String conceptCompanyCode) {
            this.conceptCompanyCode = conceptCompanyCode;
            return this;
        }

        public Builder withReceiptDeclarantCode(String receiptDeclarantCode) {
            this.receiptDeclarantCode = receiptDeclarantCode;
            return this;
        }

        public Builder withConceptDeclarantCode(String conceptDeclarantCode) {
            this.conceptDeclarantCode = conceptDeclarantCode;
            return this;
        }

        public Builder withExcludeEmptyReceiptCompanyCode(Boolean excludeEmptyReceiptCompanyCode) {
            this.excludeEmptyReceiptCompanyCode = excludeEmptyReceiptCompanyCode;
            return this;
        }

        public Builder withExcludeEmptyReceiptDeclarantCode(Boolean excludeEmptyReceiptDeclarantCode) {
            this.excludeEmptyReceiptDeclarantCode = excludeEmptyReceiptDeclarantCode;
            return this;
        }

        public Builder withExcludeEmptyConceptCompanyCode(Boolean excludeEmptyConceptCompanyCode) {
            this.excludeEmptyConceptCompanyCode = excludeEmptyConceptCompanyCode;
            return this;
        }

        public Builder withExcludeEmptyConceptDeclarant(Boolean excludeEmptyConceptDeclarant) {
            this.excludeEmptyConceptDeclarant = excludeEmptyConceptDeclarant;
            return this;
        }

        /**
         * This replaces any codes gathered by earlier addTax calls. The given list is kept rather
         * than copied, so it is shared with the caller and with every request built afterwards.
         */
        public Builder withTaxCodes(List<String> taxCodes) {
            this.taxCodes = taxCodes;
            return this;
        }

        public Builder addTax(String taxCode) {
            // The list is created on the first call. If withTaxCodes supplied an unmodifiable
            // list, add throws UnsupportedOperationException. Call order matters: withTaxCodes
            // after addTax discards the added codes, while addTax after withTaxCodes appends into
            // the caller's list. A null code is appended like any other.
            if(this.taxCodes == null)
                this.taxCodes = new ArrayList<>();

            this.taxCodes.add(taxCode);
            return this;
        }


        public ReceiptServiceRequest build() {
            // Each builder field is copied into a new request through its setter. Once taxCodes
            // exists, every built request holds that same list object, so calling build twice
            // gives two requests sharing one list, and a later addTax on this builder changes
            // both.
            ReceiptServiceRequest receiptServiceRequest = new ReceiptServiceRequest();
            receiptServiceRequest.setStatus(status);
            receiptServiceRequest.setStartDate(startDate);
            receiptServiceRequest.setEndDate(endDate);
            receiptServiceRequest.setLocator(locator);
            receiptServiceRequest.setReceiptCompanyCode(receiptCompanyCode);
            receiptServiceRequest.setConceptCompanyCode(conceptCompanyCode);
            receiptServiceRequest.setReceiptDeclarantCode(receiptDeclarantCode);
            receiptServiceRequest.setConceptDeclarantCode(conceptDeclarantCode);
            receiptServiceRequest.setExcludeEmptyReceiptCompanyCode(excludeEmptyReceiptCompanyCode);
            receiptServiceRequest.setExcludeEmptyReceiptDeclarantCode(excludeEmptyReceiptDeclarantCode);
            receiptServiceRequest.setExcludeEmptyConceptCompanyCode(excludeEmptyConceptCompanyCode);
            receiptServiceRequest.setExcludeEmptyConceptDeclarant(excludeEmptyConceptDeclarant);
            receiptServiceRequest.setTaxCodes(taxCodes);
            return receiptServiceRequest;
        }
    }
}
