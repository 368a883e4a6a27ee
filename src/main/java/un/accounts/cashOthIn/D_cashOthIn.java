package un.accounts.cashOthIn;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;

/**
 * Other-income cash document: its OTH and MOP lines, and the rules that check and pack them.
 */
public class D_cashOthIn extends KDocument implements C_cashOthIn
{

  /**
   * Set while R_GroupTogetherOths or R_GroupTogetherMops moves lines of this document.
   */
  boolean groupingOths;
  boolean groupingMops;

  public D_cashOthIn()
  {
    super(cashOthIn);
  }

  public void define_DataModel()
  {
    add(WDE).setDateType();
    numberedItm(OTH, new DS_cashOth());
    numberedItm(MOP, new DS_cashMop());
  }

  public void define_CrossImplHTModel()
  {
    defineHistorizedTable(UN_ATI_TAB, ATI_TAB_EVENT);
  }

  public void define_ClientBusinessRule()
  {
    // The code fills NAM before the line is checked and moved.
    DataSet oth = ds(OTH);
    oth.de(COD).addRule(KR_HTConnectorFactory.getHTConnectorRule(this, UN_ATI_TAB, 0, ATI_COD,
                                                                 oth.de(NAM), ATI_SDC),
                        KernelEventConstants.DATA_VERIFY);

    Rule checkOth = new R_CheckOthData();
    Rule groupOths = new R_GroupTogetherOths();
    for (String field : new String[] {COD, NAM, REF, YEA, OFF, SER, NBR, AMT})
    {
      oth.de(field).addRule(checkOth, KernelEventConstants.DATA_VERIFY);
      oth.de(field).addRule(groupOths, KernelEventConstants.DATA_VERIFY);
    }

    Rule groupMops = new R_GroupTogetherMops();
    for (String field : new String[] {COD, NAM, REF, BNK, AMT, TEN})
    {
      ds(MOP).de(field).addRule(groupMops, KernelEventConstants.DATA_VERIFY);
    }
  }
}
