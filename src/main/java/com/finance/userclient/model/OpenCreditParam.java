/*
 * Credit application request; userVocationCode is the only int field, the rest are strings.
 */
package com.finance.userclient.model;

public class OpenCreditParam {
    public String sesameCreditImgUrl;//芝麻信用图片
    public int userVocationCode;//职业code
    public String idcardPositiveImgUrl;//身份证正面照
    public String idcardBackImgUrl;//身份证背面照
    public String creditIdcardNo;//身份证号码
}
