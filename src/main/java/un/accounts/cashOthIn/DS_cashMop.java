package un.accounts.cashOthIn;

import so.kernel.core.KNumberedSubDocument;

/**
 * A means-of-payment line: code, name, reference, bank, amount and amount tendered.
 */
public class DS_cashMop extends KNumberedSubDocument implements C_cashOthIn
{

  public void define_DataModel()
  {
    add(COD);
    add(NAM);
    add(REF);
    add(BNK);
    add(AMT);
    add(TEN);
  }
}
