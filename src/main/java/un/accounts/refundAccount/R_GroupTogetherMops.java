package un.accounts.refundAccount;

import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherMops extends Rule implements C_refundAccount {

  /**
   * The flag blocks nested runs on the same document while groupTogether moves lines. The finally
   * clause clears it even if groupTogether throws.
   */
  public synchronized void apply(KernelEvent e) {
    D_refundAccount doc = (D_refundAccount) e.getDataField().getDocument();
    if (doc != null) {
      // No regrouping happens during import or for a disabled field.
      if (!(doc.groupingMops) && !EventStack.isImporting()){
        if (e.getDataField().isEnabled()){
          try{
            doc.groupingMops = true;
            groupTogether(e, doc);  
          } finally {
            doc.groupingMops = false;
          }
        }
      }
    }
  }
  
  /**
   * Keeps filled MOP lines together at the top, with empty lines at the end.
   */
  public void groupTogether(KernelEvent e, D_refundAccount doc){
    DS_creditMop subdoc = (DS_creditMop)(e.getDataField().getSubDocument());
    if (subdoc == null) {
      return;
    }
    int rnk = subdoc.getRankOfDocument();
    
    /*
     * If the current line is empty then move the next non empty line to the
     * current line in order to have the modified collection of MOPs grouped
     * together (including the empty ones at the end). 
     */
    if (subdoc.de("COD").getString("").equals("") &&
        subdoc.de("REF").getString("").equals("") &&
        subdoc.de("BNK").getString("").equals("") &&
        subdoc.de("AMT").getDouble(0.0) == 0.0) {
      // NAM is not part of the emptiness test, so a line holding only a name counts as empty.
      KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
      // Each pass pulls the next line up and blanks it. For example, blank, A, B becomes A, B,
      // blank, and the loop stops at the first empty line.
      for (int i = rnk; i < mop_sds.countDocuments(); i++) {
        DS_creditMop mop = (DS_creditMop)( mop_sds.getDocument(i));
        DS_creditMop nxt_mop = (DS_creditMop)(mop_sds.getDocument(i + 1));

        
        // The values are read into locals before the next line is cleared, so clearing it cannot
        // lose them.
        String mopCod = nxt_mop.de("COD").getString("");
        String mopNam = nxt_mop.de("NAM").getString("");
        String mopRef = nxt_mop.de("REF").getString("");
        String mopBnk = nxt_mop.de("BNK").getString("");
        double amt = nxt_mop.de("AMT").getDouble(0.0);
        
        /*
         * If the Next MOP line is empty, 
         * then there are no more lines to be moved, so break the for loop.
         */
        if ("".equals(mopCod.trim()) && "".equals(mopRef.trim())
            && "".equals(mopBnk.trim()) && amt == 0.0) {
          break;
        }
        /*
         *  Move the Next MOP information to the target MOP data field. 
         */
        // Empty the current MOP of the next on the iterator loop.
        nxt_mop.de("COD").setString("");
        nxt_mop.de("NAM").setString("");
        nxt_mop.de("REF").setString("");
        nxt_mop.de("BNK").setString("");
        nxt_mop.de("AMT").setDouble(0.0);
        nxt_mop.changeOriginalContent();
        // Change the data on the current MOP with tha next from the iterator loop.
        mop.de("COD").setString(mopCod);
        mop.de("NAM").setString(mopNam);
        mop.de("REF").setString(mopRef);
        mop.de("BNK").setString(mopBnk);
        mop.de("AMT").setDouble(amt);
        mop.changeOriginalContent();

      }
      return;
    }
    
    /*
     *  Cover the case where the MOP collection is not empty but there is some
     *  MOP further up in the collection which is empty.
     *  If that's true, then copy the non empty one into the first empty.
     */
    if (!subdoc.de("COD").getString("").equals("") &&
        subdoc.de("AMT").getDouble(0.0) !=0.0 ) {
      // Only a line with both a code and a non-zero amount moves up. A line with only a reference
      // or bank stays where it is.
      KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds("MOP");
      // Scans only lines ranked above the current one, starting from the top.
      for (int i = 1; i <= mop_sds.countDocuments() &&  i <subdoc.getRankOfDocument(); i++) {
        DS_creditMop mop = (DS_creditMop)( mop_sds.at( i ));
        if (mop.de("COD").getString("").equals("") &&
            mop.de("REF").getString("").equals("") &&
            mop.de("BNK").getString("").equals("") &&
            mop.de("AMT").getDouble(0.0) == 0.0) {
          // The values are copied before the current line is cleared.
          String mopCod = subdoc.de("COD").getString("");
          String mopNam = subdoc.de("NAM").getString("");
          String mopRef = subdoc.de("REF").getString("");
          String mopBnk = subdoc.de("BNK").getString("");
          double amt = subdoc.de("AMT").getDouble(0.0);
          
          /*
           * Move the non empty MOP information to the target (empty) MOP. 
           */
          // Empty the current MOP.
          subdoc.de("COD").setString("");
          subdoc.de("NAM").setString("");
          subdoc.de("REF").setString("");
          subdoc.de("BNK").setString("");
          subdoc.de("AMT").setDouble(0.0);
          subdoc.changeOriginalContent();
          // Move the information stored in the current MOP copies to the target MOP.
          mop.de("COD").setString(mopCod);
          mop.de("NAM").setString(mopNam);
          mop.de("REF").setString(mopRef);
          mop.de("BNK").setString(mopBnk);
          mop.de("AMT").setDouble(amt);
          mop.changeOriginalContent();
          // Stops after one move, so the line lands only in the earliest empty slot.
          return;
        }
      }
    }
  }
}
