/*
 * Holds the shared string codes, display labels and event queue names used across the program, as
 * static fields of one class with no methods or instance state, read directly as Constant.X. Only
 * BANKTY_HS is final, so it alone is a compile-time constant copied into the classes that use it;
 * every other field is read at run time, and an assignment anywhere changes what every later
 * reader sees. Several groups reuse the same text, such as D, Y, N, CNY and 0 to 3. A bare value
 * therefore can't say which group it came from, and only the place where it is used decides that.
 */
package com.obbedor;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but nothing here needs an
 * instance because every member is static.
 */
public class Constant {
	
	//封装对公银行各类型
	public static final String BANKTY_HS="HS";
	
	/**
	 * NUM_1 and NUM_2 hold the same text as WHETHER_1, ASSETRULE1, ASSETRULE2 and several
	 * single-digit codes below, so equals("1") can't tell these groups apart.
	 */
	public static  String NUM_1="1";
	public static  String NUM_2="2";
	
	/**
	 * 现金流计算步骤第三步，表数分析
	 */
	public static int ANALYSIS_STEP_3RD=3;
	//导入 类型名称常量
	public static String IMPORT_THEPUBLIC_BADD="对公资产基本信息新增";
	/**
	 * Each *_BADD value names a basic-information import, AADD a guarantee-information import,
	 * SADD a repayment-plan import, and BEDIT or AEDIT a change. Every ADD label ends with the
	 * IMPORT_ADD text and every EDIT label ends with IMPORT_EDIT, so endsWith on those two words
	 * separates additions from changes.
	 */
	public static String IMPORT_THERETAIL_BADD="零售资产基本信息新增";
	public static String IMPORT_THEILOAN_BADD="ILOAN资产基本信息新增";
	public static String IMPORT_THECREDIT_BADD="卡分期资产基本信息新增";
	public static String IMPORT_THELEASE_BADD="租赁资产基本信息新增";
	public static String IMPORT_THERECEIVABLES_BADD="应收账款资产基本信息新增";
	public static String IMPORT_THECHARGESRIGHT_BADD="收费权类资产基本信息新增";
	public static String IMPORT_THEBTPROJECT_BADD="BT项目基本信息新增";
	/**
	 * Guarantee-information add labels exist for the public, retail and card-instalment kinds
	 * only, and the same three kinds get the change labels further down.
	 */
	public static String IMPORT_THEPUBLIC_AADD="对公资产担保信息新增";
	public static String IMPORT_THERETAIL_AADD="零售资产担保信息新增";
	public static String IMPORT_THECREDIT_AADD="卡分期资产担保信息新增";
	/**
	 * Repayment-plan add labels cover receivables, charges-right and lease assets, the three kinds
	 * that have no guarantee label here.
	 */
	public static String IMPORT_THERECEIVABLES_SADD="应收账款资产还款计划新增";
	public static String IMPORT_THECHARGESRIGHT_SADD="收费权类资产还款计划新增";
	public static String IMPORT_THELEASE_SADD="租赁资产还款计划新增";
	/**
	 * The change labels repeat the add labels' wording with the last word swapped, e.g. 对公资产基本信息新增
	 * becomes 对公资产基本信息变更, so the two differ only in their final two characters.
	 */
	public static String IMPORT_THEPUBLIC_BEDIT="对公资产基本信息变更";
	public static String IMPORT_THERETAIL_BEDIT="零售资产基本信息变更";
	public static String IMPORT_THECREDIT_BEDIT="卡分期资产基本信息变更";
	public static String IMPORT_THEPUBLIC_AEDIT="对公资产担保信息变更";
	public static String IMPORT_THERETAIL_AEDIT="零售资产担保信息变更";
	public static String IMPORT_THECREDIT_AEDIT="卡分期资产担保信息变更";
	//共通
	public static String IMPORT_ADD="新增";
	public static String IMPORT_EDIT="变更";
	
	/**
	 * Three distinct plan names for principal, interest and rate schedules; since they share no
	 * prefix or suffix, equals on any one picks exactly one schedule kind.
	 */
	public static String IMPORT_THREAD_RETURN="还本计划";
	public static String IMPORT_THREAD_INTEREST="付息计划";
	public static String IMPORT_THREAD_YIELD="利率计划";
	
	
	//货币类型
	public static String CCY_CNY="CNY";
	
	/**
	 * 资产主类型
	 */
	//对公
	public static String ASSET_ASSETMAINTYPE_THEPUBLIC="THEPUBLIC";
	//个人经营
	public static String ASSET_ASSETMAINTYPE_BHPUBLIC="BHPUBLIC";
	//个人消费
	public static String ASSET_ASSETMAINTYPE_THERETAIL="THERETAIL";
	//ILOAN
	public static String ASSET_ASSETMAINTYPE_THEILOAN="THEILOAN";
	//卡分期
	public static String ASSET_ASSETMAINTYPE_THECREDIT="THECREDIT";
	//不良资产
	public static String ASSET_ASSETMAINTYPE_THENONSTANDARD="THENONSTANDARD";
	//租赁
	public static String ASSET_ASSETMAINTYPE_THELEASE="THELEASE";
	//应收账款
	public static String ASSET_ASSETMAINTYPE_THERECEIVABLES="THERECEIVABLES";
	//收费权类
	public static String ASSET_ASSETMAINTYPE_THECHARGESRIGHT="THECHARGESRIGHT";
	//BT项目
	public static String ASSET_ASSETMAINTYPE_THEBTPROJECT="THEBTPROJECT";
	//行内评级
	public static String ASSET_ASSETMAINTYPE_THEPUBGRADE="THEPUBGRADE";
	
	/**
	 * 租赁资产子类型
	 */
	public static String ASSETLEASESUBTYPE_1="1";
	
	
	//抵质押类型
	/**
	 * 对公抵质押品类型对应code
	 */
	public static String ASSET_SECURITYTYPE_00="00";
	/**
	 * Security type codes are zero-padded two-character strings, so "5".equals("05") is false even
	 * though Integer.parseInt("05") gives 5. The leading zero must be kept when codes are built or
	 * read.
	 */
	public static String ASSET_SECURITYTYPE_01="01";
	public static String ASSET_SECURITYTYPE_02="02";
	public static String ASSET_SECURITYTYPE_03="03";
	public static String ASSET_SECURITYTYPE_04="04";
	public static String ASSET_SECURITYTYPE_05="05";
	public static String ASSET_SECURITYTYPE_06="06";
	public static String ASSET_SECURITYTYPE_07="07";
	public static String ASSET_SECURITYTYPE_08="08";
	public static String ASSET_SECURITYTYPE_09="09";
	public static String ASSET_SECURITYTYPE_11="11";
	public static String ASSET_SECURITYTYPE_12="12";
	public static String ASSET_SECURITYTYPE_13="13";
	public static String ASSET_SECURITYTYPE_14="14";
	public static String ASSET_SECURITYTYPE_15="15";
	
