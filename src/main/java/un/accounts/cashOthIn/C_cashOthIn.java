/*
 * Constants shared by the cash other-income rules, which implement this interface so they can use
 * the names without qualifying them. The String constants are keys: field names passed to de(...),
 * sub-dataset names passed to ds(...), and table and column names passed to the verifier's find
 * lookup. The int constants are numeric codes, and several are written as offsets from CHK_CMP.
 */
package un.accounts.cashOthIn;

public interface C_cashOthIn{

  

  /**
   * Every int code declared in this interface has a distinct value (257, 258, 1026-1027,
   * 1074-1079, 1125-1128, 1175-1181, 1224-1225), and a new code should keep them distinct.
   */
  public static final int S_DO_PRINTOUT_RECEIPT = 1224;
  public static final int S_SET_ID_AFTER_COMMIT = 1225;
  public static final String PDF = "PDF";
  public static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";
  public final static String ST_PAID = "Paid";
  public final static String OP_PAY = "Pay";
	public final static String OP_PRINT = "Print";
  public final static String OP_DESIGN = "Design";
  public final static String OP_VIEW = "View";
  public final static int OI_PAY = 257;
  public final static int OI_PRINT = 258;
	public final static String OC_NEW = "New";
  public final static String OA_PAY = "Validate payment";
  /**
   * CHK_CMP is the base for the four *_LOAD codes below, so changing it shifts all of them.
   */
  public final static int CHK_DEC = 1026;
  public final static int CHK_CMP = 1027;
  public static final int DO_PRINTALT = 1074;
  public static final int DO_PRINT = 1075;
  public static final int DO_PAYMENT = 1076;
  public static final int GET_TRANSACTION_REF = 1077;
  public static final int GET_USR_AUTHORIZED_CUOS = 1078;

  public final static String UN_CUO_TAB = "UN_CUO_TAB";
  public final static String CUO_TAB_EVENT = "CUO_TAB_EVENT";
  /**
   * 1027 + 98 = 1125; MOP_LOAD, ATI_LOAD and BNK_LOAD follow as 1126, 1127 and 1128.
   */
  public static final int CUO_LOAD = CHK_CMP + 98;

  public final static String UN_MOP_TAB = "UN_MOP_TAB";
  public final static String MOP_COD = "MOP_COD";
  public final static String MOP_BNK = "MOP_BNK";
  public final static String MOP_VAL = "MOP_VAL";
  public final static String MOP_TAB_EVENT = "MOP_TAB_EVENT";
  public static final int MOP_LOAD = CHK_CMP + 99;

  /**
   * R_CheckOthData queries UN_ATI_TAB by ATI_COD, using the trimmed line code, and reads back the
   * ATI_FRM column, whose value decides which reference fields are enabled.
   */
  public final static String UN_ATI_TAB = "UN_ATI_TAB";
  public final static String ATI_COD = "ATI_COD";
  public final static String ATI_FRM = "ATI_FRM";
  public final static String ATI_SDC = "ATI_SDC";
  public final static String ATI_TAB_EVENT = "ATI_TAB_EVENT";
  public static final int ATI_LOAD = CHK_CMP + 100;

  public final static String UN_BNK_TAB = "UN_BNK_TAB";
  public final static String BNK_COD = "BNK_COD";
  public final static String BNK_TAB_EVENT = "BNK_TAB_EVENT";
  public static final int BNK_LOAD = CHK_CMP + 101;

  /**
   * Short field keys used with de(...); R_CheckOthData reads WDE from the main document as a Date,
   * and reads COD, AMT, YEA, OFF, SER, NBR and REF from each OTH line.
   */
  public static final String WDE = "WDE";
  public static final String TMZ = "TMZ";
  public static final String DAT = "DAT";
  public static final String BEG = "BEG";
  public static final String END = "END";
  public static final String ADD = "ADD";
  public static final String AD1 = "AD1";
  public static final String AD2 = "AD2";
  public static final String AD3 = "AD3";
  public static final String AD4 = "AD4";
  public static final String AMT = "AMT";
  public static final String TEN = "TEN";
  public static final String CHG = "CHG";
  public static final String ASS = "ASS";
  public static final String BNK = "BNK";
  public static final String CMP = "CMP";
  public static final String COD = "COD";
  public static final String DEC = "DEC";
  public static final String SAD = "SAD";
  public static final String IDE = "IDE";
  public static final String NAM = "NAM";
  public static final String MOD = "MOD";
  /**
   * MOP and OTH also name the numbered sub-datasets that the grouping rules fetch with ds(...) and
   * cast to KNumberedSubDataSet.
   */
  public static final String MOP = "MOP";
  public static final String NBR = "NBR";
  public static final String OTH = "OTH";
  public static final String OFF = "OFF";
  public static final String REF = "REF";
  public static final String SER = "SER";
  public static final String TMP = "TMP";
  public static final String TOT = "TOT";
  public static final String TRA = "TRA";
  public static final String YEA = "YEA";
  public static final String MSG_NUM = "MSG_NUM";
  public static final String INSTANCE_ID = "INSTANCE_ID";

  public static final String cashOthIn = "cashOthIn";

  public static final String OPE = "OPE";
  public static final String SFT = "SFT";
  public static final int ADJUST_FCY = 1079;

  

  /**
   * CUR_TAB and RAT_TAB hold UN_CUR_TAB and UN_RAT_TAB, so here the constant name differs from the
   * table name, unlike UN_MOP_TAB and its siblings.
   */
  public final static String CUR_TAB = "UN_CUR_TAB";
  public final static String CUR_COD = "CUR_COD";
  public final static String CUR_DSC = "CUR_DSC";
  /**
   * CUR_LOAD and RAT_LOAD are literal values, not offsets from CHK_CMP like the earlier *_LOAD
   * codes.
   */
  public final static int CUR_LOAD = 1175;
  public final static String CUR_TAB_EVENT = "CUR_TAB_EVENT";

  public final static int RAT_LOAD = 1176;
  public final static String RAT_TAB_EVENT = "RAT_TAB_EVENT";
  public final static String RAT_TAB = "UN_RAT_TAB";
  public final static String CUR_REF = "CUR_REF";
  public final static String RAT_EXC = "RAT_EXC";

  public static final String FCY = "FCY";
  public static final String CUR = "CUR";
  public static final String RAT = "RAT";
  public static final String LNG = "LNG";
    
  public static final int GET_MANIFEST_AMEND_AMT = 1177;
  public static final int OFFENCE_PENALTY_AMT = 1178;
  public static final int OFFENCE_PENALTY_PAY = 1179;
  public static final int DO_SEND_EXTERNAL_EMAIL = 1180;
  public static final int DO_GET_COMPANY_EMAIL_ADDRESS = 1181;
}
