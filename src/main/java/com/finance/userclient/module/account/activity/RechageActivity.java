/*
 * Runs the balance top-up screen: an on-screen keypad fills the amount field, a header shows the
 * chosen bank card and its daily limit, and a confirm tap starts a three-step server flow. That
 * flow goes from a confirmation prompt to sendCode, which creates the order and SMS code, and then
 * to the code dialog, which can call resSendCode for a new code or startRecharge to confirm with
 * the typed code. The selected card, the order returned by the latest send or resend, and the
 * loaded card details are shared fields that these steps read in that order. A 60-second countdown
 * on the resend label is owned here and cancelled on destroy.
 */
package com.finance.userclient.module.account.activity;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.dialog.ActivateAccountDialog;
import com.finance.userclient.dialog.SelectBankDialog;
import com.finance.userclient.dialog.SendCodeDialog;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.AuthCodeBean;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.CardInfo;
import com.finance.userclient.model.RechangeCodeResponse;
import com.finance.userclient.model.SingleCardInfo;
import com.finance.userclient.model.UserInfoModel;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.net.BaseAbstractCallBack;
import com.finance.userclient.utils.KeyBoardUtils;
import com.finance.userclient.utils.ResouseUtils;
import com.finance.userclient.utils.StringUtil;
import com.finance.userclient.utils.TimeCountDownTimerUtils;
import com.finance.userclient.utils.ToastUtils;
import com.hjq.bar.TitleBar;

import java.util.List;

