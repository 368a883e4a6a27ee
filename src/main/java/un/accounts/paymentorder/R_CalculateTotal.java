/*
 * Recomputes the payment order totals: first the sum and count of each item list, then AMT/TOT and
 * the prepaid amounts. With a null list name every one of SAD, OTH and MOP is recomputed. With a
 * name, only that list is recomputed, while AMT/TOT and PREPAID are refreshed from whatever
 * AMT/SAD and AMT/OTH already hold.
 */
package un.accounts.paymentorder;

import java.math.BigDecimal;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;

/**
 * Recalculates the item totals, the total amount and the prepaid amounts.
 */
public class R_CalculateTotal extends Rule {
    private D_PaymentOrder doc;
    private String        subDataSetName;
    
    /**
     * Pass null to recompute all three lists, or SAD, OTH or MOP to recompute only that one.
     */
    public R_CalculateTotal(D_PaymentOrder doc,String subDataSetName) {
        this.doc = doc;
        this.subDataSetName = subDataSetName;
    }
    
    public void apply(KernelEvent e) {
        BigDecimal total = BigDecimal.ZERO ;
        if (subDataSetName == null) {
            updateSegment("SAD");
            updateSegment("OTH");
            updateSegment("MOP");
        } else {
            updateSegment(subDataSetName);
        }
        
        // 
        // Calculates the total amount according to the following formula
        //
        // AMT/TOT = AMT/SAD + AMT/OTH
        //----------------------------------------
        //"AMT/OTH" = Total of other items
        DataSet amt = doc.ds("AMT");  
        // Example: AMT/SAD 150.25 and AMT/OTH 20 give 170.25; ZERO is passed as the fallback for
        // each field.
        total = GlobalConfigUtilities.getBigDecimal(amt.de("SAD"), "NMU", BigDecimal.ZERO).
                    add(GlobalConfigUtilities.getBigDecimal(amt.de("OTH"), "NMU", BigDecimal.ZERO));
        // The BigDecimal sum is stored as a double.
        amt.de("TOT").setDouble(total.doubleValue());
        Double      totPrepaidAmt = 0.0;
        Double      totPrepaidSad = 0.0;
        Double      totPrepaidOth = 0.0;
        boolean     applyForSAD   = doc.ds("PREPAID").ds("FLG").de("SAD").getBoolean(false);
        boolean     applyForOTH   = doc.ds("PREPAID").ds("FLG").de("OTH").getBoolean(false);
        // Each part follows its own flag: with a flag off, that part counts 0 in PREPAID/AMT/TOT
        // while PREPAID/AMT/SAD or OTH keeps its previous value.
        if (applyForSAD) {
            // The prepaid parts are read with getDouble and a default of 0.0, not through the
            // BigDecimal path.
            totPrepaidSad = doc.ds("AMT").de("SAD").getDouble(0.0);
            doc.ds("PREPAID").ds("AMT").de("SAD").setDouble(totPrepaidSad);
        }
        if (applyForOTH) {
            totPrepaidOth = doc.ds("AMT").de("OTH").getDouble(0.0);
            doc.ds("PREPAID").ds("AMT").de("OTH").setDouble(totPrepaidOth);
        }
        totPrepaidAmt = totPrepaidSad + totPrepaidOth;
        doc.ds("PREPAID").ds("AMT").de("TOT").setDouble(totPrepaidAmt);
    }

    /**
     * Example: three items with AMT 10, 5 and empty (fallback ZERO) store 15 in AMT/<list> and 3
     * in IDE/TOT/<list>; an empty list stores 0 and 0. Items are numbered from 1.
     */
    private void updateSegment(String segment) {
        KNumberedSubDataSet sds = (KNumberedSubDataSet) doc.ds(segment);
        BigDecimal total = BigDecimal.ZERO;
        int totalItem = sds.countDocuments();
        for (int i = 1; i <= totalItem; i++) {
            KNumberedSubDocument subDocument = sds.getDocument(i);
            total = total.add(GlobalConfigUtilities.getBigDecimal(subDocument.de("AMT"), "NMU", BigDecimal.ZERO)); 
        }
        doc.ds("AMT").de(segment).setDouble(total.doubleValue());
        doc.ds("IDE").ds("TOT").de(segment).setInteger(totalItem);
    }
    
}
