package un.accounts.sharedUtils;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.kernel.core.KDocument;

/**
 * Asks the server for the document's tax breakdown and puts it in the TAX lines, in place of the
 * old ones.
 */
public class R_DecompteTaxes extends Rule {
    private int eventId;

    /**
     * @param eventId the middle event the server answers with the breakdown
     */
    public R_DecompteTaxes(int eventId) {
        this.eventId = eventId;
    }

    public void apply(KernelEvent e) {
        KDocument doc = (KDocument) e.getSource();
        TransactionEvent te = doc.applyMiddleEvent(eventId, new DataSet());
        DataSet taxes = (te == null || te.getResult() == null) ? null : te.getResult().ds("EVENT_RESULT_DATASET");
        if (taxes == null) {
            return;
        }
        KNumberedSubDataSet lines = (KNumberedSubDataSet) doc.ds("TAX");
        while (lines.countDocuments() > 0) {
            lines.removeDocument(1);
        }
        // the answer holds one data set a tax, named 1, 2, ...
        DataSet tax;
        for (int i = 1; (tax = taxes.ds(String.valueOf(i))) != null; i++) {
            KNumberedSubDocument line = lines.addDocument();
            line.de("COD").copyFrom(tax.de("COD"));
            line.de("AMT").copyFrom(tax.de("AMT"));
        }
    }
}
