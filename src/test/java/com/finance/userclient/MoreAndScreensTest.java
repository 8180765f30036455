/*
 * Walks the More tab's rows, checking that each starts the expected screen and that the two web
 * rows pass a title and a bundled asset url. It then pulls the message tab's list to refresh and
 * records the states it goes through. A second test opens a table of other screens one by one,
 * checks the title each shows through BackendTest's TitleBar lookup, and closes each with the back
 * arrow. Every screen opened here is torn down after the test by BackendTest.
 */
package com.finance.userclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.ActiveResultActivity;
import com.finance.userclient.activity.JavaScriptWebActivity;
import com.finance.userclient.activity.SystemSetActivity;
import com.finance.userclient.module.account.activity.OrderDetailsActivity;
import com.finance.userclient.module.buniess.activity.ReceivePaymentActivity;
import com.finance.userclient.module.buniess.activity.TransactionActivity;
import com.finance.userclient.module.main.AboutActivity;
import com.finance.userclient.module.main.FeedbackActivity;
import com.finance.userclient.module.main.MainActivity;
import com.finance.userclient.module.main.PricityAgreeActivity;
import com.finance.userclient.module.payment.activity.LoanBillActivity;
import com.finance.userclient.module.payment.activity.LoanCreditActivity;
import com.finance.userclient.module.payment.activity.PrepaymentActivity;
import com.finance.userclient.scan.ScanActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAndScreensTest extends BackendTest {

    @Test
    public void morePageOpensItsScreens() throws Exception {
        login(newMobile());
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_more));
        // Index 1 is the fragment added for the More tab, after the one the main screen starts
        // with.
        View more = main.getSupportFragmentManager().getFragments().get(1).getView();
        click(more.findViewById(R.id.ll1));
        nextStarted(main, FeedbackActivity.class);
        click(more.findViewById(R.id.ll2));
        nextStarted(main, AboutActivity.class);
        click(more.findViewById(R.id.ll3));
        // Two rows start the same web screen and differ only in the title and url extras.
        Intent agreement = nextStarted(main, JavaScriptWebActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("file:///android_asset/xieyi.html", agreement.getStringExtra("url"));
        click(more.findViewById(R.id.ll4));
        Intent policy = nextStarted(main, JavaScriptWebActivity.class);
        assertEquals("隐私政策", policy.getStringExtra("title"));
        assertEquals("file:///android_asset/zhengce.html", policy.getStringExtra("url"));
        click(more.findViewById(R.id.ll5));
        nextStarted(main, PricityAgreeActivity.class);
        click(more.findViewById(R.id.ll6));
        nextStarted(main, SystemSetActivity.class);

        click(main.findViewById(R.id.tab_message));
        // After the More tab, the message tab's fragment is the third one added.
        View message = main.getSupportFragmentManager().getFragments().get(2).getView();
        List<RefreshState> states = pullToRefresh(message.findViewById(R.id.smart_refresh));
        // The refresh must pass through Refreshing and settle back at None once it has finished.
        assertTrue(states.contains(RefreshState.Refreshing));
        assertEquals(RefreshState.None, states.get(states.size() - 1));
    }

    @Test
    public void remainingScreensShowTheirTitlesAndClose() {
        // Each row pairs a screen class with the string resource its title must show.
        Object[][] screens = {
                {LoanBillActivity.class, R.string.loan_order_title}, {LoanCreditActivity.class, R.string.loan_money_title},
                {ActiveResultActivity.class, R.string.active_result_str}, {OrderDetailsActivity.class, R.string.order_details_title},
                {TransactionActivity.class, R.string.transaction_title}, {ReceivePaymentActivity.class, R.string.receive_payment_title},
                {PrepaymentActivity.class, R.string.prepayment_title}, {AboutActivity.class, R.string.about_title},
                {FeedbackActivity.class, R.string.feedback_title}, {PricityAgreeActivity.class, R.string.pricity_agree_title},
                {ScanActivity.class, R.string.scan_title}};
        for (Object[] screen : screens) {
            // The table holds plain Objects, so the class is cast unchecked before open can use
            // it.
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<Activity>) screen[0]);
            assertEquals(activity.getString((Integer) screen[1]), titleOf(activity));
            // On the loan bill screen, start_btn also starts PrepaymentActivity.
            if (activity instanceof LoanBillActivity) {
                click(activity.findViewById(R.id.start_btn));
                nextStarted(activity, PrepaymentActivity.class);
            }
            // Tapping the back arrow must finish each screen in the table.
            clickBack(activity);
            assertTrue(activity.isFinishing());
        }
    }
}
