package un.accounts.cashOthOut;

import so.kernel.core.KNumberedSubDocument;

/**
 * An other-refund line: the transaction code and its name, the reference parts and the amount.
 */
public class DS_cashOth extends KNumberedSubDocument implements C_cashOthOut
{
	public void define_DataModel()
	{
		add(COD);
		add(NAM);
		add(REF);
		add(YEA);
		add(OFF);
		add(SER);
		add(NBR);
		add(AMT);
	}
}
