/*
 * Validation rule for the report's YEA field. It skips a missing document or blank value and flags
 * any year not above 1900.
 */
package un.accounts.printouts.MonthlyReport;

import so.i18n.IntlObj;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_Year extends Rule implements  C_MonthlyReport {

	public void apply(KernelEvent e) {

		Document doc = e.getData().getDocument();
		if (doc==null||doc.de("YEA").getString("").trim()==null||"".equals(doc.de("YEA").getString("").trim())) return;

		int year= Integer.parseInt(doc.de("YEA").getString("").trim());
		// There is no upper bound: 1900 is rejected, while 1901 and 9999 are accepted.
		if (year<=1900)
			setError(doc.de("YEA"),
					lng("Invalid year"),
					KernelEventConstants.DATA_VERIFY);

	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}
