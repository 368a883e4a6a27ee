/*
 * Validates one 'other' row of the cash-out document when one of its fields changes, and sets
 * which of its fields may be edited. A row with no transaction code must be entirely blank.
 * Otherwise the code is looked up in UN_ATO_TAB as of the document's WDE date, and the returned
 * ATO_FRM form decides which fields are enabled and which are mandatory.
 */
package un.accounts.cashOthOut;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_CheckOthData extends Rule implements C_cashOthOut 
{

	public void apply(KernelEvent e)
	{
		DataField d = e.getDataField();
		D_cashOthOut doc = (D_cashOthOut)d.getDocument();
		DS_cashOth oth = (DS_cashOth)d.getSubDocument();

		if (doc != null && oth != null)
		{
			String fld_cod = oth.de(COD).getString("");

			// A blank code with any other field filled raises one error on COD, with all seven
			// fields passed as the list argument; a fully blank row passes and returns.
			if(fld_cod.equals(""))
			{
				// check other fields for content. Error unless all are blank.
				if(oth.de(AMT).getDouble(0.0) != 0.0 ||
						! oth.de(YEA).getString("").equals("") ||
						! oth.de(OFF).getString("").equals("") ||
						! oth.de(SER).getString("").equals("") ||
						! oth.de(NBR).getString("").equals("") ||
						! oth.de(REF).getString("").equals("") )
				{
					MessageDestination cleanCheck = getList(
							new MessageDestination[]{ oth.de(COD),  oth.de(YEA), oth.de(OFF), oth.de(SER),
							oth.de(NBR), oth.de(REF),	oth.de(AMT) });
					setError( oth.de(COD), lng("Transaction code mandatory"), cleanCheck,
							KernelEventConstants.DATA_VERIFY);
				}
				return;
			}
			String fld_ref = oth.de(REF).getString("");
			double fld_amt = oth.de(AMT).getDouble(0.0);

			ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
			Date wde = (Date)doc.de(WDE).getContent();

			// Only the first matching row is read; if none matches, no field is changed and only
			// the iterator is closed below.
			Iterator it = verifier.find(UN_ATO_TAB, wde, ATO_FRM, ATO_COD, fld_cod.trim());
			if(it.hasNext())
			{
				String frm = (String)it.next();
				// A null form becomes "#", which matches neither "0" nor "4" and so takes the
				// middle branch that enables the year, office, serial, number and amount fields.
				if (frm == null)
					frm = "#";

				/* Allowable Form is "0" */
				if(frm.equals("0"))
				{
					oth.de(YEA).setString("");
					oth.de(OFF).setString("");
					oth.de(SER).setString("");
					oth.de(NBR).setString("");

					oth.de(YEA).setEnabled(false);
					oth.de(OFF).setEnabled(false);
					oth.de(SER).setEnabled(false);
					oth.de(NBR).setEnabled(false);

					oth.de(REF).setEnabled(true);
					oth.de(AMT).setEnabled(true);

					// Those four fields are cleared above before this check, so for form "0" only
					// reference and amount matter; e.g. reference "R1" with amount 0.0 still
					// raises the error.
					if(fld_ref.equals("") || fld_amt == 0.0)
					{
						setError(getList(new MessageDestination[] {oth.de(REF), oth.de(AMT), oth.de(COD) }),
								lng("Transaction code, reference and amount mandatory"));
					}
					verifier.closeIterator(it);
					return;
				}
				/* Allowable Form is anything but "4" */
				else if(!frm.equals("4"))
				{
					oth.de(YEA).setEnabled(true);
					oth.de(OFF).setEnabled(true);
					oth.de(SER).setEnabled(true);
					oth.de(NBR).setEnabled(true);
					oth.de(AMT).setEnabled(true);

					verifier.closeIterator(it);
					return;
				}

				/* Allowable Form is "4" */
				oth.de(REF).setEnabled(true);
				if(fld_ref.equals("") || fld_amt == 0.0)
				{
					setError(getList( new MessageDestination[] {	oth.de(REF), oth.de(AMT) }),
							lng("Offense Document Reference and amount are mandatory"));
				}
			}

			if(it != null)
			{
				verifier.closeIterator(it);
			}
			return;
		}
	}


	public static  String lng(String property)
	{
		return IntlObj.createMessage("un.asyacc",property);
	}
}
