/*
 * Lists the names of the entries in the Cut_Video folder on external storage in a RecyclerView and
 * fills an ad slot above them. onCreate first picks the ad kind from the static CC.nativflag1,
 * then fills fileList through updateSongList, then hands that same list to
 * FoldersAudioRecyclerAdapter. The ad kind alternates on each creation of this activity while the
 * process lives, because the flag is flipped every time.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.util.ArrayList;

import pstr.maker.video.reverse.com.reversevideo.adapter.FoldersAudioRecyclerAdapter;

public class MyFileActivity extends AppCompatActivity {
    /**
     * Built once when the class loads: the external storage root plus "/Cut_Video/", with the
     * trailing slash.
     */
    private static final String MEDIA_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Cut_Video/";
    RecyclerView gridView;
    private NativeAd nativeAd;
    /**
     * The single list shared by updateSongList, which appends to it, and the adapter built from it
     * in onCreate.
     */
    final ArrayList<String> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_file);
        // The flag is static, so across creations of this screen the first shows the express ad in
        // adView2, the next the native ad in llnative2, and so on in turn.
        if (CC.nativflag1) {
            CC.nativflag1 = false;
            NativeExpressAdView adView = findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build(); adView.loadAd(adRequest);
        } else {
            CC.nativflag1 = true;
            showNativeAd();
        }
        // Runs before the adapter is built, so the names are already in the list when the
        // RecyclerView first lays it out.
        updateSongList();
        gridView = findViewById(R.id.foldersVideoRecyclerView);
        if (fileList != null) {
            gridView.setHasFixedSize(true);
            gridView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            FoldersAudioRecyclerAdapter recyclerAdapter = new FoldersAudioRecyclerAdapter(fileList);
            gridView.setAdapter(recyclerAdapter);
        } else {
            Toast.makeText(this, "File Not Exist", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Requests a native ad; when it loads, builds a LinearLayout holding only a TextView with the
     * ad title and appends it to llnative2. Errors and clicks are ignored, so a failed load leaves
     * the slot empty.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {
            @Override public void onError(Ad ad, AdError adError) { }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores load callbacks for any ad other than the one this activity created.
                if (ad != nativeAd) { return; }
                // Create native UI using the ad metadata.
                String nativeAdTitle = nativeAd.getAdTitle();
                LinearLayout mycontainer=new LinearLayout(MyFileActivity.this);
                TextView tv_manageTitle=new TextView(MyFileActivity.this);

                tv_manageTitle.setText(nativeAdTitle);
                mycontainer.addView(tv_manageTitle);
                LinearLayout llmanagenative = findViewById(R.id.llnative2);
                llmanagenative.addView(mycontainer);

                // Registers the built container so taps on it count as taps on the ad.
                nativeAd.registerViewForInteraction(mycontainer);

            }

            @Override public void onAdClicked(Ad ad) { }
        });


        nativeAd.loadAd(); }

    /**
     * Appends the names of the entries in MEDIA_PATH to fileList. If the folder is missing, is
     * not a directory or cannot be listed, nothing is added. The list is never cleared here, so a
     * second call adds every name again.
     */
    public void updateSongList() {
        File home = new File(MEDIA_PATH);
        if (home.isDirectory()) {
            String[] folderList = home.list();
            for (int i = 0; folderList != null && i < folderList.length; i++) {
                fileList.add(folderList[i]);
            }
        }
        if (fileList == null) {
            Toast.makeText(this, "There is no movie-maker file", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
