/*
 * Applies the same compaction to the OTH lines. When a line is emptied, the later filled lines
 * slide back one place to close the gap. When a line gets both a code and a non-zero amount, it
 * moves up to the first empty line before it. apply sets the per-document groupingOths flag around
 * groupTogether so that the field writes it makes do not start another pass. The fields moved are
 * COD, NAM, REF, YEA, OFF, SER, NBR and AMT.
 */
package un.accounts.cashOthIn;

import so.kernel.core.DataField;
import so.kernel.core.EventStack;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_GroupTogetherOths extends Rule implements C_cashOthIn
{
    
  /**
   * This rule uses its own flag, groupingOths, so it and the payment rule never block each
   * other. Nested calls on the same document return at once, and finally always clears the flag.
   * Imports and disabled fields are skipped.
   */
  public synchronized void apply(KernelEvent e)
  {
    DataField df = e.getDataField();
    D_cashOthIn doc = (D_cashOthIn)df.getDocument();
    // Returns early when the flag is already set, during an import, or when the triggering field
    // is disabled, such as a reference field that R_CheckOthData turned off.
    if ( doc == null || doc.groupingOths || EventStack.isImporting() ) return;
    if ( ! df.isEnabled() ) return;
      
    // Because apply is synchronized on this rule object, calls through the same instance run one
    // at a time.
    try {
        doc.groupingOths = true;
        groupTogether(e, doc);
    } finally {
        doc.groupingOths = false;
    }
      
  }

  public void groupTogether(KernelEvent e, D_cashOthIn doc)
  {
    DataField df = e.getDataField();
    DS_cashOth subdoc = (DS_cashOth) df.getSubDocument();
    if(subdoc == null) return;

    // The rank is taken before anything moves, and the shift loop starts from it.
    int rnk = subdoc.getRankOfDocument();

    // Emptiness here covers COD, REF, YEA, OFF, SER, NBR and AMT; NAM is not tested but moves with
    // the rest.
    if(subdoc.de(COD).getString("")
        .equals("") && subdoc.de(REF).getString("")
        .equals("") && subdoc.de(YEA).getString("").equals("")
         && subdoc.de(OFF).getString("").equals("") && 
          subdoc.de(SER).getString("").equals("") && 
         subdoc.de(NBR).getString("").equals("") &&  
          subdoc.de(AMT).getDouble(0.0) == 0.0) {
      KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds(OTH);
      
      // Each pass reads i+1, so the loop stops one short of countDocuments; the break on the first
      // empty successor stops blank lines from being copied over one another to the end of the
      // list.
      for (int i=rnk; i<oth_sds.countDocuments(); i++) {
        
        DS_cashOth oth = (DS_cashOth) oth_sds.getDocument(i);
        DS_cashOth nxt_oth =  (DS_cashOth) oth_sds.getDocument(i+1);
        // transit document data
        String othCod = nxt_oth.de(COD).getString("");
        String othNam = nxt_oth.de(NAM).getString("");
        String othRef = nxt_oth.de(REF).getString("");
        String othYea = nxt_oth.de(YEA).getString("");
        String othOff = nxt_oth.de(OFF).getString("");
        String othSer= nxt_oth.de(SER).getString("");
        String othNbr = nxt_oth.de(NBR).getString("");
        double amt = nxt_oth.de(AMT).getDouble(0.0);

        if ("".equals(othCod.trim()) && 
              "".equals(othRef.trim()) && 
              "".equals(othYea.trim()) && 
              "".equals(othOff.trim()) && 
              "".equals(othSer.trim()) && 
              "".equals(othNbr.trim()) && 
              amt == 0.0 ) break; // check subsequent first empty

        //transit document flush data
        nxt_oth.de(COD).setString("");
        // The source is cleared before the target is written, so the copy relies on the locals
        // read above; reading nxt_oth after this point would give empty values.
        nxt_oth.de(NAM).setString("");
        nxt_oth.de(REF).setString("");
        nxt_oth.de(YEA).setString("");
        nxt_oth.de(OFF).setString("");
        nxt_oth.de(SER).setString("");
        nxt_oth.de(NBR).setString("");
        nxt_oth.de(AMT).setDouble(0.0);

        //put data in empty line
        oth.de(COD).setString(othCod);
        // Only values are copied; the enabled or disabled states set by R_CheckOthData stay with
        // the position, not with the moved line.
        oth.de(NAM).setString(othNam);
        oth.de(REF).setString(othRef);
        oth.de(YEA).setString(othYea);
        oth.de(OFF).setString(othOff);
        oth.de(SER).setString(othSer);
        oth.de(NBR).setString(othNbr);
        oth.de(AMT).setDouble(amt);
      }
    }
    else {
      // A partly filled line, such as one with a code but a zero amount, is left in place.
      if (!subdoc.de(COD).getString("")
                   .equals("") && subdoc.de(AMT).getDouble(0.0) != 0.0) {
        KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds(OTH);
        
        // Only ranks below the edited one are tried, so a line never moves down, and an edited
        // line at rank 1 is never moved.
        for (int i=1; i<=oth_sds.countDocuments() && i < subdoc.getRankOfDocument(); i++) {
          
          DS_cashOth oth =  (DS_cashOth) oth_sds.at(i) ;
          
          // Uses the same seven-field emptiness test as the upper branch.
          if (oth.de(COD).getString("")
                 .equals("")
                   && oth.de(REF).getString("")
                   .equals("") &&              oth.de(YEA).getString("").equals("") &&   oth.de(OFF).getString("").equals("") &&
                   oth.de(SER).getString("").equals("") &&  oth.de(NBR).getString("").equals("") &&
                    oth.de(AMT).getDouble(0.0) == 0.0 ) {

            //transit document data
          String othCod = subdoc.de(COD).getString("");
          String othNam = subdoc.de(NAM).getString("");
          String othRef = subdoc.de(REF).getString("");
          String othYea = subdoc.de(YEA).getString("");
          String othOff = subdoc.de(OFF).getString("");
          String othSer = subdoc.de(SER).getString("");
          String othNbr = subdoc.de(NBR).getString("");
          double amt = subdoc.de(AMT).getDouble(0.0);

          //transit document flush data
          subdoc.de(COD).setString("");
          subdoc.de(NAM).setString("");
          subdoc.de(REF).setString("");
          subdoc.de(YEA).setString("");
          subdoc.de(OFF).setString("");
          subdoc.de(SER).setString("");
          subdoc.de(NBR).setString("");
          subdoc.de(AMT).setDouble(0.0);

          //put data in empty line
          oth.de(COD).setString(othCod);
          oth.de(NAM).setString(othNam);
          oth.de(REF).setString(othRef);
          oth.de(YEA).setString(othYea);
          oth.de(OFF).setString(othOff);
          oth.de(SER).setString(othSer);
          oth.de(NBR).setString(othNbr);
          oth.de(AMT).setDouble(amt);

          // Returns after the first empty slot is filled, so the line lands in the earliest gap.
          return;
          }
        }
      }
    }
  }
}
