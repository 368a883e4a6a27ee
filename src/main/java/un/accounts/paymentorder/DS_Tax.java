package un.accounts.paymentorder;

import so.kernel.core.KNumberedSubDocument;

/**
 * A tax line of the payment order's breakdown, filled by R_DecompteTaxes.
 */
public class DS_Tax
   extends KNumberedSubDocument
{
   public void define_DataModel()
   {
      add("COD");
      add("AMT");
   }
}
