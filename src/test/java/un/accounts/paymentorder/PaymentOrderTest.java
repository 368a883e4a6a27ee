/*
 * Exercises the payment-order document under its New, Pay, Modify and View operations, against
 * reference rows and declarations registered once before all tests. Each test opens or starts a
 * document, adds list lines and enters fields through the host helpers, raises kernel or custom
 * events, then reads back totals, statuses, enabled states and the errors the rules left. The
 * reference tables, the registered declarations and the recorded errors are static and shared by
 * every test. Raising an event on a field or document clears that source's earlier errors, so each
 * check sees only its latest entry.
 */
package un.accounts.paymentorder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.HostSteps.field;
import static un.accounts.HostSteps.fill;
import static un.accounts.HostSteps.line;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lantalix.bridge.pojo.account.Tax;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import un.accounts.payable.PayableDocumentProcessor.PayableDocument.STATUS;
import un.kernel.core.ArefHTCompatible;
import un.kernel.core.MiddleServer;
import un.kernel.core.VerifierDelegator;
import un.kernel.sad.SadProcessor;

class PaymentOrderTest {

    @BeforeAll
    static void referenceData() {
        // The owner list "OWN2,OWN1", company, agent, customs office and declarant signed in here
        // feed the USR_ fields checked when a document opens.
        MiddleServer.signIn("OWN2,OWN1", "CMP01", "AGT01", "CUO01", "DEC01");
        // These rows are the reference data that code lookups and trader checks read. The two ATI
        // codes differ in amount and ATI_AMT_TYP, and the other-item test shows that ATI_AMT_TYP
        // decides whether the suggested amount stays editable.
        ArefHTCompatible tables = VerifierDelegator.getVerifier(null);
        tables.addRow("UN_ATI_TAB", Map.of("ATI_COD", "STO", "ATI_SDC", "Storage", "ATI_AMT", 25, "ATI_AMT_TYP", "0"));
        tables.addRow("UN_ATI_TAB", Map.of("ATI_COD", "FIN", "ATI_SDC", "Fine", "ATI_AMT", 40.5, "ATI_AMT_TYP", "1"));
        tables.addRow("UN_DEC_TAB", Map.of("DEC_COD", "DEC01"));
        tables.addRow("UN_CMP_TAB", Map.of("CMP_COD", "CMP01", "CMP_NAM", "Harbour Traders", "CMP_ADD", "1 Quay Road"));
        // Declarations 1 to 5 each get a declared amount and a payable status. Only 1 and 2 carry
        // taxes, VAT 15 plus DUT 5 and VAT 5, which the tax test sums.
        declaration("1", "100", STATUS.PENDING_PAYMENT, new Tax("VAT", new BigDecimal("15")), new Tax("DUT", new BigDecimal("5")));
        declaration("2", "50", STATUS.PENDING_PAYMENT, new Tax("VAT", new BigDecimal("5")));
        declaration("3", "70", STATUS.PAID);
        declaration("4", "60", STATUS.CANCELLED);
        declaration("5", "0", STATUS.NO_AMOUNT);
    }

    /**
     * Registers declaration CUO01 2026 L number for company CMP01 and declarant DEC01. This is the
     * same reference the sad helper builds from office, year, series L and number.
     */
    private static void declaration(String number, String amount, STATUS status, Tax... taxes) {
        SadProcessor.register("CUO01 2026 L " + number, new BigDecimal(amount), status, "CMP01", "DEC01", Set.of(taxes));
    }

    private static D_PaymentOrder open(String operation) {
        D_PaymentOrder doc = new D_PaymentOrder();
        doc.open(operation);
        return doc;
    }

    /**
     * Adds a SAD line pointing at the reference CUO01 2026 L number, with the entered amount.
     */
    private static KNumberedSubDocument sad(D_PaymentOrder doc, String number, double amount) {
        return line(doc, "SAD", "CUO/COD", "CUO01", "ASS/YEA", "2026", "ASS/SER", "L", "ASS/NBR", number, "AMT", amount);
    }

    /**
     * Reads a numeric field, giving -1 when the content is neither a number nor parseable, so a
     * missing total fails the assertion instead of passing as zero.
     */
    private static double amount(DataSet doc, String path) {
        return field(doc, path).getDouble(-1);
    }