	/**
	 * 利率类型
	 */
	public static String ASSET_RATETYPE_FI = "FI";
	/**
	 * Each rate type value is the field's own suffix (FI, FL, FV), two letters each.
	 */
	public static String ASSET_RATETYPE_FL = "FL";
	public static String ASSET_RATETYPE_FV = "FV";
	/**
	 * 还款方式
	 */
	public static String ASSET_PAYTYPE_DEBJ = "DEBJ";
	/**
	 * Comparisons see the value, not the field suffix, and the two can differ: ASSET_PAYTYPE_BGZHK
	 * holds the four letters BGZH.
	 */
	public static String ASSET_PAYTYPE_DEBX = "DEBX";
	public static String ASSET_PAYTYPE_FXFB = "FXFB";
	public static String ASSET_PAYTYPE_FXDB = "FXDB";
	public static String ASSET_PAYTYPE_DXDB = "DXDB";
	public static String ASSET_PAYTYPE_BGZHK = "BGZH";
	/**
	 * 计费方式:FT-分摊   YC-预存
	 */
	public static String ASSET_CHARGINMETHOD_FT = "FT";
	/**
	 * YC here is the same text as ASSET_INTERESTREPAYWAY_YC, so a stored YC names a charging
	 * method or an interest repayment way only by the column it sits in.
	 */
	public static String ASSET_CHARGINMETHOD_YC = "YC";
	/**
	 * 宽限期类型：N-无宽限 D-天 M-月
	 */
	public static String ASSET_GRACEPERIODTYPE_N = "N";
	/**
	 * D and M share their text with the term and cycle units below, and N with WHETHER_N, so the
	 * grace period type is known only from its field.
	 */
	public static String ASSET_GRACEPERIODTYPE_D = "D";
	public static String ASSET_GRACEPERIODTYPE_M = "M";
	/**
	 * 付息方式
	 */
	public static String ASSET_INTERESTREPAYWAY_AY = "AY";
	/**
	 * AY, AJ and AN also appear as rate adjusting ways, so the same two letters mean an interest
	 * repayment way or a rate adjustment depending on where they are read.
	 */
	public static String ASSET_INTERESTREPAYWAY_AJ = "AJ";
	public static String ASSET_INTERESTREPAYWAY_AN = "AN";
	public static String ASSET_INTERESTREPAYWAY_ZQ = "ZQ";
	public static String ASSET_INTERESTREPAYWAY_YC = "YC";
	/**
	 * 利率调整方式
	 */
	public static String ASSET_RATEADJUSTINGWAY_BT = "BT";
	/**
	 * Nine rate adjustment codes. ZD also equals GUARANTEEWAY_ZD, and AY, AJ and AN repeat the
	 * interest repayment ways above.
	 */
	public static String ASSET_RATEADJUSTINGWAY_JX = "JX";
	public static String ASSET_RATEADJUSTINGWAY_MN = "MN";
	public static String ASSET_RATEADJUSTINGWAY_ZD = "ZD";
	public static String ASSET_RATEADJUSTINGWAY_GD = "GD";
	public static String ASSET_RATEADJUSTINGWAY_AY = "AY";
	public static String ASSET_RATEADJUSTINGWAY_AJ = "AJ";
	public static String ASSET_RATEADJUSTINGWAY_AN = "AN";
	public static String ASSET_RATEADJUSTINGWAY_ST = "ST";
	/**
	 * 期限单位
	 */
	public static String ASSET_TERMUNIT_D = "D";
	/**
	 * Term units D, M and Y are also cycle units by value, so a term unit passes any equals test
	 * written against the cycle unit fields.
	 */
	public static String ASSET_TERMUNIT_M = "M";
	public static String ASSET_TERMUNIT_Y = "Y";
	/**
	 * 周期单位
	 */
	public static String ASSET_CYCLEUNIT_D = "D";
	/**
	 * The cycle unit adds T to the D, M and Y that terms use, giving four possible values.
	 */
	public static String ASSET_CYCLEUNIT_M = "M";
	public static String ASSET_CYCLEUNIT_Y = "Y";
	public static String ASSET_CYCLEUNIT_T = "T";
	/**
	 * 计息规则
	 */
	public static String ASSET_INTERESTCALCRULE_P = "P";
	/**
	 * N here equals WHETHER_N and GRACEPERIODTYPE_N, and M equals the month units, so one letter
	 * can satisfy checks written for several groups.
	 */
	public static String ASSET_INTERESTCALCRULE_S = "S";
	public static String ASSET_INTERESTCALCRULE_M = "M";
	public static String ASSET_INTERESTCALCRULE_N = "N";
	
	/**
	 * 是否标识
	 */
	public static String WHETHER_Y="Y";
	/**
	 * Two flag forms coexist: Y/N letters and 1/0 digits. "1".equals(WHETHER_Y) is false, so code
	 * must know which form a given column holds before comparing.
	 */
	public static String WHETHER_N="N";
	public static String WHETHER_1="1";
	public static String WHETHER_0="0";
	
	/**
	 * 导入表数类型
	 */
	public static String IMPORTTYPE_A = "A";//导入对公资产基本信息
	/**
	 * Import type codes run from one letter up to sixteen characters (ASSETPOOLBALANCE). Matching
	 * must be exact, since YA and YB both start with Y, and D equals the day unit text.
	 */
	public static String IMPORTTYPE_B = "B";//导入零售资产基本信息
	public static String IMPORTTYPE_S = "S";//导入期末数据
	public static String IMPORTTYPE_YB = "YB";//导入ILOAN资产基本信息
	public static String IMPORTTYPE_YA = "YA";//导入ILOAN资产期末数据
	public static String IMPORTTYPE_C = "C";//导入卡分期资产基本信息
	public static String IMPORTTYPE_D = "D";//导入租赁资产基本信息
	public static String IMPORTTYPE_E = "E";//导入收费权类和票据类资产基本信息
	public static String IMPORTTYPE_ADDT = "ADDT";//导入对公资资产期初资产负债信息
	public static String IMPORTTYPE_SLDT = "SLDT";//导入钢贸资产期初贸易信息
	public static String IMPORTTYPE_ASSETPOOLBALANCE = "ASSETPOOLBALANCE";//导入资产池余额信息
	public static String IMPORTTYPE_YZPJ = "YZPJ";//导入行内评级
	public static String IMPORTTYPE_BHGZCSH = "BHGZCSH";//导入不合格资产筛除
	
