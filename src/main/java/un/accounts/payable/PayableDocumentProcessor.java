package un.accounts.payable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import org.lantalix.bridge.pojo.account.Tax;

import so.kernel.core.DataSet;

/**
 * Backend contract found through ServiceLoader. AWPaymentService returns the first implementation
 * whose supportProcessor accepts a code, so codes should not overlap between implementations.
 */
public interface PayableDocumentProcessor {
    public static class PayableDocument implements Serializable {

	private static final long serialVersionUID = 1L;

	public static enum STATUS {

	    PAID, CANCELLED, PENDING_PAYMENT, UNKNOWN, NO_AMOUNT
	};

	private DataSet keys;
	private DataSet normal;
	private BigDecimal amount;
	/**
	 * The constructor sets neither status nor errorMessage, so both stay null until a processor
	 * sets them.
	 */
	private STATUS status;
	private String errorMessage;
	private String reference;
	private Set<Tax> taxes;

	public PayableDocument(String reference, DataSet keys, DataSet normal, BigDecimal amount, Set<Tax> taxes) {
	    this.amount = amount;
	    this.keys = keys;
	    this.normal = normal;
	    this.reference = reference;
	    this.taxes = taxes;
	}

	/**
	 * A document with no amount accepts any payment. Otherwise the amounts must be numerically
	 * equal, ignoring scale, so 10.0 matches 10.00 but not 10.01. A null amountPaid with an amount
	 * set throws NullPointerException.
	 */
	public boolean isCorrectAmount(BigDecimal amountPaid) {
	    if (amount != null) {
		return amount.compareTo(amountPaid) == 0;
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

	public STATUS getStatus() {
	    return status;
	}

	public void setStatus(STATUS status) {
	    this.status = status;
	}

	public Set<Tax> getTaxes() {
	    return taxes;
	}
    }

    /**
     * Decides which processor AWPaymentService returns for a code; the first one answering true
     * wins.
     */
    public boolean supportProcessor(String processorCode);

    public String getReferenceSyntax();

    public boolean isReferenceValid(String reference);

    public boolean isCompanyValid(PayableDocument payableDoc, String companyCode);

    public boolean isDeclarantValid(PayableDocument payableDoc, String declarantCode);

    public PayableDocument getPayableDocument(String reference);

    /**
     * Pay the given document
     *
     * @param doc The document to pay
     * @param amount The amount paid
     * @param payerCode The payer unique code
     * @param paymentMode The payment mode code
     * @param payerReference A text reference for the document
     * @param paymentType The payment type code
     * @param paymentDate The date of payment
     * @param note A note for the payment
     * @return whether the payment succeeded
     */
    public boolean payDocument(PayableDocument doc, BigDecimal amount, String payerCode, int paymentMode, String payerReference, int paymentType, final Date paymentDate, String note);

}
