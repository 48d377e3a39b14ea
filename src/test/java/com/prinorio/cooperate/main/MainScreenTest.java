/*
 * Checks that the main screen's four tabs show their pages and that push messages switch them.
 * Each test logs in from the app's start, then either clicks tab views or hands messages to
 * PushService. push() finds the main-screen start that a message led to, and that intent is
 * replayed through onNewIntent or used to start a fresh screen. PageChanges listens on the
 * application's event bus for page changes. shownPage() finds the one fragment that is both
 * user-visible and resumed.
 */
package com.prinorio.cooperate.main;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.prinorio.cooperate.AppTest;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.MainPagerChangeEvent;
import com.prinorio.cooperate.main.homepager.HomepagerFragment;
import com.prinorio.cooperate.main.order.OrderFragment;
import com.prinorio.cooperate.main.tab.mine.MineFragment;
import com.prinorio.cooperate.main.tab.todayfinancial.TodayFinancialFragment;
import com.prinorio.library.epush.vendor.PushService;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its four tabs and the push messages that switch them. */
public class MainScreenTest extends AppTest {

    /** Records the page changes the main screen posts. */
    public static class PageChanges {
        /**
         * Holds positions in the order they arrive, so the tab test can compare the whole
         * sequence, including the absence of extra posts.
         */
        final List<Integer> positions = new ArrayList<>();

        @Subscribe
        public void onPageChange(MainPagerChangeEvent event) {
            positions.add(event.position);
        }
    }

    private final PageChanges changes = new PageChanges();

    /**
     * Only the tab test registers the listener, so the check keeps the teardown from unregistering
     * an object that was never registered. Unregistering also stops it from collecting events in
     * later tests.
     */
    @After
    public void stopListening() {
        if (BaseApplication.getDefault().isRegistered(changes)) BaseApplication.getDefault().unregister(changes);
    }

    @Test
    public void tabsShowTheirPagesAndPostTheChange() {
        Activity main = loginFromStart();
        // Registered only after login, so posts made while the screen starts are not recorded.
        BaseApplication.getDefault().register(changes);
        // tabs and pages are parallel arrays: clicking tabs[i] must show pages[i]. The order
        // starts away from tab 00 and ends on it, so every click is a real change. The expected
        // positions are 1, 2, 3, then 0.
        int[] tabs = {R.id.title_item_01, R.id.title_item_02, R.id.title_item_03, R.id.title_item_00};
        Class<?>[] pages = {OrderFragment.class, TodayFinancialFragment.class, MineFragment.class, HomepagerFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], shownPage(main).getClass());
            // Exactly the clicked tab is selected; every other tab must report false.
            for (int tab : tabs) assertEquals(tab == tabs[i], main.findViewById(tab).isSelected());
        }
        // Tapping the tab already shown posts nothing.
        main.findViewById(R.id.title_item_00).performClick();
        // Four entries: the re-tap of tab 00 added no fifth one.
        assertEquals(Arrays.asList(1, 2, 3, 0), changes.positions);
    }

    @Test
    public void pushSwitchesTabOnScreen() {
        Activity main = loginFromStart();
        ViewPager pager = main.findViewById(R.id.viewpager);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();

        // A message of type 1 shows the orders page, and type 2 shows the today-financial page.
        instrumentation.callActivityOnNewIntent(main, push("{\"type\":1}"));
        assertEquals(OrderFragment.class, shownPage(main).getClass());
        instrumentation.callActivityOnNewIntent(main, push("{\"type\":2}"));
        assertEquals(TodayFinancialFragment.class, shownPage(main).getClass());
        // An unknown type, malformed JSON and a message with no type field still start the main
        // screen (push() asserts that), but the pager stays on item 2, the page type 2 chose.
        for (String other : new String[]{"{\"type\":3}", "{type:", "{\"order\":1}"}) {
            instrumentation.callActivityOnNewIntent(main, push(other));
            assertEquals(other, 2, pager.getCurrentItem());
        }
    }

    @Test
    public void pushOpensOrdersWhenAppWasNotOnScreen() {
        Activity first = loginFromStart();
        // The system closes the main screen; the app's process (and its push service) lives on.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy are called in the order the lifecycle requires.
        instrumentation.callActivityOnPause(first);
        instrumentation.callActivityOnStop(first);
        instrumentation.callActivityOnDestroy(first);

        // A new main screen is started from the pushed intent, with no earlier screen to receive
        // it.
        Activity main = start(push("{\"type\":1}"));
        assertEquals(OrderFragment.class, shownPage(main).getClass());
        assertTrue(main.findViewById(R.id.title_item_01).isSelected());
        assertEquals("", BaseApplication.getInstance().preferencesGet("custom", ""));
    }

    /** Hands a message to the push service; returns the main-screen start it led to. */
    private Intent push(String message) {
        // Every message here is accepted by the service, including the malformed ones; the
        // switching is decided later by the main screen.
        assertTrue(PushService.deliverMessage(message));
        // Runs the main looper's queued work so the service's activity start is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pushed = null;
        // Drains every started activity and keeps the last one aimed at MainActivity; starts of
        // other screens are skipped.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().equals(MainActivity.class.getName())) pushed = i;
        assertNotNull("no main screen started for " + message, pushed);
        // A main screen on top gets the message through onNewIntent.
        assertTrue((pushed.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        return pushed;
    }

    /** The page the main screen's pager shows. */
    private static Fragment shownPage(Activity main) {
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.isResumed()) {
                assertTrue("two pages shown", shown == null);
                shown = f;
            }
        assertNotNull(shown);
        return shown;
    }
}
