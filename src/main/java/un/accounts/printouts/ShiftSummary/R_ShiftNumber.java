/*
 * Validation rule for the shift summary's SFT field. A missing document or blank value is skipped;
 * otherwise the shift number must be positive.
 */
package un.accounts.printouts.ShiftSummary;

import so.i18n.IntlObj;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_ShiftNumber extends Rule implements  C_ShiftSummary {

	public void apply(KernelEvent e) {

		Document doc = e.getData().getDocument();
		if (doc==null||doc.de("SFT").getString("").trim()==null||"".equals(doc.de("SFT").getString("").trim())) return;


		int sft_nbr = Integer.parseInt(doc.de("SFT").getString("").trim());
		// For example, "0" or "-3" raise a DATA_VERIFY error on SFT, while "1" passes.
		if (sft_nbr<=0)
			setError(doc.de("SFT"),
					lng("Shift number must be integer greater than 0" ),
					KernelEventConstants.DATA_VERIFY);

	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}
