/*
 * Drives D_cashOthIn with entered values. Tests that the enabled fields and errors of an OTH line
 * follow the form of its transaction code, and that the OTH and MOP lists stay packed when a line
 * is emptied. The HostSteps helpers set values without raising rules, while enter runs the
 * DATA_VERIFY rules, so each step seeds data quietly and then triggers one check.
 */
package un.accounts.cashOthIn;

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

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import un.kernel.core.VerifierDelegator;

class CashOthInTest {
    private D_cashOthIn doc;

    @BeforeAll
    static void transactionCodes() {
        // One income code per form, IN0, IN9, IN8 and IN5. ATI_FRM carries the form, and ATI_SDC
        // the name the connector copies into NAM.
        for (String form : new String[] {"0", "9", "8", "5"}) {
            VerifierDelegator.getVerifier(null).addRow("UN_ATI_TAB",
                Map.of("ATI_COD", "IN" + form, "ATI_FRM", form, "ATI_SDC", "Income form " + form));
        }
    }

    @BeforeEach
    void open() {
        doc = new D_cashOthIn();
        doc.open("New");
    }

    /**
     * True only when every named field has at least one error; with no fields given, it returns
     * true.
     */
    private static boolean flagged(DataSet line, String... fields) {
        for (String field : fields) {
            if (line.de(field).getErrors().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Test
    void othLineFollowsTheFormOfItsCode() {
        // YEA is seeded quietly so the test can see form 0 clear it.
        KNumberedSubDocument oth = line(doc, "OTH", "YEA", "2026");

        oth.de("COD").enter("IN0");
        assertEquals("Income form 0", oth.de("NAM").getString(""));
        assertEquals("", oth.de("YEA").getString(null));
        for (String field : new String[] {"YEA", "OFF", "SER", "NBR"}) {
            assertFalse(oth.de(field).isEnabled());
        }
        assertTrue(flagged(oth, "REF", "AMT", "COD"));
        oth.de("REF").enter("R1");
        oth.de("AMT").enter(10.0);
        assertFalse(flagged(oth, "COD"));

        // Form 9 reverses the layout: the reference parts are enabled and REF is disabled.
        oth.de("COD").enter("IN9");
        assertTrue(oth.de("YEA").isEnabled());
        assertFalse(oth.de("REF").isEnabled());
        assertTrue(flagged(oth, "YEA", "OFF", "NBR", "AMT", "COD"));
        // fill runs no rules, so only entering NBR re-runs the check that clears the error on COD.
        fill(oth, "YEA", "2026", "OFF", "CUO01");
        oth.de("NBR").enter("12");
        assertFalse(flagged(oth, "COD"));

        // Form 8 again requires REF and AMT once REF is emptied.
        oth.de("COD").enter("IN8");
        oth.de("REF").enter("");
        assertTrue(flagged(oth, "REF", "AMT"));

        // Form 5 enables every reference part and AMT, and leaves COD without errors.
        oth.de("COD").enter("IN5");
        for (String field : new String[] {"YEA", "OFF", "SER", "NBR", "AMT"}) {
            assertTrue(oth.de(field).isEnabled());
        }
        assertEquals(List.of(), oth.de("COD").getErrors());

        // Entering a blank code flags COD.
        oth.de("COD").enter("");
        assertTrue(flagged(oth, "COD"));
    }

    @Test
    void othLinesStayPacked() {
        KNumberedSubDocument first = line(doc, "OTH");
        KNumberedSubDocument second = line(doc, "OTH", "COD", "IN5");
        KNumberedSubDocument third = line(doc, "OTH");

        // Entering AMT on the second line while the first is empty moves the second line's content
        // up: the first line gets IN5 and 20, and the second is left blank.
        second.de("AMT").enter(20.0);
        assertEquals("IN5", first.de("COD").getString(""));
        assertEquals(20.0, first.de("AMT").getDouble(0));
        assertEquals("", second.de("COD").getString(""));

        fill(second, "COD", "IN0", "REF", "R2", "AMT", 30.0);
        fill(third, "COD", "IN9", "YEA", "2026", "NBR", "7", "AMT", 40.0);
        // The code is blanked quietly, and entering 0 in AMT then runs the grouping rule. That
        // rule shifts lines two and three up by one and leaves the third empty with AMT 0.
        fill(first, "COD", "");
        first.de("AMT").enter(0.0);
        assertEquals("IN0", first.de("COD").getString(""));
        assertEquals("R2", first.de("REF").getString(""));
        assertEquals("IN9", second.de("COD").getString(""));
        assertEquals("7", second.de("NBR").getString(""));
        assertEquals("", third.de("COD").getString(""));
        assertEquals(0.0, third.de("AMT").getDouble(-1));
    }

    @Test
    void mopLinesStayPackedWithTheirTenderedAmount() {
        KNumberedSubDocument first = line(doc, "MOP");
        KNumberedSubDocument second = line(doc, "MOP", "COD", "CASH", "TEN", 60.0);

        // MOP lines pack the same way, and TEN moves with its line: the 60 tendered ends up on the
        // first line.
        second.de("AMT").enter(50.0);
        assertEquals("CASH", first.de("COD").getString(""));
        assertEquals(60.0, first.de("TEN").getDouble(0));
        assertEquals(0.0, second.de("TEN").getDouble(-1));

        fill(second, "COD", "CHQ", "BNK", "B1", "AMT", 10.0, "TEN", 10.0);
        fill(first, "COD", "");
        first.de("AMT").enter(0.0);
        assertEquals("CHQ", first.de("COD").getString(""));
        assertEquals(10.0, first.de("TEN").getDouble(0));
        // The vacated second line loses its bank as well.
        assertEquals("", second.de("BNK").getString(""));
    }
}
