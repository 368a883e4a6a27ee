package un.accounts.cashOthOut;

import so.kernel.core.KNumberedSubDocument;

/**
 * A means-of-payment line of the refund: code, name, reference, bank and amount.
 */
public class DS_cashMop extends KNumberedSubDocument implements C_cashOthOut
{
	public void define_DataModel()
	{
		add(COD);
		add(NAM);
		add(REF);
		add(BNK);
		add(AMT);
	}
}
