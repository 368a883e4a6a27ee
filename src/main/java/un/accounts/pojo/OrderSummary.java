/*
 * Flat, serializable holder for one order's summary: status, locator, company, declarant and
 * trader codes, amount, and the year, number and date of generation. It has no logic. Callers fill
 * it through setters and read it through getters, and every field is null until set. All field
 * types are Serializable, so default Java serialization covers the whole object.
 */
package un.accounts.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

public class OrderSummary implements Serializable {
    /**
     * Status is free text here, unlike the enum-typed status in Receipt and the order classes.
     */
    private String status;
    private String locator;
    private String companyCode;
    private String declarantCode;
    private String traderName;
    /**
     * BigDecimal keeps the amount exact and avoids binary floating-point rounding.
     */
    private BigDecimal amount;
    /**
     * Boxed Integer fields can hold null, so callers that unbox them must check first.
     */
    private Integer generationYear;
    private Integer generationNumber;
    private LocalDate generationDate;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getDeclarantCode() {
        return declarantCode;
    }

    public void setDeclarantCode(String declarantCode) {
        this.declarantCode = declarantCode;
    }

    public String getTraderName() {
        return traderName;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Integer getGenerationYear() {
        return generationYear;
    }

    public void setGenerationYear(Integer generationYear) {
        this.generationYear = generationYear;
    }

    public Integer getGenerationNumber() {
        return generationNumber;
    }

    public void setGenerationNumber(Integer generationNumber) {
        this.generationNumber = generationNumber;
    }

    public LocalDate getGenerationDate() {
        return generationDate;
    }

    public void setGenerationDate(LocalDate generationDate) {
        this.generationDate = generationDate;
    }
}
