package org.lantalix.bridge.pojo.account;

import java.io.Serializable;
import java.util.Set;

/**
 * One concept of a receipt, with its taxes.
 */
public class Concept implements Serializable {

    private Set<Tax> taxes;

    public Set<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(Set<Tax> taxes) {
        this.taxes = taxes;
    }
}
