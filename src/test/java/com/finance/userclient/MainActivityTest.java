/*
 * Checks that MainActivity starts under MyApp with an LdFragment showing, that the login screen is
 * started over it when no user is stored, and that the home tab then shows a HomeFragment.
 */
package com.finance.userclient;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.LoginActivity;
import com.finance.userclient.module.main.MainActivity;
import com.finance.userclient.module.main.fragment.HomeFragment;
import com.finance.userclient.module.main.fragment.LdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {

    /**
     * Returns the first fragment in the support fragment manager that is visible, or null when
     * none is.
     */
    private static Fragment shownFragment(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startsOnTheSportsTabAndSwitchesTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        MainActivity activity = open(MainActivity.class);
        assertTrue(shownFragment(activity) instanceof LdFragment);
        // no stored token: the login screen opens over it
        openStarted(activity, LoginActivity.class);

        activity.findViewById(R.id.tab_home).performClick();
        // Idling the main looper lets the tab's fragment transaction run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof HomeFragment);
        // LdFragment is still in the manager at index 0, so switching tabs does not remove it.
        assertSame(LdFragment.class, activity.getSupportFragmentManager().getFragments().get(0).getClass());
    }
}