	/**
	 * 担保方式
	 */
	public static String GUARANTEEWAY_XY = "XY";
	/**
	 * Eleven guarantee way codes. The first four, XY, BZ, DY and ZY, are equal as text to the four
	 * ASSURECONTRACT_LOANTYPE codes, so a value from either set compares equal to the matching one
	 * in the other.
	 */
	public static String GUARANTEEWAY_BZ = "BZ";
	public static String GUARANTEEWAY_DY = "DY";
	public static String GUARANTEEWAY_ZY = "ZY";
	public static String GUARANTEEWAY_XB = "XB";
	public static String GUARANTEEWAY_DB = "DB";
	public static String GUARANTEEWAY_ZB = "ZB";
	public static String GUARANTEEWAY_XD = "XD";
	public static String GUARANTEEWAY_ZD = "ZD";
	public static String GUARANTEEWAY_XZ = "XZ";
	public static String GUARANTEEWAY_DX = "DX";
	/**
	 * 利差变化类型
	 */
	public static String ASSET_RATESPREADTYPE_0 = "0";
	/**
	 * Spread type codes are the single digits 0 to 8, so their String order matches their numeric
	 * order; a two-digit code would break that, since "10" sorts before "2".
	 */
	public static String ASSET_RATESPREADTYPE_1 = "1";
	public static String ASSET_RATESPREADTYPE_2 = "2";
	public static String ASSET_RATESPREADTYPE_3 = "3";
	public static String ASSET_RATESPREADTYPE_4 = "4";
	public static String ASSET_RATESPREADTYPE_5 = "5";
	public static String ASSET_RATESPREADTYPE_6 = "6";
	public static String ASSET_RATESPREADTYPE_7 = "7";
	public static String ASSET_RATESPREADTYPE_8 = "8";
	/**
	 * 担保合同贷款类型
	 */
	public static String ASSURECONTRACT_LOANTYPE_XY = "XY";
	/**
	 * These four values duplicate GUARANTEEWAY_XY to ZY, so a contract loan type can be checked
	 * with either set of fields.
	 */
	public static String ASSURECONTRACT_LOANTYPE_BZ = "BZ";
	public static String ASSURECONTRACT_LOANTYPE_DY = "DY";
	public static String ASSURECONTRACT_LOANTYPE_ZY = "ZY";
	/**
	 * 资产筛选规则
	 */
	public static String ASSETRULE1 = "1";
	/**
	 * ASSETRULE1 and ASSETRULE2 hold the same text as NUM_1 and NUM_2.
	 */
	public static String ASSETRULE2 = "2";
	/**
	 * 还款方式
	 */
	public static String REPAYMENTTYPE_N = "N";
	/**
	 * A second repayment-type code set with single letters N, A, P and O, separate from the
	 * ASSET_PAYTYPE codes above; a stored value matches only the set it was written with.
	 */
	public static String REPAYMENTTYPE_A = "A";
	public static String REPAYMENTTYPE_P = "P";
	public static String REPAYMENTTYPE_O = "O";
	/**
	 * 本金状态
	 */
	public static String PRINCIPALSTATE_ZC = "ZC";
	/**
	 * Three principal state codes of two letters each.
	 */
	public static String PRINCIPALSTATE_YQ = "YQ";
	public static String PRINCIPALSTATE_WY = "WY";
	/**
	 * 处置阶段
	 */
	public static String DISPOSALSTATUS_JCZMQWTQ = "JC1";
	/**
	 * The values are JC followed by 1 to 8 in declaration order while the field names differ. With
	 * single digits, sorting the values alphabetically keeps this order.
	 */
	public static String DISPOSALSTATUS_FSSLCZ = "JC2";
	public static String DISPOSALSTATUS_JRSSZBCX = "JC3";
	public static String DISPOSALSTATUS_JRFTSLCX = "JC4";
	public static String DISPOSALSTATUS_JRZXPMCX = "JC5";
	public static String DISPOSALSTATUS_JCZYJQ = "JC6";
	public static String DISPOSALSTATUS_JCZYHX = "JC7";
	public static String DISPOSALSTATUS_SSCZ = "JC8";
	
	/**
	 * Account status codes, each four letters, whose values equal the field suffixes.
	 */
	public static String ACCSTAT_ACTV = "ACTV";
	public static String ACCSTAT_CLOS = "CLOS";
	public static String ACCSTAT_NBAP = "NBAP";
	public static String ACCSTAT_NBPD = "NBPD";
	public static String ACCSTAT_REVS = "REVS";
	public static String ACCSTAT_SETL = "SETL";
	
	/**
	 * Levels are digit strings "1" to "5". String order matches numeric order only while every
	 * level is one digit, since "10".compareTo("2") is negative; numeric comparison needs
	 * Integer.parseInt.
	 */
	public static String ORGLEVEL_1 = "1"; //公司级别
	public static String ORGLEVEL_2 = "2"; //投后资管
	public static String ORGLEVEL_3 = "3"; //营业部
	public static String ORGLEVEL_4 = "4"; //IT部
	public static String ORGLEVEL_5 = "5";
	
	/**
	 * 校验导入模板的字段
	 */
	public static String CELLTYPE_STRING = "STRING"; //字符串
	/**
	 * Names of the checks applied to import template cells: one per Java value type, plus MN, RATE
	 * and ENUM.
	 */
	public static String CELLTYPE_BIGDECIMAL = "BIGDECIMAL"; //BigDecimal
	public static String CELLTYPE_DOUBLE="DOUBLE";//Double
	public static String CELLTYPE_LONG="LONG";//Long
	public static String CELLTYPE_INTEGER="INTEGER";//Int
	public static String CELLTYPE_DATE="DATE";//Date
	public static String CELLTYPE_BOOLEAN="BOOLEAN";//Boolean
	/**
	 * Per the comments on MN and RATE, 12.345 has one decimal too many for an amount, while
	 * 0.04350000 uses exactly the eight places a rate allows.
	 */
	public static String CELLTYPE_MN = "MN"; //*金额需要保留两位小数
	public static String CELLTYPE_RATE="RATE";//*利率(比例)最多8位小数
	public static String CELLTYPE_ENUM="ENUM";//校验枚举值
	
	/**
	 * From here the fields are event queue or refresh topic names, most built as EVENTQUEUES_
	 * followed by a word; the value, not the field name, is the text any comparison sees.
	 */
	public static String RECEIVABLES="EVENTQUEUES_RECEIVABLES";
	public static String PAYMENT="EVENTQUEUES_PAYMENT";
	public static String DESIGN="EVENTQUEUES_DESIGN";
	
	/**
	 * AUTOLAYERED_FEE has no EVENTQUEUES_ prefix, nor do the HAND_ACCOUNTS_DETAIL and SEC_* values
	 * below, so a filter on that prefix would not include them.
	 */
	public static String AUTOLAYEREDFEE="AUTOLAYERED_FEE"; //费用重新分层
	
	public static String ALLOTFEE="EVENTQUEUES_ALLOTFEE";
	public static String ISSUEFEE="EVENTQUEUES_ISSUEFEE";
	
	public static String ACCESTREE = "EVENTQUEUES_ACCESTREE"; //*加载树信息
	
	public static String INFORMATION = "EVENTQUEUES_INFORMATION"; //信息修改
	public static String XDASSET= "EVENTQUEUES_XDASSET"; //信贷资产种类刷新

	
	public static String ASSETPAYM = "EVENTQUEUES_ASSETPAYM"; //资产期末现金流刷新
	
