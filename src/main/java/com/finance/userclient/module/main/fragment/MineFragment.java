/*
 * Shows the signed-in user's profile page: the name, a layout for an opened or unopened account, a
 * credit quota that can be masked, and links to other screens. onCreateView binds the views and
 * registers on the default EventBus. It then takes homeModel from UserManager and draws once.
 * After that it starts two requests, user info and credit status, whose callbacks replace
 * homeModel or isOpenCredit and redraw through initData. A FreshHomeInfoEvent repeats the reload
 * from UserManager and the credit check. onDestroyView unregisters and sets unbinder to null,
 * which initData reads to tell that the views are gone.
 */
package com.finance.userclient.module.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.BindBankCardActivity;
import com.finance.userclient.activity.IdentityCertifiActivity;
import com.finance.userclient.dialog.ActivateAccountDialog;
import com.finance.userclient.dialog.CommonTwoBtnDialog;
import com.finance.userclient.manager.ActivityManager;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.BaseModel;
import com.finance.userclient.model.CommonResponse;
import com.finance.userclient.model.FreshHomeInfoEvent;
import com.finance.userclient.model.UserAccountVO;
import com.finance.userclient.model.UserCDo;
import com.finance.userclient.model.UserInfoModel;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.service.RongBaoApiService;
import com.finance.userclient.service.RongbaoApiServiceGenerator;
import com.finance.userclient.utils.ErrorUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.message_iv)
    ImageView messageIv;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.member_tv)
    TextView membertv;
    @BindView(R.id.realname_tv)
    TextView realNametv;
    @BindView(R.id.nicheng_tv)
    TextView nichengTv;
    @BindView(R.id.top_bg_rl)
    RelativeLayout topBgRl;
    @BindView(R.id.set_ll)
    LinearLayout setLl;
    @BindView(R.id.open_account_ll)
    LinearLayout openAccountLl;
    @BindView(R.id.quota_tv)
    TextView quotaTv;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.package_tv)
    TextView packageTv;
    @BindView(R.id.click_replace_v)
    View clickReplaceV;
    @BindView(R.id.look_quotv_tv)
    TextView lookQuota;
    @BindView(R.id.quto_hint_tv)
    TextView qutoHintTv;
    /**
     * True while quotaTv is masked. It starts false, and each tap on eyeIv flips it together with
     * the transformation method and the icon.
     */
    private boolean moneyIsHide;
    /**
     * Latest user info. It is first read from UserManager, then replaced by a successful userInfo
     * response, which is also handed back to UserManager.
     */
    UserInfoModel homeModel;
    /**
     * Set only by the creditInfo callback, so it stays false until that returns and the first draw
     * never shows the quota eye.
     */
    boolean isOpenCredit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding has to happen before initData, which writes to the bound fields; the returned
        // unbinder also serves as the "view alive" flag.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events only arrive while the view
        // exists; EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this);
        homeModel = UserManager.getHomeModel();
        // Draws from cached data first; the two requests below redraw again when they return.
        initData();
        getUserInfo();
        checkUserCredit();
        return view;
    }


    /**
     * Redraws the header from homeModel and isOpenCredit. It is called from onCreateView, from
     * both request callbacks and from the refresh event, in whatever order those arrive.
     */
    final void initData() {
        //页面已销毁（请求返回晚于离开页面）
        if (unbinder == null) {
            return;
        }
        // The font is applied before the homeModel check, so quotaTv is styled even when there is
        // no user data yet.
        MainUtil.setFonts(getActivity(), quotaTv);
        if (homeModel == null) {
            return;
        }
        final UserCDo userCDO = homeModel.userCDO;
        UserAccountVO userAccountVO = homeModel.userAccountVO;
        if (userCDO != null && !TextUtils.isEmpty(userCDO.name)) {
            nichengTv.setText(userCDO.name);
        }
        if (userCDO != null && !TextUtils.isEmpty(userCDO.headImg)) {
        }

        if (userAccountVO != null) {
            //开户成功
            boolean isOpen = userAccountVO.status == 2;
            if (isOpen) {
                realNametv.setVisibility(View.VISIBLE);
                topBgRl.setBackgroundResource(R.drawable.mine_top_openaccount_bg);
                setLl.setVisibility(View.GONE);
                openAccountLl.setVisibility(View.VISIBLE);
                // With clickReplaceV gone, taps no longer open the bank-card binding screen.
                clickReplaceV.setVisibility(View.GONE);
                // The eye icon and the quota hint change only when the account is open and credit
                // is on. Otherwise lookQuota is left as it is, and a tap on it opens identity
                // certification.
                if (isOpenCredit) {
                    lookQuota.setVisibility(View.GONE);
                    eyeIv.setVisibility(View.VISIBLE);
                    qutoHintTv.setText(getString(R.string.look_my_available_quota));
                }

            } else {
                topBgRl.setBackgroundResource(R.drawable.mine_top_bg);
                openAccountLl.setVisibility(View.GONE);
                setLl.setVisibility(View.VISIBLE);
                clickReplaceV.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * One handler serves every clickable view; the pay, system and logout actions each have two
     * ids that lead to the same call.
     */
    @OnClick({R.id.message_iv, R.id.package_tv, R.id.account_tv, R.id.click_replace_v, R.id.eye_iv, R.id.look_quotv_tv,
            R.id.order_tv, R.id.set_pay_rl, R.id.set_system_rl, R.id.set_logout_rl_two, R.id.set_pay_rl_two,
            R.id.set_system_rl_two, R.id.set_logout_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.package_tv:
                ActivityManager.startCardPackageActivity(getActivity());
                break;
            case R.id.account_tv:
                ActivityManager.startMyAccountActivity(getActivity());
                break;
            case R.id.order_tv:
                ActivityManager.startOrderActivity(getActivity());
                break;

            case R.id.message_iv:

                break;
            case R.id.click_replace_v:
                BindBankCardActivity.startBindBankCardActivity(getActivity(), false);
                break;
            case R.id.look_quotv_tv:
                IdentityCertifiActivity.startIdentityCertifiActivity(getActivity());
                break;
            case R.id.eye_iv:
                // HideReturnsTransformationMethod shows the amount as plain text and
                // PasswordTransformationMethod masks it with dots; moneyIsHide records which one
                // is applied, so the next tap picks the other.
                if (moneyIsHide) {
                    quotaTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyeIv.setImageResource(R.mipmap.icon_eyes_show);
                    moneyIsHide = false;
                } else {
                    quotaTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyeIv.setImageResource(R.mipmap.icon_eyes_hide);
                    moneyIsHide = true;
                }
                break;

            case R.id.set_pay_rl:
                getPayPsdStatus();
                break;
            case R.id.set_pay_rl_two:
                getPayPsdStatus();
                break;

            case R.id.set_system_rl:
                ActivityManager.startSystemActivity(getActivity());
                break;
            case R.id.set_system_rl_two:
                ActivityManager.startSystemActivity(getActivity());
                break;
            case R.id.set_logout_rl:
                logOutDialog();
                break;
            case R.id.set_logout_rl_two:
                logOutDialog();
                break;
        }
    }

    /**
     * Requests info for UserManager's user id. Only an HTTP success whose body has the success
     * flag set replaces homeModel, passes it to UserManager.setHomeModel and redraws. Any other
     * response changes nothing, and transport failures go to ErrorUtil.
     */
    private void getUserInfo() {
        final String userId = UserManager.getUserId();
        getRongbaoApi().userInfo(userId).enqueue(new Callback<BaseModel<UserInfoModel>>() {
            @Override
            public void onResponse(Call<BaseModel<UserInfoModel>> call, Response<BaseModel<UserInfoModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        UserInfoModel userInfoModel = response.body().data;
                        homeModel = userInfoModel;
                        UserManager.setHomeModel(userInfoModel);
                        initData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<UserInfoModel>> call, Throwable t) {
                ErrorUtil.handleError(getActivity(), t);
            }
        });
    }

    /**
     * 查询支付密码信息
     */
    private void getPayPsdStatus() {
        // A success flag in the body opens pay settings. A false flag shows a dialog asking the
        // user to set the pay password first, and its button only closes that dialog.
        getRongbaoApi().checkIsSetPwd().enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                //页面已离开（请求返回晚于离开页面）
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        ActivityManager.startPaySettingActivioty(getActivity());
                    } else {
                        final ActivateAccountDialog activateAccountDialog = new ActivateAccountDialog(getContext(),
                                "请先设置支付密码", null, getString(R.string.back_str));

                        activateAccountDialog.setActiveOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                activateAccountDialog.cancel();
                            }
                        });

                        activateAccountDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                ErrorUtil.handleError(getActivity(), t);
            }
        });
    }

    /**
     * Confirming does not log out here: it closes the dialog and posts HttpUnauthorizedEvent(null)
     * on the default EventBus, and whoever subscribes to that event does the logout. The cancel
     * button gets no listener in this code.
     */
    private void logOutDialog() {
        final CommonTwoBtnDialog commonTwoBtnDialog = new CommonTwoBtnDialog(getActivity(), getString(R.string.question_logout_msg),
                getString(R.string.cancel_str), getString(R.string.sure_str));
        commonTwoBtnDialog.setAgreeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonTwoBtnDialog.cancel();
                EventBus.getDefault().post(new ErrorUtil.HttpUnauthorizedEvent(null));
            }
        });
        commonTwoBtnDialog.show();
    }

    /**
     * Asks RongbaoApiServiceGenerator for a service on every call, and each request method calls
     * this afresh.
     */
    public RongBaoApiService getRongbaoApi() {
        return RongbaoApiServiceGenerator.createService(RongBaoApiService.class);
    }

    /**
     * Delivered on the main thread, so it can touch views directly. It reloads homeModel from
     * UserManager instead of the network, redraws, then checks credit again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freHomeInfoData(FreshHomeInfoEvent event) {
        homeModel = UserManager.getHomeModel();
        initData();
        checkUserCredit();
    }

    /**
     * 查询是否开通信用
     */
    private void checkUserCredit() {
        // An HTTP-successful response sets isOpenCredit from the body's success flag, for example
        // success=false gives false, and then redraws. An unsuccessful status keeps the previous
        // value and does not redraw.
        getRongbaoApi().creditInfo().enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        isOpenCredit = true;
                    } else {
                        isOpenCredit = false;
                    }
                    initData();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                ErrorUtil.handleError(getActivity(), t);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onCreateView, so a recreated view can register again without
        // EventBus throwing.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Setting unbinder to null lets initData return early when a callback arrives after the
        // view is gone.
        unbinder = null;
    }

}
