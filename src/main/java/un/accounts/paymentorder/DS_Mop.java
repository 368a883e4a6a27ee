package un.accounts.paymentorder;

import so.kernel.core.KNumberedSubDocument;

/**
 * A means of payment line of the payment order, with the fields of TMP/MOP.
 */
public class DS_Mop
   extends KNumberedSubDocument
{
   public void define_DataModel()
   {
      add("COD");
      add("NAM");
      add("REF");
      add("BNK");
      add("AMT");
      add("TEN");
   }
}
