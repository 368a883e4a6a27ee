/*
 * Tests that a receipt merges its concepts' taxes by code into copies, leaving each concept's
 * taxes as they were. Also tests that the service request builder keeps tax codes in the order
 * they were added, along with the locator and status.
 */
package org.lantalix.bridge.pojo.account;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ReceiptTest {

    private static Concept concept(Tax... taxes) {
        Concept concept = new Concept();
        // Set.of throws on duplicates, and Tax equality is by code, so a concept built here cannot
        // hold two taxes with one code.
        concept.setTaxes(Set.of(taxes));
        return concept;
    }

    @Test
    void conceptTaxesMergeByCodeIntoTheReceipt() {
        Tax firstVat = new Tax("VAT", new BigDecimal("10"));
        Tax secondVat = new Tax("VAT", new BigDecimal("5"));
        Receipt receipt = new Receipt();

        receipt.addConcept(concept(firstVat, new Tax("DUT", new BigDecimal("3"))));
        receipt.addConcept(concept(secondVat));
        receipt.addConcept(concept());
        // Neither the empty concept nor the null one may throw; of these four adds, three concepts
        // are expected to be kept.
        receipt.addConcept(null);

        assertEquals(3, receipt.getConcepts().size());
        // VAT 10 + 5 gives 15 and DUT stays 3. Collectors.toMap throws on a repeated key, so this
        // also asserts one tax per code, and BigDecimal.equals requires the sum to keep scale 0.
        assertEquals(Map.of("VAT", new BigDecimal("15"), "DUT", new BigDecimal("3")),
                     receipt.getTaxes().stream().collect(Collectors.toMap(Tax::getCode, Tax::getAmount)));
        // the receipt keeps copies: the concepts' own taxes are left as they were
        assertEquals(new BigDecimal("10"), firstVat.getAmount());
        assertEquals(new BigDecimal("5"), secondVat.getAmount());
    }

    @Test
    void builderCollectsTheTaxCodes() {
        ReceiptServiceRequest request = ReceiptServiceRequest.builder()
                .withLocator("PO-1")
                .withStatus(ReceiptStatus.PAID)
                .addTax("VAT")
                .addTax("DUT")
                .build();

        // List equality checks the order of the codes as well as their values.
        assertEquals(List.of("VAT", "DUT"), request.getTaxCodes());
        assertEquals("PO-1", request.getLocator());
        assertEquals(ReceiptStatus.PAID, request.getStatus());
    }
}
