package un.accounts.printouts.ShiftSummary;

import so.kernel.core.KernelEventConstants;
import un.kernel.core.KDocument;

/**
 * Parameter form of the shift summary: the shift number, checked when entered.
 */
public class D_ShiftSummary extends KDocument implements C_ShiftSummary {

	public D_ShiftSummary() {
		super("shiftSummary");
	}

	public void define_DataModel() {
		add("SFT");
	}

	public void define_ClientBusinessRule() {
		de("SFT").addRule(new R_ShiftNumber(), KernelEventConstants.DATA_VERIFY);
	}
}