	public static String LOANCONTRACT = "EVENTQUEUES_LOANCONTRACT"; //借款合同刷新

	public static String CREDITCARD= "EVENTQUEUES_CREDITCARD"; //单笔信贷资产初始化（卡分期）刷新

	public static String CREDITASSETINFO= "EVENTQUEUES_CREDITASSETINFO"; //账户明细刷新

	public static String ASSURECONTRACT= "EVENTQUEUES_ASSURECONTRACT"; //担保合同刷新

	public static String OUTGRADEINFO= "EVENTQUEUES_OUTGRADEINFO"; //贷款质量分类判断（外部引入）
	
	public static String REDEMPTIONLISTASSET= "EVENTQUEUES_REDEMPTIONLISTASSET"; //赎回清单中资产进度刷新

	public static String ASSETTRADESH= "EVENTQUEUES_ASSETTRADESH"; //资产交易刷新

	public static String ASSETTRADE= "EVENTQUEUES_ASSETTRADE"; //交易中添加资产刷新

	public static String ASSETTRADELIST= "EVENTQUEUES_ASSETTRADELIST"; //资产交易中添加刷新
	
	public static String ASSETTRADE_TRUST= "EVENTQUEUES_ASSETTRADE_TRUST"; //交易中添加资产刷新(信托)
	
	public static String ASSETTRADELIST_TRUST= "EVENTQUEUES_ASSETTRADELIST_TRUST"; //资产交易中添加刷新(信托)
	
	public static String FIVECLASS = "EVENTQUEUES_FIVECLASS"; //五级分类页面刷新
	
	public static String LOANCONTRACTBASISINFO = "EVENTQUEUES_LOANCONTRACTBASISINFO"; //贷款合同基本信息刷新

	public static String CUSTOMERCREDITGRADE = "EVENTQUEUES_CUSTOMERCREDITGRADE"; //客户信用评级刷新

	public static String ASSETTRADEDETAIL = "EVENTQUEUES_ASSETTRADEDETAIL"; //资产交易明细页面刷新
	
	public static String ASSETTRADEDETAIL_TRUST = "EVENTQUEUES_ASSETTRADEDETAIL_TRUST"; //资产交易明细页面刷新(信托)

	public static String PRODUCTALLOT = "EVENTQUEUES_PRODUCTALLOT";//产品认领页面刷新

	/**
	 * The field name and its value differ: CUSTOMEALLOT holds EVENTQUEUES_CUSTOMERALLOT, so a text
	 * search for one won't find the other.
	 */
	public static String CUSTOMEALLOT = "EVENTQUEUES_CUSTOMERALLOT"; //客户认领页面刷新

	public static String PRODUCTAUTOLAYERED = "EVENTQUEUES_PRODUCTAUTOLAYERED"; //产品费用重新分层页面刷新

	public static String HOLIDAYFRESH = "EVENTQUEUES_HOLIDAYFRESH"; //节假日页面刷新

	/**
	 * PUBMANAGERFERESH holds EVENTQUEUES_PUBMANAGER, without the refresh word its name carries.
	 */
	public static String PUBMANAGERFERESH = "EVENTQUEUES_PUBMANAGER"; //公共管理页面刷新

	public static String ACCOUNTSET = "EVENTQUEUES_ACCOUNTSET"; //会计核算页面刷新

	public static String PRODUCTREPORTUPFILE = "EVENTQUEUES_PRODUCTREPORTUPFILE"; //产品报表上传时业务逻辑刷新

	public static String PRODUCTSAVESUCCESS = "EVENTQUEUES_PRODUCTSAVESUCCESS"; //产品维护时保存成功刷新

	public static String SAMPLESAVESUCCESS = "EVENTQUEUES_SAMPLESAVESUCCESS"; //样例基本信息维护时保存成功刷新

	public static String DEFAULTYEAR = "EVENTQUEUES_DEFAULTYEAR"; //默认财年设置刷新

	public static String SECSUBSCRIPTIION = "EVENTQUEUES_SECSUBSCRIPTIION"; //证券扣款

	public static String SELFTRADE = "EVENTQUEUES_SELFTRADE"; //自营交易

	public static String SECINTERESTRETURN = "EVENTQUEUES_SECINTERESTRETURN"; //证券本息回收

	public static String SECINTERESTALLOT = "EVENTQUEUES_SECINTERESTALLOT"; //证券本息分摊

	public static String ASSETDISPOSALFRESH = "EVENTQUEUES_ASSETDISPOSALFRESH"; //资产再处置刷新

	public static String ASSETREDEMPTION = "EVENTQUEUES_ASSETREDEMPTION"; //资产赎回刷新

	public static String ASSETREDEMPTIONDETAIL = "EVENTQUEUES_ASSETREDEMPTIONDETAIL"; //资产赎回明细刷新

	public static String ASSETCLEARANCEREPO = "EVENTQUEUES_ASSETCLEARANCEREPO"; //资产清仓回购刷新

	public static String ASSETCLEARANCEREPODETAIL = "EVENTQUEUES_ASSETCLEARANCEREPODETAIL"; //资产清仓回购明细刷新

	public static String ASSETREDEMPTIONTRUST = "EVENTQUEUES_ASSETREDEMPTIONTRUST"; //资产赎回刷新(信托)

	public static String ASSETREDEMPTIONDETAILTRUST = "EVENTQUEUES_ASSETREDEMPTIONDETAILTRUST"; //资产赎回明细刷新(信托)

	public static String ASSETCLEARANCEREPOTRUST = "EVENTQUEUES_ASSETCLEARANCEREPOTRUST"; //资产清仓回购刷新(信托)

	public static String ASSETCLEARANCEREPODETAILTRUST = "EVENTQUEUES_ASSETCLEARANCEREPODETAILTRUST"; //资产清仓回购明细刷新(信托)

	public static String PROJECTSUBJECT = "EVENTQUEUES_PROJECTSUBJECT"; //项目主体刷新

	public static String ASSETPOOLSAVESUCCESS = "EVENTQUEUES_ASSETPOOLSAVESUCCESS"; //资产池保存成功刷新


	public static String ASSETPOOLSAVEASSETSUCCESS = "EVENTQUEUES_ASSETPOOLSAVEASSETSUCCESS"; //资产池添加资产刷新


	public static String ASSETPOOLPACKAGESUCCESS = "EVENTQUEUES_ASSETPOOLPACKAGESUCCESS"; //资产池打包成功刷新

	public static String ASSETPOOLADJUSTSUCCESS = "EVENTQUEUES_ASSETPOOLADJUSTSUCCESS"; //资产池调整成功刷新

	public static String AGENORGSELECT= "EVENTQUEUES_AGENORGSELECT"; //经办机构选择计划统计刷新

	public static String COSTALLOCATION= "EVENTQUEUES_COSTALLOCATION"; //费用分摊刷新

