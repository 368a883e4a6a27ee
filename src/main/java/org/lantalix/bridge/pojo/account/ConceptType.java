/*
 * Two concept kinds, each with a fixed readable description that getDescription returns; the
 * description has no setter.
 */
package org.lantalix.bridge.pojo.account;

public enum ConceptType {
    SAD("Single Administrative Document"),
    OTH("Ad-hoc or other transaction");

    private String description;

    private ConceptType(String description){
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
