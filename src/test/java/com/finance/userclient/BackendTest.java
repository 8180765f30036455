package com.finance.userclient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.example.rongbaouserwork.R;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.AuthCodeBean;
import com.finance.userclient.model.LoginData;
import com.finance.userclient.model.LoginParam;
import com.finance.userclient.model.OpenAccountParam;
import com.finance.userclient.service.RongBaoApiService;
import com.finance.userclient.service.RongbaoApiServiceGenerator;
import com.finance.userclient.stub.RongbaoBackend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the backend stand-in once on a free port and points the app at it; helpers the screen tests share. */
public abstract class BackendTest {
    protected static RongbaoBackend backend;
    private static final AtomicInteger MOBILES = new AtomicInteger();
    /**
     * Kept in the order opened, so teardown can walk it backwards.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            // Port 0 lets the system choose a free port; baseUrl() reports the one actually bound.
            backend = new RongbaoBackend(0);
            backend.start();
            // The app reads its base URL from this property, so it has to be set before any
            // service is created.
            System.setProperty("rongbao.baseUrl", backend.baseUrl());
        }
    }

    @Before
    public void clearUser() throws Exception {
        // ButterKnife re-enables clicks with a task on the main looper; one left by an earlier test died with its looper
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null stands for the receiver.
        enabled.setBoolean(null, true);
        // Every test starts logged out.
        UserManager.deleteUser(RuntimeEnvironment.getApplication());
    }

    @After
    public void destroyActivities() {
        // Last opened goes first, as a back stack unwinds.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
    }

    /** A mobile number no other test has used. */
    protected static String newMobile() {
        // %04d pads the counter to four digits: 1 gives "13900000001", 11 digits in all. Past 9999
        // the number grows to 12 digits.
        return String.format("1390000%04d", MOBILES.incrementAndGet());
    }

    /** Logs in (registering the mobile) through the app's own API and stores the user as LoginActivity does. */
    protected static LoginData login(String mobile) throws Exception {
        LoginParam param = new LoginParam();
        param.mobile = mobile;
        param.password = "pass123";
        // Retrofit's body() is null for a non-2xx answer, so a refused login ends here with a
        // NullPointerException.
        LoginData data = RongbaoApiServiceGenerator.createLoginService(RongBaoApiService.class)
                .postLogin(param).execute().body().data;
        UserManager.saveUserObject(data);
        return data;
    }

    protected static RongBaoApiService api() {
        return RongbaoApiServiceGenerator.createService(RongBaoApiService.class);
    }

    /** Fetches the logged-in user as MainUtil.getUserInfo does, synchronously. */
    protected static void refreshUser() throws Exception {
        UserManager.setHomeModel(api().userInfo(UserManager.getUserId()).execute().body().data);
    }

    /** Opens the logged-in user's account (张三, an ICBC debit card) with the code the stand-in sent. */
    protected static void openAccount(String mobile) throws Exception {
        OpenAccountParam param = new OpenAccountParam();
        param.custName = "张三";
        param.certNo = "110101199001011234";
        param.mobile = mobile;
        param.cardNo = "6222020000001234";
        param.certType = "1";
        AuthCodeBean code = api().getAccAuthCode(param).execute().body();
        param.orderNo = code.orderNo;
        param.phoneVcode = backend.lastSms(mobile);
        api().openAccount(param).execute();
        // Reloads the home model so later screens see the opened account.
        refreshUser();
    }