	/**
	 * The _M and _P variants are both marked pre-loan, while the plain EVENTQUEUES_FILTER is
	 * post-loan. EVENTQUEUES_FILTER is a prefix of the other two, so only equals tells the three
	 * apart.
	 */
	public static String FILTERRULE_FILTER_M = "EVENTQUEUES_FILTER_M"; //贷前规则筛选刷新
	public static String FILTERRULE_FILTER_P = "EVENTQUEUES_FILTER_P"; //贷前规则筛选刷新
	public static String FILTERRULE_FILTER = "EVENTQUEUES_FILTER"; //贷后规则筛选刷新
	public static String FILTERRULE_ADJUST = "EVENTQUEUES_ADJUST"; //规则校准刷新

	/**
	 * NEW and EDIT mark whether a refresh comes from creating or editing a rule.
	 */
	public static String FILTERRULE_TYPE_NEW = "NEW"; //新建刷新
	/**
	 * The field spelled EIDT holds EDIT, so comparisons against "EDIT" match it.
	 */
	public static String FILTERRULE_TYPE_EIDT = "EDIT"; //编辑刷新

	public static String HAND_ACCOUNTS_DETAIL = "HAND_ACCOUNTS_DETAIL"; //手工凭证明细刷新
	
	public static String SEC_SHARE_REGISTER = "SEC_SHARE_REGISTER"; //股权登记刷新
	
	public static String SEC_TRADE= "SEC_TRADE"; //证券交易刷新
	
	public static String SEC_PRINCIPAL_INTEREST= "SEC_PRINCIPAL_INTEREST"; //证券本息回收刷新
	
	public static String COSTALLOCATIONEDIT= "EVENTQUEUES_COSTALLOCATIONEDIT"; //费用分摊编辑刷新

	public static String EXCESSALLOT= "EVENTQUEUES_EXCESSALLOT"; //超额分配刷新

	/**
	 * REFRESHPROCESSSTATE holds EVENTQUEUES_WORKBENCKMESSAGEFRESH, a value that shares no word
	 * with the field name.
	 */
	public static String REFRESHPROCESSSTATE= "EVENTQUEUES_WORKBENCKMESSAGEFRESH"; //工作台reshProcessState刷新
	
	public static String WORKBENCKMARK= "EVENTQUEUES_WORKBENCKMARK"; //工作台标注日期刷新
	
	public static String CLICKWORKBENCKMARKDATEHINT= "EVENTQUEUES_CLICKDATEHINT"; //工作台点击标注日期提示刷新
	
	/**
	 * Business package codes whose values equal their field names in all seven cases, e.g. CMBS
	 * holds "CMBS".
	 */
	public static String XD_COMMON= "XD_COMMON"; //一般信贷业务包
	public static String XD_SMALL= "XD_SMALL"; //住房贷款业务包
	public static String CMBS= "CMBS"; //商业地产贷款业务包
	public static String RMBS= "RMBS"; //RMBS业务包
	public static String LOANAUTOMOBILE= "LOANAUTOMOBILE"; //汽车贷款业务包
	public static String PERSONCONSUME= "PERSONCONSUME"; //个人消费贷款业务包
	public static String CREDITCAR= "CREDITCAR"; //信用卡业务包
	
	//资产分析字典项常量
	
	//行业
	public static String ASSETANALYSIS_INDUSTRYTYPE = "INDUSTRYTYPE";
	//还款方式
	public static String ASSETANALYSIS_REPAYMENTTYPE = "REPAYMENTTYPE";
	//等级
	public static String ASSETANALYSIS_GRADECODETYPE = "GRADECODETYPE";
	//期限
	public static String ASSETANALYSIS_TERMTYPE = "TERMTYPE";
	//账龄
	public static String ASSETANALYSIS_AGINGTYPE = "AGINGTYPE";
	//还款期限
	public static String ASSETANALYSIS_RETERMTYPE = "RETERMTYPE";
	//地域
	public static String ASSETANALYSIS_SORTTYPE = "SORTTYPE";
	//利率类型
	public static String ASSETANALYSIS_RATETYPE = "RATETYPE";
	//资产所在地区
	public static String ASSETANALYSIS_AREATYPE = "AREATYPE";
	//担保类型
	public static String ASSETANALYSIS_GUARANTEEWAYTYPE = "GUARANTEEWAYTYPE";
	//前10借款人（单一最大借款人占比）
	public static String ASSETANALYSIS_LOANTOP10TYPE = "LOANTOP10TYPE";
	//利率变化类型
	public static String ASSETANALYSIS_INTPAYADJUSTTYPE = "INTPAYADJUSTTYPE";
	//利率变化区间(基准利率)
	public static String ASSETANALYSIS_RATEKINDTYPE = "RATEKINDTYPE";
	//剩余本金（期限）区间
	public static String ASSETANALYSIS_REMAINPRINTYPE = "REMAINPRINTYPE";
	//借款金额区间
	public static String ASSETANALYSIS_LOANAMOUNTTYPE = "LOANAMOUNTTYPE";
	//逾期天数区间
	public static String ASSETANALYSIS_OVERDUEDAYSTYPE = "OVERDUEDAYSTYPE";
	//担保占比区间
	public static String ASSETANALYSIS_ASSURERATETYPE = "ASSURERATETYPE";
	//借款人年龄区间
	public static String ASSETANALYSIS_CUSTAGETYPE = "CUSTAGETYPE";
	//担保人来源区域
	public static String ASSETANALYSIS_ASSUREAREATYPE = "ASSUREAREATYPE";
	//质押物区域
	public static String ASSETANALYSIS_PLEAGETYPE = "PLEAGETYPE";
	//费率区间
	public static String ASSETANALYSIS_FEERATETYPE = "FEERATETYPE";
	//业务品种（子类型）
	public static String ASSETANALYSIS_ASSETSUBTYPE = "ASSETSUBTYPE";
	//地域（前10城市行政编码）
	public static String ASSETANALYSIS_LOANAREATOP10TYPE = "LOANAREATOP10TYPE";
	//职业（字典值）
	public static String ASSETANALYSIS_CUSTJOBTYPE = "CUSTJOBTYPE";
	//收入（年收入 ）
	public static String ASSETANALYSIS_CUSTYEARINCOME = "CUSTYEARINCOME";
	//评分卡
	public static String ASSETANALYSIS_CUSTEVALUATEPOINT = "EVALUATEPOINT";
	//信用等级
	public static String ASSETANALYSIS_CUSTEVALUATEGRADE = "EVALUATEGRADE";
	//借款人正常率
	public static String ASSETANALYSIS_LOANWORTHSCALE = "LOANWORTHSCALE";
	//担保人正常率
	public static String ASSETANALYSIS_PLEDGECOVERAGE = "PLEDGECOVERAGE";
	//车辆品牌（字典值）
	public static String ASSETANALYSIS_CARBRAND="CARBRAND";
	//中国企业绩效评级按公司规模
	public static String ASSETANALYSIS_GBFIRMSIZETYPE = "GBFIRMSIZETYPE";
	//中国企业绩效评级按公司国经济性质
	public static String ASSETANALYSIS_ECONNATURE = "ECONNATURE";
	//一级分类
	public static String ASSETANALYSIS_ONELEVELTYPE = "ONELEVELTYPE";
	//租赁-租赁期初本金总额
	public static String ASSETANALYSIS_LEALOANAMOUNT = "LEALOANAMOUNT";
	//租赁-剩余本金
	public static String ASSETANALYSIS_LEAREMAINPRIN = "LEAREMAINPRIN";
	
	
	
