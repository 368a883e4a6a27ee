package un.accounts.paymentorder;

import so.kernel.core.KNumberedSubDocument;

/**
 * A SAD line of the payment order, with the fields of TMP/SAD.
 */
public class DS_Declaration
   extends KNumberedSubDocument
{
   public void define_DataModel()
   {
      seg("DEC").add("YEA");
      ds("DEC").add("REF");
      ds("DEC").add("COD");
      seg("ASS").add("YEA");
      ds("ASS").add("SER");
      ds("ASS").add("NBR");
      add("MOD");
      add("AMT");
      add("DID");
      // a C_PaymentOrder.STATUS id, set by R_VerifySADsAmount
      add("STA");
      seg("CUO").add("COD");
   }
}
