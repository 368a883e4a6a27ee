package un.accounts.refundAccount;

import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.KDocument;

/**
 * Refund account: its MOP lines, kept packed by R_GroupTogetherMops.
 */
public class D_refundAccount extends KDocument {

  /**
   * Set while R_GroupTogetherMops moves lines of this document.
   */
  boolean groupingMops;

  public D_refundAccount() {
    super("refundAccount");
  }

  public void define_DataModel() {
    numberedItm("MOP", new DS_creditMop());
  }

  public void define_ClientBusinessRule() {
    Rule groupMops = new R_GroupTogetherMops();
    for (String field : new String[] {"COD", "NAM", "REF", "BNK", "AMT"}) {
      ds("MOP").de(field).addRule(groupMops, KernelEventConstants.DATA_VERIFY);
    }
  }
}