	//字典标识---------------------------
	
	//账务状态： 可被冲正
	public static String EFFECTFLAG_E = "E";
	//账务状态： 己被冲正
	public static String EFFECTFLAG_D = "D";
	
	//账务冲正顺序－收益
	public static String REVERSALPAYORDER_PROD="PROD";
	//账务冲正顺序－摊余
	public static String REVERSALPAYORDER_SEC="SEC";
	//账务冲正顺序－费摊余
	public static String REVERSALPAYORDER_FEE = "FEE";
	//次级类型
	public static String BACKEDSECURITY_IR = "IR";
	//风险等级
	public static String GRADECODE_AAA = "AAA";
	/**
	 * In the grade fields a trailing 1 stands for + and a trailing 0 for -, so GRADECODE_AA1 is
	 * AA+ and GRADECODE_AA0 is AA-. String order does not follow rank: "AA+" and "AA-" both
	 * compare greater than "AA", and "A+" sorts before "AA".
	 */
	public static String GRADECODE_AA1 = "AA+";
	public static String GRADECODE_AA = "AA";
	public static String GRADECODE_AA0 = "AA-";
	public static String GRADECODE_A1 = "A+";
	public static String GRADECODE_A = "A";
	public static String GRADECODE_A0 = "A-";
	public static String GRADECODE_BBB1 = "BBB+";
	public static String GRADECODE_BBB = "BBB";
	public static String GRADECODE_BBB0 = "BBB-";
	public static String GRADECODE_BB1 = "BB+";
	public static String GRADECODE_BB = "BB";
	public static String GRADECODE_BB0 = "BB-";
	public static String GRADECODE_B1 = "B+";
	public static String GRADECODE_B = "B";
	public static String GRADECODE_B0 = "B-";
	//现金流分配顺序-资产支持证券
	public static String DISTRIBUTION_DEF = "DEF";
	//现金流分配顺序-损失分配
	public static String DISTRIBUTION_LOSE = "LOSE";
	//现金流分配顺序-财年支出
	public static String DISTRIBUTION_YEAR = "YEAR";
	//最小拼包资产个数
	public static String SYSTEMPARA_AssetMinCnt = "AssetMinCnt";
	//会计核算页面-利润报表
	public static String ACCOUNTING_PROFITREPORT = "PROFITREPORT";
	//会计核算页面-资产负债表
	public static String ACCOUNTING_BALANCESHEET = "BALANCESHEET";
	//禁用储蓄币种
	public static String FINANCIAL_CNY = "CNY";
	//浮点型比较精度
	public static String COMPARE_ACCURACY = "0.000001";
	//天数360
	public static String BASIC_360 = "360";
	//天数365
	public static String BASIC_365 = "365";
	//仓位类型
	public static String POSITIONTYPE_NOR = "NOR";
	/**
	 * HIS here is the same text as FILTERRULE_EXISTENCE_HIS, so the two are interchangeable by
	 * value.
	 */
	public static String POSITIONTYPE_HIS = "HIS";
	
