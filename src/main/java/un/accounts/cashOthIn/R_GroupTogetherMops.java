/*
 * Keeps the filled MOP lines packed toward the top of the list whenever one is edited. apply
 * guards against re-entry and then calls groupTogether. That method either closes the gap left by
 * a line that was just emptied, by sliding the filled lines after it back one place, or moves a
 * newly completed line up into the first empty slot before it. Only field values move, so each
 * position keeps its own enabled state.
 */
package un.accounts.cashOthIn;

import so.kernel.core.DataField;
import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherMops extends Rule implements C_cashOthIn
{
    
  /**
   * The field writes in groupTogether can bring events back here. The per-document groupingMops
   * flag makes such nested calls return at once, and finally clears it even if groupTogether
   * throws. Imports and disabled fields are skipped.
   */
  public synchronized void apply(KernelEvent e)
  {
    DataField df = e.getDataField();
    D_cashOthIn doc = (D_cashOthIn)df.getDocument();
    // The groupingMops flag lives on the document, so a nested call for the same document stops
    // here; imported data is left in the order it was loaded.
    if ( doc == null || doc.groupingMops || EventStack.isImporting() ) return;
    if ( ! df.isEnabled() ) return;

    try {
        doc.groupingMops = true;
        groupTogether(e, doc);
    } finally {
        doc.groupingMops = false;
    }
      
  }

  public void groupTogether(KernelEvent e, D_cashOthIn doc)
  {
    DataField df = e.getDataField();
    DS_cashMop subdoc = (DS_cashMop) df.getSubDocument();
    if(subdoc == null) return;

    int rnk = subdoc.getRankOfDocument();

    // A line counts as empty when COD, REF and BNK are blank and AMT is zero; NAM and TEN are not
    // tested, but they still move with the line.
    if(subdoc.de(COD).getString("")
         .equals("")  &&  subdoc.de(REF).getString("").equals("") && 
         subdoc.de(BNK).getString("").equals("") && 
         subdoc.de(AMT).getDouble(0.0) == 0.0 ) {
      KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds(MOP);
      
      // Each pass pulls the entry at i+1 into i and blanks i+1, stopping at the first empty
      // successor; with X followed by an empty line after the gap, X moves up and the next pass
      // ends.
      for (int i=rnk; i<mop_sds.countDocuments(); i++) {
        
        DS_cashMop    mop = (DS_cashMop) mop_sds.getDocument(i);
        DS_cashMop nxt_mop =  (DS_cashMop) mop_sds.getDocument(i+1);
        //transit document data
        String mopCod = nxt_mop.de(COD).getString("");
        String mopNam = nxt_mop.de(NAM).getString("");
        String mopRef = nxt_mop.de(REF).getString("");
        String mopBnk = nxt_mop.de(BNK).getString("");
        double amt = nxt_mop.de(AMT).getDouble(0.0);
        double ten = nxt_mop.de(TEN).getDouble(0.0);

        if ("".equals(mopCod.trim()) && 
            "".equals(mopRef.trim()) && 
            "".equals(mopBnk.trim()) &&
            amt == 0) break; //check subsequent first empty

        //transit document flush data
        nxt_mop.de(COD).setString("");
        // The source is blanked before the target is filled, which is why its values were saved in
        // locals first.
        nxt_mop.de(NAM).setString("");
        nxt_mop.de(REF).setString("");
        nxt_mop.de(BNK).setString("");
        nxt_mop.de(AMT).setDouble(0.0);
        nxt_mop.de(TEN).setDouble(0.0);
        //put data in empty line
        mop.de(COD).setString(mopCod);
        mop.de(NAM).setString(mopNam);
        mop.de(REF).setString(mopRef);
        mop.de(BNK).setString(mopBnk);
        mop.de(AMT).setDouble(amt);
        mop.de(TEN).setDouble(ten);

      }
    }
    else {
      // Only a line with both a code and a non-zero amount is moved; a partly filled line stays
      // where it is.
      if (!subdoc.de(COD).getString("")
        .equals("") && subdoc.de(AMT).getDouble(0.0) != 0.0) {
        KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds(MOP);

        // Scans ranks from 1 up to just below the edited line for the first empty one; if rank 1
        // is filled and rank 2 is empty when rank 3 gets a code and amount, rank 3's values go to
        // rank 2 and rank 3 is blanked.
        for (int i=1; i<=mop_sds.countDocuments()  && i < subdoc.getRankOfDocument() ; i++) {

          DS_cashMop mop =  (DS_cashMop) mop_sds.at(i);

          if (mop.de(COD).getString("")
              .equals("")
     
              && mop.de(REF).getString("")
              .equals("") 
              && mop.de(BNK).getString("")
              .equals("") 
              && mop.de(AMT).getDouble(0.0) == 0.0 ) {

            //transit document data
          String mopCod = subdoc.de(COD).getString("");
          String mopNam = subdoc.de(NAM).getString("");
          String mopRef = subdoc.de(REF).getString("");
          String mopBnk = subdoc.de(BNK).getString("");
          double amt = subdoc.de(AMT).getDouble(0.0);
          double ten = subdoc.de(TEN).getDouble(0.0);

            //transit document flush data
          subdoc.de(COD).setString("");
          subdoc.de(NAM).setString("");
          subdoc.de(REF).setString("");
          subdoc.de(BNK).setString("");
          subdoc.de(AMT).setDouble(0.0);
          subdoc.de(TEN).setDouble(0.0);

          //put data in empty line
          mop.de(COD).setString(mopCod);
          mop.de(NAM).setString(mopNam);
          mop.de(REF).setString(mopRef);
          mop.de(BNK).setString(mopBnk);
          mop.de(AMT).setDouble(amt);
          mop.de(TEN).setDouble(ten);

          // Stops after the first move, so the line is placed once, in the earliest gap.
          return;
          }
        }
      }
    }
  }
}
