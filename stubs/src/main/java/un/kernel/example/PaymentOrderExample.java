/*
 * The start of this plug-in: a short example that plays the host kernel's part, a stand-in for the
 * host program that loads these documents.
 */
package un.kernel.example;

import java.util.Map;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;

import un.accounts.paymentorder.C_PaymentOrder;
import un.accounts.paymentorder.D_PaymentOrder;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.MiddleServer;
import un.kernel.core.VerifierDelegator;

/**
 * Signs a user in, opens a new payment order, enters the trader and an other item, then verifies
 * the order and prints its amounts and errors.
 */
public final class PaymentOrderExample {

    private PaymentOrderExample() {
    }

    public static void main(String[] args) {
        MiddleServer.signIn("OWN2,OWN1", "CMP01", "AGT01", "CUO01", "DEC01");
        D_PaymentOrder doc = new D_PaymentOrder();
        ArefHTCompatible tables = VerifierDelegator.getVerifier(doc);
        tables.addRow("UN_ATI_TAB", Map.of("ATI_COD", "STO", "ATI_SDC", "Storage fee", "ATI_AMT", 25, "ATI_AMT_TYP", "0"));
        tables.addRow("UN_CMP_TAB", Map.of("CMP_COD", "CMP01", "CMP_NAM", "Harbour Traders", "CMP_ADD", "1 Quay Road"));
        tables.addRow("UN_DEC_TAB", Map.of("DEC_COD", "DEC01"));

        doc.open(C_PaymentOrder.OC_NEW);
        doc.ds("TRA").de("NAM").enter("Harbour Traders");
        doc.ds("TRA").ds("CMP").de("COD").enter("CMP01");
        doc.ds("TRA").ds("DEC").de("COD").enter("DEC01");

        // the client enters the item in TMP/OTH, then adds it as a line
        doc.ds("TMP").ds("OTH").de("COD").enter("STO");
        KNumberedSubDocument oth = ((KNumberedSubDataSet) doc.ds("OTH")).addDocument();
        for (String field : new String[] {"COD", "NAM", "REF", "AMT"}) {
            oth.de(field).copyFrom(doc.ds("TMP").ds("OTH").de(field));
        }
        doc.raise(C_PaymentOrder.ADD_OTH);
        doc.raise(KernelEventConstants.DOCUMENT_VERIFY);

        System.out.println("Payment order for " + doc.ds("TRA").de("NAM").getString("")
                           + " (" + doc.ds("TRA").ds("CMP").de("NAM").getString("") + ")");
        System.out.println("  other item: " + oth.de("COD").getString("") + " " + oth.de("NAM").getString("")
                           + " " + oth.de("AMT").getString(""));
        System.out.println("  items: SAD " + doc.ds("IDE").ds("TOT").de("SAD").getString("0")
                           + ", OTH " + doc.ds("IDE").ds("TOT").de("OTH").getString("0"));
        for (String amount : new String[] {"SAD", "OTH", "TOT"}) {
            System.out.println("  AMT/" + amount + ": " + doc.ds("AMT").de(amount).getString(""));
        }
        DataField[] checked = {doc.ds("TRA").de("NAM"), doc.ds("TRA").ds("CMP").de("COD"),
                               doc.ds("TRA").ds("DEC").de("COD"), doc.ds("TMP").ds("OTH").de("COD")};
        int errors = 0;
        for (DataField field : checked) {
            for (String error : field.getErrors()) {
                System.out.println("  error on " + field.getName() + ": " + error);
                errors++;
            }
        }
        System.out.println("  errors: " + errors);
    }
}
