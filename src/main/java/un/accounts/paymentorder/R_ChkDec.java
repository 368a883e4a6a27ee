/*
 * Rejects a declarant code that has no row in UN_DEC_TAB valid at the document's WDE date. Unlike
 * R_ChkCmp, it only validates and fills no other field.
 */
package un.accounts.paymentorder;

import java.util.Date;
import java.util.Iterator;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.KDocument;
import un.kernel.core.VerifierDelegator;

/**
 * Checks the declarant code TRA/DEC/COD against UN_DEC_TAB at the WDE date.
 */
public class R_ChkDec extends Rule {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        KDocument doc = (KDocument) d.getDocument();
        // The empty fallback and trim make an unset or whitespace-only code blank.
        String decCode = d.getString("").trim();
        // a blank code passes
        if ("".equals(decCode)) {
            return;
        }
        ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
        Iterator<?> it = verifier.find("UN_DEC_TAB", (Date) doc.de("WDE").getContent(),
                            new String[] {"DEC_COD"}, new Object[] {decCode});
        // Only the existence of a row is tested; its columns are never read.
        if (!it.hasNext()) {
            setError(d, D_PaymentOrder.lng("Unknown declarant"), KernelEventConstants.DATA_VERIFY);
        }
        // Closed on both outcomes.
        verifier.closeIterator(it);
    }

}
