/*
 * Entry screen with a start image, a privacy-policy image and a grid of app icons. Start opens
 * SplashActivity and finishes this screen, and the privacy image opens a web page through an
 * ACTION_VIEW intent. The grid is backed by the static list data, rebuilt on each onCreate by
 * fill_with_data and shared by MoreAppAdapter and the item-click handler. A tap opens the tapped
 * entry's link only when isonline reports a connected network, and shows "No Internet" otherwise.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class StartApps extends AppCompatActivity {
	ImageView iv_start, iv_pp;
	MoreAppAdapter adapter;
	/**
	 * Static and replaced on each fill_with_data call; the click handler reads it by position, so
	 * it must stay in the order the adapter was given.
	 */
	public static List<Data> data;
	GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title and fullscreen settings are applied before super.onCreate and setContentView,
		// since window features cannot be requested once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startapp);
		iv_start = findViewById(R.id.iv_start);
		iv_pp = findViewById(R.id.iv_pp);

		iv_start.setOnClickListener(new OnClickListener() {

			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(),
						SplashActivity.class);
				startActivity(i);
				// Finishing here means back from SplashActivity does not return to this screen.
				finish();

			}
		});
		iv_pp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A view intent on a web URI lets the system choose the app that opens it.
				Intent i = new Intent(android.content.Intent.ACTION_VIEW);
				i.setData(Uri
						.parse("https://apps.example/privacy-policy/"));
				startActivity(i);
			}
		});

		// fill_with_data assigns the static field itself and returns that same list.
		data = fill_with_data();

		grid = findViewById(R.id.startappgrid);

		adapter = new MoreAppAdapter(StartApps.this, data);

		// Apply the adapter to the grid
		grid.setAdapter(adapter);
		int total_items = data.size();
		// Half the item count rounded up makes the grid two rows: 21 entries give ceil(10.5) = 11
		// columns, with 11 icons in the first row and 10 in the second. Dividing by 2.0 keeps the
		// half that integer division would drop.
		int no_column = (int) Math.ceil(total_items / 2.0);
		grid.setNumColumns(no_column);
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Connectivity is checked at tap time, so the result follows the current network
				// state.
				if (isonline()) {

					Intent i = new Intent(android.content.Intent.ACTION_VIEW);
					// The position maps straight into data, because the adapter was built from the
					// same list in the same order.
					i.setData(Uri.parse(data.get(position).getTxt()));
					startActivity(i);
				} else {
					Toast.makeText(StartApps.this, "No Internet",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Builds a new list of 21 entries and stores it in the static field; the order of the add
	 * calls is the order of the icons in the grid. Each entry pairs a drawable id with a store
	 * link.
	 */
	public List<Data> fill_with_data() {

		data = new ArrayList<Data>();

		data.add(new Data(R.drawable.app1,
				"https://play.google.com/store/apps/developer?id=Live+multi+Player+Game"));
		data.add(new Data(R.drawable.app2,
				"https://play.google.com/store/apps/details?id=com.number.location.tracker.pstr"));
		data.add(new Data(R.drawable.app3,
				"https://play.google.com/store/apps/details?id=pstr.maker.video.reverse.com.reversevideo"));
		data.add(new Data(R.drawable.app4,
				"https://play.google.com/store/apps/details?id=com.voice.video.custom.pstr"));
		data.add(new Data(R.drawable.app5,
				"https://play.google.com/store/apps/details?id=com.gallery3d.animation.pstr"));
		data.add(new Data(R.drawable.app6,
				"https://play.google.com/store/apps/details?id=com.wedding.biodata.profilemaker.pstr"));
		data.add(new Data(R.drawable.app7,
				"https://play.google.com/store/apps/details?id=com.myandroid.phone.antivirus.pstr"));
		data.add(new Data(R.drawable.app8,
				"https://play.google.com/store/apps/details?id=com.mypackage.rto"));
		data.add(new Data(R.drawable.app9,
				"https://play.google.com/store/apps/details?id=com.god.hologram.pstr"));
		data.add(new Data(R.drawable.app10,
				"https://play.google.com/store/apps/details?id=com.selfie.photo.editor.pstr"));
		data.add(new Data(R.drawable.app11,
				"https://play.google.com/store/apps/details?id=com.video.reverse.pstr"));
		data.add(new Data(R.drawable.app12,
				"https://play.google.com/store/apps/details?id=com.gallery.ringtone.mixer.pstr"));

		data.add(new Data(R.drawable.app13,
						"https://play.google.com/store/apps/details?id=com.total.hd.video.converter.pstr"));
		data.add(new Data(R.drawable.app14,
				"https://play.google.com/store/apps/details?id=com.fl.Forest.Bus.Drive"));
		data.add(new Data(R.drawable.app15,
				"https://play.google.com/store/apps/details?id=com.fl.maze.balance.ball.pstr"));
		data.add(new Data(R.drawable.app16,
				"https://play.google.com/store/apps/details?id=com.fl.snow.ski.snowboard.skiing"));
		data.add(new Data(R.drawable.app17,
				"https://play.google.com/store/apps/details?id=com.fl.game.sniper.rifleshooter"));
		data.add(new Data(R.drawable.app18,
				"https://play.google.com/store/apps/details?id=com.fl.Snow.bus.driver"));
		data.add(new Data(R.drawable.app19,
				"https://play.google.com/store/apps/details?id=com.fl.snow.racing.powerboat"));
		data.add(new Data(R.drawable.app20,
				"https://play.google.com/store/apps/details?id=com.fl.game.vr.zombie.shooter"));
		data.add(new Data(R.drawable.app21,
				"https://play.google.com/store/apps/details?id=com.fl.dragon.monster.truck.pster"));


		return data;
	}
/**
 * Reports online only when there is an active network that is both available and connected; with
 * no active network, as in airplane mode, getActiveNetworkInfo returns null and the result is
 * false.
 */
private boolean isonline() {

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

		if (activeNetwork != null && conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}
}
