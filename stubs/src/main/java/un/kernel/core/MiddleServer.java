/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.kernel.core;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import org.lantalix.bridge.pojo.account.Tax;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.TransactionEvent;

import un.accounts.payable.PayableDocumentProcessor.PayableDocument;
import un.accounts.paymentorder.C_PaymentOrder;
import un.kernel.sad.SadProcessor;

/**
 * The server side of the middle events. It answers the signed-in user's properties and the tax
 * breakdown of a document's SAD lines; any other event gets an empty result. Sign-in itself is not
 * rebuilt: the host sets the user's profile.
 */
public final class MiddleServer {
    private static final String[] USER_PROPERTIES = {
        C_PaymentOrder.USR_OWNER, C_PaymentOrder.USR_COMPANY, C_PaymentOrder.USR_AGENT,
        C_PaymentOrder.USR_CUOS, C_PaymentOrder.USR_DECLARANT};
    private static String[] user = new String[USER_PROPERTIES.length];

    private MiddleServer() {
    }

    /** The host's part: the signed-in user's codes, each list comma-separated. */
    public static void signIn(String owners, String companies, String agents, String cuos, String declarant) {
        user = new String[] {owners, companies, agents, cuos, declarant};
    }

    static TransactionEvent serve(KDocument document, int eventId, DataSet data) {
        DataSet result = new DataSet();
        if (eventId == C_PaymentOrder.SR_GET_USR_PROPERTIES) {
            DataSet properties = result.seg(C_PaymentOrder.EVENT_RESULT_DATASET);
            for (int i = 0; i < USER_PROPERTIES.length; i++) {
                properties.add(USER_PROPERTIES[i]).tryToSetContent(user[i]);
            }
        } else if (eventId == C_PaymentOrder.GET_DECOMPTE) {
            int rank = 0;
            DataSet taxes = result.seg(C_PaymentOrder.EVENT_RESULT_DATASET);
            for (Map.Entry<String, BigDecimal> tax : decompte(document).entrySet()) {
                DataSet line = taxes.seg(String.valueOf(++rank));
                line.add(C_PaymentOrder.COD).setString(tax.getKey());
                line.add(C_PaymentOrder.AMT).tryToSetContent(tax.getValue());
            }
        }
        return new TransactionEvent(result);
    }

    /** The taxes of the declarations on the document's SAD lines, summed by tax code. */
    private static Map<String, BigDecimal> decompte(KDocument document) {
        Map<String, BigDecimal> sums = new TreeMap<>();
        KNumberedSubDataSet sads = (KNumberedSubDataSet) document.ds(C_PaymentOrder.SAD);
        for (int i = 1; sads != null && i <= sads.countDocuments(); i++) {
            KNumberedSubDocument sad = sads.getDocument(i);
            PayableDocument declaration = SadProcessor.find(String.format(SadProcessor.REFERENCE_SYNTAX,
                sad.ds("CUO").de("COD").getString("").trim(), sad.ds("ASS").de("YEA").getString("").trim(),
                sad.ds("ASS").de("SER").getString("").trim(), sad.ds("ASS").de("NBR").getString("").trim()));
            if (declaration != null && declaration.getTaxes() != null) {
                for (Tax tax : declaration.getTaxes()) {
                    sums.merge(tax.getCode(), tax.getAmount(), BigDecimal::add);
                }
            }
        }
        return sums;
    }
}
