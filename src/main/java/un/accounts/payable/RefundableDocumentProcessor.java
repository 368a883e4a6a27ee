package un.accounts.payable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import org.lantalix.bridge.pojo.account.Tax;

import so.kernel.core.DataSet;

/**
 * Refund counterpart of PayableDocumentProcessor, chosen by
 * AWPaymentService.getRefundableProcessor through supportProcessor.
 */
public interface RefundableDocumentProcessor {
    public static class RefundableDocument implements Serializable {

	private static final long serialVersionUID = 1L;

	private DataSet keys;
	private DataSet normal;
	private BigDecimal amount;
	/**
	 * Stays null until set. Unlike PayableDocument, there is no status field.
	 */
	private String errorMessage;
	private String reference;
	private Set<Tax> taxes;

	public RefundableDocument(String reference, DataSet keys, DataSet normal, BigDecimal amount, Set<Tax> taxes) {
	    this.amount = amount;
	    this.keys = keys;
	    this.normal = normal;
	    this.reference = reference;
	    this.taxes = taxes;
	}

	public Set<Tax> getTaxes() {
	    return taxes;
	}

	/**
	 * Compares magnitudes only, so the refund may be given with either sign. An amount of -25.00
	 * matches both 25 and -25. A null amount accepts anything. A null amountPaid with an amount
	 * set throws NullPointerException.
	 */
	public boolean isCorrectAmount(BigDecimal amountPaid) {
	    if (amount != null) {
		return amount.abs().compareTo(amountPaid.abs()) == 0;
	    } else {
		return true;
	    }
	}

	public BigDecimal getAmount() {
	    return amount;
	}

	public DataSet getKeys() {
	    return keys;
	}

	public DataSet getNormal() {
	    return normal;
	}

	public String getReference() {
	    return reference;
	}

	public String getErrorMessage() {
	    return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
	    this.errorMessage = errorMessage;
	}
    }

    public boolean supportProcessor(String processorCode);

    public String getReferenceSyntax();

    public boolean isReferenceValid(String reference);

    public RefundableDocument getRefundableDocument(String reference);

    public boolean isCompanyValid(RefundableDocument refundableDoc, String companyCode);

    public boolean isDeclarantValid(RefundableDocument refundableDoc, String declarantCode);

    /**
     * Refund the given document
     *
     * @param doc The document to refund
     * @param amount The amount refunded
     * @param payerCode The payer unique code
     * @param paymentMode The payment mode code
     * @param payerReference A text reference for the document
     * @param paymentType The payment type code
     * @param paymentDate The date of payment
     * @param note A note for the refund
     * @return whether the refund succeeded
     */
    public boolean refundDocument(RefundableDocument doc, BigDecimal amount, String payerCode, int paymentMode, String payerReference, int paymentType, final Date paymentDate, String note);

}
