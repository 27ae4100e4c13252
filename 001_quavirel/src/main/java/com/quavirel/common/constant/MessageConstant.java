/*
 * Holds string error codes returned to callers, grouped by prefix: 510x for Excel import field
 * errors, 520x for company and import failures, 530x for enrolment, and 500x for mobile
 * verification codes.
 */
package com.quavirel.common.constant;

/**
 * 报错提示常量
 */
public interface MessageConstant {

	//Excel导入返回码
    String CARD_NO_ERROR = "5101";

    String EMAIL_ERROR = "5102";

    String MOBILEL_ERROR = "5103";

    String LACK_INFORMATION = "5104";

    String IDENTITYCARD_ERROR = "5105";

	String COMPANY_EXIST = "5201";

	String MOBILE_EXIST = "5202";

	String COMPANY_NOT_EXIST = "5203";

	String EXCEL_IMPORT_ERROR = "5204";

    String ENROLL_EXIST = "5301";

	String ENROLL_LACK = "5302";

    /**
     * Unlike the others, this code has three digits.
     */
    String AUTHENTICATION_EXPIRE = "700"; 
    
	//手机号验证码错误代码
	String VCODE_SEND_ERROR = "5001";
    
	String VCODE_ERROR = "5002";
    
}
