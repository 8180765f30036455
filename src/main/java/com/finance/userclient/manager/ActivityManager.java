/*
 * Static navigation helpers, each building an explicit Intent from the caller's Activity to one
 * fixed target screen and starting it from that Activity. The class keeps no state, so the methods
 * can be called in any order. Only startWebActivity attaches extras; every other target starts
 * with an empty Intent and must load its own data.
 */
package com.finance.userclient.manager;

import android.app.Activity;
import android.content.Intent;

import com.finance.userclient.activity.ActiveResultActivity;
import com.finance.userclient.activity.MyWebViewActivity;
import com.finance.userclient.activity.PaySettingActivity;
import com.finance.userclient.activity.SystemSetActivity;
import com.finance.userclient.base.Constants;
import com.finance.userclient.module.account.activity.ExtractBalanceActivity;
import com.finance.userclient.module.account.activity.MyAccountActivity;
import com.finance.userclient.module.account.activity.OrderActivity;
import com.finance.userclient.module.account.activity.OrderDetailsActivity;
import com.finance.userclient.module.account.activity.RechageActivity;
import com.finance.userclient.module.buniess.activity.ReceivePaymentActivity;
import com.finance.userclient.module.buniess.activity.TransactionActivity;
import com.finance.userclient.module.payment.activity.CardPackageActivity;
import com.finance.userclient.module.payment.activity.LoanBillActivity;
import com.finance.userclient.module.payment.activity.LoanCreditActivity;
import com.finance.userclient.module.payment.activity.PrepaymentActivity;
import com.finance.userclient.module.payment.activity.SupportBankActivity;

public class ActivityManager {

	/** 跳转支付密码设置界面 */
	public static void startPaySettingActivioty(Activity activity) {
		// The calling Activity is both the Intent's context and the starter, so a null activity
		// throws NullPointerException before any screen opens.
		activity.startActivity(new Intent(activity, PaySettingActivity.class));
	}

	/** 跳转到web界面 */
	public static void startWebActivity(Activity activity, String url,
			Constants.PayPsdTypeEnum type) {
		// The url and type are stored under MyWebViewActivity's own HTYPE and URL keys, so the web
		// screen must read them back with those same constants; either value may be null and is
		// passed on as given.
		activity.startActivity(new Intent(activity, MyWebViewActivity.class)
				.putExtra(MyWebViewActivity.HTYPE, type)
				.putExtra(MyWebViewActivity.URL, url));
	}

	/** 跳转到系统设置界面 */
	public static void startSystemActivity(Activity activity) {
		activity.startActivity(new Intent(activity, SystemSetActivity.class));
	}

	/** 跳转到我的账户界面 */
	public static void startMyAccountActivity(Activity activity) {
		activity.startActivity(new Intent(activity, MyAccountActivity.class));
	}

	/** 跳转到充值界面 */
	public static void startRechgeActivity(Activity activity) {
		activity.startActivity(new Intent(activity, RechageActivity.class));
	}

	/** 跳转到提取余额界面 */
	public static void startExtractBalanceActivity(Activity activity) {
		activity.startActivity(new Intent(activity,
				ExtractBalanceActivity.class));
	}

	/** 跳转到我的卡包界面 */
	public static void startCardPackageActivity(Activity activity) {
		activity.startActivity(new Intent(activity, CardPackageActivity.class));
	}

	/** 跳转到支持的银行卡界面 */
	public static void startSupportCardActivity(Activity activity) {
		activity.startActivity(new Intent(activity, SupportBankActivity.class));
	}

	/** 跳转到订单中心界面 */
	public static void startOrderActivity(Activity activity) {
		activity.startActivity(new Intent(activity, OrderActivity.class));
	}

	/** 跳转到订单详情 界面 */
	public static void startOrderDetailActivity(Activity activity) {
		// No order identifier is put on the Intent, so this call tells the details screen nothing
		// about which order to show.
		activity.startActivity(new Intent(activity, OrderDetailsActivity.class));
	}

	/** 跳转到贷款授信界面 */
	public static void startLoanCreditActivity(Activity activity) {
		activity.startActivity(new Intent(activity, LoanCreditActivity.class));
	}

	/** 跳转到贷账单详情 界面 */
	public static void startLoanBillActivity(Activity activity) {
		// As with the order details helper, no bill identifier is attached here.
		activity.startActivity(new Intent(activity, LoanBillActivity.class));
	}

	/** 跳转到预付款详情 界面 */
	public static void startPrepaymentActivity(Activity activity) {
		activity.startActivity(new Intent(activity, PrepaymentActivity.class));
	}

	/** 跳转到激活结果界面 */
	public static void startActiveActivity(Activity activity) {
		// No result value is attached to the Intent here.
		activity.startActivity(new Intent(activity, ActiveResultActivity.class));
	}

	/** 跳转到转账界面 */
	public static void startTransLationActivity(Activity activity) {
		 activity.startActivity(new Intent(activity, TransactionActivity.class));
	}

	/** 跳转到收款界面 */
	public static void startReceivePayActivity(Activity activity) {
		 activity.startActivity(new Intent(activity, ReceivePaymentActivity.class));
	}
}
