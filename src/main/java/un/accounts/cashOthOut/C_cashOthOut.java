/*
 * Holds the shared constants of the cash-out rules: integer event and action codes, operation
 * names, lookup table names with their column and event keys, and the short field keys that rules
 * pass to de(...) and ds(...) to reach fields and row sets. The rules implement this interface so
 * they can use these names unqualified. R_CheckOthData reads UN_ATO_TAB by ATO_COD to get ATO_FRM,
 * and the grouping rules walk the MOP and OTH row sets using COD, NAM, REF, BNK, YEA, OFF, SER,
 * NBR and AMT.
 */
package un.accounts.cashOthOut;

public interface C_cashOthOut
{
	/**
	 * Interface fields are implicitly public, static and final, so these are constants even
	 * without final; every int code declared in this interface has a distinct value.
	 */
	static int S_DO_PRINTOUT_RECEIPT  = 1224;
	static int S_SET_ID_AFTER_COMMIT  = 1225;

	static String PDF          = "PDF";
	static String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";

	static final String ST_REFUNDED  = "Refunded";

	/* Operations and specifications */
	static final String OP_REFUND = "Refund";
	static final String OP_PRINT  = "Print";
	static final String OP_DESIGN = "Design";
	static final String OP_VIEW   = "View";

	static final int OI_REFUND = 0x0101;
	static final int OI_PRINT  = 0x0102;

	static final String OC_NEW = "New";

	static final String OA_REFUND  = "Validate refund";

	static final int CHK_DEC = 0x0402;
	static final int CHK_CMP = 0x0403;
	static final int DO_PRINTALT    = 0x0432;
	static final int DO_PRINT       = 0x0433;
	static final int DO_REFUND      = 0x0434;
	static final int GET_TRANSACTION_REF = 0x0435;
	public static final int GET_USR_AUTHORIZED_CUOS = 0x0BEE;
	/* Offset table */
	static final String UN_CUO_TAB             = "UN_CUO_TAB";
	static final String CUO_TAB_EVENT          = "CUO_TAB_EVENT";
	static final int CUO_LOAD =  0x0465;

	static final String UN_MOP_TAB             = "UN_MOP_TAB";
	static final String MOP_COD                = "MOP_COD";
	static final String MOP_BNK                = "MOP_BNK";
	static final String MOP_VAL                = "MOP_VAL";
	static final String MOP_TAB_EVENT          = "MOP_TAB_EVENT";
	static final int MOP_LOAD =  0x0466;

	static final String UN_ATO_TAB             = "UN_ATO_TAB";
	static final String ATO_COD                = "ATO_COD";
	static final String ATO_FRM                = "ATO_FRM";
	static final String ATO_SDC                = "ATO_SDC";
	static final String ATO_TAB_EVENT          = "ATO_TAB_EVENT";
	static final int ATO_LOAD =  0x0467;

	static final String UN_BNK_TAB             = "UN_BNK_TAB";
	static final String BNK_COD                = "BNK_COD";
	static final String BNK_TAB_EVENT          = "BNK_TAB_EVENT";
	static final int BNK_LOAD =  0x0468;

	/* Fields */
	static final String WDE = "WDE";
	static final String TMZ = "TMZ";
	static final String DAT = "DAT";
	static final String BEG = "BEG";
	static final String END = "END";
	static final String ADD = "ADD";
	static final String AD1 = "AD1";
	static final String AD2 = "AD2";
	static final String AD3 = "AD3";
	static final String AD4 = "AD4";
	static final String AMT = "AMT";
	static final String ASS = "ASS";
	static final String BNK = "BNK";
	static final String CMP = "CMP";
	static final String COD = "COD";
	static final String CUR = "CUR";
	static final String DEC = "DEC";
	static final String SAD = "SAD";
	static final String SIG = "SIG";
	static final String IDE = "IDE";
	static final String NAM = "NAM";
	static final String MOD = "MOD";
	static final String MOP = "MOP";
	static final String NBR = "NBR";
	static final String OTH = "OTH";
	static final String OFF = "OFF";
	static final String PLC = "PLC";
	static final String REF = "REF";
	static final String SER = "SER";
	static final String TMP = "TMP";
	static final String TOT = "TOT";
	static final String TRA = "TRA";
	static final String YEA = "YEA";
	/*--------------------------------------------------------------------------------*/
	/*	Diferent strings relevant to our data structures	*/
	/*--------------------------------------------------------------------------------*/
	static final String MSG_NUM			    = "MSG_NUM";
	static final String INSTANCE_ID			= "INSTANCE_ID";

	static final String cashOthOut = "cashOthOut"; 
	static final String OPE = "OPE";
	static final String SFT = "SFT";
	static final String LNG = "LNG";
	
	static final int OFFENCE_DEPOSIT_AMT     = 0x0469;
	static final int OFFENCE_DEPOSIT_REFUND  = 0x046A;
}
