/*
 * Exercises D_cashOthOut the same way. Refund codes of forms 0, 4 and 7 decide which OTH fields
 * are enabled and which errors appear. The OTH checks must leave no lookup iterator open, and OTH
 * and MOP lines must stay packed when a line is emptied.
 */
package un.accounts.cashOthOut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static un.accounts.HostSteps.fill;
import static un.accounts.HostSteps.line;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import so.kernel.core.KNumberedSubDocument;
import un.kernel.core.VerifierDelegator;

class CashOthOutTest {
    private D_cashOthOut doc;

    @BeforeAll
    static void transactionCodes() {
        // Three refund codes, OUT0, OUT4 and OUT7, each carrying its form and the name copied into
        // NAM.
        for (String form : new String[] {"0", "4", "7"}) {
            VerifierDelegator.getVerifier(null).addRow("UN_ATO_TAB",
                Map.of("ATO_COD", "OUT" + form, "ATO_FRM", form, "ATO_SDC", "Refund form " + form));
        }
    }

    @BeforeEach
    void open() {
        doc = new D_cashOthOut();
        doc.open("New");
    }

    @Test
    void othLineFollowsTheFormOfItsCode() {
        // NBR and AMT are seeded quietly: form 0 is expected to clear NBR even though AMT is set.
        KNumberedSubDocument oth = line(doc, "OTH", "NBR", "5", "AMT", 12.0);

        oth.de("COD").enter("OUT0");
        assertEquals("Refund form 0", oth.de("NAM").getString(""));
        assertEquals("", oth.de("NBR").getString(null));
        assertFalse(oth.de("SER").isEnabled());
        // Form 0 puts exactly one error on REF and one on COD.
        assertEquals(1, oth.de("REF").getErrors().size());
        assertEquals(1, oth.de("COD").getErrors().size());

        // Form 4 enables REF and moves the error onto AMT until a reference is entered, while COD
        // itself has none.
        oth.de("COD").enter("OUT4");
        assertTrue(oth.de("REF").isEnabled());
        assertEquals(1, oth.de("AMT").getErrors().size());
        assertEquals(List.of(), oth.de("COD").getErrors());
        oth.de("REF").enter("R9");
        assertEquals(List.of(), oth.de("AMT").getErrors());

        // Form 7 enables the serial and number parts.
        oth.de("COD").enter("OUT7");
        assertTrue(oth.de("SER").isEnabled());
        assertTrue(oth.de("NBR").isEnabled());

        oth.de("COD").enter("");
        assertEquals(1, oth.de("COD").getErrors().size());
    }

    @Test
    void othCheckClosesItsLookupOnEveryForm() {
        KNumberedSubDocument oth = line(doc, "OTH", "AMT", 12.0);
        // Open iterators are counted before and after the three codes are entered. Equal counts
        // show that every lookup made while checking them was closed, whichever form was chosen.
        int before = VerifierDelegator.getVerifier(doc).openIterators();

        for (String code : new String[] {"OUT0", "OUT4", "OUT7"}) {
            oth.de("COD").enter(code);
        }
        assertEquals(before, VerifierDelegator.getVerifier(doc).openIterators());
    }

    @Test
    void othLinesStayPacked() {
        KNumberedSubDocument first = line(doc, "OTH");
        KNumberedSubDocument second = line(doc, "OTH", "COD", "OUT7", "YEA", "2026");

        // Entering AMT on the second line moves it up, YEA included, and the vacated line's YEA is
        // left empty.
        second.de("AMT").enter(15.0);
        assertEquals("OUT7", first.de("COD").getString(""));
        assertEquals("2026", first.de("YEA").getString(""));
        assertEquals("", second.de("YEA").getString(""));

        fill(second, "COD", "OUT0", "REF", "R2", "AMT", 30.0);
        // COD and YEA are blanked quietly, and entering 0 in AMT runs the grouping rule, which
        // pulls the OUT0 line up into the first place.
        fill(first, "COD", "", "YEA", "");
        first.de("AMT").enter(0.0);
        assertEquals("OUT0", first.de("COD").getString(""));
        assertEquals(30.0, first.de("AMT").getDouble(0));
        assertEquals("", second.de("REF").getString(""));
    }

    @Test
    void mopLinesStayPacked() {
        KNumberedSubDocument first = line(doc, "MOP");
        KNumberedSubDocument second = line(doc, "MOP", "COD", "CASH", "REF", "T1");

        second.de("AMT").enter(25.0);
        assertEquals("CASH", first.de("COD").getString(""));
        assertEquals("T1", first.de("REF").getString(""));
        // The -1 fallback shows that the vacated AMT holds zero rather than nothing.
        assertEquals(0.0, second.de("AMT").getDouble(-1));

        fill(second, "COD", "CHQ", "BNK", "B1", "AMT", 10.0);
        fill(first, "COD", "", "REF", "");
        first.de("AMT").enter(0.0);
        assertEquals("CHQ", first.de("COD").getString(""));
        // The bank moves with its line, and the vacated line is left without a code.
        assertEquals("B1", first.de("BNK").getString(""));
        assertEquals("", second.de("COD").getString(""));
    }
}
