/*
 * Serializable pair of reference and custom id used for settlement, able to build a locator from
 * both.
 */
package un.accounts.pojo;

import java.io.Serializable;

public class SettleDataType implements Serializable  {
    private String reference;
    private String customId;

    public SettleDataType(){

    }

    public SettleDataType(String reference, String customId) {
        this.reference = reference;
        this.customId = customId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }
    /**
     * Joins the fields as customId.reference, so customId "A" and reference "7" give "A.7". An
     * unset field appears as "null".
     */
    public String toLocator(){
        return customId+"."+reference;
    }
}
