/*
 * Keeps the 'other' rows of the document packed to the top, in the same way as the MOP rule but
 * with the year, office, serial and number fields added. apply guards against re-entry with its
 * own flag and calls groupTogether. That method shifts later rows up when the changed row is
 * emptied, or moves a newly completed row into the first empty row above it. A row counts as empty
 * when COD, REF, YEA, OFF, SER and NBR are empty and AMT is zero; NAM is moved but not tested.
 * Changes made on a disabled field, such as those R_CheckOthData disables for form "0", are
 * skipped by apply.
 */
package un.accounts.cashOthOut;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherOths extends Rule implements C_cashOthOut 
{ 
	
	public synchronized void apply(KernelEvent e) 
	{ 

		D_cashOthOut doc = (D_cashOthOut)e.getDataField().getDocument();
	
		// This rule uses its own flag, groupingOths, so it does not block the MOP rule, and the
		// MOP rule does not block it. Re-entry on the same document is ignored, and finally clears
		// the flag even after an exception.
		if (doc != null && doc.groupingOths == false && !EventStack.isImporting() &&
				e.getDataField().isEnabled() )
		{
			try 
			{
				doc.groupingOths = true;
				groupTogether(e,doc);
			} 
			finally 
			{ 
				doc.groupingOths = false; 
			} 
		}
	}
	
	public void groupTogether(KernelEvent e, D_cashOthOut doc)
	{
		DS_cashOth subdoc = (DS_cashOth)e.getDataField().getSubDocument();
		if(subdoc == null){return ;}

		int rnk = subdoc.getRankOfDocument();

		/* the line was cleared: shift the following lines up */
		if(subdoc.de(COD).getString("").equals("") && 
			subdoc.de(REF).getString("").equals("") &&
			subdoc.de(YEA).getString("").equals("") &&
			subdoc.de(OFF).getString("").equals("") &&
			subdoc.de(SER).getString("").equals("") &&
			subdoc.de(NBR).getString("").equals("") &&
			subdoc.de(AMT).getDouble(0.0) == 0)
		{
			KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds(OTH);
			// Each pass copies document i+1 into document i and blanks i+1, stopping at the first
			// empty next row. With rnk 3, document 4 filled and 5 empty, pass 3 moves 4 into 3 and
			// pass 4 stops.
			for(int i = rnk; i < oth_sds.countDocuments(); i++)
			{
				DS_cashOth oth = (DS_cashOth)oth_sds.getDocument(i);
				DS_cashOth nxt_oth = (DS_cashOth)oth_sds.getDocument(i+1);

				String othCod = nxt_oth.de(COD).getString("");
				String othNam = nxt_oth.de(NAM).getString("");
				String othRef = nxt_oth.de(REF).getString("");
				String othYea = nxt_oth.de(YEA).getString("");
				String othOff = nxt_oth.de(OFF).getString("");
				String othSer = nxt_oth.de(SER).getString("");
				String othNbr = nxt_oth.de(NBR).getString("");
				double amt    = nxt_oth.de(AMT).getDouble(0.0);
				
				if("".equals(othCod.trim()) && "".equals(othRef.trim())&&
						"".equals(othYea.trim()) && "".equals(othOff.trim())&&
						"".equals(othSer.trim()) && "".equals(othNbr.trim()) &&
						amt == 0)
				{
					break;
				}

				
				/* blank the next string */
				nxt_oth.de(COD).setString(""); 
    			nxt_oth.de(NAM).setString(""); 
    			nxt_oth.de(REF).setString(""); 	
				nxt_oth.de(YEA).setString("");
				nxt_oth.de(OFF).setString("");
				nxt_oth.de(SER).setString("");
				nxt_oth.de(NBR).setString(""); 	
    			nxt_oth.de(AMT).setDouble(0.0);
    			nxt_oth.changeOriginalContent();
    			/* transfer contents here */
   				oth.de(COD).setString(othCod); 
    			oth.de(NAM).setString(othNam); 
    			oth.de(REF).setString(othRef); 	
				oth.de(YEA).setString(othYea);
				oth.de(OFF).setString(othOff);
				oth.de(SER).setString(othSer);
				oth.de(NBR).setString(othNbr);
    			oth.de(AMT).setDouble(amt);
    			oth.changeOriginalContent();
			}
			return;
		}
		/* the line was filled: move it to the first blank line above */
		else if(! subdoc.de(COD).getString("").equals("") &&
				subdoc.de(AMT).getDouble(0.0) != 0)
	    {
			KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds(OTH);
			// Only rows above the changed one are searched, starting from rank 1, and the first
			// empty one is used. For example, a change at rank 5 with ranks 2 and 4 empty moves
			// the row to 2.
			for(int i = 1; i <= oth_sds.countDocuments() && i < subdoc.getRankOfDocument(); i++)
			{
				DS_cashOth oth = (DS_cashOth)oth_sds.at(i);
				if(oth.de(COD).getString("").equals("") &&
						oth.de(REF).getString("").equals("") &&
						oth.de(YEA).getString("").equals("") &&
						oth.de(OFF).getString("").equals("") &&
						oth.de(SER).getString("").equals("") &&
						oth.de(NBR).getString("").equals("") && 									
						oth.de(AMT).getDouble(0.0) == 0)
				{
	    			// All eight values are read before the source row is blanked, because the
	    			// target row is written from these locals afterwards.
	    			String othCod = subdoc.de(COD).getString("");
    				String othNam = subdoc.de(NAM).getString("");
    				String othRef = subdoc.de(REF).getString("");
    				String othYea = subdoc.de(YEA).getString("");
    				String othOff = subdoc.de(OFF).getString("");
    				String othSer = subdoc.de(SER).getString("");
    				String othNbr = subdoc.de(NBR).getString("");
    				double  amt   = subdoc.de(AMT).getDouble(0.0);

    				/* blank the current string */
    				subdoc.de(COD).setString(""); 
				    subdoc.de(NAM).setString(""); 
				    subdoc.de(REF).setString(""); 	
				    subdoc.de(YEA).setString("");
				    subdoc.de(OFF).setString("");
				    subdoc.de(SER).setString("");
				    subdoc.de(NBR).setString("");
				    subdoc.de(AMT).setDouble(0.0);	 
				    subdoc.changeOriginalContent();
    				/* transfer contents here */
	    			oth.de(COD).setString(othCod); 
				    oth.de(NAM).setString(othNam); 
				    oth.de(REF).setString(othRef); 	
				    oth.de(YEA).setString(othYea);
				    oth.de(OFF).setString(othOff);
				    oth.de(SER).setString(othSer);
				    oth.de(NBR).setString(othNbr);
				    oth.de(AMT).setDouble(amt);
				    oth.changeOriginalContent();
					return;
				}
			}
	    }
	}
	
}
