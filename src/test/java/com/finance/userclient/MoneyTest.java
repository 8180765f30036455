package com.finance.userclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.AuthCodeBean;
import com.finance.userclient.model.BindingCardParam;
import com.finance.userclient.model.OpenAccountParam;
import com.finance.userclient.model.RechangeCodeResponse;
import com.finance.userclient.model.TransOrderParam;
import com.finance.userclient.module.account.activity.ExtractBalanceActivity;
import com.finance.userclient.module.account.activity.MyAccountActivity;
import com.finance.userclient.module.account.activity.OrderActivity;
import com.finance.userclient.module.account.activity.RechageActivity;
import com.finance.userclient.module.buniess.activity.ReceivePaymentActivity;
import com.finance.userclient.module.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends BackendTest {

    /**
     * Clicks a view in the latest dialog; with no dialog showing it throws a NullPointerException.
     */
    private static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * Each press goes through click, so the main looper runs between presses and no key press is
     * dropped.
     */
    private static void keys(Activity activity, int... ids) {
        for (int id : ids) {
            click(activity.findViewById(id));
        }
    }

    @Test
    public void myAccountShowsTheServersBalance() throws Exception {
        String mobile = newMobile();
        login(mobile);
        openAccount(mobile);
        UserManager.mHomeModel = null; // as after a restart: the account is in the cache only
        RechangeCodeResponse order = new RechangeCodeResponse();
        // The first card in the cached account list is the one openAccount added.
        order.bankCardId = UserManager.getAccountBankList().get(0).bankCardId;
        order.money = 100.5;
        order.orderNo = api().rechangeSendCode(order).execute().body().data.orderNo;
        order.smsCode = backend.lastSms(mobile);
        assertTrue(api().rechargeConfirm(order).execute().body().success);

        MyAccountActivity activity = open(MyAccountActivity.class);
        // The balance is loaded after the screen opens; 100.5 shows with two decimals as 100.50.
        waitUntil(() -> "100.50".equals(text(activity.getWindow().getDecorView(), R.id.balance_tv)));
        click(activity.findViewById(R.id.rechange_tv));
        // nextStarted only takes the intent off the queue; the recharge screen is not opened here.
        nextStarted(activity, RechageActivity.class);
        click(activity.findViewById(R.id.extract_tv));
        nextStarted(activity, ExtractBalanceActivity.class);
    }

    @Test
    public void rechargesWithTheSmsCode() throws Exception {
        String mobile = newMobile();
        login(mobile);
        openAccount(mobile);
        // The second card gets its own mobile, so lastSms for it cannot return the account's code.
        String cardMobile = newMobile();
        OpenAccountParam card = new OpenAccountParam();
        card.cardNo = "6217000000004321";
        card.mobile = cardMobile;
        AuthCodeBean pending = api().bindCardAuthCode(card).execute().body();
        BindingCardParam bind = new BindingCardParam();
        bind.bankCardId = pending.bankCardId;
        bind.orderNo = pending.orderNo;
        bind.checkCode = backend.lastSms(cardMobile);
        assertTrue(api().bindingCard(bind).execute().body().success);
        // The cached home model is reloaded so the recharge screen lists both cards.
        refreshUser();

        RechageActivity activity = open(RechageActivity.class);
        View root = activity.getWindow().getDecorView();
        // The default card is the openAccount one, shown with the last four digits of its number.
        assertEquals("中国工商银行 (1234)", text(root, R.id.bank_info_tv));
        // The daily limit text arrives from the server after the screen opens.
        waitUntil(() -> "单日限额50000.00元".equals(text(root, R.id.day_limit_tv)));
        assertFalse(activity.findViewById(R.id.sure_btn).isEnabled());
        // With only the point typed, the screen still shows its confirm dialog, and confirming
        // gives the amount error toast.
        keys(activity, R.id.symobl_btn, R.id.sure_btn);
        clickInDialog(R.id.active_btn);
        assertEquals(activity.getString(R.string.recharge_money_error_str), ShadowToast.getTextOfLatestToast());
        // Traced from ".": delete gives "", then "1", "10", "10.", "10.5", delete gives "10.", and
        // 2 gives "10.2".
        keys(activity, R.id.delete_fl, R.id.one_btn, R.id.zieo_btn, R.id.symobl_btn, R.id.five_btn, R.id.delete_fl, R.id.two_btn);
        assertEquals("10.2", ((EditText) activity.findViewById(R.id.money_et)).getText().toString());
        assertTrue(activity.findViewById(R.id.sure_btn).isEnabled());

        click(activity.findViewById(R.id.select_bank_iv));
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // The card dialog lists both bound cards; picking the second reloads its higher daily
        // limit.
        assertEquals(2, cards.getAdapter().getCount());
        shadowOf(cards).performItemClick(1);
        waitUntil(() -> "单日限额100000.00元".equals(text(root, R.id.day_limit_tv)));

        click(activity.findViewById(R.id.sure_btn));
        // cardMobile has eleven digits and substring(7) keeps its last four, the ones the dialog
        // names.
        assertEquals("验证码将发送至尾号" + cardMobile.substring(7) + "的手机", dialogText(R.id.msg_tv));
        clickInDialog(R.id.active_btn);
        // send_tv exists only in the code entry dialog, so this waits for it to show.
        waitUntil(() -> dialogText(R.id.send_tv) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.code_et)).setText("000000".equals(backend.lastSms(cardMobile)) ? "111111" : "000000");
        clickInDialog(R.id.sure_btn);
        // A wrong code gives an error dialog, and confirming it returns to the recharge screen.
        waitUntil(() -> "验证码错误".equals(dialogText(R.id.msg_tv)));
        clickInDialog(R.id.active_btn);

        click(activity.findViewById(R.id.sure_btn));
        clickInDialog(R.id.active_btn);
        waitUntil(() -> dialogText(R.id.send_tv) != null);
        // A reference to the code dialog is kept so the resend and the code entry reach it even
        // after another dialog appears.
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        String firstCode = backend.lastSms(cardMobile);
        click(codeDialog.findViewById(R.id.send_tv));
        TextView resend = codeDialog.findViewById(R.id.send_tv);
        waitUntil(() -> !firstCode.equals(backend.lastSms(cardMobile)) && resend.getText().toString().endsWith("秒后重发"));
        assertFalse(resend.isEnabled());
        assertEquals(activity.getString(R.string.check_code_send_success_str), ShadowToast.getTextOfLatestToast());
        ((EditText) codeDialog.findViewById(R.id.code_et)).setText(backend.lastSms(cardMobile));
        click(codeDialog.findViewById(R.id.sure_btn));
        // A right code brings the success dialog, whose button finishes the screen.
        waitUntil(() -> activity.getString(R.string.recharge_success_str).equals(dialogText(R.id.msg_tv)));
        clickInDialog(R.id.active_btn);
        assertTrue(activity.isFinishing());

        MyAccountActivity account = open(MyAccountActivity.class);
        // Only this 10.2 recharge reached the fresh account, so the balance reads 10.20.
        waitUntil(() -> "10.20".equals(text(account.getWindow().getDecorView(), R.id.balance_tv)));
    }

    /**
     * Runs without a login, since only the keypad and the enabled state of the sure button are
     * checked.
     */
    @Test
    public void withdrawKeypadEditsTheAmount() {
        ExtractBalanceActivity activity = open(ExtractBalanceActivity.class);
        View sure = activity.findViewById(R.id.sure_btn);
        assertFalse(sure.isEnabled());
        // Pressing 8, the point and 9 builds "8.9"; three deletes then empty the field and disable
        // sure.
        keys(activity, R.id.eight_btn, R.id.symobl_btn, R.id.nine_btn);
        assertEquals("8.9", ((EditText) activity.findViewById(R.id.money_et)).getText().toString());
        assertTrue(sure.isEnabled());
        keys(activity, R.id.delete_fl, R.id.delete_fl, R.id.delete_fl);
        assertEquals("", ((EditText) activity.findViewById(R.id.money_et)).getText().toString());
        assertFalse(sure.isEnabled());
    }

    /**
     * The amount is in cents: 500 is listed as 5.00 and 1234 as 12.34.
     */
    private static void pay(int cents) throws Exception {
        TransOrderParam param = new TransOrderParam();
        param.amount = cents;
        assertTrue(api().createpayment(param).execute().body().success);
    }

    @Test
    public void merchantHomeShowsPaidOrdersAndRefreshes() throws Exception {
        login(newMobile());
        pay(500);
        // The 500 payment is the only order so far, so it is the first one listed.
        String refunded = api().listCompanyOrders(1, 10).execute().body().data.list.get(0).orderNo;
        assertTrue(api().userBusinessRefund(refunded).execute().body().success);
        pay(1234);

        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_home));
        View root = main.getSupportFragmentManager().getFragments().get(1).getView();
        // The refunded order is left out of both the 12.34 total and the count of 1.
        waitUntil(() -> "12.34".equals(text(root, R.id.bill_credit)) && "1".equals(text(root, R.id.translation_num)));
        RecyclerView list = root.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Binding position 1 shows the refunded 5.00 order: index_vt is the position plus one, and
        // refund_iv is visible.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("2", text(holder.itemView, R.id.index_vt));
        assertEquals("5.00", text(holder.itemView, R.id.money_tv));
        assertEquals("银行卡快捷支付", text(holder.itemView, R.id.pay_way_tv));
        assertEquals("退款成功", text(holder.itemView, R.id.status_tv));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.refund_iv).getVisibility());

        pay(1000);
        ((SmartRefreshLayout) root.findViewById(R.id.smart_refresh)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The new 10.00 payment brings the total to 22.34 and the list to three orders.
        waitUntil(() -> "22.34".equals(text(root, R.id.bill_credit)) && list.getAdapter().getItemCount() == 3);

        click(main.findViewById(R.id.receive_btn));
        nextStarted(main, ReceivePaymentActivity.class);
        click(main.findViewById(R.id.more_ll));
        OrderActivity orders = openStarted(main, OrderActivity.class);
        assertEquals(orders.getString(R.string.order_title_str), titleOf(orders));
        // The order list is still empty right after the screen is set up.
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The TitleBar's back arrow finishes the screen.
        clickBack(orders);
        assertTrue(orders.isFinishing());
    }
}
