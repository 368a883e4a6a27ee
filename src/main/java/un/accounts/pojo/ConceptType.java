/*
 * Enumerates concept kinds, each constant carrying a fixed human-readable description that
 * getDescription returns.
 */
package un.accounts.pojo;

public enum ConceptType {
    SAD("Single Administrative Document"),
    SI("Service invoice"),
    OTH("Ad-hoc or other transaction");

    private String description;

    ConceptType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
