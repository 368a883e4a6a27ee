/*
 * For each SAD line of the payment order, builds the declaration reference from the line's office
 * and assessment fields and asks the SAD payable processor for that declaration. It then writes
 * back a status and the declaration's own amount. The status is worked out from the line's amount
 * before that amount is overwritten, so STA records how the entered amount compared with the
 * declared one.
 */
package un.accounts.paymentorder;

import java.math.BigDecimal;

import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.accounts.payable.AWPaymentService;
import un.accounts.payable.PayableDocumentProcessor;
import un.accounts.payable.PayableDocumentProcessor.PayableDocument;
import un.globalConfig.util.GlobalConfigUtilities;

/**
 * Checks each SAD line against its declaration: the line gets the declaration's status and
 * amount. Runs before the totals are recalculated.
 */
public class R_VerifySADsAmount extends Rule {
    private D_PaymentOrder doc;

    public R_VerifySADsAmount(D_PaymentOrder doc) {
        this.doc = doc;
    }

    public void apply(KernelEvent e) {
        PayableDocumentProcessor processor = AWPaymentService.getInstance().getPayableProcessor("SAD");
        // With no SAD processor, the rule does nothing and every line keeps its STA and AMT.
        if (processor == null) {
            return;
        }
        KNumberedSubDataSet sads = (KNumberedSubDataSet) doc.ds("SAD");
        // Numbered lines start at 1, so the bound is inclusive.
        for (int i = 1; i <= sads.countDocuments(); i++) {
            KNumberedSubDocument sad = sads.getDocument(i);
            // the declaration's reference: office, assessment year, serial and number
            String reference = String.format(processor.getReferenceSyntax(),
                    sad.ds("CUO").de("COD").getString("").trim(), sad.ds("ASS").de("YEA").getString("").trim(),
                    sad.ds("ASS").de("SER").getString("").trim(), sad.ds("ASS").de("NBR").getString("").trim());
            PayableDocument declaration = processor.getPayableDocument(reference);
            // A reference the processor does not know leaves that line untouched.
            if (declaration == null) {
                continue;
            }
            // An empty AMT counts as zero. It is read here because the declaration's amount
            // replaces it just below.
            BigDecimal amount = GlobalConfigUtilities.getBigDecimal(sad.de("AMT"), "NMU", BigDecimal.ZERO);
            sad.de("STA").setInteger(status(declaration, amount).getStatusId());
            // A declaration without an amount still sets STA, but the entered AMT stays.
            if (declaration.getAmount() != null) {
                sad.de("AMT").setDouble(declaration.getAmount().doubleValue());
            }
        }
    }

    /**
     * PAID, CANCELLED and NO_AMOUNT are decided by the declaration alone, before any amount
     * comparison. Otherwise a matching amount gives ORIGINAL. A mismatch gives INCREASED when the
     * declared amount is larger and REDUCED when it is smaller; for example, 120 declared against
     * 100 entered gives INCREASED.
     */
    private static C_PaymentOrder.STATUS status(PayableDocument declaration, BigDecimal amount) {
        if (declaration.getStatus() == PayableDocument.STATUS.PAID) {
            return C_PaymentOrder.STATUS.PAID;
        }
        if (declaration.getStatus() == PayableDocument.STATUS.CANCELLED) {
            return C_PaymentOrder.STATUS.CANCELLED;
        }
        if (declaration.getStatus() == PayableDocument.STATUS.NO_AMOUNT) {
            return C_PaymentOrder.STATUS.NOUGHT;
        }
        if (declaration.isCorrectAmount(amount)) {
            return C_PaymentOrder.STATUS.ORIGINAL;
        }
        return declaration.getAmount().compareTo(amount) > 0 ? C_PaymentOrder.STATUS.INCREASED
                                                             : C_PaymentOrder.STATUS.REDUCED;
    }
}
