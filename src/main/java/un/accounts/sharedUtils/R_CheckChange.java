package un.accounts.sharedUtils;

import java.math.BigDecimal;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;
import un.kernel.core.KDocument;

/**
 * Computes the amount tendered on the MOP lines and the change due, and checks that the means of
 * payment cover the total exactly.
 */
public class R_CheckChange extends Rule {
    private KDocument doc;

    public R_CheckChange(KDocument doc) {
        this.doc = doc;
    }

    public void apply(KernelEvent e) {
        KNumberedSubDataSet mops = (KNumberedSubDataSet) doc.ds("MOP");
        BigDecimal tendered = BigDecimal.ZERO;
        for (int i = 1; i <= mops.countDocuments(); i++) {
            tendered = tendered.add(GlobalConfigUtilities.getBigDecimal(mops.getDocument(i).de("TEN"), "NMU", BigDecimal.ZERO));
        }
        DataSet amt = doc.ds("AMT");
        BigDecimal paid = GlobalConfigUtilities.getBigDecimal(amt.de("MOP"), "NMU", BigDecimal.ZERO);
        amt.de("TEN").setDouble(tendered.doubleValue());
        // the change is what was tendered above the amount paid, never less than 0
        amt.de("CHG").setDouble(tendered.subtract(paid).max(BigDecimal.ZERO).doubleValue());
        if (paid.compareTo(GlobalConfigUtilities.getBigDecimal(amt.de("TOT"), "NMU", BigDecimal.ZERO)) != 0) {
            setError(amt.de("MOP"), lng("The means of payment must equal the total amount"),
                     KernelEventConstants.DOCUMENT_VERIFY);
        }
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}
