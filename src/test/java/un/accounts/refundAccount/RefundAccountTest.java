/*
 * Checks how the refund document's MOP lines shift their codes when an amount is entered on a
 * line.
 */
package un.accounts.refundAccount;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static un.accounts.HostSteps.fill;
import static un.accounts.HostSteps.line;

import org.junit.jupiter.api.Test;

import so.kernel.core.KNumberedSubDocument;

class RefundAccountTest {

    @Test
    void mopLinesStayPacked() {
        D_refundAccount doc = new D_refundAccount();
        doc.open("New");
        KNumberedSubDocument first = line(doc, "MOP");
        KNumberedSubDocument second = line(doc, "MOP", "COD", "CASH");
        KNumberedSubDocument third = line(doc, "MOP", "COD", "CHQ", "BNK", "B1", "AMT", 10.0);

        // Entering 25 on the second line moves its CASH code and the amount into the empty first
        // line and empties the second, while the third stays as it was.
        second.de("AMT").enter(25.0);
        assertEquals("CASH", first.de("COD").getString(""));
        assertEquals(25.0, first.de("AMT").getDouble(0));
        assertEquals("", second.de("COD").getString(""));
        assertEquals("CHQ", third.de("COD").getString(""));

        fill(second, "COD", "CHQ2", "AMT", 5.0);
        fill(first, "COD", "");
        // Entering 0 on the first line, after clearing its code, pulls the second line up into it
        // and the third, with its bank B1, into the second, emptying the third.
        first.de("AMT").enter(0.0);
        assertEquals("CHQ2", first.de("COD").getString(""));
        assertEquals("CHQ", second.de("COD").getString(""));
        assertEquals("B1", second.de("BNK").getString(""));
        assertEquals("", third.de("COD").getString(""));
    }
}
