/*
 * Checks the start screen: a grid of 21 apps in 11 columns, the start image leading home and
 * closing itself, the privacy image opening the policy page, and app taps opening the store only
 * when online.
 */
package pstr.maker.video.reverse.com.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAppsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set up start screen
     * and grid.
     */
    private final StartApps start = Robolectric.buildActivity(StartApps.class).setup().get();
    private final GridView grid = start.findViewById(R.id.startappgrid);

    @Test
    public void gridShowsTheAppsInElevenColumns() {
        assertEquals(21, grid.getAdapter().getCount());
        // Eleven columns for 21 apps gives two rows, with ten apps in the second.
        assertEquals(11, grid.getNumColumns());
    }

    @Test
    public void startImageOpensHomeAndClosesTheStartScreen() {
        start.findViewById(R.id.iv_start).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void privacyImageOpensThePolicyAddress() {
        start.findViewById(R.id.iv_pp).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://apps.example/privacy-policy/", intent.getDataString());
    }

    @Test
    public void appTapOpensItsStoreOnlineAndToastsOffline() {
        // Position 2 is expected to open this app's own store page.
        grid.performItemClick(null, 2, 2);
        assertEquals("https://play.google.com/store/apps/details?id=pstr.maker.video.reverse.com.reversevideo",
                shadowOf(start).getNextStartedActivity().getDataString());

        // With no active network, the same tap is expected to start nothing and show the offline
        // toast.
        shadowOf((ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        grid.performItemClick(null, 2, 2);
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }
}
