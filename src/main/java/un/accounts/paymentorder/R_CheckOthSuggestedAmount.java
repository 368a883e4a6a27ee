/*
 * Prefills the other-item amount from the UN_ATI_TAB row for the entered code at the working date,
 * and locks that amount when the row's type is "0".
 */
package un.accounts.paymentorder;

import java.util.Date;
import java.util.Iterator;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.ArefHTRow;
import un.kernel.core.KDocument;
import un.kernel.core.VerifierDelegator;

/**
 * Suggests TMP/OTH/AMT for the other item code and disables it if necessary 
 */
public class R_CheckOthSuggestedAmount extends Rule {

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        KDocument doc = (KDocument)d.getDocument();
        String othCode = d.getString("").trim();
        // Re-enabling first means that clearing or changing the code undoes a lock set by an
        // earlier run.
        doc.ds("TMP").ds("OTH").de("AMT").setEnabled(true);
        if ("".equals(othCode)) {
            return;
        }
            
        ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
        Date wde = (Date) doc.de("WDE").getContent();
        Iterator<?> it = verifier.find("UN_ATI_TAB" , wde, 
                            new String[] {"ATI_COD"}, new Object [] {othCode});
        if (it == null) {
            return;
        }
        // Only the first matching row is used, and only if its ATI_AMT is a Number.
        if (it.hasNext()) {
            ArefHTRow row = VerifierDelegator.getRow(it.next());
            Object object = row.get("ATI_AMT");
            if (Number.class.isInstance(object)) {
                doc.ds("TMP").ds("OTH").de("AMT").tryToSetContent(((Number)object).doubleValue());
                if ("0".equals(row.get("ATI_AMT_TYP"))) { // amount type 0: not editable
                    doc.ds("TMP").ds("OTH").de("AMT").setEnabled(false);
                }
            }
        }
        // Reached only when find returned an iterator.
        verifier.closeIterator(it);
    }

}
