/*
 * Checks that the locator is the second constructor argument, a dot, then the first.
 */
package un.accounts.pojo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SettleDataTypeTest {

    @Test
    void locatorIsTheCustomIdThenTheReference() {
        assertEquals("A1.77", new SettleDataType("77", "A1").toLocator());
    }
}
