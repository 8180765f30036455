/*
 * Screen where the user enters name, ID number, bank card and phone, requests an SMS code, and
 * then either opens an account or binds an extra card, depending on the boolean extra read in
 * initData. Text watchers and focus listeners keep three validity flags and the cached card-bin
 * and auth-code responses up to date, and edits and focus changes funnel into checkStatus, which
 * enables the get-code and submit buttons. The card-bin result feeds the code request, and that
 * response's order and card ids feed the final submit. A successful account opening continues into
 * pay-password setup and a web screen; a successful card binding posts BindSuccessEvent and closes
 * the screen.
 */
package com.finance.userclient.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.base.Constants;
import com.finance.userclient.event.BindSuccessEvent;
import com.finance.userclient.manager.ActivityManager;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.AuthCodeBean;
import com.finance.userclient.model.BindingCardParam;
import com.finance.userclient.model.CardBinBean;
import com.finance.userclient.model.CommonResponse;
import com.finance.userclient.model.OpenAccountParam;
import com.finance.userclient.model.UserInfoModel;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.utils.EditMatcher;
import com.finance.userclient.utils.ErrorUtil;
import com.finance.userclient.utils.StringUtil;
import com.finance.userclient.utils.TimeCountDownTimerUtils;
import com.hjq.bar.TitleBar;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseCompatActivity {


    /**
     * Intent extra key. True selects the add-card flow, with prefilled, locked identity fields and
     * the bind-card endpoints; false selects the open-account flow.
     */
    public static String ISADDCARD = "addcard";
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.card_name)
    EditText cardName;
    @BindView(R.id.iden_number)
    EditText idenNumber;
    @BindView(R.id.bank_card)
    EditText bankCard;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_phone)
    EditText bankPhone;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.start_bind_btn)
    Button startBindBtn;
    @BindView(R.id.get_code)
    TextView getCodeTv;
    @BindView(R.id.err_bankcard_tv)
    TextView errBankCard;
    @BindView(R.id.err_name_tv)
    TextView errName;
    @BindView(R.id.err_card_tv)
    TextView errIdenfyCard;

    @BindView(R.id.err_mobile_tv)
    TextView errMobile;
    @BindView(R.id.check_hint_tv)
    TextView checkHintTv;

    @BindView(R.id.check_pricity)
    CheckBox checkPricity;

    /**
     * Cached user profile. In add-card mode its account name and ID number prefill the locked
     * fields.
     */
    private UserInfoModel userInfoModel;
    /**
     * isName, isIdenfyNumber and isBankNumber are combined with the phone check in checkStatus;
     * isAddCard holds the mode taken from the intent.
     */
    boolean isName, isIdenfyNumber, isBankNumber, isAddCard;

    /**
     * Running get-code countdown, or null once freshStatus has ended it.
     */
    private TimeCountDownTimerUtils timeCountDown;

    /**
     * Last successful card-bin lookup, cleared on every card-number edit so the code request does
     * not reuse a previous card's result.
     */
    CardBinBean binData;
    /**
     * Response of the last successful code request, null until one succeeds. Its orderNo is sent
     * with open-account; its bankCardId and orderNo are sent with bind-card.
     */
    AuthCodeBean codeData;

    /**
     * Launch helper; addCard is stored under the ISADDCARD extra.
     */
    public static void startBindBankCardActivity(Activity context, boolean addCard) {
        context.startActivity(new Intent(context, BindBankCardActivity.class).putExtra(ISADDCARD, addCard));
    }

    @Override
    public int initLayout() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.bing_card_str);
        closeActivity(mTitleBar);
        EditMatcher.setEditTextInhibitInputSpace(cardName);
    }

    @Override
    public void initData() {
        // Listeners are attached before the add-card prefill below, so the setText calls there run
        // the watcher and set isIdenfyNumber from the prefilled ID's length.
        setFocusChange(cardName);
        setFocusChange(idenNumber);
        setFocusChange(bankCard);
        setFocusChange(bankPhone);
        setFocusChange(codeEt);

        setWatch(cardName);
        setWatch(idenNumber);
        setWatch(bankCard);
        setWatch(bankPhone);
        setWatch(codeEt);
        userInfoModel = UserManager.getHomeModel();
        isAddCard = getIntent().getBooleanExtra(ISADDCARD, false);
        // In add-card mode the identity comes from the profile and cannot be edited. isName is
        // preset to true so that an empty custName, which skips setText and therefore the watcher,
        // still lets the buttons enable.
        if (isAddCard) {
            isName = true;
            cardName.setEnabled(false);
            idenNumber.setEnabled(false);
            if (!TextUtils.isEmpty(userInfoModel.userAccountVO.custName)) {
                cardName.setText(userInfoModel.userAccountVO.custName);
            }
            if (!TextUtils.isEmpty(userInfoModel.userAccountVO.certNo)) {
                idenNumber.setText(userInfoModel.userAccountVO.certNo);
            }
        }
    }


    /**
     * Adds a watcher whose onTextChanged updates the flag for that field and then re-runs
     * checkStatus, so button state follows every keystroke.
     */
    private void setWatch(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.getId() == R.id.iden_number) {
                    // Only the length is checked. Exactly 18 characters sets the flag, while 17 or
                    // 19 clears it; the content itself is not validated here.
                    if (idenNumber.getText().toString().length() == 18) {
                        isIdenfyNumber = true;
                    } else {
                        isIdenfyNumber = false;
                    }
                } else if (editText.getId() == R.id.card_name) {
                    isName = cardName.getText().toString().length() > 0;
                    // Removes every character outside a-z, A-Z and the U+4E00 to U+9FA5 range. For
                    // example, "Li 3" becomes "Li", the field is rewritten and the cursor moves to
                    // position 2. The rewrite fires this watcher again, but the cleaned text then
                    // matches itself, so it stops after one round.
                    String editable = cardName.getText().toString().trim();
                    String str = Pattern.compile("[^a-zA-Z\\u4e00-\\u9fa5]").matcher(editable).replaceAll("").trim();
                    if (!editable.equals(str)) {
                        cardName.setText(str);
                        cardName.setSelection(str.length());
                    }
                } else if (editText.getId() == R.id.bank_card) {
                    //卡号变了，之前的卡bin查询结果不再有效
                    isBankNumber = false;
                    // isBankNumber comes back only through a successful lookup in checkBankCard,
                    // which runs when this field loses focus. Until then the get-code button stays
                    // off while the card number is being typed.
                    binData = null;
                    // Emptying the field also clears the bank name shown from the last lookup.
                    if (bankCard.getText().toString().length() == 0) {
                        bankName.setText("");
                    }
                }


                // Runs for every watched field, including codeEt, which has no branch above.
                checkStatus();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * On focus loss, checks the field just left. A wrong-length ID or a phone failing
     * RegexUtils.isMobileExact is passed with its error view to MainUtil.showHint, and a card
     * number starts the card-bin lookup.
     */
    private void setFocusChange(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.e(TAG, "失去焦点: ");
                    if (editText.getId() == R.id.iden_number) {
                        if (idenNumber.getText().toString().length() != 18) {
                            MainUtil.showHint(errIdenfyCard, View.GONE);
                        }
                    } else if (editText.getId() == R.id.bank_card) {
                        checkBankCard();
                    } else if (editText.getId() == R.id.bank_phone) {
                        if (!RegexUtils.isMobileExact(bankPhone.getText().toString())) {
                            MainUtil.showHint(errMobile, View.GONE);
                        }
                    }
                    checkStatus();
                }
            }
        });
    }

    /**
     * Get-code needs all three flags plus a valid phone; submit also needs a non-empty code.
     * Example: valid name, 18-character ID, looked-up card and a valid phone with an empty code
     * give get-code enabled and submit disabled at alpha 0.4.
     */
    private void checkStatus() {
        //获取验证码按钮状态
        boolean isCanGet = isName && isBankNumber && isIdenfyNumber && RegexUtils.isMobileExact(bankPhone.getText().toString());
        // The get-code button is toggled here only while it shows its initial label. During the
        // countdown and after it switches to the resend label, its state is set by the timer
        // callbacks instead.
        if (getCodeTv.getText().toString().equals(getString(R.string.btn_get_code_str))){
            getCodeTv.setEnabled(isCanGet);
        }
        if (isCanGet && codeEt.getText().toString().length() > 0) {
            startBindBtn.setEnabled(true);
            startBindBtn.setAlpha(1f);
        } else {
            startBindBtn.setEnabled(false);
            startBindBtn.setAlpha(0.4f);
        }
    }

    /**
     * Looks up the typed card number. On success it caches the result, shows the bank name and
     * re-evaluates the buttons. A business failure keeps the flag false and toasts the server
     * message, a non-2xx HTTP response does nothing, and transport errors go to ErrorUtil.
     */
    private void checkBankCard() {
        getRongbaoApi().getCardBin(bankCard.getText().toString()).enqueue(new Callback<CardBinBean>() {
            @Override
            public void onResponse(Call<CardBinBean> call, Response<CardBinBean> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        binData = response.body();
                        isBankNumber = true;
                        bankName.setText(response.body().bankName);
                        checkStatus();
                    } else {
                        isBankNumber = false;
                        showToast(BindBankCardActivity.this, response.body().message, Gravity.CENTER);
                    }
                }

            }

            @Override
            public void onFailure(Call<CardBinBean> call, Throwable t) {
                ErrorUtil.handleError(BindBankCardActivity.this,t);
            }
        });
    }

    /**
     * Clicks arrive here through the debounced listeners installed by the view binding.
     */
    @OnClick({R.id.get_code,R.id.camera_card_iv, R.id.start_bind_btn,R.id.pricity_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.camera_card_iv) {
            // Requests camera and storage access; the outcome comes back through
            // onRequestPermissionsResult to listener.
            AndPermission.with(this)
                    .requestCode(200)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .send();
        } else if (id == R.id.get_code) {
            // The mode selects which code endpoint is called; both store codeData and start the
            // countdown on success.
            if (isAddCard){
                getBindCardCode();
            } else {
                getCode();
            }
        } else if (id == R.id.start_bind_btn) {
            // The agreement checkbox must be ticked before either submit path runs.
            if (!checkPricity.isChecked()){
                showToast(this,getString(R.string.pls_read_pricity_msg),Gravity.CENTER);
                return;
            }
            if (isAddCard) {
                bindCard();
            } else {
                startOpenAccount();
            }
        }
    }

    /**
     * 获取验证码（签约）
     */
    private void getCode() {
        // Needs a successful card-bin lookup; without one the click does nothing. Card number,
        // bank code and card type come from binData, not from the text field.
        if (binData == null) {
            return;
        }
        showLoading();
        OpenAccountParam param = new OpenAccountParam();
        param.bankCode = binData.bankCode;
        param.cardBankName = binData.bankName;
        param.cardNo = binData.cardNo;
        param.cardType = binData.bankCardType;
        param.custName = cardName.getText().toString();
        param.certNo = idenNumber.getText().toString();
        param.mobile = bankPhone.getText().toString();
        param.phoneVcode = codeEt.getText().toString();
        param.certType = "1";
        // On success codeData keeps the response for startOpenAccount and the countdown starts; a
        // business failure toasts the server message.
        getRongbaoApi().getAccAuthCode(param).enqueue(new Callback<AuthCodeBean>() {
            @Override
            public void onResponse(Call<AuthCodeBean> call, Response<AuthCodeBean> response) {
                dismissLoading();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        codeData = response.body();
                        startCountTime();
                    } else {
                        showToast(BindBankCardActivity.this, response.body().message, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthCodeBean> call, Throwable t) {
                dismissLoading();
                ErrorUtil.handleError(BindBankCardActivity.this,t);
            }
        });

    }


    /**
     * 获取验证码 （绑卡）
     */
    private void getBindCardCode(){
        // Sends the same request body as getCode to the bind-card code endpoint; the response
        // supplies the bankCardId and orderNo used by bindCard.
        if (binData == null) {
            return;
        }
        showLoading();
        OpenAccountParam param = new OpenAccountParam();
        param.bankCode = binData.bankCode;
        param.cardBankName = binData.bankName;
        param.cardNo = binData.cardNo;
        param.cardType = binData.bankCardType;
        param.custName = cardName.getText().toString();
        param.certNo = idenNumber.getText().toString();
        param.mobile = bankPhone.getText().toString();
        param.phoneVcode = codeEt.getText().toString();
        param.certType = "1";
        getRongbaoApi().bindCardAuthCode(param).enqueue(new Callback<AuthCodeBean>() {
            @Override
            public void onResponse(Call<AuthCodeBean> call, Response<AuthCodeBean> response) {
                dismissLoading();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        codeData = response.body();
                        startCountTime();
                    } else {
                        showToast(BindBankCardActivity.this, response.body().message, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthCodeBean> call, Throwable t) {
                dismissLoading();
                ErrorUtil.handleError(BindBankCardActivity.this,t);
            }
        });
    }

    /**
     * 开户
     */
    private void startOpenAccount() {
        OpenAccountParam param = new OpenAccountParam();
        // Without a card-bin result nothing is sent.
        if (binData == null) {
            return;
        }
        param.bankCode = binData.bankCode;
        param.cardBankName = binData.bankName;
        param.cardNo = binData.cardNo;
        param.cardType = binData.bankCardType;
        param.custName = cardName.getText().toString();
        param.certNo = idenNumber.getText().toString();
        param.mobile = bankPhone.getText().toString();
        param.phoneVcode = codeEt.getText().toString();
        // orderNo is attached only when an earlier code request returned a non-empty one.
        if (codeData != null && !TextUtils.isEmpty(codeData.orderNo)) {
            param.orderNo = codeData.orderNo;
        }
        param.certType = "1";
        // The button shows a running label while the request is in flight. A business failure
        // restores the label, re-enables the button and shows the server message both as a toast
        // and in checkHintTv.
        startBindBtn.setText(R.string.bind_card_runing_msg);
        showLoading();
        getRongbaoApi().openAccount(param).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                dismissLoading();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        showToast(BindBankCardActivity.this, getString(R.string.open_account_success_msg), Gravity.CENTER);
                        // Once the account is opened, the flow goes straight on to first-time
                        // pay-password setup.
                        setPayPsd();
                    } else {
                        startBindBtn.setEnabled(true);
                        startBindBtn.setText(R.string.start_bind_card_msg);
                        checkHintTv.setText(response.body().message);
                        showToast(BindBankCardActivity.this, response.body().message, Gravity.CENTER);
                        MainUtil.showHint(checkHintTv, View.INVISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                dismissLoading();
                ErrorUtil.handleError(BindBankCardActivity.this,t);
            }
        });
    }


    /**
     * 绑卡
     */
    private void bindCard(){
        // Requires codeData from getBindCardCode, and sends its bankCardId and orderNo together
        // with the typed code.
        if (codeData == null) {
            return;
        }
        showLoading();
        startBindBtn.setText(R.string.bind_card_runing_msg);
        BindingCardParam param = new BindingCardParam();
        param.bankCardId = codeData.bankCardId;
        param.orderNo = codeData.orderNo;
        param.checkCode = codeEt.getText().toString();
        getRongbaoApi().bindingCard(param).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                dismissLoading();
                // The label is restored on both the response and failure paths, unlike in
                // startOpenAccount.
                startBindBtn.setText(R.string.start_bind_card_msg);
                if (response.isSuccessful()){
                    if (response.body().success){
                        // Success refreshes the user info, notifies BindSuccessEvent subscribers,
                        // then closes this screen.
                        new MainUtil().getUserInfo();
                        EventBus.getDefault().post(new BindSuccessEvent());
                        finish();
                    } else {
                        showToast(BindBankCardActivity.this,response.body().message,Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                dismissLoading();
                startBindBtn.setText(R.string.start_bind_card_msg);
                ErrorUtil.handleError(BindBankCardActivity.this,t);
            }
        });
    }

    /**
     * Requests first-time pay-password setup and opens the web screen with the returned data in
     * SET mode. Failures toast the server message or go to ErrorUtil.
     */
    private void setPayPsd() {
        getRongbaoApi().setPayPwdFirst().enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                dismissLoading();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        ActivityManager.startWebActivity(BindBankCardActivity.this, response.body().data, Constants.PayPsdTypeEnum.SET);
                    }else {
                        showToast(BindBankCardActivity.this,response.body().message,Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                ErrorUtil.handleError(BindBankCardActivity.this, t);
            }
        });
    }

    /**
     * 启动获取验证码计时
     */
    final void startCountTime() {
        // Countdown of 60 * 1000 ms that ticks every 1000 ms. Each tick disables get-code and
        // shows the whole seconds left; for example, 59400 ms remaining displays 59. A new timer
        // is created for each successful code request.
        timeCountDown = new TimeCountDownTimerUtils(60 * 1000, 1000, new TimeCountDownTimerUtils.TimeCountDownTimerListening() {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeTv.setEnabled(false);
                getCodeTv.setClickable(false);
                getCodeTv.setText(StringUtil.getString(R.string.code_time_str, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                freshStatus();
            }
        });
        timeCountDown.start();
    }

    /**
     * 刷新获取验证码状态
     */
    private void freshStatus() {
        // Called when the countdown ends. Re-enables get-code with the resend label, then cancels
        // and drops the timer so the next startCountTime starts fresh.
        getCodeTv.setEnabled(true);
        getCodeTv.setClickable(true);
        getCodeTv.setText(R.string.resend_code_str);
        if (timeCountDown != null) {
            timeCountDown.cancel();
            timeCountDown = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks no longer update this destroyed screen's
        // views.
        if (timeCountDown != null) {
            timeCountDown.cancel();
        }
    }

    /**
     * Receives the result of the camera and storage request, passed on from
     * onRequestPermissionsResult.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to AndPermission, which reports it to listener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }
}