    /**
     * Joins each TAX line as COD=AMT in line order, separated by single spaces. An empty list
     * gives an empty string.
     */
    private static String taxes(D_PaymentOrder doc) {
        KNumberedSubDataSet lines = (KNumberedSubDataSet) doc.ds("TAX");
        StringBuilder taxes = new StringBuilder();
        for (int i = 1; i <= lines.countDocuments(); i++) {
            taxes.append(lines.getDocument(i).de("COD").getString("")).append('=')
                 .append(lines.getDocument(i).de("AMT").getString("")).append(' ');
        }
        return taxes.toString().trim();
    }

    @Test
    void openingInitializesTheDocumentForItsOperation() {
        D_PaymentOrder doc = open("New");
        assertNotNull(doc.de("WDE").getContent());
        // The owner list comes back split, sorted and led by an empty entry, and the company list
        // holds agent and company the same way.
        assertArrayEquals(new String[] {"", "OWN1", "OWN2"}, (String[]) doc.de("USR_OWNER").getContent());
        assertArrayEquals(new String[] {"", "AGT01", "CMP01"}, (String[]) doc.de("USR_COMPANY").getContent());
        assertEquals("DEC01", doc.de("USR_DECLARANT").getString(null));
        assertEquals(0.0, amount(doc, "IDE/TOT/OTH"));
        // The other-items counter starts at zero, with its original content an Integer 0 rather
        // than a double.
        assertEquals(0, field(doc, "IDE/TOT/OTH").getOriginalContent());
        assertEquals(0.0, amount(doc, "AMT/MOP"));
        assertFalse(field(doc, "TMP/MOP/COD").isEnabled());
        assertFalse(line(doc, "MOP").de("AMT").isEnabled());

        // Under Pay the trader name is locked, while the identity fields and the tendered amount
        // on MOP lines stay open.
        D_PaymentOrder pay = open("Pay");
        assertFalse(field(pay, "TRA/NAM").isEnabled());
        assertTrue(field(pay, "IDE/COD").isEnabled());
        assertTrue(field(pay, "IDE/NAM").isEnabled());
        assertTrue(line(pay, "MOP").de("TEN").isEnabled());

        // View leaves WDE and the owner list unset and keeps the trader name editable.
        D_PaymentOrder view = open("View");
        assertNull(view.de("WDE").getContent());
        assertNull(view.de("USR_OWNER").getContent());
        assertTrue(field(view, "TRA/NAM").isEnabled());
    }

    @Test
    void totalsFollowTheLinesAndEachPrepaidFlag() {
        D_PaymentOrder doc = open("New");
        line(doc, "SAD", "AMT", 100.0);
        line(doc, "OTH", "AMT", 25.0);
        line(doc, "OTH", "AMT", 5.5);
        // Totals are recomputed by raising the ADD events: 100 on SAD plus 25 and 5.5 on OTH give
        // 130.5, with line counts 1 and 2.
        doc.raise(C_PaymentOrder.ADD_SAD);
        doc.raise(C_PaymentOrder.ADD_OTH);
        assertEquals(100.0, amount(doc, "AMT/SAD"));
        assertEquals(30.5, amount(doc, "AMT/OTH"));
        assertEquals(1.0, amount(doc, "IDE/TOT/SAD"));
        assertEquals(2.0, amount(doc, "IDE/TOT/OTH"));
        assertEquals(130.5, amount(doc, "AMT/TOT"));

        // With only the OTH prepaid flag set, raising DEL_OTH puts the 30.5 of other items into
        // the prepaid totals and leaves SAD at zero.
        fill(doc, "PREPAID/FLG/OTH", true);
        doc.raise(C_PaymentOrder.DEL_OTH);
        assertEquals(30.5, amount(doc, "PREPAID/AMT/OTH"));
        assertEquals(0.0, amount(doc, "PREPAID/AMT/SAD"));
        assertEquals(30.5, amount(doc, "PREPAID/AMT/TOT"));

        // Swapping the flags and raising DEL_SAD makes the prepaid total the 100 of SAD alone.
        fill(doc, "PREPAID/FLG/OTH", false, "PREPAID/FLG/SAD", true);
        doc.raise(C_PaymentOrder.DEL_SAD);
        assertEquals(100.0, amount(doc, "PREPAID/AMT/SAD"));
        assertEquals(100.0, amount(doc, "PREPAID/AMT/TOT"));
    }