	//资产筛选属性--------------------------------
	//同一合同号借据 Y-是 N-否
	public static String ASSETFILTERPROPERTY_SAMECONCATEIN = "SAMECONCATEIN";
	//同一客户是否可有借据 Y-是 N-否
	public static String ASSETFILTERPROPERTY_SAMECUSTIN = "SAMECUSTIN";
	//合同号 %ＡＢＣ
	public static String ASSETFILTERPROPERTY_CONCATENO = "CONCATENO";
	//借据号 %
	public static String ASSETFILTERPROPERTY_ASSETCODE = "ASSETCODE";
	//客户号 %
	public static String ASSETFILTERPROPERTY_ASSETCUSTCODE = "ASSETCUSTCODE";
	//客户名称 _%
	public static String ASSETFILTERPROPERTY_ASSETCUSTNAME = "ASSETCUSTNAME";
	//信贷品种 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_ASSETSUBTYPE = "ASSETSUBTYPE";
	//放款日 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_ASSETVDATE = "ASSETVDATE";
	//资产到期日（理论） BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_ASSETMDATE = "ASSETMDATE";
	//放贷日 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_LOANVDATE = "LOANVDATE";
	//贷款到期日 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_LOANMDATE = "LOANMDATE";
	//期限(月) BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_CONTRACTTERM = "CONTRACTTERM";
	//货币 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_ASSETCCY = "ASSETCCY";
	//合同金额 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_CONTRACTAMOUNT = "CONTRACTAMOUNT";
	//借据金额 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_ASSETAMOUNT = "ASSETAMOUNT";
	//剩余本金 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_ASSETREMAINAMOUNT = "ASSETREMAINAMOUNT";
	//存续天数 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_EXISTENCELONGDAYS = "EXISTENCELONGDAYS";
	//本金凭证存续天数 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_EXISTENCEDAYS = "EXISTENCEDAYS";
	//借据历史逾期期数 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_HIOVTER = "HIOVTER";
	//借据累计催收费用 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_ACCEXISTPRINCIPAL = "ACCEXISTPRINCIPAL";
	//借据本金凭证是否存续 Y-是 N-否
	public static String ASSETFILTERPROPERTY_ISEXISTENCE = "ISEXISTENCE";
	//借据是否历史存续 Y-是 N-否
	public static String ASSETFILTERPROPERTY_ISHISEXISTENCE = "ISHISEXISTENCE";
	//归属利息凭证是否存续 Y-是 N-否
	public static String ASSETFILTERPROPERTY_ISOWNINTEREST = "ISOWNINTEREST";
	//还款方式 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_ASSETPAYTYPE = "ASSETPAYTYPE";
	//计费方式 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_CHARGINMETHOD = "CHARGINMETHOD";
	//付息方式 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_INTERESTREPAYWAY = "INTERESTREPAYWAY";
	//担保方式 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_LOANTYPE = "LOANTYPE";
	//担保金额占比 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_ASSURERATE = "ASSURERATE";
	//利率类型 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_RATETYPE = "RATETYPE";
	//上浮比例 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_RATESPREADPS = "RATESPREADPS";
	//当前执行利率 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_NOWRATE = "NOWRATE";
	//借据最大正常账龄 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_ASSETAGING = "ASSETAGING";
	//借据剩余期限 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_ASSETRETERM = "ASSETRETERM";
	//借款人年龄 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_CUSTAGE = "CUSTAGE";
	//借据累计逾期次数 BETWEEN,NOTBETWEEN
	public static String ASSETFILTERPROPERTY_OVERDUETIMES = "OVERDUETIMES";
	//借据评级结果 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_GRADERESULT = "GRADERESULT";
	//交易类型 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_TRADETYPE = "TRADETYPE";
	//五级分类 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_FIVECLASS = "FIVECLASS";
	//经办机构 EQ,UNEQ 新增 Y-是 N-否
	public static String ASSETFILTERPROPERTY_AGENORG = "AGENORG";
	//销售机构 EQ,UNEQ 新增 Y-是 N-否
	public static String ASSETFILTERPROPERTY_SELORG = "SELORG";
	//账务机构 EQ,UNEQ 新增 Y-是 N-否
	public static String ASSETFILTERPROPERTY_ACCORG = "ACCORG";
	//资产所在地区 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_AREA = "AREA";
	//押品类型 EQ,UNEQ
	public static String ASSETFILTERPROPERTY_PLEDGETYPE = "PLEDGETYPE";
	//评级结果---信用等级
	public static String ASSETFILTERPROPERTY_CREDITRANK = "CREDITRANK";
	//资产票据审批流程
	public static String ASSETFILTERPROPERTY_ASSETPROCESS ="ASSETPROCESS";
	//业务用途
	public static String ASSETFILTERPROPERTY_CONTRACTUSE = "CONTRACTUSE";
	//互联网合作平台
	public static String ASSETFILTERPROPERTY_COOPRPRODCD = "COOPRPRODCD";
	//职业类型
	public static String ASSETFILTERPROPERTY_JOBTYPE = "JOBTYPE";
	//抵押物所在地
	public static String ASSETFILTERPROPERTY_PLEDGEAREA = "PLEDGEAREA";
	//年收入
	public static String ASSETFILTERPROPERTY_YEARINCOME = "YEARINCOME";
	//未划款
	public static String PAYMENTSTATE_N = "N";
	//已划款
	public static String PAYMENTSTATE_L = "I";
	//已提现
	public static String PAYMENTSTATE_S = "S";
	//资产池 P-主包资产池 B-分包资产池
	public static String ASSETPOOLKINGD_P = "P";
	/**
	 * Pool kinds: P marks a main pool and B a sub-pool, per the comment above.
	 */
	public static String ASSETPOOLKINGD_B = "B";
	//打包准备阶段 0-新增，1-补包，2-补包申请已保存未提交，3-已提交
	public static String POOLASSETSTATUS_0 = "0";
	/**
	 * The four packaging stages use 0 to 3, the same texts as POOLASSETCONFIRM_0 to 3, so a bare
	 * "2" says nothing about which status it is.
	 */
	public static String POOLASSETSTATUS_1 = "1";
	public static String POOLASSETSTATUS_2 = "2";	
	public static String POOLASSETSTATUS_3 = "3";
	//资产池打包确认阶段 0-新增 1-分行未确认，2-分行同意，3-分行不同意
	public static String POOLASSETCONFIRM_0 = "0";
	/**
	 * Confirmation codes 0 to 3 follow the order given in the comment, from new through
	 * unconfirmed to agreed or disagreed.
	 */
	public static String POOLASSETCONFIRM_1 = "1";
	public static String POOLASSETCONFIRM_2 = "2";	
	public static String POOLASSETCONFIRM_3 = "3";
	/**
	 * Each label pairs with the code of the same suffix: POOLASSETCONFIRM_2 "2" goes with
	 * POOLASSETCONFIRM_ZH_2 "分行同意", so turning a code into text is a lookup by that shared suffix.
	 */
	public static String POOLASSETCONFIRM_ZH_0 = "新增";
	public static String POOLASSETCONFIRM_ZH_1 = "分行未确认";	
	public static String POOLASSETCONFIRM_ZH_2 = "分行同意";	
	public static String POOLASSETCONFIRM_ZH_3 = "分行不同意";	
	
	//资产管理项目开放数据字典输出(按业务品种)
	public static String ASSETOPENTYPE = "XF";
	//票据审批字符常量
	public static String PROCESS_HANDLING = "经办";
	/**
	 * PROCESS_HANDLING is contained in PROCESS_TOHANDLING, so contains("经办") is true for both and
	 * only equals separates handling from waiting to be handled.
	 */
	public static String PROCESS_TOHANDLING = "待经办";
		
	//业务品种样式数据字段
	public static String FILTERRULE_ASSETSUBTYPE = "业务品种";
	/**
	 * Every label from here to the charges-right one ends with the FILTERRULE_ASSETSUBTYPE text,
	 * so endsWith on it matches all seven labels, and equals is needed to tell them apart.
	 */
	public static String FILTERRULE_ASSETSUBTYPE_PUBLIC = "对公业务品种";
	public static String FILTERRULE_ASSETSUBTYPE_LS = "零售业务品种";
	public static String FILTERRULE_ASSETSUBTYPE_CARD = "卡分期业务品种";
	public static String FILTERRULE_ASSETSUBTYPE_ILOAN = "ILOAN业务品种";
	public static String FILTERRULE_ASSETSUBTYPE_LEASE = "租赁资产业务品种";
	public static String FILTERRULE_ASSETSUBTYPE_RECEIVABLE = "应收账款业务品种";
	public static String FILTERRULE_ASSETSUBTYPE_CHARGERIGHT = "收费权类资产业务品种";
	
	/**
	 * The three ORG values equal ASSETFILTERPROPERTY_AGENORG, SELORG and ACCORG, so one key string
	 * serves both the filter rule and the filter property.
	 */
	public static String FILTERRULE_AGENORG = "内部机构";
	public static String FILTERRULE_ORG_AGENORG = "AGENORG";
	public static String FILTERRULE_ORG_SELORG = "SELORG";
	public static String FILTERRULE_ORG_ACCORG = "ACCORG";
	/**
	 * NOW and HIS select current or historical existence; HIS also equals POSITIONTYPE_HIS.
	 */
	public static String FILTERRULE_EXISTENCE_NOW = "NOW";
	public static String FILTERRULE_EXISTENCE_HIS = "HIS";
	/**
	 * Each FILTERTYPE value is FILTER followed by a key used above: "FILTER" + "AGENORG" gives
	 * "FILTERAGENORG", and AREA and ASSETCODE work the same way.
	 */
	public static String FILTERTYPE_AGENORG = "FILTERAGENORG";
	public static String FILTERTYPE_SELORG = "FILTERSELORG";
	public static String FILTERTYPE_ACCORG = "FILTERACCORG";
	public static String FILTERTYPE_AREA = "FILTERAREA";
	public static String FILTERTYPE_ASSETCODE = "FILTERASSETCODE";
	//保存成功后标识
	public static String FILTERTYPE_ASSETCODE_SUCC = "FILTERASSETCODESUCC";
	/**
	 * The SUCC and PACK values extend FILTERASSETCODE, so startsWith(FILTERTYPE_ASSETCODE) is true
	 * for all three and equals is needed to pick one.
	 */
	public static String FILTERTYPE_ASSETCODE_PACK = "FILTERASSETCODEPACK";
	/**
	 * ASSET_ASSETCODE holds the same ASSETCODE text as ASSETFILTERPROPERTY_ASSETCODE, while the
	 * other three add an ASSET prefix to their key.
	 */
	public static String ASSET_AGENORG = "ASSETAGENORG";
	public static String ASSET_TYPE = "ASSETTYPE";
	public static String ASSET_SELORG = "ASSETSELORG";
	public static String ASSET_ASSETCODE = "ASSETCODE";
	public static String ASSETREDEMPTION_ASSETCODE = "ASSETREDEMPTIONCODE";
	
