package un.accounts.cashOthOut;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;

/**
 * Cash refund of other items: its OTH and MOP lines, and the rules that check and pack them.
 */
public class D_cashOthOut extends KDocument implements C_cashOthOut
{
	/**
	 * Set while R_GroupTogetherOths or R_GroupTogetherMops moves lines of this document.
	 */
	boolean groupingOths;
	boolean groupingMops;

	public D_cashOthOut()
	{
		super(cashOthOut);
	}

	public void define_DataModel()
	{
		add(WDE).setDateType();
		numberedItm(OTH, new DS_cashOth());
		numberedItm(MOP, new DS_cashMop());
	}

	public void define_CrossImplHTModel()
	{
		defineHistorizedTable(UN_ATO_TAB, ATO_TAB_EVENT);
	}

	public void define_ClientBusinessRule()
	{
		/* the code fills NAM before the line is checked and moved */
		DataSet oth = ds(OTH);
		oth.de(COD).addRule(KR_HTConnectorFactory.getHTConnectorRule(this, UN_ATO_TAB, 0, ATO_COD,
				oth.de(NAM), ATO_SDC), KernelEventConstants.DATA_VERIFY);

		Rule checkOth = new R_CheckOthData();
		Rule groupOths = new R_GroupTogetherOths();
		for (String field : new String[] {COD, NAM, REF, YEA, OFF, SER, NBR, AMT})
		{
			oth.de(field).addRule(checkOth, KernelEventConstants.DATA_VERIFY);
			oth.de(field).addRule(groupOths, KernelEventConstants.DATA_VERIFY);
		}

		Rule groupMops = new R_GroupTogetherMops();
		for (String field : new String[] {COD, NAM, REF, BNK, AMT})
		{
			ds(MOP).de(field).addRule(groupMops, KernelEventConstants.DATA_VERIFY);
		}
	}
}
