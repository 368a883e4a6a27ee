package un.accounts.printouts.ShiftSummary;

/**
 * Constants of the shift summary's parameter rules.
 */
public interface C_ShiftSummary {
}
