package com.finance.userclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.LoginActivity;
import com.finance.userclient.event.LoginEvent;
import com.finance.userclient.manager.UserManager;
import com.finance.userclient.model.LoginData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {

    public static class LoginEvents {
        final List<LoginEvent> events = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            events.add(event);
        }
    }

    private LoginActivity typeAndLogin(String mobile, String code, String password) {
        LoginActivity activity = open(LoginActivity.class);
        EditText phone = activity.findViewById(R.id.phone_et);
        // Digits are appended one by one, as keystrokes, so the phone field's formatting runs as
        // it would when typing.
        for (char digit : mobile.toCharArray()) {
            phone.append(String.valueOf(digit));
        }
        ((EditText) activity.findViewById(R.id.code_et)).setText(code);
        ((EditText) activity.findViewById(R.id.code_psd_et)).setText(password);
        ((CheckBox) activity.findViewById(R.id.check_pricity)).setChecked(true);
        // The button enables only once phone, code and password are filled and the agreement is
        // ticked.
        assertTrue(activity.findViewById(R.id.login_btn).isEnabled());
        // The looper is not idled here. Callers idle before their next click, or ButterKnife drops
        // it.
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    @Test
    public void logsInStoresTheUserAndCloses() {
        LoginEvents listener = new LoginEvents();
        EventBus.getDefault().register(listener);
        try {
            String mobile = newMobile();
            // The code from login_gu_code is the one the screen accepts.
            LoginActivity activity = typeAndLogin(mobile, RuntimeEnvironment.getApplication().getString(R.string.login_gu_code), "secret1");
            // The screen finishes only after a successful login.
            waitUntil(activity::isFinishing);
            LoginData user = UserManager.getUserObject();
            assertNotNull(user);
            assertNotNull(UserManager.getUserToken());
            // Exactly one LoginEvent is posted.
            assertEquals(1, listener.events.size());
        } finally {
            // The default bus is process-wide, so the listener must be removed or it will collect
            // other tests' events.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void aWrongCodeAnUntickedAgreementOrNoPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity activity = typeAndLogin(newMobile(), "1234", "secret1");
        // The toast is already shown, so the check ran before any request.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Lets ButterKnife re-enable clicks before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.code_et)).setText(activity.getString(R.string.login_gu_code));
        ((CheckBox) activity.findViewById(R.id.check_pricity)).setChecked(false);
        click(activity.findViewById(R.id.login_btn));
        assertEquals(activity.getString(R.string.pls_read_pricity_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(UserManager.getUserObject());
        ((EditText) activity.findViewById(R.id.phone_et)).setText("");
        assertFalse(activity.findViewById(R.id.login_btn).isEnabled());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        String mobile = newMobile();
        login(mobile);
        // The helper stored the user; clearing it leaves only what the screen stores to be
        // checked.
        UserManager.deleteUser(RuntimeEnvironment.getApplication());
        LoginActivity activity = typeAndLogin(mobile, "8888", "not-the-password");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(UserManager.getUserObject());
    }

    @Test
    public void agreementDialogPasswordEyeAndPhoneHint() {
        LoginActivity activity = open(LoginActivity.class);
        click(activity.findViewById(R.id.pricity_tv));
        DialogFragment agreement = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        assertTrue(agreement.getDialog().isShowing());
        click(agreement.getDialog().findViewById(R.id.agree_btn));
        // Agreeing closes the dialog and ticks the box.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BottomDialog"));
        assertTrue(((CheckBox) activity.findViewById(R.id.check_pricity)).isChecked());
        click(activity.findViewById(R.id.pricity_tv));
        agreement = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        click(agreement.getDialog().findViewById(R.id.close_iv));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BottomDialog"));

        EditText password = activity.findViewById(R.id.code_psd_et);
        click(activity.findViewById(R.id.show_psd_iv));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(activity.findViewById(R.id.show_psd_iv));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        EditText phone = activity.findViewById(R.id.phone_et);
        phone.requestFocus();
        for (char digit : "12345678901".toCharArray()) {
            phone.append(String.valueOf(digit));
        }
        // Eleven digits are grouped 3-4-4 with spaces.
        assertEquals("123 4567 8901", phone.getText().toString());
        activity.findViewById(R.id.code_et).requestFocus();
        View hint = activity.findViewById(R.id.check_hint_tv);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // After 5 seconds of looper time the hint hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, hint.getVisibility());
        // The button stays disabled with code and password empty.
        assertFalse(activity.findViewById(R.id.login_btn).isEnabled());
    }
}