public class RechageActivity extends BaseCompatActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.symbol_tv)
    TextView symbolTv;
    @BindView(R.id.bank_icon)
    ImageView bankIcon;
    @BindView(R.id.bank_info_tv)
    TextView bankInfoTv;
    @BindView(R.id.select_bank_iv)
    ImageView select_bank_iv;
    @BindView(R.id.day_limit_tv)
    TextView dayLimitTv;

    /**
     * Keypad characters are ordered so each digit button uses the digit minus one as its index,
     * with "0" at index 9 and "." at index 10; onClick depends on this order.
     */
    private String[] numStr = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "."};
    private List<CardInfo> bankList;
    /**
     * Countdown for the resend label; it is null when no countdown runs, and both freshStatus and
     * onDestroy cancel and clear it.
     */
    private TimeCountDownTimerUtils timeCountDown;

    @Override
    public int initLayout() {
        return R.layout.activity_rechage;
    }


    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.recharge_balance_str);
        closeActivity(mTitleBar);
        // The first account card is selected up front. setCardData draws it now without a daily
        // limit, because no details are loaded yet, and the getCardDetails callback redraws it
        // once they arrive.
        userInfoModel = UserManager.getHomeModel();
        bankList = UserManager.getAccountBankList();
        setCardData((bankList.get(0)));
        getCardDetails(bankList.get(0).bankCardId);
    }

    /**
     * Shows the card's bank icon, name and last digits, and records it as the card every later
     * request uses; a null card leaves everything unchanged.
     */
    final void setCardData(CardInfo cardInfo) {
        if (cardInfo == null) return;
        selectCard = cardInfo;
        // The icon resource name is built from a format string and the bank code; a lookup result
        // of -1 falls back to the default drawable.
        int icon = ResouseUtils.getImageID(String.format(getString(R.string.bank_icon_str)
                , cardInfo.bankCode));
        bankIcon.setImageResource(icon == -1 ? R.drawable.mr_l : icon);
        bankInfoTv.setText(cardInfo.cardBankName+" ("+cardInfo.getCardLastStr()+")");
        // The limit line is written only after getCardDetails has stored details, so it keeps its
        // layout text until then.
        if (singleCardInfo!=null)
        dayLimitTv.setText(String.format(getString(R.string.day_limit_str), singleCardInfo.singleDayLimit));
    }

    @OnClick({R.id.delete_fl, R.id.eight_btn, R.id.five_btn, R.id.four_btn, R.id.nine_btn, R.id.one_btn
            , R.id.seveen_btn, R.id.six_btn, R.id.sure_btn, R.id.symobl_btn, R.id.three_btn, R.id.two_btn
            , R.id.zieo_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_fl://删除
                delete();
                break;
            case R.id.eight_btn://8
                setEtStr(numStr[7]);
                break;
            case R.id.five_btn://5
                setEtStr(numStr[4]);
                break;
            case R.id.four_btn://4
                setEtStr(numStr[3]);
                break;
            case R.id.nine_btn://9
                setEtStr(numStr[8]);
                break;
            case R.id.one_btn://1
                setEtStr(numStr[0]);
                break;
            case R.id.seveen_btn://7
                setEtStr(numStr[6]);
                break;
            case R.id.six_btn://6
                setEtStr(numStr[5]);
                break;
            // Confirm only opens the send-code prompt; the amount is parsed later, in sendCode.
            case R.id.sure_btn:
                showRechangeDialog();
                break;
            case R.id.symobl_btn://.
                setEtStr(numStr[10]);
                break;
            case R.id.three_btn://3
                setEtStr(numStr[2]);
                break;
            case R.id.two_btn://2
                setEtStr(numStr[1]);
                break;
            case R.id.zieo_btn://0
                setEtStr(numStr[9]);
                break;


        }
    }

    @OnClick(R.id.select_bank_iv)
    public void onSelectBankClick() {
        // The list is read again on each tap so the dialog shows the current account cards.
        bankList = UserManager.getAccountBankList();
        SelectBankDialog bankDialog = new SelectBankDialog(RechageActivity.this
                , getString(R.string.select_rechange_card_title), bankList,false);
        bankDialog.setOnItemClickListener(new SelectBankDialog.OnItemClickListener() {
            @Override
            public void onItemClick(CardInfo cardInfo, int position) {
                // selectCard is also set in this listener, and the details callback passes it to
                // setCardData to redraw the header with the new card and its limit.
                getCardDetails(cardInfo.bankCardId);
                selectCard = cardInfo;
            }
        });
        bankDialog.showDialog();
    }

    /**
     * 键盘编辑
     */
    private void setEtStr(String str) {
        if (str == null) return;
        int index = moneyEt.getSelectionStart();//获取光标位置
        Editable editable = moneyEt.getEditableText();//获取EditText的文字
        // A cursor at the end, where the index equals the length, also takes the append path with
        // the same result. For example, "15" with the cursor after "1" and key "0" gives "105".
        if (index < 0 || index >= moneyEt.length()) {
            moneyEt.append(str);//如果光标的位置无效，文字插入到最后
        } else {
            editable.insert(index, str);//光标有效时，文字光标的位置
        }
        // Any keypress makes confirm usable again after delete dimmed it.
        sureBtn.setEnabled(true);
        sureBtn.setAlpha(1.0f);
    }

    /**
     * 删除编辑
     */
    private void delete() {
        int index = moneyEt.getSelectionStart();//获取光标位置
        if (!moneyEt.getText().toString().equals("")) {
            // Removes the character just before the cursor; with the cursor at 0 nothing is
            // removed.
            if (index > 0) {
                moneyEt.getText().delete(index - 1, index);
            }
        }else {
            sureBtn.setEnabled(false);
            sureBtn.setAlpha(0.3f);
        }

        // Checked again after deleting, so removing the last character (for example "1" down to
        // "") dims and disables confirm at once.
        if (moneyEt.getText().toString().length() == 0) {
            sureBtn.setEnabled(false);
            sureBtn.setAlpha(0.3f);
        }
    }

    @Override
    public void initData() {
        MainUtil.setFonts(this, moneyEt);
        MainUtil.setFonts(this, symbolTv);
        KeyBoardUtils.setHideBoard(moneyEt, this);
    }

    private void showRechangeDialog() {
        String mobileStr = selectCard.mobile;
        // Only the last four characters of the card's phone number go into the prompt, so
        // "0123456789" becomes "6789"; an empty or shorter value is shown as it is.
        if (!TextUtils.isEmpty(mobileStr) && mobileStr.length() >= 4) {
            mobileStr = mobileStr.substring(mobileStr.length() - 4, mobileStr.length());
        }
        ActivateAccountDialog activateAccountDialog = new ActivateAccountDialog(RechageActivity.this
                , String.format(getString(R.string.recharge_send_title), mobileStr), null, getString(R.string.sure_send_btn_str));
        activateAccountDialog.setActiveOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is closed before sendCode shows its loading state.
                activateAccountDialog.cancel();
                sendCode();
            }
        });
        activateAccountDialog.show();
    }

    /**
     * Opens the SMS code dialog. Its send action asks for a fresh code through resSendCode, and
     * its confirm action submits the typed code through startRecharge; both read authCodeBean from
     * a successful sendCode.
     */
    final void sendCodeDialog() {
        SendCodeDialog codeDialog = new SendCodeDialog(RechageActivity.this);
        codeDialog.showDialog(new SendCodeDialog.FeedbackInterface() {
            @Override
            public void onSure(String feedbackStr) {
                startRecharge(feedbackStr);
            }
        }, new SendCodeDialog.SendInterface() {
            @Override
            public void onSend(TextView codeTv) {
                resSendCode(codeTv);
            }
        });
    }

    /**
     * Order data from the latest successful send or resend; its orderNo ties resends and the final
     * confirm to the same order.
     */
    AuthCodeBean authCodeBean;
    /**
     * Card used by every request; set by setCardData and by the bank picker.
     */
    CardInfo selectCard;
    /**
     * Details of the selected card from getCardDetails; null until the first successful response.
     */
    SingleCardInfo singleCardInfo;
    UserInfoModel userInfoModel;

    /**
     * 发送验证码
     */
    private void sendCode() {
        showLoading();
        RechangeCodeResponse rechangeCodeResponse = new RechangeCodeResponse();
        rechangeCodeResponse.bankCardId = selectCard.bankCardId;
        // The amount is parsed here, so a non-number such as "." or "1.2.3" shows an error toast
        // and sends nothing; the loading state is cleared before returning.
        try {
            rechangeCodeResponse.money = Double.parseDouble(moneyEt.getText().toString());
        } catch (NumberFormatException e) {
            hideLoading();
            showToast(getString(R.string.recharge_money_error_str));
            return;
        }
        getRongbaoApi().rechangeSendCode(rechangeCodeResponse).enqueue(new BaseAbstractCallBack<BaseModel<AuthCodeBean>>() {
            @Override
            public void onSuccess(BaseModel<AuthCodeBean> response) {
                hideLoading();
                // Only a successful response stores the order and moves on to the code dialog.
                if (isSuccess(response)) {
                    authCodeBean = response.data;
                    sendCodeDialog();
                } else {
                    showFailDialog(response);
                }
            }

            @Override
            public void onFailure(BaseModel<AuthCodeBean> response) {
                showFailDialog(response);
                hideLoading();
            }
        });
    }

    /**
     * 获取银行卡信息
     */
    private void getCardDetails(int bankId) {
        showLoading();
        getRongbaoApi().getBankCard(bankId).enqueue(new BaseAbstractCallBack<BaseModel<SingleCardInfo>>() {
            @Override
            public void onSuccess(BaseModel<SingleCardInfo> response) {
                hideLoading();
                // Any response that is not a success leaves singleCardInfo and the header as they
                // were.
                if (isSuccess(response)) {
                    singleCardInfo = response.data;
                    setCardData(selectCard);
                }
            }

            @Override
            public void onFailure(BaseModel<SingleCardInfo> response) {
                hideLoading();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void resSendCode(TextView codeTv) {
        showLoading();
        RechangeCodeResponse rechangeCodeResponse = new RechangeCodeResponse();
        rechangeCodeResponse.bankCardId = selectCard.bankCardId;
        // Sends the same card and amount as the first request, plus the current order number, so
        // it asks for a new code on that order.
        rechangeCodeResponse.money = Double.parseDouble(moneyEt.getText().toString());
        rechangeCodeResponse.orderNo = authCodeBean.orderNo;
        getRongbaoApi().rechangeResendCode(rechangeCodeResponse).enqueue(new BaseAbstractCallBack<BaseModel<AuthCodeBean>>() {
            @Override
            public void onSuccess(BaseModel<AuthCodeBean> response) {
                hideLoading();
                if (isSuccess(response)) {
                    // The returned order replaces the stored one, so confirm uses the latest
                    // orderNo; the countdown then locks the send label.
                    authCodeBean = response.data;
                    ToastUtils.toastSuccess(R.string.check_code_send_success_str);
                    startCountTime(codeTv);
                } else {
                    showFailDialog(response);
                }
            }

            @Override
            public void onFailure(BaseModel<AuthCodeBean> response) {
                showFailDialog(response);
                hideLoading();
            }
        });
    }

    /**
     * 开始充值
     */
    private void startRecharge(String str) {
        // An empty code is ignored and no request is made.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        showLoading();
        RechangeCodeResponse rechangeCodeResponse = new RechangeCodeResponse();
        rechangeCodeResponse.bankCardId = selectCard.bankCardId;
        // Confirm carries the order number and SMS code but no amount; the amount was sent by
        // sendCode and resSendCode.
        rechangeCodeResponse.orderNo = authCodeBean.orderNo;
        rechangeCodeResponse.smsCode = str;
        getRongbaoApi().rechargeConfirm(rechangeCodeResponse).enqueue(new BaseAbstractCallBack<BaseModel<AuthCodeBean>>() {
            @Override
            public void onSuccess(BaseModel<AuthCodeBean> response) {
                // On success, showPaySuccess clears the loading state and shows the result.
                if (isSuccess(response)) {
                    showPaySuccess();
                } else {
                    showFailDialog(response);
                }
            }

            @Override
            public void onFailure(BaseModel<AuthCodeBean> response) {
                showFailDialog(response);
                hideLoading();
            }
        });
    }

    /**
     * 充值成功：提示后刷新用户信息并关闭
     */
    private void showPaySuccess() {
        hideLoading();
        final ActivateAccountDialog successDialog = new ActivateAccountDialog(RechageActivity.this
                , getString(R.string.recharge_success_str), null, getString(R.string.sure_str));
        successDialog.setActiveOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog refreshes the user info through MainUtil and then ends the
                // screen.
                successDialog.cancel();
                new MainUtil().getUserInfo();
                finish();
            }
        });
        successDialog.show();
    }

    /**
     * 开始计时
     */
    final void startCountTime(TextView textView) {
        // Counts down 60 000 ms in 1 000 ms steps. Each tick keeps the label disabled and shows
        // whole seconds left, so 59 500 ms left shows 59.
        timeCountDown = new TimeCountDownTimerUtils(60 * 1000, 1000, new TimeCountDownTimerUtils.TimeCountDownTimerListening() {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setEnabled(false);
                textView.setClickable(false);
                // Context.getColor(int) exists only from API 23 (M), so older devices keep the
                // current color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextColor(getColor(R.color.text3_color));
                }
                textView.setText(StringUtil.getString(R.string.code_time_str, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                freshStatus(textView);
            }
        });
        timeCountDown.start();
    }

    /**
     * 刷新状态
     */
    private void freshStatus(TextView textView) {
        // Restores the label as a tappable resend action and drops the timer, so a later resend
        // starts a new one.
        textView.setEnabled(true);
        textView.setClickable(true);
        textView.setText(R.string.resend_str);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextColor(getColor(R.color.remind2_bg_color));
        }
        if (timeCountDown != null) {
            timeCountDown.cancel();
            timeCountDown = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views of a destroyed screen.
        if (timeCountDown != null) {
            timeCountDown.cancel();
            timeCountDown = null;
        }
    }
}
