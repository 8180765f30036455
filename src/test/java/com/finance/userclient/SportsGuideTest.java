/*
 * Robolectric tests of the sports-guide screens: the home fragment inside MainActivity, the venue
 * list activity and the JavaScriptWebActivity that shows venue and agreement pages. Each test
 * opens an activity through helpers inherited from BackendTest, then drives it by clicks, shadow
 * calls on the GridView and WebView, or key events. It checks what the views show, the Intent of
 * the activity started next, and whether the activity is finishing. The venue list tests depend on
 * the URL passed under LOADURL: one points at the running backend's app/venue/list route, the
 * other at a dead loopback port.
 */
package com.finance.userclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.JavaScriptWebActivity;
import com.finance.userclient.module.main.MainActivity;
import com.finance.userclient.module.main.fragment.LdFragment;
import com.finance.userclient.module.payment.ChangguanListActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import java.net.URLEncoder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SportsGuideTest extends BackendTest {

    /**
     * Builds the Intent the list activity is opened with; the URL under LOADURL is where the list
     * loads its rows from, as the two list tests show with a working and an unreachable address.
     */
    private static Intent venueList(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), ChangguanListActivity.class).putExtra(ChangguanListActivity.LOADURL, url);
    }

    @Test
    public void sportsHomeShowsBannerGridAndRecommendations() {
        MainActivity main = open(MainActivity.class);
        // The fragment at index 0 of MainActivity's fragment manager must be the sports home; the
        // cast fails the test otherwise.
        LdFragment ld = (LdFragment) main.getSupportFragmentManager().getFragments().get(0);
        View root = ld.getView();
        assertEquals(3, ((Banner) root.findViewById(R.id.banner)).getRealCount());

        GridView grid = root.findViewById(R.id.grid_view);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("篮球", text(grid.getAdapter().getView(5, null, grid), R.id.name));
        // Clicking grid entry 7 must start the venue list with exactly ld.listData[7] as its URL,
        // so each grid position is tied to the same index of listData.
        shadowOf(grid).performItemClick(7);
        assertEquals(ld.listData[7], nextStarted(main, ChangguanListActivity.class).getStringExtra(ChangguanListActivity.LOADURL));

        RecyclerView venues = root.findViewById(R.id.recycler_view);
        // Neither this count of 10 nor the name below matches the backend's VENUES table, which
        // has 8 entries.
        assertEquals(10, venues.getAdapter().getItemCount());
        View last = bindItem(venues, 9);
        assertEquals("数字空间篮球馆(马家堡店)", text(last, R.id.name));
        last.findViewById(R.id.item_rl).performClick();
        assertEquals("http://m.dongsport.com/pages/venueDetail/venueDetail?id=301124&sportType=0L06,0L20",
                nextStarted(main, JavaScriptWebActivity.class).getStringExtra("url"));

        // A pull must pass through Refreshing and end back in None, so the refresh has to finish
        // on its own.
        List<RefreshState> states = pullToRefresh(root.findViewById(R.id.smart_refresh));
        assertTrue(states.contains(RefreshState.Refreshing));
        assertEquals(RefreshState.None, states.get(states.size() - 1));
    }

    @Test
    public void venueListShowsTheVenuesOfASport() throws Exception {
        ChangguanListActivity activity = open(ChangguanListActivity.class,
                venueList(backend.baseUrl() + "app/venue/list?sport=" + URLEncoder.encode("网球", "UTF-8")));
        assertEquals("场馆列表", titleOf(activity));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The rows arrive asynchronously from the backend, so the test waits for them before
        // reading the adapter.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(text(bindItem(list, i), R.id.order).contains("网球"));
        }
        View first = bindItem(list, 0);
        assertTrue(text(first, R.id.price).matches("预订价[0-9.]+起"));
        first.findViewById(R.id.item_rl).performClick();
        // The detail URL must end in a numeric id with no further parameters, unlike the home
        // list's links, which carry sportType.
        assertTrue(nextStarted(activity, JavaScriptWebActivity.class).getStringExtra("url")
                .matches("http://m\\.dongsport\\.com/pages/venueDetail/venueDetail\\?id=\\d+"));
    }

    @Test
    public void anUnreachableVenueListStaysEmptyAndSaysSo() throws Exception {
        // A loopback address on port 1 instead of backend.baseUrl(), so the request is expected to
        // fail.
        ChangguanListActivity activity = open(ChangguanListActivity.class, venueList("http://127.0.0.1:1/app/venue/list"));
        // The failure shows only as the net_error_msg toast, which comes asynchronously.
        waitUntil(() -> activity.getString(R.string.net_error_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // A failed load leaves the empty list open rather than closing the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void webPageTakesItsTitleAndGoesBackInItsHistory() {
        JavaScriptWebActivity named = open(JavaScriptWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                JavaScriptWebActivity.class).putExtra("url", "file:///android_asset/xieyi.html").putExtra("title", "用户协议"));
        WebView namedView = named.findViewById(R.id.webView);
        assertEquals("file:///android_asset/xieyi.html", shadowOf(namedView).getLastLoadedUrl());
        // The title extra wins over the title the page itself reports.
        shadowOf(namedView).getWebChromeClient().onReceivedTitle(namedView, "xieyi");
        assertEquals("用户协议", titleOf(named));

        String venue = "http://m.dongsport.com/pages/venueDetail/venueDetail?id=401";
        JavaScriptWebActivity page = open(JavaScriptWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                JavaScriptWebActivity.class).putExtra("url", venue));
        WebView webView = page.findViewById(R.id.webView);
        // Without a title extra, the page's own title becomes the screen title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "场馆详情");
        assertEquals("场馆详情", titleOf(page));
        // A reported title equal to the loaded URL must not replace the title already shown.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, venue);
        assertEquals("场馆详情", titleOf(page));

        // With history to go back to, Back calls goBack once and keeps the screen; without it,
        // Back finishes the activity.
        shadowOf(webView).setCanGoBack(true);
        clickBack(page);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        clickBack(page);
        assertTrue(page.isFinishing());

        // the back key goes back from a followed link, and leaves from the page first opened
        JavaScriptWebActivity linked = open(JavaScriptWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                JavaScriptWebActivity.class).putExtra("url", venue));
        WebView linkedView = linked.findViewById(R.id.webView);
        // Two history entries, so one Back press lands on venue and the next has nowhere left to
        // go.
        shadowOf(linkedView).pushEntryToHistory(venue);
        shadowOf(linkedView).pushEntryToHistory(venue + "&tab=2");
        // Both ACTION_DOWN and ACTION_UP are sent, as a real key press would send them.
        Runnable pressBack = () -> {
            linked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            linked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        };
        pressBack.run();
        assertFalse(linked.isFinishing());
        assertEquals(venue, linkedView.getUrl());
        pressBack.run();
        assertTrue(linked.isFinishing());
    }
}
