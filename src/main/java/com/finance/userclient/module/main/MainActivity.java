/*
 * Main screen with five bottom tabs. A RadioGroup check change picks the fragment at the same
 * index and shows it: each fragment is added the first time, then hidden or shown, so its state
 * survives switching. On start, login opens when no token is stored. A LoginEvent reloads user
 * info, and an unauthorized event deletes the user and opens login.
 */
package com.finance.userclient.module.main;

import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.LoginActivity;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.event.LoginEvent;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.module.main.fragment.HomeFragment;
import com.finance.userclient.module.main.fragment.LdFragment;
import com.finance.userclient.module.main.fragment.MessageFragment;
import com.finance.userclient.module.main.fragment.MineCgFragment;
import com.finance.userclient.module.main.fragment.MineFragment;
import com.finance.userclient.utils.ErrorUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部五个标签
 */
public class MainActivity extends BaseCompatActivity {
    @BindView(R.id.main_tab_rg)
    RadioGroup mainTabRg;

    /**
     * Index i here matches index i in fragments, so both arrays must keep the same order and
     * length.
     */
    private final int[] tabIds = {R.id.tab_ld, R.id.tab_home, R.id.tab_message, R.id.tab_mine, R.id.tab_more};
    /**
     * All five fragments are created with the activity, not on first selection.
     */
    private final Fragment[] fragments = {new LdFragment(), new HomeFragment(), new MessageFragment(),
            new MineFragment(), new MineCgFragment()};
    private Fragment currentFragment;

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mainTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showFragment(fragments[i]);
                    }
                }
            }
        });
        // Checking the first tab fires the listener, so LdFragment is shown during initView.
        mainTabRg.check(R.id.tab_ld);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(UserManager.getUserToken())) {
            LoginActivity.startLoginActivity(this);
        }
    }

    /**
     * 第一次显示时才添加，之后隐藏/显示
     */
    private void showFragment(Fragment fragment) {
        //RadioGroup.check 会回调两次
        if (fragment == currentFragment) {
            return;
        }
        // Example: moving from tab 0 to tab 3 the first time hides LdFragment and adds
        // MineFragment to main_container; returning to tab 3 later only shows it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        new MainUtil().getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnauthorized(ErrorUtil.HttpUnauthorizedEvent event) {
        // The stored user is removed before login opens; this also handles SystemSetActivity's
        // logout.
        UserManager.deleteUser(this);
        LoginActivity.startLoginActivity(this);
    }
}
