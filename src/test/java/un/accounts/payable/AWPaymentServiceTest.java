/*
 * Checks two things in the payment service: that processors are found by document code, and how
 * payable and refundable documents match an amount.
 */
package un.accounts.payable;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import un.accounts.payable.PayableDocumentProcessor.PayableDocument;
import un.accounts.payable.RefundableDocumentProcessor.RefundableDocument;

class AWPaymentServiceTest {

    @Test
    void findsTheProcessorsOfACodeAndNoneForAnUnknownCode() {
        AWPaymentService service = AWPaymentService.getInstance();

        assertTrue(service.getPayableProcessor("SAD").supportProcessor("SAD"));
        assertTrue(service.getRefundableProcessor("SAD").supportProcessor("SAD"));
        // An unknown code yields null rather than an exception, which is why R_VerifySADsAmount
        // tests the processor for null.
        assertNull(service.getPayableProcessor("XYZ"));
        assertNull(service.getRefundableProcessor("XYZ"));
    }

    @Test
    void payableAmountMatchesByValueAndNoAmountAcceptsAny() {
        PayableDocument document = new PayableDocument("R1", null, null, new BigDecimal("10.0"), null);

        // Matching is by numeric value: 10.0 and 10.00 match despite their different scales,
        // unlike with BigDecimal.equals.
        assertTrue(document.isCorrectAmount(new BigDecimal("10.00")));
        assertFalse(document.isCorrectAmount(new BigDecimal("10.01")));
        // A document with a null amount accepts any amount, here 1.
        assertTrue(new PayableDocument("R2", null, null, null, null).isCorrectAmount(BigDecimal.ONE));
    }

    @Test
    void refundableAmountIgnoresTheSign() {
        // The refundable match ignores the sign: -25.00 matches both 25 and -25, while 24 is still
        // rejected.
        RefundableDocument document = new RefundableDocument("R1", null, null, new BigDecimal("-25.00"), null);

        assertTrue(document.isCorrectAmount(new BigDecimal("25")));
        assertTrue(document.isCorrectAmount(new BigDecimal("-25")));
        assertFalse(document.isCorrectAmount(new BigDecimal("24")));
    }
}
