package org.lantalix.bridge.pojo.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * A tax code with its amount. Two taxes with the same code are equal whatever their amounts, so a
 * set holds one tax a code.
 */
public class Tax implements Serializable {

    private String code;
    private BigDecimal amount;

    public Tax(String code, BigDecimal amount) {
        this.code = code;
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    @Override
    public Tax clone() {
        return new Tax(code, amount);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tax && Objects.equals(code, ((Tax) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
