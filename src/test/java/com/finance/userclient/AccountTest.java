/*
 * Robolectric tests that drive the account screens as a user would, against the backend field's
 * server: the mine tab, opening an account with a bank card, the pay-password web page, the card
 * package, supported banks, pay settings and logout. Answers are awaited with waitUntil on a
 * visible result, not fixed delays. All but one test first log in a new mobile number; the
 * card-row test binds adapters directly. Several tests also check the server's own view through
 * api().
 */
package com.finance.userclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.BindBankCardActivity;
import com.finance.userclient.activity.LoginActivity;
import com.finance.userclient.activity.MyWebViewActivity;
import com.finance.userclient.activity.PaySettingActivity;
import com.finance.userclient.activity.SystemSetActivity;
import com.finance.userclient.base.Constants;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.CardInfo;
import com.finance.userclient.model.LoginData;
import com.finance.userclient.model.SupportCardBean;
import com.finance.userclient.module.account.activity.MyAccountActivity;
import com.finance.userclient.module.account.activity.OrderActivity;
import com.finance.userclient.module.main.MainActivity;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.module.payment.activity.CardPackageActivity;
import com.finance.userclient.module.payment.activity.SupportBankActivity;
import com.finance.userclient.module.payment.adapter.CardPackageAdapter;
import com.finance.userclient.module.payment.adapter.SupportCardAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {

    /**
     * Acts like a user filling a field: it takes focus, then its whole text is replaced in one
     * change, so text watchers fire once with the final value.
     */
    private static void type(Activity activity, int id, String text) {
        EditText editText = activity.findViewById(id);
        editText.requestFocus();
        editText.setText(text);
    }

    /** What MyWebViewActivity's WebView asks its client when the page navigates to url. */
    private static boolean navigate(MyWebViewActivity activity, String url) {
        WebView webView = activity.findViewById(R.id.web_view_container);
        // Builds a main-frame GET request, flagged as a redirect without a gesture, and returns
        // the client's verdict: true means the client handled the URL itself, false lets the
        // WebView load it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });
    }

    /**
     * Follows the mine tab through one user's life: logged in without an account, with an opened
     * account and pay password, then logged out.
     */
    @Test
    public void minePageFollowsTheAccount() throws Exception {
        String mobile = newMobile();
        login(mobile);
        MainActivity main = open(MainActivity.class);
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.tab_mine).performClick();
        // Runs the tab switch now, so the fragment at index 1 exists when it is fetched.
        main.getSupportFragmentManager().executePendingTransactions();
        // the page's view goes while its requests run, and is made anew
        Fragment mine = main.getSupportFragmentManager().getFragments().get(1);
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        waitUntil(() -> UserManager.getHomeModel() != null);
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        // Before an account is opened the nickname is 用户 plus the mobile from index 7 on; for an
        // 11-digit mobile such as 13800001234 that is 用户1234.
        waitUntil(() -> ("用户" + mobile.substring(7)).equals(text(root, R.id.nicheng_tv)));
        assertEquals(View.GONE, root.findViewById(R.id.open_account_ll).getVisibility());
        click(root.findViewById(R.id.click_replace_v));
        nextStarted(main, BindBankCardActivity.class);
        click(root.findViewById(R.id.set_pay_rl));
        // Pay settings without a password first shows a dialog asking for one.
        waitUntil(() -> "请先设置支付密码".equals(dialogText(R.id.msg_tv)));
        // Closed so that the logout step later finds its own dialog as the latest one.
        ShadowDialog.getLatestDialog().dismiss();

        openAccount(mobile);
        setPayPassword("123456");
        // Refetches the user info, so the page already on screen must update itself to the new
        // account state.
        new MainUtil().getUserInfo();
        waitUntil(() -> root.findViewById(R.id.open_account_ll).getVisibility() == View.VISIBLE);
        // The nickname now comes from the account's holder name, not the mobile.
        assertEquals("张三", text(root, R.id.nicheng_tv));
        assertEquals(View.GONE, root.findViewById(R.id.set_ll).getVisibility());
        click(root.findViewById(R.id.package_tv));
        nextStarted(main, CardPackageActivity.class);
        click(root.findViewById(R.id.account_tv));
        nextStarted(main, MyAccountActivity.class);
        click(root.findViewById(R.id.order_tv));
        nextStarted(main, OrderActivity.class);
        click(root.findViewById(R.id.set_system_rl_two));
        nextStarted(main, SystemSetActivity.class);
        click(root.findViewById(R.id.set_pay_rl_two));
        waitForStarted(main, PaySettingActivity.class);

        click(root.findViewById(R.id.set_logout_rl_two));
        // Logout takes effect only after confirming in the dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
        waitUntil(() -> UserManager.getUserObject() == null);
        nextStarted(main, LoginActivity.class);
    }

    /**
     * Stops the backend to check the offline toast, then checks that an answer arriving after the
     * activity is destroyed is handled without failing.
     */
    @Test
    public void minePageSaysWhenTheServerIsUnreachableAndOutlivesALateAnswer() throws Exception {
        login(newMobile());
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        View root = main.getWindow().getDecorView();
        // Lets the tab's first requests finish while the server is up, so the toast can only come
        // from the click.
        waitForAnswers();
        backend.stop();
        try {
            click(root.findViewById(R.id.set_pay_rl));
            waitUntil(() -> main.getString(R.string.net_error_msg).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restarting in finally keeps the server up for the rest of this test and later ones
            // even if the wait fails.
            backend.start();
        }
        // the answer comes after the screen is gone: it is dropped, not shown
        click(root.findViewById(R.id.set_pay_rl));
        destroy(main);
        // Draining the pending answer after destroy must not throw.
        waitForAnswers();
    }

    @Test
    public void opensTheAccountWithABankCard() throws Exception {
        // OkHttp's log: this build is not debuggable, so no request or answer is written there
        Logger okHttpLog = Logger.getLogger(OkHttpClient.class.getName());
        // Collects every message OkHttp's java.util.logging logger publishes while the account is
        // opened.
        StringBuilder logged = new StringBuilder();
        Handler handler = new Handler() {
            public void publish(LogRecord record) { logged.append(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        okHttpLog.addHandler(handler);
        String mobile = newMobile();
        login(mobile);
        BindBankCardActivity activity = open(BindBankCardActivity.class);
        type(activity, R.id.card_name, "张三 a1!");
        // The name field filters what is typed: of 张三 a1! only the Chinese characters and the
        // letter a are kept.
        assertEquals("张三a", text(activity.getWindow().getDecorView(), R.id.card_name));
        type(activity, R.id.bank_phone, "1380000");
        type(activity, R.id.iden_number, "11010119900101123");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.err_mobile_tv).getVisibility());
        type(activity, R.id.bank_card, "9999990000001234");
        type(activity, R.id.bank_phone, mobile);
        // A card number the server does not know yields this toast.
        waitUntil(() -> "暂不支持该银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.get_code).isEnabled());

        type(activity, R.id.bank_card, "6222020000005678");
        type(activity, R.id.bank_phone, mobile);
        waitUntil(() -> "中国工商银行".equals(text(activity.getWindow().getDecorView(), R.id.bank_name)));
        type(activity, R.id.iden_number, "110101199001011234");
        assertTrue(activity.findViewById(R.id.get_code).isEnabled());
        // An 18-character ID completes the form for sending a code, but bind stays off until a
        // code is typed.
        assertFalse(activity.findViewById(R.id.start_bind_btn).isEnabled());
        click(activity.findViewById(R.id.get_code));
        waitUntil(() -> backend.lastSms(mobile) != null);
        // The backend records the sent code, and the button turns off for its countdown.
        waitUntil(() -> !activity.findViewById(R.id.get_code).isEnabled());

        // Picks a code that surely differs from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        type(activity, R.id.code_et, "000000".equals(backend.lastSms(mobile)) ? "111111" : "000000");
        assertTrue(activity.findViewById(R.id.start_bind_btn).isEnabled());
        type(activity, R.id.iden_number, "11010119900101123");
        // Bind follows field validity live: a 17-character ID turns it off, 18 turns it back on.
        assertFalse(activity.findViewById(R.id.start_bind_btn).isEnabled());
        type(activity, R.id.iden_number, "110101199001011234");
        assertTrue(activity.findViewById(R.id.start_bind_btn).isEnabled());
        click(activity.findViewById(R.id.start_bind_btn));
        // Without the agreement ticked, bind only asks the user to read it.
        assertEquals(activity.getString(R.string.pls_read_pricity_msg), ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.check_pricity)).setChecked(true);
        click(activity.findViewById(R.id.start_bind_btn));
        // The server refuses the wrong code and the reason shows in check_hint_tv.
        waitUntil(() -> "验证码错误".equals(text(activity.getWindow().getDecorView(), R.id.check_hint_tv)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_hint_tv).getVisibility());

        // a changed card number whose lookup is refused: the earlier card is not sent
        int toasts = ShadowToast.shownToastCount();
        type(activity, R.id.bank_card, "9999990000001234");
        type(activity, R.id.code_et, backend.lastSms(mobile));
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        click(activity.findViewById(R.id.start_bind_btn));
        // The button keeps its starting label, so no bind began with the refused card.
        assertEquals(activity.getString(R.string.start_bind_card_msg), text(activity.getWindow().getDecorView(), R.id.start_bind_btn));
        type(activity, R.id.bank_card, "");
        type(activity, R.id.bank_card, "6222020000005678");
        type(activity, R.id.code_et, backend.lastSms(mobile));
        waitUntil(() -> "中国工商银行".equals(text(activity.getWindow().getDecorView(), R.id.bank_name)));
        assertTrue(activity.findViewById(R.id.start_bind_btn).isEnabled());
        click(activity.findViewById(R.id.start_bind_btn));
        Intent page = waitForStarted(activity, MyWebViewActivity.class);
        assertEquals(activity.getString(R.string.open_account_success_msg), ShadowToast.getTextOfLatestToast());
        // Success opens the web page for setting a pay password, marked with HTYPE SET.
        assertEquals(Constants.PayPsdTypeEnum.SET, page.getSerializableExtra(MyWebViewActivity.HTYPE));
        refreshUser();
        assertEquals(2, UserManager.getHomeModel().userAccountVO.status);
        // Read back from the server: status 2 and the submitted ID show the account was opened
        // there.
        assertEquals("110101199001011234", UserManager.getHomeModel().userAccountVO.certNo);
        okHttpLog.removeHandler(handler);
        // The bound card number must not occur in anything OkHttp logged.
        assertFalse(logged.toString().contains("6222020000005678"));
    }

    /**
     * Feeds the pay-password page's WebView client URLs built by submitPayPage, as if its form had
     * been sent.
     */
    @Test
    public void payPasswordPageClosesOnSuccessAndToastsARefusal() throws Exception {
        String mobile = newMobile();
        login(mobile);
        openAccount(mobile);
        String url = api().setPayPwdFirst().execute().body().data;
        MyWebViewActivity activity = open(MyWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyWebViewActivity.class).putExtra(MyWebViewActivity.URL, url)
                .putExtra(MyWebViewActivity.HTYPE, Constants.PayPsdTypeEnum.SET));
        assertEquals(activity.getString(R.string.set_psd_msg), titleOf(activity));
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.web_view_container)).getLastLoadedUrl());

        assertTrue(navigate(activity, submitPayPage(url, "pwd", "123456", "pwd2", "654321")));
        // Two different passwords are intercepted and answered with a toast instead of being
        // loaded.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Other pages on the same server are not intercepted; the WebView loads them.
        assertFalse(navigate(activity, backend.baseUrl() + "pages/other"));

        assertTrue(navigate(activity, submitPayPage(url, "pwd", "123456", "pwd2", "123456")));
        // Matching passwords bring up a dialog whose button closes the page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.active_btn));
        assertTrue(activity.isFinishing());
        assertTrue(api().checkIsSetPwd().execute().body().success);
    }

    /**
     * Adds a second card from the card package and checks how the new row shows it.
     */
    @Test
    public void addsACardFromTheCardPackage() throws Exception {
        String mobile = newMobile();
        login(mobile);
        openAccount(mobile);
        CardPackageActivity pack = open(CardPackageActivity.class);
        RecyclerView list = pack.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(pack.findViewById(R.id.look_support_tv));
        nextStarted(pack, SupportBankActivity.class);
        click(pack.findViewById(R.id.add_card_ll));

        BindBankCardActivity add = openStarted(pack, BindBankCardActivity.class);
        assertEquals("张三", text(add.getWindow().getDecorView(), R.id.card_name));
        // For an opened account the holder's name is filled in, and neither name nor ID can be
        // edited.
        assertFalse(add.findViewById(R.id.card_name).isEnabled());
        assertFalse(add.findViewById(R.id.iden_number).isEnabled());
        type(add, R.id.bank_card, "6228480000009876");
        type(add, R.id.bank_phone, "1");
        // The bank lookup needs only the card number: a one-digit phone does not hold back the
        // bank name.
        waitUntil(() -> "中国农业银行".equals(text(add.getWindow().getDecorView(), R.id.bank_name)));
        type(add, R.id.bank_phone, mobile);
        // a code typed before any was asked for binds nothing
        type(add, R.id.code_et, "123456");
        ((CheckBox) add.findViewById(R.id.check_pricity)).setChecked(true);
        click(add.findViewById(R.id.start_bind_btn));
        assertFalse(add.isFinishing());
        click(add.findViewById(R.id.get_code));
        waitUntil(() -> !add.findViewById(R.id.get_code).isEnabled());
        type(add, R.id.code_et, backend.lastSms(mobile));
        ((CheckBox) add.findViewById(R.id.check_pricity)).setChecked(true);
        click(add.findViewById(R.id.start_bind_btn));
        // A real code with the agreement ticked binds the card and closes the page.
        waitUntil(add::isFinishing);
        String countdown = text(add.getWindow().getDecorView(), R.id.get_code);
        destroy(add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The countdown label read at finish must be unchanged after destroy and three seconds of
        // main-looper time, so the timer no longer updates the closed page.
        assertEquals(countdown, text(add.getWindow().getDecorView(), R.id.get_code));

        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View card = bindItem(list, 1);
        assertEquals("中国农业银行", text(card, R.id.bank_name));
        assertEquals(pack.getString(R.string.borrow_card_str), text(card, R.id.bank_type_tv));
        // The row shows the bank, the borrow_card_str label and only the last four digits:
        // 6228480000009876 becomes 9876.
        assertEquals("9876", text(card, R.id.bank_num));
    }

    /**
     * Binds one row holder to two items in turn; whatever the second item lacks must show empty,
     * not the first item's values.
     */
    @Test
    public void aReusedCardRowShowsOnlyTheCardItNowHolds() {
        Activity activity = open(LoginActivity.class);
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        CardInfo icbc = new CardInfo("中国工商银行", 1);
        icbc.bankCode = "ICBC";
        icbc.cardNo = "6222020000001234";
        // This card has no code or number, so anything left in its row came from the first card.
        CardInfo unknown = new CardInfo("某银行", 1);
        CardPackageAdapter cards = new CardPackageAdapter(activity, Arrays.asList(icbc, unknown));
        CardPackageAdapter.ViewHolder card = cards.createViewHolder(parent, 0);
        cards.bindViewHolder(card, 0);
        cards.bindViewHolder(card, 1);
        assertEquals("某银行", text(card.itemView, R.id.bank_name));
        // No card number shows as empty text, not the earlier 1234.
        assertEquals("", text(card.itemView, R.id.bank_num));

        // CardBean is an inner class, so each instance is made through a SupportCardBean.
        SupportCardBean.CardBean named = new SupportCardBean().new CardBean();
        named.cardBankName = "中国工商银行";
        SupportCardAdapter banks = new SupportCardAdapter(activity, Arrays.asList(named, new SupportCardBean().new CardBean()));
        SupportCardAdapter.ViewHolder bank = banks.createViewHolder(parent, 0);
        banks.bindViewHolder(bank, 0);
        banks.bindViewHolder(bank, 1);
        // A bank without a name leaves bank_name empty instead of keeping 中国工商银行.
        assertEquals("", text(bank.itemView, R.id.bank_name));
    }

    @Test
    public void listsEverySupportedBank() throws Exception {
        login(newMobile());
        // The expected banks are fetched straight from the API to compare against the screen.
        List<SupportCardBean.CardBean> banks =
                api().getSupportBank().execute().body().data.list;
        SupportBankActivity activity = open(SupportBankActivity.class);
        assertEquals(activity.getString(R.string.support_bank_title), titleOf(activity));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == banks.size());
        // Binding the last row checks the list's end, not just its size.
        assertEquals(banks.get(banks.size() - 1).cardBankName, text(bindItem(list, banks.size() - 1), R.id.bank_name));
    }

    /**
     * Checks that each pay-setting row opens the web page with the matching HTYPE, and that the
     * micc row's target follows its status.
     */
    @Test
    public void paySettingsOpenTheirPages() throws Exception {
        String mobile = newMobile();
        login(mobile);
        openAccount(mobile);
        setPayPassword("123456");
        PaySettingActivity activity = open(PaySettingActivity.class);
        // Before micc is turned on, its status reads micc_close_str.
        waitUntil(() -> activity.getString(R.string.micc_close_str).equals(text(activity.getWindow().getDecorView(), R.id.micc_status_tv)));
        click(activity.findViewById(R.id.update_pwd_rl));
        assertEquals(Constants.PayPsdTypeEnum.UPDATE, waitForStarted(activity, MyWebViewActivity.class).getSerializableExtra(MyWebViewActivity.HTYPE));
        click(activity.findViewById(R.id.forget_pwd_rl));
        assertEquals(Constants.PayPsdTypeEnum.FORGET, waitForStarted(activity, MyWebViewActivity.class).getSerializableExtra(MyWebViewActivity.HTYPE));
        click(activity.findViewById(R.id.micc_rl));
        Intent open = waitForStarted(activity, MyWebViewActivity.class);
        assertEquals(Constants.PayPsdTypeEnum.MICCPAY, open.getSerializableExtra(MyWebViewActivity.HTYPE));
        // Submitting the MICCPAY page with password 123456 must come back with result_code=0000.
        assertTrue(submitPayPage(open.getStringExtra(MyWebViewActivity.URL), "pwd", "123456").contains("result_code=0000"));

        PaySettingActivity again = open(PaySettingActivity.class);
        waitUntil(() -> again.getString(R.string.micc_open_str).equals(text(again.getWindow().getDecorView(), R.id.micc_status_tv)));
        click(again.findViewById(R.id.micc_rl));
        // With micc on, the same row opens CANCELMICCPAY instead.
        assertEquals(Constants.PayPsdTypeEnum.CANCELMICCPAY, waitForStarted(again, MyWebViewActivity.class).getSerializableExtra(MyWebViewActivity.HTYPE));
    }

    /**
     * Logs out from system settings and checks that both the device and the server drop the
     * session.
     */
    @Test
    public void loggingOutEndsTheTokenAndShowsLogin() throws Exception {
        LoginData user = login(newMobile());
        refreshUser();
        MainActivity main = open(MainActivity.class);
        // MainActivity is opened first so the login screen it is expected to start after logout
        // can be caught.
        SystemSetActivity activity = open(SystemSetActivity.class);
        assertEquals(activity.getString(R.string.system_set_title), titleOf(activity));
        click(activity.findViewById(R.id.logout_btn));
        waitUntil(activity::isFinishing);
        assertNull(UserManager.getUserObject());
        assertNull(UserManager.getHomeModel());
        nextStarted(main, LoginActivity.class);
        UserManager.saveUserObject(user);
        // Putting the old login back locally still gets 401, so logout also ended the token on the
        // server.
        assertEquals(401, api().checkIsSetPwd().execute().code());
    }
}
