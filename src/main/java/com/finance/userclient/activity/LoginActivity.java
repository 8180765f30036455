/*
 * Login screen that enables its login button only once a mobile number, a code and a password are
 * all filled in, then posts the credentials and closes itself on success. Three text watchers feed
 * every edit into checkLoginBtn, so the button state follows the latest field contents. The phone
 * field inserts grouping spaces as digits are typed, and those spaces are stripped again wherever
 * the number is validated or sent. postLogin gates the request on the privacy checkbox, which the
 * privacy dialog opened from onClick can tick, and on the entered code; it then hands the server's
 * user data to UserManager and announces the login on EventBus.
 */
package com.finance.userclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.event.LoginEvent;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.CommonResponse;
import com.finance.userclient.model.LoginData;
import com.finance.userclient.model.LoginParam;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.utils.ErrorUtil;
import com.finance.userclient.utils.StringUtil;
import com.finance.userclient.utils.TimeCountDownTimerUtils;
import com.finance.userclient.view.SeparatorPhoneEditView;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 登录
 */
public class LoginActivity extends BaseCompatActivity {
    @BindView(R.id.phone_et)
    SeparatorPhoneEditView phonEt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_psd_et)
    EditText codePsdEt;
    @BindView(R.id.get_code)
    TextView codeTv;
    @BindView(R.id.check_pricity)
    CheckBox checkBox;
    @BindView(R.id.check_hint_tv)
    TextView hintTv;
    @BindView(R.id.show_psd_iv)
    ImageView showPsdIv;
    @BindView(R.id.check_ll)
    LinearLayout checkLl;
    private TimeCountDownTimerUtils timeCountDown;
    /**
     * Whether the password field currently shows plain text; it starts false, so the first tap on
     * the eye icon reveals the characters.
     */
    private boolean psdIsShow;
    private String lastPhone;
    
    /**
     * Starts this screen from the given Context with a plain explicit intent; no extras are put on
     * it, and the activity reads none.
     */
    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
    
    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }
    
    @Override
    public void initView() {
        setStatusTextColor(this, true);
    }
    
    @Override
    public void initData() {
        // Spaces are inserted after the third and seventh digits so the number reads in 3-4-4
        // groups; every validation below removes them again with replaceAll(" ", "").
        phonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count == 1 limits the formatting to a single typed character, so deletions and
                // pastes are left alone. Typing 1, 2, 3 gives length 3 and the text becomes "123
                // "; continuing to "123 4567" gives length 8 and it becomes "123 4567 ". The
                // setText call re-enters this method with count equal to the whole new length (4
                // or 9), which is not 1, so it does not loop.
                if (count == 1) {
                    int length = charSequence.toString().length();
                    if (length == 3 || length == 8) {
                        phonEt.setText(charSequence + " ");
                        // Puts the cursor back at the end after the replacement, so the next digit
                        // lands after the added space.
                        phonEt.setSelection(phonEt.getText().toString().length());
                    }
                }
                // Runs on every change, including the nested call triggered by setText above, so
                // the button is judged on the formatted text.
                checkLoginBtn();
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
            
            }
        });
        phonEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Validation happens only when the field loses focus and holds text; an empty
                // field leaves the hint as it was.
                if (!hasFocus) {
                    if (phonEt.getText().toString().length() > 0) {
                        boolean matches = RegexUtils.isMobileExact(phonEt.getText().toString().replaceAll(" ", ""));
                        if (matches) {
                            hintTv.setVisibility(View.INVISIBLE);
                        } else {
                            //正则表达式判断手机号合法性
                            MainUtil.showHint(hintTv, View.INVISIBLE);
                        }
                    }
                }
            }
        });
        // The code and password fields only need to be non-empty, so their watchers just re-run
        // checkLoginBtn on every change.
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                
                checkLoginBtn();
                
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
            
            }
        });
        codePsdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                
                checkLoginBtn();
                
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
            
            }
        });
    }
    
    /**
     * Enables the button only when the space-stripped number passes RegexUtils.isMobileExact and
     * both the code and password fields contain at least one character. Otherwise it disables the
     * button and drops its alpha to 0.4 so it looks greyed out. Until the first edit fires a
     * watcher, the button keeps whatever state the layout gives it.
     */
    private void checkLoginBtn() {
        boolean phoneIsRight = RegexUtils.isMobileExact(phonEt.getText().toString().replaceAll(" ", ""));
        if (phoneIsRight && codeEt.getText().toString().length() > 0 && codePsdEt.getText().length() > 0) {
            loginBtn.setEnabled(true);
            loginBtn.setAlpha(1f);
        } else {
            loginBtn.setEnabled(false);
            loginBtn.setAlpha(0.4f);
        }
    }
    
    /**
     * Dispatches the three bound clicks by view id: the login button, the privacy-policy link and
     * the password visibility eye.
     */
    @OnClick({R.id.login_btn, R.id.pricity_tv, R.id.show_psd_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                postLogin();
                break;
            case R.id.pricity_tv:
                //隐私协议
                BottomDialogFragment dialog = new BottomDialogFragment();
                dialog.setFragmentManager(getSupportFragmentManager());
                //设置交互监听
                dialog.setViewListener(new BottomDialogFragment.ViewListener() {
                    @Override
                    public void bindView(View view) {
                        ImageView closeIv = view.findViewById(R.id.close_iv);
                        Button agreeBtn = view.findViewById(R.id.agree_btn);
                        closeIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissDialogFragment();
                            }
                        });
                        agreeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissDialogFragment();
                                checkBox.setChecked(true);
                            }
                        });
                    }
                });
                dialog.setLayoutRes(R.layout.dialog_pricity_agree_layout);
                dialog.setDimAmount(0.5f);
                dialog.setTag("BottomDialog");
                // Both cancel options are turned off, so the dialog is left through its close or
                // agree button.
                dialog.setCancelOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                
                break;
            case R.id.show_psd_iv:
                // When psdIsShow is true the text is visible. PasswordTransformationMethod masks
                // it again, while HideReturnsTransformationMethod shows the characters plainly.
                // The icon is swapped to match the new state.
                if (psdIsShow) {
                    codePsdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPsdIv.setImageResource(R.mipmap.icon_eyes_show);
                    psdIsShow = false;
                } else {
                    codePsdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPsdIv.setImageResource(R.mipmap.icon_eyes_hide);
                    psdIsShow = true;
                }
                break;
        }
    }
    
    /**
     * 获取验证码
     */
    private void getCode() {
        if (phonEt.getText().toString().length() < 1) {
            return;
        }
        final String phoneStr = phonEt.getText().toString().replaceAll(" ", "");
        boolean matches = RegexUtils.isMobileExact(phoneStr);
        if (matches == false) {
            return;
        }
        showLoading();
        getRongbaoApi().getAuthCode(phoneStr).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                dismissLoading();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        lastPhone = phoneStr;
                        showToast(LoginActivity.this, StringUtil.getString(R.string.hint_send_code_msg), Gravity.CENTER);
                        startCountTime();
                    } else {
                        showToast(LoginActivity.this, response.body().message, Gravity.CENTER);
                    }
                }
            }
            
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                dismissLoading();
                ErrorUtil.handleError(LoginActivity.this, t);
            }
        });
    }
    
    /**
     * Checks run in order before any network call. First the privacy checkbox must be ticked. Then
     * the entered code must equal the login_gu_code string resource, compared ignoring case.
     * Either failure shows a toast and returns before showLoading. The phone is sent without its
     * grouping spaces and the password exactly as typed.
     */
    private void postLogin() {
        if (!checkBox.isChecked()) {
            showToast(this, getString(R.string.pls_read_pricity_msg), Gravity.CENTER);
            return;
        }
        String phone = phonEt.getText().toString().replaceAll(" ", "");
        String password = codePsdEt.getText().toString();
        String code = codeEt.getText().toString();
        if (!getString(R.string.login_gu_code).equalsIgnoreCase(code)) {
            showToast(this, "验证码错误", Gravity.CENTER);
            return;
        }
        
        showLoading();
        LoginParam param = new LoginParam();
        param.password = password;
        param.mobile = phone;
        getLoginRongbaoApi().postLogin(param).enqueue(new Callback<BaseModel<LoginData>>() {
            @Override
            public void onResponse(Call<BaseModel<LoginData>> call, Response<BaseModel<LoginData>> response) {
                dismissLoading();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The user data is saved before finish() and before LoginEvent is posted,
                        // so subscribers reacting to the event can read the stored user. A body
                        // with success false shows the server message. A non-2xx status goes to
                        // ErrorUtil with no throwable, and a transport failure passes the
                        // Throwable instead; dismissLoading runs first in every branch.
                        UserManager.saveUserObject(response.body().data);
                        LoginActivity.this.finish();
                        EventBus.getDefault().post(new LoginEvent());
                        
                    } else {
                        showToast(LoginActivity.this, response.body().message, Gravity.CENTER);
                    }
                    
                } else {
                    ErrorUtil.handleError(LoginActivity.this, null);
                }
                
            }
            
            @Override
            public void onFailure(Call<BaseModel<LoginData>> call, Throwable t) {
                dismissLoading();
                ErrorUtil.handleError(LoginActivity.this, t);
            }
        });
    }
    
    /**
     * 开始倒计时
     */
    private void startCountTime() {
        timeCountDown = new TimeCountDownTimerUtils(1000 * 60, 1000, new TimeCountDownTimerUtils.TimeCountDownTimerListening() {
            @Override
            public void onTick(long millisUntilFinished) {
                codeTv.setEnabled(false);
                codeTv.setClickable(false);
                codeTv.setTextColor(ColorUtils.getColor(R.color.text4_color));
                codeTv.setText(StringUtil.getString(R.string.code_time_str, (millisUntilFinished / 1000)));
                
            }
            
            @Override
            public void onFinish() {
                freshStatus();
            }
        });
        timeCountDown.start();
        
    }
    
    /**
     * 倒计时结束，恢复获取验证码按钮状态
     */
    private void freshStatus() {
        codeTv.setEnabled(true);
        codeTv.setClickable(true);
        //更新界面状态
        codeTv.setTextColor(ColorUtils.getColor(R.color.remind2_bg_color));
        codeTv.setText(R.string.resend_code_str);
        if (timeCountDown != null) {
            timeCountDown.cancel();
            timeCountDown = null;
        }
        
    }
}