    /** Submits a pay-password page of the stand-in as its form would; returns where it redirects. */
    protected static String submitPayPage(String pageUrl, String... fields) throws Exception {
        // The page's query string is carried over as the first form fields.
        StringBuilder form = new StringBuilder(pageUrl.substring(pageUrl.indexOf('?') + 1));
        // Fields are name/value pairs, and an odd count throws. For example, ("pwd", "a", "pwd2",
        // "a") appends "&pwd=a&pwd2=a".
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // baseUrl() is joined with no separator, so it is expected to end in '/'.
        HttpURLConnection conn = (HttpURLConnection) new URL(backend.baseUrl() + "pages/pwd").openConnection();
        // The 3xx answer itself is wanted: its Location is returned rather than fetched.
        conn.setInstanceFollowRedirects(false);
        // With output enabled, writing the body sends a POST.
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // This sends the request and waits for the answer. The headers are only readable after it,
        // and Location is null when there is no redirect.
        conn.getResponseCode();
        return conn.getHeaderField("Location");
    }

    protected static void setPayPassword(String password) throws Exception {
        // The password is entered twice, as the page's confirm field expects.
        submitPayPage(api().setPayPwdFirst().execute().body().data, "pwd", password, "pwd2", password);
    }

    protected <T extends Activity> T open(Class<T> activityClass) {
        return open(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    protected <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // setup() takes the screen through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        // Recorded so destroyActivities tears it down after the test.
        controllers.add(controller);
        return controller.get();
    }

    /** Takes a screen through pause, stop and destroy, as the system does once it is left. */
    protected void destroy(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                // Returning right after the removal keeps the for-each loop from iterating a
                // modified list.
                controllers.remove(controller);
                return;
            }
        }
    }

    /** Runs the main looper until the app's requests have all been answered and their callbacks have run. */
    protected static void waitForAnswers() {
        // This assumes the generator's Retrofit uses an OkHttpClient as its call factory.
        OkHttpClient client = (OkHttpClient) RongbaoApiServiceGenerator.getRetrofit().callFactory();
        // Calls leave the running count before their callbacks reach the main looper, so one more
        // idle follows.
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that {@code from} started last, checking its class. */
    protected <T extends Activity> T openStarted(Activity from, Class<T> expected) {
        return open(expected, nextStarted(from, expected));
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click until it has). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // A wall-clock limit of 10 seconds, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check lets callbacks already posted to the main thread change the
            // state being tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here.
                fail("condition not met in time");
            }
            try {
                // A short sleep lets the network threads progress without a busy spin.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The title shown by the screen's TitleBar (its children: back arrow, title, right part). */
    protected static String titleOf(Activity activity) {
        // The title is child 1 and the back arrow is child 0.
        return ((TextView) titleBar(activity).getChildAt(1)).getText().toString();
    }

    protected static void clickBack(Activity activity) {
        titleBar(activity).getChildAt(0).performClick();
    }

    private static ViewGroup titleBar(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.mTitleBar);
        // Screens use one of two ids for their title bar. When neither is present this returns
        // null and callers throw.
        return bar != null ? bar : activity.findViewById(R.id.bar_title);
    }

    /** Binds the adapter's item at position as the RecyclerView would, returning its view. */
    protected static View bindItem(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The item's own view type is used, so the matching layout is inflated.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Pulls the list down as a user would and returns the states the refresh went through. */
    protected static List<RefreshState> pullToRefresh(SmartRefreshLayout refresh) {
        List<RefreshState> states = new ArrayList<>();
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                // Every new state is recorded in the order it happens.
                states.add(newState);
            }
        });
        refresh.autoRefresh();
        // Advances the looper's clock 3 seconds so the refresh's timed steps and its finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return states;
    }

    /** Waits for the screen to start another (after a server answer) and checks its class. */
    protected static Intent waitForStarted(Activity from, Class<?> expected) {
        // peek leaves the intent queued for nextStarted to take.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return nextStarted(from, expected);
    }

    /** The text of a view in the dialog shown last, or null when it is gone or has no such view. */
    protected static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog is still the latest one, so it counts as gone only through isShowing.
        View view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    protected static Intent nextStarted(Activity from, Class<?> expected) {
        // Consumes the intent, so each start can be checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The check fails when nothing was started or another class was.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return intent;
    }

    protected static String text(View root, int id) {
        // The view is assumed to be a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