    @Test
    void otherItemCodeNamesAndSuggestsItsAmount() {
        D_PaymentOrder doc = open("New");
        // Entering an ATI code fills its description and suggested amount. STO, with ATI_AMT_TYP
        // 0, leaves the amount disabled, while FIN, with type 1, enables it.
        field(doc, "TMP/OTH/COD").enter("STO");
        assertEquals("Storage", field(doc, "TMP/OTH/NAM").getString(""));
        assertEquals(25.0, amount(doc, "TMP/OTH/AMT"));
        assertFalse(field(doc, "TMP/OTH/AMT").isEnabled());

        field(doc, "TMP/OTH/COD").enter("FIN");
        assertEquals(40.5, amount(doc, "TMP/OTH/AMT"));
        assertTrue(field(doc, "TMP/OTH/AMT").isEnabled());

        // An unknown code leaves one error on the code field.
        field(doc, "TMP/OTH/COD").enter("XXX");
        assertEquals(1, field(doc, "TMP/OTH/COD").getErrors().size());
    }

    @Test
    void traderIsCheckedAsEntered() {
        D_PaymentOrder doc = open("New");
        // An empty name and unknown declarant or company codes each leave one error, and entering
        // a known code on the same field clears it.
        field(doc, "TRA/NAM").enter("");
        assertEquals(1, field(doc, "TRA/NAM").getErrors().size());
        field(doc, "TRA/DEC/COD").enter("DEC99");
        assertEquals(1, field(doc, "TRA/DEC/COD").getErrors().size());
        field(doc, "TRA/DEC/COD").enter("DEC01");
        assertEquals(List.of(), field(doc, "TRA/DEC/COD").getErrors());
        field(doc, "TRA/CMP/COD").enter("CMP99");
        assertEquals(1, field(doc, "TRA/CMP/COD").getErrors().size());
        // A known company code copies its name and address from UN_CMP_TAB.
        field(doc, "TRA/CMP/COD").enter("CMP01");
        assertEquals("Harbour Traders", field(doc, "TRA/CMP/NAM").getString(""));
        assertEquals("1 Quay Road", field(doc, "TRA/CMP/ADD").getString(""));
        // An empty identity code is accepted under New but rejected under Pay.
        field(doc, "IDE/COD").enter("");
        assertEquals(List.of(), field(doc, "IDE/COD").getErrors());

        D_PaymentOrder pay = open("Pay");
        field(pay, "IDE/COD").enter("");
        assertFalse(field(pay, "IDE/COD").getErrors().isEmpty());
    }

    @Test
    void taxBreakdownComesFromTheDeclarations() {
        D_PaymentOrder doc = open("New");
        sad(doc, "1", 100);
        sad(doc, "2", 50);
        // Verify is raised twice to check that the breakdown is rebuilt, not added to: VAT 15 + 5
        // = 20 and DUT 5, listed DUT first.
        doc.raise(KernelEventConstants.DOCUMENT_VERIFY);
        doc.raise(KernelEventConstants.DOCUMENT_VERIFY);
        assertEquals("DUT=5 VAT=20", taxes(doc));

        D_PaymentOrder pay = new D_PaymentOrder();
        // Starting, then adding lines, then raising DOCUMENT_INIT lets the init rules see the
        // lines already present. Here only declaration 2 is read, giving VAT 5.
        pay.start("Pay");
        sad(pay, "2", 50);
        pay.raise(KernelEventConstants.DOCUMENT_INIT);
        assertEquals("VAT=5", taxes(pay));
    }

