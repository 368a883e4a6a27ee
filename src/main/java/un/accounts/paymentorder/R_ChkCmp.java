/*
 * Validates a company code on the payment order by looking it up in UN_CMP_TAB as it stood at the
 * document's WDE date. If the code is found, the row's name and address are copied into TRA/CMP;
 * if not, the field is flagged.
 */
package un.accounts.paymentorder;

import java.util.Date;
import java.util.Iterator;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.ArefHTRow;
import un.kernel.core.KDocument;
import un.kernel.core.VerifierDelegator;

/**
 * Checks the company code TRA/CMP/COD against UN_CMP_TAB at the WDE date, and fills the company's
 * name and address from its row.
 */
public class R_ChkCmp extends Rule {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        KDocument doc = (KDocument) d.getDocument();
        // The content is read with an empty fallback and trimmed, so an unset or whitespace-only
        // code counts as blank.
        String cmpCode = d.getString("").trim();
        // a blank code passes
        if ("".equals(cmpCode)) {
            return;
        }
        ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
        // The lookup is keyed on CMP_COD alone and dated by WDE, whose content is cast to Date.
        Iterator<?> it = verifier.find("UN_CMP_TAB", (Date) doc.de("WDE").getContent(),
                            new String[] {"CMP_COD"}, new Object[] {cmpCode});
        if (it.hasNext()) {
            // Only the first matching row is read; any further matches are ignored.
            ArefHTRow row = VerifierDelegator.getRow(it.next());
            doc.ds("TRA").ds("CMP").de("NAM").tryToSetContent(row.get("CMP_NAM"));
            doc.ds("TRA").ds("CMP").de("ADD").tryToSetContent(row.get("CMP_ADD"));
        } else {
            setError(d, D_PaymentOrder.lng("Unknown company"), KernelEventConstants.DATA_VERIFY);
        }
        // Reached whether or not a row matched, so the iterator is closed on both paths; the blank
        // return above opens none.
        verifier.closeIterator(it);
    }

}
