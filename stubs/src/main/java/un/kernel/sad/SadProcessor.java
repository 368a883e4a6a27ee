/*
 * Stand-in for the host's customs declaration module, which no registry serves: a plain payment
 * and refund processor for the code "SAD", written from this project's calls alone.
 */
package un.kernel.sad;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.lantalix.bridge.pojo.account.Tax;

import so.kernel.core.DataSet;

import un.accounts.payable.PayableDocumentProcessor;
import un.accounts.payable.RefundableDocumentProcessor;

/**
 * Pays and refunds the customs declarations that the host registers, found by their reference:
 * the office, the assessment year, serial and number.
 */
public class SadProcessor implements PayableDocumentProcessor, RefundableDocumentProcessor {
    public static final String REFERENCE_SYNTAX = "%s %s %s %s";
    private static final Map<String, PayableDocument> DECLARATIONS = new HashMap<>();

    /** The host's part: registers a declaration. */
    public static void register(String reference, BigDecimal amount, PayableDocument.STATUS status,
                                String companyCode, String declarantCode, Set<Tax> taxes) {
        DataSet normal = new DataSet();
        normal.add("CMP").setString(companyCode);
        normal.add("DEC").setString(declarantCode);
        PayableDocument declaration = new PayableDocument(reference, null, normal, amount, taxes);
        declaration.setStatus(status);
        DECLARATIONS.put(reference, declaration);
    }

    public static PayableDocument find(String reference) {
        return DECLARATIONS.get(reference);
    }

    public boolean supportProcessor(String processorCode) {
        return "SAD".equals(processorCode);
    }

    public String getReferenceSyntax() {
        return REFERENCE_SYNTAX;
    }

    public boolean isReferenceValid(String reference) {
        return reference != null && reference.matches("\\S+ \\d{4} \\S+ \\d+");
    }

    public PayableDocument getPayableDocument(String reference) {
        return find(reference);
    }

    public RefundableDocument getRefundableDocument(String reference) {
        PayableDocument d = find(reference);
        return d == null ? null : new RefundableDocument(reference, d.getKeys(), d.getNormal(), d.getAmount(), d.getTaxes());
    }

    public boolean isCompanyValid(PayableDocument payableDoc, String companyCode) {
        return holds(payableDoc.getNormal(), "CMP", companyCode);
    }

    public boolean isDeclarantValid(PayableDocument payableDoc, String declarantCode) {
        return holds(payableDoc.getNormal(), "DEC", declarantCode);
    }

    public boolean isCompanyValid(RefundableDocument refundableDoc, String companyCode) {
        return holds(refundableDoc.getNormal(), "CMP", companyCode);
    }

    public boolean isDeclarantValid(RefundableDocument refundableDoc, String declarantCode) {
        return holds(refundableDoc.getNormal(), "DEC", declarantCode);
    }

    /** A pending declaration is paid by its exact amount. */
    public boolean payDocument(PayableDocument doc, BigDecimal amount, String payerCode, int paymentMode,
                               String payerReference, int paymentType, Date paymentDate, String note) {
        if (doc.getStatus() == PayableDocument.STATUS.PAID || doc.getStatus() == PayableDocument.STATUS.CANCELLED
            || !doc.isCorrectAmount(amount)) {
            return false;
        }
        doc.setStatus(PayableDocument.STATUS.PAID);
        return true;
    }

    public boolean refundDocument(RefundableDocument doc, BigDecimal amount, String payerCode, int paymentMode,
                                  String payerReference, int paymentType, Date paymentDate, String note) {
        return doc.isCorrectAmount(amount);
    }

    private static boolean holds(DataSet normal, String field, String code) {
        return code != null && code.equals(normal.de(field).getString(null));
    }
}