	/**
	 * Keys formed by putting RESULT or CURUSER before AGENORG, distinct from the plain AGENORG key
	 * above.
	 */
	public static String RESULT_AGENORG = "RESULTAGENORG";
	public static String CURUSER_AGENORG = "CURUSERAGENORG";
	//存续本金
	public static String ASSET_ANALYSIS_TOTAL_01 = "01";
	//存续利息
	public static String ASSET_ANALYSIS_TOTAL_02 = "02";
	//存续费用
	public static String ASSET_ANALYSIS_TOTAL_03 = "03";
	//逾期本金
	public static String ASSET_ANALYSIS_TOTAL_04 = "04";
	//逾期利息
	public static String ASSET_ANALYSIS_TOTAL_05 = "05";
	//贷款本金总额
	public static String ASSET_ANALYSIS_TOTAL_06 = "06";
	//借款人数量
	public static String ASSET_ANALYSIS_TOTAL_07 = "07";
	//借序笔数
	public static String ASSET_ANALYSIS_TOTAL_08 = "08";
	//加权期限
	public static String ASSET_ANALYSIS_TOTAL_09 = "09";
	//加权年化收益率
	public static String ASSET_ANALYSIS_TOTAL_10 = "10";
	//前十大区域
	public static String ASSET_ANALYSIS_TOTAL_11 = "11";
	//前十大归还借款人
	public static String ASSET_ANALYSIS_TOTAL_12 = "12";
	//行业集中度
	public static String ASSET_ANALYSIS_TOTAL_13 = "13";
	//期限集中度
	public static String ASSET_ANALYSIS_TOTAL_14 = "14";
	//还款方式集中度
	public static String ASSET_ANALYSIS_TOTAL_15 = "15";
	//利率类型集中度
	public static String ASSET_ANALYSIS_TOTAL_16 = "16";
	//担保方式集中度
	public static String ASSET_ANALYSIS_TOTAL_17 = "17";
	//还款期限集中度
	public static String ASSET_ANALYSIS_TOTAL_18 = "18";
	//账龄集中度
	public static String ASSET_ANALYSIS_TOTAL_19 = "19";
	//抵押品类型
	public static String ASSET_ANALYSIS_TOTAL_20 = "20";
	//成数集中度
	public static String ASSET_ANALYSIS_TOTAL_21 = "21";
	//同业机构数量
	public static String ASSET_ANALYSIS_TOTAL_22 = "22";
	//借款人性质
	public static String ASSET_ANALYSIS_TOTAL_23 = "23";
	//公司外部信用评级
	public static String ASSET_ANALYSIS_TOTAL_24 = "24";
	//公司规模
	public static String ASSET_ANALYSIS_TOTAL_25 = "25";
	//公司所有制
	public static String ASSET_ANALYSIS_TOTAL_26 = "26";
	//租金集中度
	public static String ASSET_ANALYSIS_TOTAL_27 = "27";
	//租赁期初本金总额
	public static String ASSET_ANALYSIS_TOTAL_28 = "28";
	//剩余本金集中度
	public static String ASSET_ANALYSIS_TOTAL_29 = "29";
	//剩余本金
	public static String ASSET_ANALYSIS_TOTAL_30 = "30";
	
	//卡分期-投资集中度
	public static String ASSET_ANALYSIS_TOTAL_31 = "31";
	//卡分期-商户
	public static String ASSET_ANALYSIS_TOTAL_32 = "32";
	//卡分期-总金额
	public static String ASSET_ANALYSIS_TOTAL_33 = "33";
	//卡分期-账户最大集中度
	public static String ASSET_ANALYSIS_TOTAL_34 = "34";
	//卡分期-商户最大集中度
	public static String ASSET_ANALYSIS_TOTAL_35 = "35";
	//卡分期-省市最大集中度
	public static String ASSET_ANALYSIS_TOTAL_36 = "36";
	//卡分期-账户账龄
	public static String ASSET_ANALYSIS_TOTAL_37 = "37";
	//收费权类-营运资产（收费权类）
	public static String ASSET_ANALYSIS_TOTAL_38 = "38";
	//收费权类-项目名称
	public static String ASSET_ANALYSIS_TOTAL_39 = "39";
	//收费权-地区集中度
	public static String ASSET_ANALYSIS_TOTAL_40 = "40";
	//收费权新增资产基本资料-集中度
	public static String ASSET_ANALYSIS_TOTAL_41 = "41";
	
	//利用交易所渠道交易
	public static String ASSET_EXCHANGE_SH="SH";
	/**
	 * Exchange codes of two letters each, following SH.
	 */
	public static String ASSET_EXCHANGE_YH="YH";
	public static String ASSET_EXCHANGE_SZ="SZ";
	//定向增发配售
	public static String ASSET_PUBLIC_PLACEMENT="PUBPLACEMENT";
	//定向增发发行
	public static String ASSET_PRIVATE_PLACEMENT="PRIPLACEMENT";
	
	/**
	 * 资产池管理中非资产期初导入资产表数回退的需要重新生成表数标志和流程标志
	 */
	public static String ASSET_POOL_ISCYCLE_0 = "0";
	/**
	 * ISCYCLE flags 0 and 1 share their text with WHETHER_0 and WHETHER_1.
	 */
	public static String ASSET_POOL_ISCYCLE_1 = "1";
	/**
	 * 资产池管理中批量处理批次的处理类型
	 */
	public static String ASSET_POOL_BATCHTYPE_01 = "01";
	/**
	 * Batch types are zero-padded like "01", so "1" does not match ASSET_POOL_BATCHTYPE_01.
	 */
	public static String ASSET_POOL_BATCHTYPE_02 = "02";
	public static String ASSET_POOL_BATCHTYPE_03 = "03";
	/**
	 * 资产池管理中批量处理批次是否仍在处理中
	 */
	public static String ASSET_POOL_BATCHTYPE_ISDEAL_N = "N";
	/**
	 * Batch processing state has three values: N and Y share their text with the WHETHER flags,
	 * and D is a third state beyond yes and no.
	 */
	public static String ASSET_POOL_BATCHTYPE_ISDEAL_Y = "Y";
	public static String ASSET_POOL_BATCHTYPE_ISDEAL_D = "D";
	/**
	 * 费用类型---押金
	 */
	public static String FEETYPECODE_XTF = "XTF";
}
