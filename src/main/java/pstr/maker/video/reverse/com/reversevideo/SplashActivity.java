/*
 * Home screen of the app, with a start button, a my-videos button and ad slots. onCreate keeps the
 * screen on, alternates between an express ad and a native ad through the static CC.nativflag, and
 * loads a banner only when a network is reported. Start opens a dialog that offers either the
 * gallery list (VideoListActivity) or a camera capture. A capture comes back through
 * onActivityResult, where its content URI is turned into a file path and passed to
 * EditVideoActivity as the "videopath" extra. Back leaves for MoreApps, and every resume asks
 * again for the phone-state, storage and camera permissions.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;

public class SplashActivity extends AppCompatActivity implements AdListener, InterstitialAdListener {

    ImageButton btnStart, btnMyVideos;
    FrameLayout adBar;
    private NativeAd nativeAd;
    /**
     * Asks BannerAndFullAD for a full-screen ad and then starts MyFileActivity at once, without
     * waiting for the ad.
     */
    View.OnClickListener onclickbtnMyMovies = new View.OnClickListener() {
        @Override public void onClick(View v) {

            BannerAndFullAD.loadFullScreenAd(getApplicationContext());

            Intent s = new Intent(SplashActivity.this, MyFileActivity.class);
            startActivity(s);
        }
    };

    View.OnClickListener onclickbtnStart = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // The ad is requested only while CC.firstStartAd is true. This tap clears the flag, so
            // later taps go straight to the dialog.
            if (CC.firstStartAd) {
                CC.firstStartAd = false;
                BannerAndFullAD.loadFullScreenAd(getApplicationContext());
            }

            openDialog();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content has
        // already been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display awake while this screen is up; onBackPressed and onDestroy clear the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_splash);
        MyCustomGCM.myGCM(this, "lmpgHDVC", "HD Video Cutter(LMPG)");

        // Same alternation as in MyFileActivity but on the separate flag CC.nativflag, so the two
        // screens alternate independently of each other.
        if (CC.nativflag) {
            CC.nativflag = false;
            NativeExpressAdView adView = findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            CC.nativflag = true;
            showNativeAd();
        }
        adBar = findViewById(R.id.adBar);
        // The banner goes into adBar only when BannerAndFullAD reports a network; otherwise the
        // bar stays as laid out.
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {
            BannerAndFullAD.LoadBannerAd(adBar, getApplicationContext());
        }

        // Buttons are looked up only after setContentView, since findViewById needs the inflated
        // layout.
        FindByID();
    }

    private void FindByID() {
        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(onclickbtnStart);

        btnMyVideos = findViewById(R.id.btnMyVideo);
        btnMyVideos.setOnClickListener(onclickbtnMyMovies);
    }

    /**
     * Back clears the keep-screen-on flag, runs the default handling, opens MoreApps and then
     * finishes this screen, so back never returns here from MoreApps.
     */
    @SuppressLint("NewApi") @Override public void onBackPressed() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onBackPressed();
        Intent s=new Intent(SplashActivity.this,MoreApps.class);
        startActivity(s);

        finish();


    }

    /**
     * Same native-ad flow as in MyFileActivity, except that the title is centred and the container
     * goes into llnative1.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener()    {
            @Override public void onError(Ad ad, AdError adError) { }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad != nativeAd) { return; }
                // Create native UI using the ad metadata.
                 String nativeAdTitle = nativeAd.getAdTitle();
                LinearLayout mycontainer=new LinearLayout(SplashActivity.this);
                TextView tv_manageTitle=new TextView(SplashActivity.this);
                tv_manageTitle.setGravity(Gravity.CENTER);
                tv_manageTitle.setText(nativeAdTitle);
                mycontainer.addView(tv_manageTitle);
                LinearLayout llmanagenative = findViewById(R.id.llnative1);
                llmanagenative.addView(mycontainer);

                nativeAd.registerViewForInteraction(mycontainer);

            }
            @Override public void onAdClicked(Ad ad) { }
        });
        nativeAd.loadAd(); }

    /**
     * These listener callbacks have empty bodies, so any ad event delivered to this activity
     * itself is dropped.
     */
    @Override public void onAdClicked(Ad arg0) { }

    @Override public void onError(Ad arg0, AdError arg1) { }

    @Override public void onInterstitialDismissed(Ad arg0) { }

    @Override public void onInterstitialDisplayed(Ad arg0) { }

    @Override public void onAdLoaded(Ad arg0) { }


    /**
     * Shows a title-less chooser dialog; each choice starts its target and then dismisses the
     * dialog.
     */
    void openDialog() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clearing these two flags lets the dialog window take focus and work with the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setContentView(R.layout.dialog_media_select);

        ImageButton btn_gallery_select = dialog.findViewById(R.id.btnGallerySelect);
        btn_gallery_select.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {

                Intent s = new Intent(SplashActivity.this, VideoListActivity.class);
                startActivity(s);
                dialog.dismiss();
            }
        });
        ImageButton btn_camera_select = dialog.findViewById(R.id.btnCameraSelect);
        btn_camera_select.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                Intent intentCamera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Request code 3 is the value onActivityResult checks to recognise the camera
                // result.
                startActivityForResult(intentCamera, 3);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Deletes depth first: each child is removed by a recursive call, and the first failure
     * returns false, leaving the children already deleted gone. A plain file is deleted directly.
     * If the listing returns null, the loop is skipped and only the directory itself is tried.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; children != null && i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
// The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * Same recursive logic as deleteDir, returning false at the first entry that cannot be
     * deleted.
     */
    public static boolean deleteDirTemp(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; children != null && i < children.length; i++) {
                boolean success = deleteDirTemp(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
// The directory is now empty so delete it
        return dir.delete();
    }

    // get actual path from uri
    public String getRealPathFromURI(Uri contentUri) {
        // Returns the DATA column of the first row, or null when the query yields no cursor or no rows.
        String[] proj = { MediaStore.Video.Media.DATA };
        // The content resolver may return null, for example when no provider handles the URI, so
        // this is checked before any cursor call.
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        String result = null;
        if (cursor.moveToFirst()) {
            // Video and Images DATA both name the same column inherited from
            // MediaStore.MediaColumns; getColumnIndexOrThrow throws if the query did not return
            // it.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.getString(column_index);
        }
        // The cursor is closed once the single value is read; the result stays null when there
        // were no rows.
        cursor.close();
        return result;
    }

// open the captured video for editing
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored; only an OK result with request code 3 opens
        // the editor, and videoPath is passed on even when it is null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                Uri videoUri = data.getData();
                String videoPath = getRealPathFromURI(videoUri);
                Intent i = new Intent(SplashActivity.this, EditVideoActivity.class);
                i.putExtra("videopath", videoPath);
                startActivity(i);
            }
        }
    }

    @Override protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * Runs on every resume, so permissions refused earlier are asked for again. Each request has
     * its own try, so an exception in one does not skip the rest.
     */
    @Override protected void onResume() {
        //request permission for marsmellow
        super.onResume();
        try {
            MarshmallowPermission.readPhoneStatePermission(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MarshmallowPermission.readExternalStoragePermission(this, getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MarshmallowPermission.cameraPermission(this, getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; other items fall through to the
            // default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
