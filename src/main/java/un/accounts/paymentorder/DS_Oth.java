package un.accounts.paymentorder;

import so.kernel.core.KNumberedSubDocument;

/**
 * An other item line of the payment order, with the fields of TMP/OTH.
 */
public class DS_Oth
   extends KNumberedSubDocument
{
   public void define_DataModel()
   {
      add("COD");
      add("NAM");
      add("REF");
      add("AMT");
   }
}
