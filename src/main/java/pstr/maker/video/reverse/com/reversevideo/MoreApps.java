/*
 * Shows StartApps.data as an icon grid. A tapped app's address opens with a view intent when the
 * device is online; otherwise a short toast appears.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

/**
 * The apps of StartApps.data, shown when the home screen is left.
 */
public class MoreApps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        GridView grid = findViewById(R.id.moreappgrid);
        // The adapter and the click handler read the same static list, so a grid position indexes
        // straight into it. The list must already be set when this screen opens.
        grid.setAdapter(new MoreAppAdapter(this, StartApps.data));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BannerAndFullAD.isNetworkAvailable(MoreApps.this)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StartApps.data.get(position).getTxt())));
                } else {
                    Toast.makeText(MoreApps.this, "No Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
