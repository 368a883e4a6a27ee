/*
 * Validation rule for the monthly report's MTH field. A missing document or blank value is
 * skipped; otherwise the value must be a month from 1 to 12.
 */
package un.accounts.printouts.MonthlyReport;

import so.i18n.IntlObj;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_Month extends Rule implements  C_MonthlyReport {

	public void apply(KernelEvent e) {

		Document doc = e.getData().getDocument();
		if (doc==null||doc.de("MTH").getString("").trim()==null||"".equals(doc.de("MTH").getString("").trim())) return;


		// Non-numeric text makes parseInt throw here. For example, 13 or 0 raise the error and 12
		// passes.
		int month = Integer.parseInt(doc.de("MTH").getString("").trim());
		if (month<=0||month>12)
			setError(doc.de("MTH"),
					lng("Invalid month"),
					KernelEventConstants.DATA_VERIFY);
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}
