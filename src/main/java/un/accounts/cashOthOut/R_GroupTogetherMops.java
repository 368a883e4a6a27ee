/*
 * Keeps the MOP rows of the document packed to the top when a field in one row changes. apply
 * guards against re-entry and hands the changed row to groupTogether. That method either shifts
 * the following rows up when the changed row has been emptied, or moves a newly completed row into
 * the first empty row above it. A row counts as empty when COD, REF and BNK are empty strings and
 * AMT is zero; NAM is carried along but never tested.
 */
package un.accounts.cashOthOut;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherMops extends Rule implements C_cashOthOut 
{ 
	
	/**
	 * The groupingMops flag stops this rule from re-entering while it reshuffles the same
	 * document. The finally block resets the flag even if groupTogether throws. Imports and disabled
	 * fields are skipped.
	 */
	public synchronized void apply(KernelEvent e) 
	{ 

		D_cashOthOut doc = (D_cashOthOut)e.getDataField().getDocument();
	
		if (doc != null && doc.groupingMops == false && !EventStack.isImporting() &&
				e.getDataField().isEnabled() )
		{
			try 
			{
				doc.groupingMops = true;
				groupTogether(e,doc);
			} 
			finally 
			{ 
				doc.groupingMops = false; 
			} 
		}
	}
	
	public void groupTogether(KernelEvent e, D_cashOthOut doc)
	{
		DS_cashMop subdoc = (DS_cashMop)e.getDataField().getSubDocument();
		if(subdoc == null){return ;} 

		// The cleared branch loops from index rnk, and each pass copies document i+1 into document
		// i, then blanks i+1. For example, with rnk 2, documents 3 and 4 holding C and D and
		// document 5 empty: pass 2 moves C into 2, pass 3 moves D into 3, and pass 4 sees 5 empty
		// and stops.
		int rnk = subdoc.getRankOfDocument();
		/* the line was cleared: shift the following lines up */
		if(subdoc.de(COD).getString("").equals("") &&
				subdoc.de(REF).getString("").equals("") &&
				subdoc.de(BNK).getString("").equals("") &&
				subdoc.de(AMT).getDouble(0.0) == 0)
		{
			KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds(MOP);
			for(int i = rnk; i < mop_sds.countDocuments(); i++)
			{
				DS_cashMop mop = (DS_cashMop)mop_sds.getDocument(i);
				DS_cashMop nxt_mop = (DS_cashMop)mop_sds.getDocument(i+1);

				String mopCod = nxt_mop.de(COD).getString("");
				String mopNam = nxt_mop.de(NAM).getString("");
				String mopRef = nxt_mop.de(REF).getString("");
				String mopBnk = nxt_mop.de(BNK).getString("");
				double  amt   = nxt_mop.de(AMT).getDouble(0.0);
				
				// The next row's fields are trimmed here, so a row holding only spaces counts as
				// empty and ends the shift.
				if("".equals(mopCod.trim()) && "".equals(mopRef.trim())&& 
						"".equals(mopBnk.trim()) && amt == 0.0)
				{
					break;
				}
				/* blank the next string */
				nxt_mop.de(COD).setString(""); 
    			nxt_mop.de(NAM).setString(""); 
    			nxt_mop.de(REF).setString(""); 	
    			nxt_mop.de(BNK).setString("");
    			nxt_mop.de(AMT).setDouble(0.0);
    			nxt_mop.changeOriginalContent();
    			/* transfer content here */
   				mop.de(COD).setString(mopCod); 
    			mop.de(NAM).setString(mopNam); 
    			mop.de(REF).setString(mopRef); 	
    			mop.de(BNK).setString(mopBnk);
    			mop.de(AMT).setDouble(amt);
    			mop.changeOriginalContent();
			}
			return;
		}
		/* the line was filled: move it to the first blank line above */
		else if(! subdoc.de(COD).getString("").equals("") &&
				subdoc.de(AMT).getDouble(0.0) != 0)
	    {
			KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds(MOP);
			// Searches from rank 1 up to one below the changed row, so a filled row 1 never moves.
			// For example, a change at rank 4 with rank 2 empty moves the row to 2 and empties
			// rank 4; with no empty row above, nothing moves.
			for(int i = 1; i <= mop_sds.countDocuments() && i < subdoc.getRankOfDocument(); i++)
			{
				DS_cashMop mop = (DS_cashMop)mop_sds.at(i);
				/* blank mop found */
				if(mop.de(COD).getString("").equals("") &&
						mop.de(REF).getString("").equals("") &&
						mop.de(BNK).getString("").equals("") && 									
						mop.de(AMT).getDouble(0.0) == 0)
				{
	    			// Values are copied to locals before the source row is blanked, since the
	    			// blanking would otherwise lose them.
	    			String mopCod = subdoc.de(COD).getString("");
    				String mopNam = subdoc.de(NAM).getString("");
    				String mopRef = subdoc.de(REF).getString("");
    				String mopBnk = subdoc.de(BNK).getString("");
    				double  amt   = subdoc.de(AMT).getDouble(0.0);

    				/* blank the current string */
    				subdoc.de(COD).setString(""); 
				    subdoc.de(NAM).setString(""); 
				    subdoc.de(REF).setString(""); 	
				    subdoc.de(BNK).setString("");
				    subdoc.de(AMT).setDouble(0.0);	    
				    subdoc.changeOriginalContent();
    				/* transfer content here */
	    			mop.de(COD).setString(mopCod); 
				    mop.de(NAM).setString(mopNam); 
				    mop.de(REF).setString(mopRef); 	
				    mop.de(BNK).setString(mopBnk);
				    mop.de(AMT).setDouble(amt);
				    mop.changeOriginalContent();
					return;
				}
			}
	    }
	}
	
}
