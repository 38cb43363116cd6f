/*
 * Drives the home screen and the screens it opens under Robolectric. It covers banner and native
 * ads online and offline, the start dialog with its gallery and camera paths into the editor, the
 * cut-videos list, the more-apps screen on back, permission requests and the settings menu. The
 * helpers build an activity through its full start, read the next started intent, and follow it
 * into the next screen, so each test checks a whole hop. Shared static fields, such as CC's flags
 * and BannerAndFullAD.interstitialAd, are set inside the tests that read their effects.
 */
package pstr.maker.video.reverse.com.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity home() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Fails unless the next activity started from this one is of the expected class, then returns
     * its intent for further checks.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the expected activity from the intent actually sent, so extras reach it as they would
     * in the app.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, next(from, expected)).setup().get();
    }

    /**
     * Returns the text of the first child of the first view inside the container. It returns null
     * when the container holds nothing, meaning no native ad was placed.
     */
    private static String nativeTitle(Activity activity, int llnative) {
        ViewGroup container = activity.findViewById(llnative);
        return container.getChildCount() == 0 ? null
                : ((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /**
     * Tapping btnStart is expected to open a dialog, and the latest dialog is taken to be that
     * one.
     */
    private static Dialog mediaDialog(SplashActivity home) {
        home.findViewById(R.id.btnStart).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * MyFileActivity's folder, emptied; its path is fixed under the test that loaded the class.
     */
    private static File emptyCutVideo() throws Exception {
        // MEDIA_PATH is private and static, so it is read through reflection.
        Field mediaPath = MyFileActivity.class.getDeclaredField("MEDIA_PATH");
        mediaPath.setAccessible(true);
        File cuts = new File((String) mediaPath.get(null));
        SplashActivity.deleteDir(cuts);
        return cuts;
    }

    @Test
    public void opensWithBannerOnlineAndAlternatesNativeAds() {
        // After CC.nativflag is set, the first home screen is expected to carry no native ad and
        // the second to carry one.
        CC.nativflag = true;
        SplashActivity first = home();
        assertTrue(((FrameLayout) first.findViewById(R.id.adBar)).getChildAt(0) instanceof AdView);
        assertNull(nativeTitle(first, R.id.llnative1));
        assertEquals("YOUR_PLACEMENT_ID", nativeTitle(home(), R.id.llnative1));

        // With no active network, a newly built home screen is expected to leave adBar empty.
        shadowOf((ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(0, ((FrameLayout) home().findViewById(R.id.adBar)).getChildCount());
    }

    @Test
    public void startOpensTheDialogAndAsksForAnAdOnTheFirstTapOnly() {
        CC.firstStartAd = true;
        SplashActivity home = home();
        assertTrue(mediaDialog(home).isShowing());
        // The first tap is expected to start a full-screen ad. Finding the same instance after the
        // second tap shows that no new ad was requested.
        InterstitialAd ad = BannerAndFullAD.interstitialAd;
        assertNotNull(ad);
        assertTrue(mediaDialog(home).isShowing());
        assertSame(ad, BannerAndFullAD.interstitialAd);
    }

    @Test
    public void galleryListsTheVideosAndOpensTheChosenOneInTheEditor() {
        // The test provider answers the gallery query with these two paths.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY).rows = new String[] {"/v/a.mp4", "/v/b.mp4"};
        SplashActivity home = home();
        mediaDialog(home).findViewById(R.id.btnGallerySelect).performClick();
        VideoListActivity videos = follow(home, VideoListActivity.class);
        ListView list = videos.findViewById(R.id.videoList);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second row, so the editor should get /v/b.mp4.
        list.performItemClick(null, 1, 1);
        assertEquals("/v/b.mp4", next(videos, EditVideoActivity.class).getStringExtra("videopath"));
    }

    @Test
    public void cameraResultOpensTheEditorWithTheRecordedPath() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY).rows = new String[] {"/DCIM/rec.mp4"};
        SplashActivity home = home();
        mediaDialog(home).findViewById(R.id.btnCameraSelect).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        // The provider ignores the returned URI's id and answers with its one row, so the expected
        // path comes from rows, not from the 7.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        assertEquals("/DCIM/rec.mp4", next(home, EditVideoActivity.class).getStringExtra("videopath"));
    }

    @Test
    public void myVideosAsksForAnAdAndListsCutVideo() throws Exception {
        File cuts = emptyCutVideo();
        assertTrue(cuts.mkdirs() && new File(cuts, "a.mp4").createNewFile() && new File(cuts, "b.mp4").createNewFile());
        // Cleared first, so a non-null value afterwards can only come from the My Video tap.
        BannerAndFullAD.interstitialAd = null;
        SplashActivity home = home();
        home.findViewById(R.id.btnMyVideo).performClick();
        assertNotNull(BannerAndFullAD.interstitialAd);
        RecyclerView list = follow(home, MyFileActivity.class).findViewById(R.id.foldersVideoRecyclerView);
        // The names are compared as a set, so the order of the rows is not checked.
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(Set.of("a.mp4", "b.mp4"), names);
    }

    @Test
    public void myVideosWithoutCutVideoIsEmptyAndShowsTheOtherNativeAd() throws Exception {
        emptyCutVideo();
        // With CC.nativflag1 false, the file screen is expected to place its native ad in
        // llnative2 even when the folder is empty.
        CC.nativflag1 = false;
        MyFileActivity files = Robolectric.buildActivity(MyFileActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) files.findViewById(R.id.foldersVideoRecyclerView)).getAdapter().getItemCount());
        assertFalse(files.isFinishing());
        assertEquals("YOUR_PLACEMENT_ID", nativeTitle(files, R.id.llnative2));
    }

    @Test
    public void backOpensMoreAppsAndClosesHome() {
        // StartApps is set up first; the more-apps grid then reads StartApps.data, which is
        // expected to hold 21 apps.
        Robolectric.buildActivity(StartApps.class).setup();
        SplashActivity home = home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        MoreApps more = follow(home, MoreApps.class);
        GridView grid = more.findViewById(R.id.moreappgrid);
        assertEquals(21, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=Live+multi+Player+Game",
                shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void resumeAsksOnlyForPermissionsNotGranted() {
        // A fresh home screen is expected to ask for at least one permission, and for none once
        // all four are granted.
        assertNotNull(shadowOf(home()).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }

    @Test
    public void menuHoldsSettingsAndConsumesIt() {
        SplashActivity home = home();
        Menu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle().toString());
        // A true result means the activity consumes the settings item.
        assertTrue(home.onOptionsItemSelected(settings));
    }
}
