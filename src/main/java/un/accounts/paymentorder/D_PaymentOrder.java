/*
 * Declares the payment order document: its field tree of segments and numbered item lists, the
 * historized reference tables it reads, the client rules it attaches for each started operation,
 * and its finder. define_ClientBusinessRule reads the started operation's name once and uses it to
 * decide which rules to attach. WDE is the working date that the historized date rules and both
 * attached finders are keyed on. The totals rule is bound to document verification and to the add
 * and delete events of the SAD, OTH and MOP lists, and R_Init_Document runs on document
 * initialisation.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.AbstractOperation;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;

import un.accounts.sharedUtils.R_CheckChange;
import un.accounts.sharedUtils.R_DecompteTaxes;
import un.adtcommons.rules.R_Init_Finder_Historized;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public class D_PaymentOrder
   extends KDocument
{
   private static final long serialVersionUID = 1L;

    public D_PaymentOrder() {
        super("paymentOrder");
    }

   /**
    * seg(...) creates a sub data set, add(...) creates a field in it, and ds(...) reaches a
    * segment that seg(...) already created, which is how SEQ and TMP are extended in several
    * steps.
    */
   public void define_DataModel()
   {
      //
      // identifier segment
      //
      key("INSTANCE_ID");

      DataSet ope = seg("OPE");
      ope.add("DAT");
      ope.add("SFT");
      ope.add("NBR");

      // WDE is the working date: R_Init_Document stamps it, and the set-date rules and finder
      // rules below depend on it.
      add("WDE");
      
      // date
      add("DAT").setDateType();

      DataSet ide = seg("IDE");
      ide.add("YEA");
      ide.add("COD");
      ide.add("NAM");
      ide.add("SER");
      ide.add("NBR");

      seg("SEQ").add("YEA");
      ds("SEQ").add("NBR");
      ds("SEQ").add("DAT");

      // IDE/TOT holds the item count of each list, written as an integer by
      // R_CalculateTotal.updateSegment.
      DataSet nbr = ide.seg("TOT");
      nbr.add("OTH");
      nbr.add("MOP");
      nbr.add("SAD");

      // AMT/SAD, OTH and MOP hold the per-list sums; AMT/TOT is computed by R_CalculateTotal as
      // SAD plus OTH, so MOP is not part of it.
      DataSet amt = seg("AMT");
      amt.add("TOT");
      amt.add("SAD");
      amt.add("OTH");
      amt.add("MOP");
      amt.add("TEN");
      amt.add("CHG");

      // TRADER
      DataSet tra = seg("TRA");

      // declarant
      DataSet traDec = tra.seg("DEC");
      traDec.add("COD");

      // company
      DataSet traCmp = tra.seg("CMP");
      traCmp.add("COD");
      traCmp.add("NAM");
      traCmp.add("ADD");

      tra.add("NAM").setHumanName(lng("Trader name"));
      tra.add("ADD").setHumanName(lng("Trader address"));

      // SAD items
      numberedItm("SAD", new DS_Declaration());

      // other items
      numberedItm("OTH", new DS_Oth());

      // means of payment items
      numberedItm("MOP", new DS_Mop());
      // SAD, OTH and MOP are the lists that R_CalculateTotal casts to KNumberedSubDataSet and sums
      // by their AMT field; TAX is not summed there.
      numberedItm("TAX", new DS_Tax());

      // fcy: foreign currency data
      DataSet fcy = seg("FCY");
      DataSet cur = fcy.seg("CUR");
      cur.add("COD");
      cur.add("NAM");
      cur.add("AMT");
      cur.add("RAT");

      // temporary data
      DataSet tmpMop = seg("TMP").seg("MOP");
      tmpMop.add("COD");
      tmpMop.add("NAM");
      tmpMop.add("REF");
      tmpMop.add("BNK");
      tmpMop.add("AMT");
      tmpMop.add("TEN");

      // Build PREPAID datasets
      DataSet prepaid = seg("PREPAID");
      // R_CalculateTotal copies AMT/SAD and AMT/OTH into PREPAID/AMT depending on the PREPAID/FLG
      // switches; for New and Modify, R_Init_Document gives TMP the current PIN text as its
      // original content.
      prepaid.add("ACC");
      prepaid.add("PIN");
      prepaid.add("TMP");
      DataSet prepaid_flg = prepaid.seg("FLG");
      prepaid_flg.add("SAD");
      prepaid_flg.add("OTH");
      DataSet prepaid_amt = prepaid.seg("AMT");
      prepaid_amt.add("SAD");
      prepaid_amt.add("OTH");
      prepaid_amt.add("TOT");

      // TMP/OTH is the entry area whose COD triggers the UN_ATI_TAB lookup and
      // R_CheckOthSuggestedAmount.
      DataSet tmpOth = ds("TMP").seg("OTH");
      tmpOth.add("COD");
      tmpOth.add("NAM");
      tmpOth.add("REF");
      tmpOth.add("AMT");

      DataSet tmpSad = ds("TMP").seg("SAD");
      tmpSad.seg("DEC").add("YEA");
      tmpSad.ds("DEC").add("REF");
      tmpSad.ds("DEC").add("COD");
      tmpSad.seg("ASS").add("YEA");
      tmpSad.ds("ASS").add("SER");
      tmpSad.ds("ASS").add("NBR");
      tmpSad.add("MOD");
      tmpSad.add("AMT");
      tmpSad.add("DID");
      tmpSad.add("STA");
      tmpSad.seg("CUO").add("COD");

      // R_Init_Document fills these from the user properties; USR_OWNER and USR_COMPANY receive
      // sorted string arrays that include an empty entry.
      add("USR_CUOS");
      add("USR_OWNER");
      add("USR_DECLARANT");
      add("USR_COMPANY");

      AWClientTranslator.setLocale(this);
   }

   /**
    * Registers each historized table under its event name; the set-date rules and connector rules
    * below refer to these same seven table names.
    */
   public void define_CrossImplHTModel()
   {
      defineHistorizedTable("UN_BNK_TAB", "BNK_TAB_EVENT");
      defineHistorizedTable("UN_ATI_TAB", "ATI_TAB_EVENT");
      defineHistorizedTable("UN_MOP_TAB", "MOP_TAB_EVENT");
      defineHistorizedTable("UN_CUO_TAB", "CUO_TAB_EVENT");
      defineHistorizedTable("UN_CUR_TAB", "CUR_TAB_EVENT");
      defineHistorizedTable("UN_RAT_TAB", "RAT_TAB_EVENT");
      defineHistorizedTable("UN_MOP_BLK", "MOP_BLK_EVENT");
   }

   /**
    * With a null operation, none of the named branches match, so every generic rule is attached
    * and the last else adds the tax rule on init.
    */
   public void define_ClientBusinessRule()
   {
      AbstractOperation startedOperation = super.getStartedOperation();
      String operationName = startedOperation != null ? startedOperation.getName() : null;
       
      // check for operations, where no pre-defined rules are required for
      if ("Proceed to pay".equals(operationName) ||
          "Undo proceed to pay".equals(operationName) ||
          "Undo discard".equals(operationName) ||
          "Print".equals(operationName) ||
          "Print Pre-Form".equals(operationName)) {
          // The method returns before any rule is added, so for these five operations no date,
          // lookup, mandatory, total or tax rule exists.
          return;
      }
      
      //
      // wde contains the gdt when the transaction is (started)
      //
      {
         // WDE gets one set-date rule per table registered in define_CrossImplHTModel, seven in
         // all, each fired on DATA_VERIFY of WDE and given a fresh DataField.
         de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_ATI_TAB", new DataField()),
                           KernelEventConstants.DATA_VERIFY);
         
         de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_BNK_TAB", new DataField()),
                           KernelEventConstants.DATA_VERIFY);
         
         de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_MOP_TAB", new DataField()),
                           KernelEventConstants.DATA_VERIFY);
         
         de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CUO_TAB", new DataField()),
                           KernelEventConstants.DATA_VERIFY);

         de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CUR_TAB", new DataField()),
                           KernelEventConstants.DATA_VERIFY);
         
         de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_RAT_TAB", new DataField()),
                           KernelEventConstants.DATA_VERIFY);
         
         de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_MOP_BLK", new DataField()),
                 KernelEventConstants.DATA_VERIFY);
      }
      
      {
         // Each connector pairs a code field with a table, its key column, the neighbouring NAM
         // field and a second column; TMP/OTH uses ATI_SDC, while the others use CUO_NAM or a
         // *_DSC column.
         ds("IDE").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUO_TAB", 0, "CUO_COD",
                                                                        ds("IDE").de("NAM"), "CUO_NAM"),
                               KernelEventConstants.DATA_VERIFY);
         ds("TMP").ds("OTH").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this, "UN_ATI_TAB", 0,
                                                                            "ATI_COD", ds("TMP").ds("OTH").de("NAM"), "ATI_SDC"),
                                   KernelEventConstants.DATA_VERIFY);
         
         ds("TMP").ds("MOP").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this, "UN_MOP_TAB", 0,
                                                                            "MOP_COD", ds("TMP").ds("MOP").de("NAM"), "MOP_DSC"),
                                   KernelEventConstants.DATA_VERIFY);
         
         ds("FCY").ds("CUR").de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUR_TAB", 0, "CUR_COD",
                                                                            ds("FCY").ds("CUR").de("NAM"), "CUR_DSC"),
                               KernelEventConstants.DATA_VERIFY);
      }
      
      // IDE/COD is mandatory only for Pay and Process prepayment, the two operations in which
      // R_Init_Document leaves IDE/COD and IDE/NAM editable in an otherwise disabled document.
      if ("Pay".equals(operationName) || "Process prepayment".equals(operationName)) {
          ds("IDE").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
      }
      
      // The trader name is mandatory for every operation that gets past the early return.
      ds("TRA").de("NAM").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

      DataField decData = ds("TRA").ds("DEC").de("COD");
      decData.setAttachedFinder("AsyRefUNDECTABView", "deccode", lng("Declarant"));
      // Both finders get R_Init_Finder_Historized bound to WDE, so their lookups depend on the
      // working date.
      decData.getAttachedFinder().addRule(new R_Init_Finder_Historized(de("WDE")));

      ds("TRA").ds("CMP").de("COD").setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng("Company"));
      ds("TRA").ds("CMP").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(de("WDE")));
      
      addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
      
      // A null list name makes R_CalculateTotal recompute all three lists.
      addRule(new R_CalculateTotal(this, null), KernelEventConstants.DOCUMENT_VERIFY);
      
      // recalculate the totals when items are added or removed
      R_CalculateTotal rule = new R_CalculateTotal(this, "SAD");
      // Each list shares one rule instance between its add and delete events; that instance
      // recomputes only its own list before refreshing AMT/TOT and PREPAID.
      addRule(rule, C_PaymentOrder.ADD_SAD);
      addRule(rule, C_PaymentOrder.DEL_SAD);
      
      rule = new R_CalculateTotal(this, "OTH");
      addRule(rule, C_PaymentOrder.ADD_OTH);
      addRule(rule, C_PaymentOrder.DEL_OTH);
      
      rule = new R_CalculateTotal(this, "MOP");
      addRule(rule, C_PaymentOrder.ADD_MOP);
      addRule(rule, C_PaymentOrder.DEL_MOP);
      
      // This rule is attached to TMP/OTH/COD in addition to the UN_ATI_TAB connector added above
      // on the same field and event.
      ds("TMP").ds("OTH").de("COD").addRule(new R_CheckOthSuggestedAmount(), KernelEventConstants.DATA_VERIFY);
      
      if ("Modify".equals(operationName) ||
          "Pay".equals(operationName) ||
          "Prepayment pay".equals(operationName) ||
          "Process prepayment".equals(operationName)) {
          // Both rules are added on DOCUMENT_INIT with priorities 101 and 102. For Pay and Process
          // prepayment, the tax rule at the bottom also takes priority 101 on init.
          addRule(new R_VerifySADsAmount(this), KernelEventConstants.DOCUMENT_INIT, 101);
          addRule(new R_CalculateTotal(this, null), KernelEventConstants.DOCUMENT_INIT, 102);
          if ("Pay".equals(operationName)) {
              // The change check is added only for Pay, on document verification.
              addRule(new R_CheckChange(this), KernelEventConstants.DOCUMENT_VERIFY);          
          }
      }
      
      // declarant/company checks and tax computation on verify when editing, otherwise on init
      if ("New".equals(operationName) || "Modify".equals(operationName)) {
          // The declarant and company checks exist only while the document is edited (New or
          // Modify), and these operations compute taxes on verification rather than on init.
          R_ChkDec ruleD = new R_ChkDec();
          ds("TRA").ds("DEC").de("COD").addRule(ruleD, KernelEventConstants.DATA_VERIFY);
          
          R_ChkCmp ruleC = new R_ChkCmp();
          ds("TRA").ds("CMP").de("COD").addRule(ruleC, KernelEventConstants.DATA_VERIFY);
          addRule(new R_DecompteTaxes(C_PaymentOrder.GET_DECOMPTE), KernelEventConstants.DOCUMENT_VERIFY);
      } else if (!"Discard".equals(operationName)) {
          // Any other operation except Discard, including Pay, View and a null operation, computes
          // the taxes once on init.
          addRule(new R_DecompteTaxes(C_PaymentOrder.GET_DECOMPTE), KernelEventConstants.DOCUMENT_INIT, 101);
      }
   }

   /**
    * Forward the adaptor component
    * 
    * @param eventid the event id
    * @param result the data sent with the event
    * 
    * @return the transaction result 
    */
   @Override
   public TransactionEvent applyMiddleEvent(int eventid, DataSet result) {
       // Forward the adaptor component
       if (result != null && result.de("LNG") == null && de("LNG") != null) {
           // Runs only when result lacks LNG and the document has one: both LNG and LCT are added
           // to result and copied from the document. A result that already has LNG is passed on
           // unchanged.
           result.add("LNG").copyFrom(de("LNG"));
           result.add("LCT").copyFrom(de("LCT"));
       }
       
       // Default
       return super.applyMiddleEvent(eventid, result);
   }
   
   public void define_FinderModel()
   {
      define_Finder(F_PaymentOrder.finder);
   }

   // util
   public static String lng(String property) {
        // Builds an internationalised message for the property under the un.asyacc name; the human
        // names and finder titles above use it.
        return IntlObj.createMessage("un.asyacc", property);
   }
}
