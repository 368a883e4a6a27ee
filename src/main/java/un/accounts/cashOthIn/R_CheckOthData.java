/*
 * Validates one other-income line each time the rule fires. It reads the line's code and values,
 * then looks up the code's form in UN_ATI_TAB for the document's WDE date. It uses that form to
 * enable, disable or clear the reference fields, and reports missing required values through
 * setError. A line with no code passes only when all its other fields are empty. The verifier
 * iterator is closed once the lookup has run.
 */
package un.accounts.cashOthIn;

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

/**
* Checks an other-income line against the form of its transaction code
* and enables the matching reference fields.
 */

public class R_CheckOthData extends Rule implements C_cashOthIn
{


  public void apply(KernelEvent e)
  {

    DataField d = e.getDataField();
    D_cashOthIn doc = (D_cashOthIn)d.getDocument();
    DS_cashOth oth = (DS_cashOth) d.getSubDocument();

    if (doc == null ||  oth == null ) {
      return;
    }

    String fld_cod = oth.de(COD).getString("");
    if (fld_cod.equals(""))
    {
    // A blank code is an error only when something else on the line is filled; COD empty with AMT
    // 50 fails, while a fully blank line returns with no error.
    if (oth.de(AMT).getDouble(0) != 0 || !oth.de(YEA).getString("").equals("") || 
       !oth.de(OFF).getString("").equals("") || !oth.de(SER).getString("").equals("") ||
       !oth.de(NBR).getString("").equals("") || !oth.de(REF).getString("").equals(""))
      {
        MessageDestination cleanCheck = getList(new MessageDestination[] { 
                        oth.de(COD), oth.de(YEA), 
                        oth.de(OFF), oth.de(SER), 
                        oth.de(NBR), oth.de(REF), 
                        oth.de(AMT)});

        setError(oth.de(COD), lng("Transaction code mandatory"), 
                         cleanCheck, KernelEventConstants.DATA_VERIFY);
      }
      return;
    }

    // These values are read before any branch clears YEA, OFF, SER or NBR, but the form 0 check
    // uses only REF and AMT, so the clearing does not affect it.
    String fld_refYea = oth.de(YEA).getString("");
    String fld_refOff = oth.de(OFF).getString("");
    String fld_refNbr = oth.de(NBR).getString("");
    String fld_ref  = oth.de(REF).getString("");
    double fld_amt = oth.de(AMT).getDouble(0);

    ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);

    Date wde = (Date) doc.de(WDE).getContent();
    

    // The lookup is keyed by the trimmed code and the WDE date, and only the first returned
    // ATI_FRM value is used; an unknown code changes nothing and raises no error.
    Iterator<?> it = verifier.find(UN_ATI_TAB, wde, ATI_FRM,ATI_COD, fld_cod.trim());
    if (it.hasNext())
    {
      String frm = (String)it.next();
      // A null form becomes #, which matches none of 0, 9 or 8, so it falls into the last branch
      // that enables every structured field.
      if (frm ==  null ) frm =  "#";
      if (frm ==  null || frm.equals("0") )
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
        if (fld_ref.equals("") || fld_amt == 0.0)
        {
          setError(getList(
                    new MessageDestination[] {oth.de(REF),
                    oth.de(AMT), oth.de(COD)}), 
                    lng("Transaction code, reference and amount mandatory"));
        }
      }
      else if (frm.equals("9"))
      {
        // Form 9 uses year, office and number in place of the free reference; SER keeps its
        // current state and is not required.
        oth.de(YEA).setEnabled(true);
        oth.de(OFF).setEnabled(true);
        oth.de(NBR).setEnabled(true);
        oth.de(REF).setEnabled(false);
        if (fld_refYea.equals("") || fld_refOff.equals("") ||
            fld_refNbr.equals("")  || fld_amt == 0.0 )
        {
          setError(getList(new MessageDestination[] {oth.de(YEA), 
                            oth.de(OFF), oth.de(NBR), oth.de(AMT), oth.de(COD)}), 
                   lng("Reference year, office, number and amount are mandatory"));
        }
      }
      else if (frm.equals("8"))
      {
        // Form 8 only enables REF and leaves the enabled state of every other field as it was.
        oth.de(REF).setEnabled(true);
        if (fld_ref.equals("") || fld_amt == 0.0)
        {
          setError(getList(new MessageDestination[] {
             oth.de(REF), oth.de(AMT)}), 
              lng("Offense Document Reference and amount are mandatory"));
        }
      }
      else {
        // Any other form enables the structured fields and AMT and runs no mandatory check; REF
        // keeps its current state.
        oth.de(YEA).setEnabled(true);
        oth.de(OFF).setEnabled(true);
        oth.de(SER).setEnabled(true);
        oth.de(NBR).setEnabled(true);
        oth.de(AMT).setEnabled(true);
      }
    }

    if (it != null) {
      verifier.closeIterator(it);
    }
  }


  /**
   * Builds a localised message with IntlObj.createMessage, taking un.asyacc as the group and t as
   * the text.
   */
  static public String lng(String t) {
    return (IntlObj.createMessage("un.asyacc", t));

  }

}
