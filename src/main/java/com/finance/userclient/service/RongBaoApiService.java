/*
 * Declares the HTTP endpoints as a Retrofit interface, where each method returns a Call that the
 * caller must execute or enqueue. Relative paths resolve against the base URL of whichever
 * Retrofit instance creates the service. That instance's Gson converter serializes @Body
 * parameters to JSON and parses responses into the declared models, many of them wrapped in
 * BaseModel or CommonResponse. RongbaoApiServiceGenerator and RongbaoHttpClient both build
 * instances of this interface.
 */
package com.finance.userclient.service;

import com.finance.userclient.model.AuthCodeBean;
import com.finance.userclient.model.BalanceBean;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.BindingCardParam;
import com.finance.userclient.model.CardBinBean;
import com.finance.userclient.model.CardListModel;
import com.finance.userclient.model.ChangDetailBean;
import com.finance.userclient.model.CheckMiccBean;
import com.finance.userclient.model.CommonResponse;
import com.finance.userclient.model.CreatTradeBalance;
import com.finance.userclient.model.JpushBean;
import com.finance.userclient.model.LoginData;
import com.finance.userclient.model.LoginParam;
import com.finance.userclient.model.OpenAccountParam;
import com.finance.userclient.model.OpenCreditParam;
import com.finance.userclient.model.RechangeCodeResponse;
import com.finance.userclient.model.SingleCardInfo;
import com.finance.userclient.model.SupportCardBean;
import com.finance.userclient.model.TransOrderParam;
import com.finance.userclient.model.UploadBean;
import com.finance.userclient.model.UserAccountModel;
import com.finance.userclient.model.UserInfoModel;
import com.finance.userclient.model.WorkBean;
import com.finance.userclient.model.companyModel.CompanyTotalBean;
import com.finance.userclient.model.companyModel.CompanyTradeOrderBean;
import com.finance.userclient.model.companyModel.TradeOrderBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RongBaoApiService {

    /**
     * The mobile number travels in the query string rather than a body, so it is part of the
     * request URL.
     */
    @GET("finance-user/userCDO/getAuthCode")
    Call<CommonResponse> getAuthCode(@Query("mobile") String mobile);

    @POST("finance-user/userBusinessDO/login")
    Call<BaseModel<LoginData>> postLogin(@Body LoginParam param);

    /**
     * openAccountAuthCode and openAccount take the same parameter type, so one OpenAccountParam
     * object can be passed to both calls.
     */
    @POST("finance-account/account/userAccount/openAccountAuthCode")
    Call<AuthCodeBean> getAccAuthCode(@Body OpenAccountParam param);

    @POST("finance-account/account/userAccount/openAccount")
    Call<CommonResponse> openAccount(@Body OpenAccountParam param);

    /**
     * Takes no arguments, so the request carries only what the client and its interceptors add.
     */
    @GET("finance-account/account/userAccount/openAccountStatus")
    Call<UserAccountModel> openAccountStatus();


    @GET("finance-account/account/userAccount/accpayAccMicrofinance")
    Call<CommonResponse> accpayAccMicrofinance();

    @GET("finance-account/account/userAccount/accpayCancelMicrofinance")
    Call<CommonResponse> cancelMiccFinance();

    @GET("finance-account/account/userAccount/accpayQueryMicrofinance")
    Call<BaseModel<CheckMiccBean>> checkMiccData();

    @GET("finance-user/userCreditDO/listOccupation")
    Call<BaseModel<List<WorkBean>>> getListOccution();

    @POST("finance-user/userCreditDO/credit")
    Call<CommonResponse> startCredit(@Body OpenCreditParam openCreditParam);

    /**
     * 查询用户基本信息
     */
    @POST("finance-user/userCDO/userInfo/{id}")
    Call<BaseModel<UserInfoModel>> userInfo(@Path("id") String id);


    /**
     * The caller builds the MultipartBody.Part with its form name, filename and body, and Retrofit
     * sends it as one part of a multipart/form-data request.
     */
    @Multipart
    @POST("finance-user/media/upload")
    Call<BaseModel<UploadBean>> uploadImg(@Part MultipartBody.Part file);


    @POST("finance-user/userBusinessDO/updateJpushToken")
    Call<CommonResponse> updateJpushToken(@Body JpushBean jpushBean);


    /**
     * A POST with no body, so nothing but the URL and client-added headers is sent.
     */
    @POST("finance-user/userCDO/logout")
    Call<CommonResponse> logout();


    /**
     * Retrofit URL-encodes returnUrl, so a full URL containing "?" or "&" still arrives as a
     * single query value.
     */
    @GET("finance-account/account/userAccount/toUpdatePWD")
    Call<CommonResponse> updatePayPwd(@Query("returnUrl") String returnUrl);


    @GET("finance-account/account/userAccount/toResetTradePwd")
    Call<CommonResponse> resetTradePwd();

    @GET("finance-account/account/userAccount/checkIsSetPWD")
    Call<CommonResponse> checkIsSetPwd();

    @GET("finance-account/account/userAccount/toSetPWDFirstTime")
    Call<CommonResponse> setPayPwdFirst();

    @GET("finance-user/userCreditDO/creditInfo")
    Call<CommonResponse> creditInfo();


    @GET("finance-trade/transOrderUserBusiness/userBusinessRefund/{orderNo}")
    Call<CommonResponse> userBusinessRefund(@Path("orderNo") String orderNo);

    @POST("finance-account/account/userBankCard/bindCardAuthCode")
    Call<AuthCodeBean> bindCardAuthCode(@Body OpenAccountParam param);

    @POST("finance-account/account/userBankCard/bindingCard")
    Call<CommonResponse> bindingCard(@Body BindingCardParam param);

    /**
     * The id goes in the path: 7 gives .../getBankCard/7. unBindlingCard below sends the same kind
     * of id as ?bankCardId=7 instead.
     */
    @GET("finance-account/account/userBankCard/getBankCard/{bankCardId}")
    Call<BaseModel<SingleCardInfo>> getBankCard(@Path("bankCardId") int bankCardId);


    @GET("finance-account/account/userBankCard/unBundlingCard")
    Call<CommonResponse> unBindlingCard(@Query("bankCardId") int bankCardId);


    /**
     * Paging uses query parameters only: (1, 10) sends ?pageNum=1&pageSize=10.
     */
    @GET("finance-account/account/userBankCard/listBindCard")
    Call<BaseModel<CardListModel>> getListBindCard(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    @GET("finance-account/account/userBankCard/listBank")
    Call<BaseModel<SupportCardBean>>getSupportBank();


    /**
     * The balance is parsed as a Double inside BaseModel, so a decimal JSON number maps straight
     * to it.
     */
    @GET("finance-account/account/userAccount/balanceQueryC")
    Call<BaseModel<Double>> balanceQuery();


    /**
     * creatTrade, createpayment and createCreditTransOrder all send a TransOrderParam and parse a
     * CreatTradeBalance, so changes to either model affect all three.
     */
    @POST("finance-trade/order/trade")
    Call<CreatTradeBalance> creatTrade(@Body TransOrderParam param);

    @GET("finance-trade/order/queryCompanyTotalAmount")
    Call<BaseModel<CompanyTotalBean>> getCompanyAmount();


    /**
     * Uses the same pageNum and pageSize query scheme as getListBindCard.
     */
    @GET("finance-trade/order/listCompanyTradeOrders")
    Call<BaseModel<CompanyTradeOrderBean>> listCompanyOrders(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The path template is only {orderNo}, so the request URL is the base URL followed by the
     * encoded argument, with no fixed endpoint prefix.
     */
    @GET("{orderNo}")
    Call<ChangDetailBean> getChangDetail(@Path("orderNo") String id);

    /**
     * Unlike getChangDetail, this passes the order number as a query parameter on a fixed path.
     */
    @GET("finance-trade/order/queryCompanyByOrderNo")
    Call<BaseModel<TradeOrderBean>> queryByOrderNo(@Query("orderNo") String orderNo);

    @POST("finance-trade/agreement/payment")
    Call<CreatTradeBalance> createpayment(@Body TransOrderParam param);

    /**
     * The card number is placed in the URL path rather than a body.
     */
    @GET("finance-account/account/userAccount/cardBin/{cardNo}")
    Call<CardBinBean>getCardBin(@Path("cardNo") String cardNo);

    /**
     * Send, confirm and resend for recharge all take a RechangeCodeResponse body and return
     * BaseModel<AuthCodeBean>, so the same object can be reused across the three steps.
     */
    @POST("finance-account/recharg/payment")
    Call<BaseModel<AuthCodeBean>>rechangeSendCode(@Body RechangeCodeResponse rechangeCodeResponse);

    @POST("finance-account/recharg/confirmPayment")
    Call<BaseModel<AuthCodeBean>>rechargeConfirm(@Body RechangeCodeResponse rechangeCodeResponse);

    @POST("finance-account/recharg/smsRepeat")
    Call<BaseModel<AuthCodeBean>>rechangeResendCode(@Body RechangeCodeResponse rechangeCodeResponse);


    @POST("finance-trade/order/createCreditTransOrder")
    Call<CreatTradeBalance> createCreditTransOrder(@Body TransOrderParam param);

}
