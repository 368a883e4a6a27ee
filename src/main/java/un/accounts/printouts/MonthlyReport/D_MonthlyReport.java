package un.accounts.printouts.MonthlyReport;

import so.kernel.core.KernelEventConstants;
import un.kernel.core.KDocument;

/**
 * Parameter form of the monthly report: the month and the year, each checked when entered.
 */
public class D_MonthlyReport extends KDocument implements C_MonthlyReport {

	public D_MonthlyReport() {
		super("monthlyReport");
	}

	public void define_DataModel() {
		add("MTH");
		add("YEA");
	}

	public void define_ClientBusinessRule() {
		de("MTH").addRule(new R_Month(), KernelEventConstants.DATA_VERIFY);
		de("YEA").addRule(new R_Year(), KernelEventConstants.DATA_VERIFY);
	}
}
