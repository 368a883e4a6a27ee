package un.accounts.refundAccount;

import so.kernel.core.KNumberedSubDocument;

/**
 * A means-of-payment line of the refund account: code, name, reference, bank and amount.
 */
public class DS_creditMop extends KNumberedSubDocument {

  public void define_DataModel() {
    add("COD");
    add("NAM");
    add("REF");
    add("BNK");
    add("AMT");
  }
}
