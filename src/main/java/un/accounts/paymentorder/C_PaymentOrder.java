/*
 * Gathers the constants shared by the payment order code: a STATUS enum pairing a numeric id with
 * a display name, which can map an id back to its name, string keys for fields, tables, statuses
 * and operations, and integer ids for operations and custom events. The class is abstract and
 * declares only static members, so it is used by name and cannot be instantiated directly. The
 * only work done at class load is building LNG_CONSTANT through lng.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;

public abstract class C_PaymentOrder {

	/**
	 * Ids run from 1 to 6 and are all distinct, which getNameById depends on because it returns
	 * the first match; a new constant needs an id not already taken.
	 */
	public static enum STATUS {
		ORIGINAL(1, "Original"),
		INCREASED(2, "P.E. Increased"),REDUCED(3, "P.E. Reduced"),
		NOUGHT(4, "P.E. nought"),CANCELLED(5, "Cancelled"),PAID(6,"Already paid");
		
		private int statusId;
		private String name;
		/**
		 * @param statusId
		 * @param name
		 */
		private STATUS(int statusId, String name) {
			this.statusId = statusId;
			this.name = name;
		}
		/**
		 * @return the statusId
		 */
		public int getStatusId() {
			return statusId;
		}
		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		
		/**
		 * Scans values() in declaration order; for example getNameById(3) returns "P.E. Reduced",
		 * while an id with no constant, such as 0 or 7, returns null, so callers must check for
		 * null before using the name.
		 */
		public static String getNameById(final int id){
			for (STATUS s : STATUS.values()) {
				if( id == s.getStatusId() ){
					return s.getName();
				}
			}
			return null;
		}
		
	} 
	
	/**
	 * Filled during class initialization by passing "Original" through lng, so it holds whatever
	 * IntlObj.createMessage returns for that property under un.asyacc.
	 */
	public static final String[] LNG_CONSTANT = { lng("Original")};
	 public static final String SEQUENCE_CUO_CODE = "-----";
	 public static final String SEQUENCE_LETTER = "-";
	
	public static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";
	public static final String USR_CUOS = "USR_CUOS";
	public static final String USR_OWNER = "USR_OWNER";
	public static final String USR_DECLARANT = "USR_DECLARANT";
	public static final String USR_AGENT =  "USR_AGENT";
	public static final String USR_COMPANY =  "USR_COMPANY";

	/**
	 * The two instance id keys are spelled differently, "INSTANCE_ID" against "instanceId", so a
	 * lookup must use the exact constant that its data was stored under.
	 */
	public static final String INSTANCE_ID = "INSTANCE_ID";
	public static final String SAD_INSTANCE_ID = "instanceId";
	
	public static final String FLAG = "FLAG";
	
	/**
	 * Each of these short keys has a value equal to its own name, so code may compare against
	 * either the constant or its literal text.
	 */
	public static final String IDE =   "IDE";
	public static final String COD =   "COD";
	public static final String NAM =   "NAM";
	public static final String CUO =   "CUO";
	public static final String TRA =   "TRA";
	public static final String DAT =   "DAT";
	public static final String BEG =   "BEG";
	public static final String END =   "END";
	public static final String NBR =   "NBR";
	public static final String STA =   "STA";
	public static final String DID =   "DID";
	public static final String OLD =   "OLD";
	public static final String SEQ =   "SEQ";
	public static final String WDE =   "WDE";
	public static final String OTH =   "OTH";
	public static final String MOP =   "MOP";
	public static final String TOT =   "TOT";
	public static final String YEA =   "YEA";
	public static final String SER =   "SER";
	public static final String AMT =   "AMT";
	public static final String DEC =   "DEC";
	public static final String CMP =   "CMP";
	public static final String ADD =   "ADD";
	public static final String REF =   "REF";
	public static final String BNK =   "BNK";
	public static final String BSE =   "BSE";
	public static final String TYP =   "TYP";
	public static final String RAT =   "RAT";
	public static final String OPE =   "OPE";
	public static final String SFT =   "SFT"; //CASHIER SHIFT ID
	public static final String TMP =   "TMP";
	public static final String PDF =   "PDF";
	public static final String SAD =   "SAD";
	public static final String TAX =   "TAX";
	public static final String MOD =   "MOD"; //MODALITY(Dispensable, preparatory ...)
	public static final String ASS =   "ASS"; //ASSESSED AMOUNT 
	
	public static final String FCY =   "FCY";
	public static final String CUR =   "CUR";
	public static final String TEN =   "TEN";
	public static final String CHG =   "CHG";
	
	/**
	 * These status texts are separate from the STATUS enum: ST_PAID is "Paid" whereas
	 * STATUS.PAID's name is "Already paid", so values from the two sets do not match each other.
	 */
	public static final String ST_PAID = "Paid";
	public static final String ST_GENERATED = "Generated";
	public static final String ST_DISCARDED = "Discarded";
	public static final String ST_PENDING =   "Pending for payment";

	public static final String OC_NEW = "New";
	public static final String OC_PROCESS_PREPAYMENT = "Process prepayment";
	
	/**
	 * Each OI_ id below shares the suffix of one of these operation names, while
	 * OP_GENERATE_PROCEED_TO_PAY and OP_GENERATE_PAY have no OI_ id in this class.
	 */
	public static final String OP_GENERATE = "Generate";
	public static final String OP_GENERATE_PROCEED_TO_PAY = "Generate and proceed to pay";
	public static final String OP_GENERATE_PAY = "Generate and pay";
	public static final String OP_MODIFY = "Modify";
	public static final String OP_DISCARD = "Discard";
	public static final String OP_UNDO_DISCARD = "Undo discard";
	public static final String OP_PROCEED_TO_PAY = "Proceed to pay";
	public static final String OP_UNDO_PROCEED_TO_PAY = "Undo proceed to pay";
	public static final String OP_PAY = "Pay";
	public static final String OP_PRINT = "Print";
	public static final String OP_PRINT_FORM = "Print Pre-Form";
	public static final String OP_VIEW = "View";
	public static final String OP_FIND_TRADER = "Find for Trader";
	public static final String OP_FIND_UNPAID = "Find Unpaid";
	public static final String OP_PREPAYMENT_PAY = "Prepayment pay";
	
	
	/**
	 * Operation ids are all distinct, running from 257 to 268 apart from OI_VIEW, which is 2.
	 */
	public static final int OI_GENERATE = 257;
	public static final int OI_MODIFY = 258;
	public static final int OI_PAY = 259;
	public static final int OI_PRINT = 260;
	public static final int OI_VIEW = 2;
	public static final int OI_PRINT_FORM = 261;
	public static final int OI_FIND_UNPAID = 262;
	public static final int OI_DISCARD = 263;
	public static final int OI_FIND_TRADER = 264;
	public static final int OI_PROCEED_TO_PAY = 265;
	public static final int OI_UNDO_PROCEED_TO_PAY = 266;
	public static final int OI_UNDO_DISCARD = 267;
	public static final int OI_PREPAYMENT_PAY = 268;
	
	/**
	 * Seven table names; the same three letters prefix each table's field names and events below,
	 * such as MOP_BNK and MOP_TAB_EVENT for UN_MOP_TAB.
	 */
	public static final String UN_MOP_TAB 	= "UN_MOP_TAB";
	public static final String UN_BNK_TAB 	= "UN_BNK_TAB";
	public static final String UN_CUO_TAB 	= "UN_CUO_TAB";
	public static final String UN_ATI_TAB 	= "UN_ATI_TAB";
	public static final String UN_CUR_TAB 	= "UN_CUR_TAB";
	public static final String UN_RAT_TAB 	= "UN_RAT_TAB";
	public static final String UN_TAX_TAB 	= "UN_TAX_TAB";

	//EVENTS FOR ATI_TAB
	public static final String ATI_TAB_EVENT = "ATI_TAB_EVENT";
	//EVENTS FOR CUO_TAB
	public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	//EVENTS FOR BNK_TAB
	public static final String BNK_TAB_EVENT = "BNK_TAB_EVENT";
	//EVENTS FOR MOP_TAB
	public static final String MOP_TAB_EVENT = "MOP_TAB_EVENT";
	//EVENTS FOR CUR_TAB
	public static final String CUR_TAB_EVENT = "CUR_TAB_EVENT";
	//EVENTS FOR RAT_TAB
	public static final String RAT_TAB_EVENT = "RAT_TAB_EVENT";
	//BNK TABLE FIELDS
	public static final String BNK_COD 	= "BNK_COD";
	
	
	//MOP TABLE FIELDS
	public static final String MOP_COD 	= "MOP_COD";
	public static final String MOP_BNK = "MOP_BNK";
	public static final String MOP_NUM = "MOP_NUM";
	public static final String MOP_VAL = "MOP_VAL";
	public static final String MOP_DSC = "MOP_DSC";

	//ATI TABLE FIELDS
	public static final String ATI_COD 	= "ATI_COD";
	public static final String ATI_FRM 	= "ATI_FRM";
	public static final String ATI_SDC 	= "ATI_SDC";
	
	//CUO TABLE FIELDS
	public static final String CUO_NAM 	= "CUO_NAM";
	public static final String CUO_COD 	= "CUO_COD";
	
	//CUR TABLE FIELDS
	public static final String CUR_COD 	= "CUR_COD";
	public static final String CUR_DSC 	= "CUR_DSC";

	//RAT TABLE FIELDS
	public static final String RAT_REF 	= "CUR_REF";
	public static final String RAT_EXC 	= "RAT_EXC";
	
	//CUSTOM EVENTs MANAGING
	public static final int ADD_MOP  = 1025;
	public static final int DEL_MOP = 1026;
	public static final int CHK_MOP = 1027;
	
	public static final int ADD_OTH  = 1028;
	public static final int DEL_OTH = 1029;
	public static final int CHK_OTH = 1030;
	
	public static final int SR_GET_USR_PROPERTIES = 1031;
	public static final int CHK_DEC = 1032;
	public static final int CHK_CMP = 1033;
	
	public static final int S_DO_PRINTOUT_RECEIPT = 1034;
	public static final int S_SET_ID_AFTER_COMMIT = 1035;
	public static final int SR_DO_GENERATE = 1036;
	public static final int SR_DO_PAYMENT = 1037;
	public static final int DO_PRINT = 1038;
	
	public static final int S_DO_PRINTOUT_FORM = 1039;
	public static final int DO_PRINT_FORM = 1040;
	public static final int GET_DECOMPTE = 1041;
		
	public static final int ADD_SAD = 1042;
	public static final int DEL_SAD = 1043;
	public static final int SR_GET_SAD_INFO = 1044;
	public static final int SR_COMPARE_SADS = 1045;
	public static final int SR_VERIFY_DUPLICATE = 1046;
	public static final int SCL_PRINT_RECEIPT = 1048;
	public static final int SCL_PRINT_FORM = 1049;
	public static final int SR_VERIFY_DOCUMENT = 1050;
	
	
	public static final int DO_CHECK_CASHIER_SHIFT = 1055;
	
	//CUSTOM EVENTS NUMBER FOR TABS
	/**
	 * Load procedure events
	 */
	public static final int BNK_LOAD  = 1124;
	/**
	 * Load events run from 1124 to 1129, one each for the BNK, MOP, CUO, ATI, CUR and RAT tables;
	 * UN_TAX_TAB has no load event in this class.
	 */
	public static final int MOP_LOAD  = 1125;
	public static final int CUO_LOAD  = 1126;
	public static final int ATI_LOAD = 1127;
	public static final int CUR_LOAD = 1128;
	public static final int RAT_LOAD = 1129;
	
	/**
	 * FLG is a separate key from FLAG above, with a different value, so the two are not
	 * interchangeable.
	 */
	public static final String FLG = "FLG";
	
	public static final String ACC = "ACC";
	public static final String PIN = "PIN";
	public static final String PREPAID = "PREPAID";
	
	/**
	 * These ids use their own range, 2031 to 2034, apart from the custom events above.
	 */
	public static final int CHK_ACC = 2031;
	public static final int CHK_PRE_ACC = 2032;
	public static final int CHK_BAL = 2033;
	public static final int UPDATE_ACCOUNT = 2034;
	
	
	/**
	 * Wraps IntlObj.createMessage with the fixed first argument "un.asyacc"; it is static because
	 * the LNG_CONSTANT initializer calls it during class initialization, and private, so only this
	 * class uses it.
	 */
	private static String lng(final String property) {
		return IntlObj.createMessage("un.asyacc",property);
	}
	
}