    @Test
    void sadLinesTakeTheirDeclarationsStatusAndAmount() {
        D_PaymentOrder doc = new D_PaymentOrder();
        doc.start("Modify");
        // One line per case: 1 entered at 80 against 100, 2 at its declared 50, 2 again at 60,
        // then 3 paid, 4 cancelled, 5 with no amount and the unregistered 9.
        KNumberedSubDocument[] lines = {sad(doc, "1", 80), sad(doc, "2", 50), sad(doc, "2", 60),
            sad(doc, "3", 70), sad(doc, "4", 60), sad(doc, "5", 10), sad(doc, "9", 5)};
        doc.raise(KernelEventConstants.DOCUMENT_INIT);

        // Entered below the declaration maps to INCREASED and above it to REDUCED. The status of
        // declarations 3 and 4 carries over, and NO_AMOUNT becomes NOUGHT.
        C_PaymentOrder.STATUS[] expected = {C_PaymentOrder.STATUS.INCREASED, C_PaymentOrder.STATUS.ORIGINAL,
            C_PaymentOrder.STATUS.REDUCED, C_PaymentOrder.STATUS.PAID, C_PaymentOrder.STATUS.CANCELLED,
            C_PaymentOrder.STATUS.NOUGHT};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i].getStatusId(), lines[i].de("STA").getContent());
        }
        assertNull(lines[6].de("STA").getContent());
        assertEquals(100.0, lines[0].de("AMT").getDouble(-1));
        assertEquals(0.0, lines[5].de("AMT").getDouble(-1));
        assertEquals(335.0, amount(doc, "AMT/SAD"));
        assertEquals(335.0, amount(doc, "AMT/TOT"));

        D_PaymentOrder pay = new D_PaymentOrder();
        pay.start("Pay");
        // Under Pay, a line entered at 90 still counts at the declared 100.
        sad(pay, "1", 90);
        pay.raise(KernelEventConstants.DOCUMENT_INIT);
        assertEquals(100.0, amount(pay, "AMT/TOT"));
    }

    @Test
    void payComputesTheChangeAndChecksTheMeansOfPayment() {
        D_PaymentOrder doc = new D_PaymentOrder();
        doc.start("Pay");
        line(doc, "OTH", "AMT", 100.0);
        // Against one other item of 100, paying 100 with 120 tendered gives a change of 20 and no
        // error on the payment total.
        KNumberedSubDocument mop = line(doc, "MOP", "AMT", 100.0, "TEN", 120.0);
        doc.raise(KernelEventConstants.DOCUMENT_INIT);
        doc.raise(KernelEventConstants.DOCUMENT_VERIFY);
        assertEquals(120.0, amount(doc, "AMT/TEN"));
        assertEquals(20.0, amount(doc, "AMT/CHG"));
        assertEquals(List.of(), field(doc, "AMT/MOP").getErrors());

        // Paying 90 with 50 tendered leaves the change at zero rather than -40 and puts one error
        // on AMT/MOP.
        fill(mop, "AMT", 90.0, "TEN", 50.0);
        doc.raise(KernelEventConstants.DOCUMENT_VERIFY);
        assertEquals(0.0, amount(doc, "AMT/CHG"));
        assertEquals(1, field(doc, "AMT/MOP").getErrors().size());
    }

    @Test
    void middleEventCarriesTheDocumentsLocale() {
        D_PaymentOrder doc = open("New");
        DataSet data = new DataSet();
        // A data set without LNG receives the document's LNG and LCT.
        doc.applyMiddleEvent(C_PaymentOrder.SR_VERIFY_DOCUMENT, data);
        assertEquals(doc.de("LNG").getString(""), data.de("LNG").getString(null));
        assertEquals(doc.de("LCT").getString(""), data.de("LCT").getString(null));

        // When LNG is already set, it is kept and LCT is not added.
        DataSet own = new DataSet();
        own.add("LNG").setString("fr");
        doc.applyMiddleEvent(C_PaymentOrder.SR_VERIFY_DOCUMENT, own);
        assertEquals("fr", own.de("LNG").getString(null));
        assertNull(own.de("LCT"));
    }

    @Test
    void statusNameByIdIsNullPastTheLastStatus() {
        // Id 6 is Already paid, and id 7 gives null.
        assertEquals("Already paid", C_PaymentOrder.STATUS.getNameById(6));
        assertNull(C_PaymentOrder.STATUS.getNameById(7));
    }
}
