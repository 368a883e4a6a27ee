package un.accounts.printouts.MonthlyReport;

/**
 * Constants of the monthly report's parameter rules.
 */
public interface C_MonthlyReport {
}
