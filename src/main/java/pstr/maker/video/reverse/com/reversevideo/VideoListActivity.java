/*
 * Lists the file paths of the videos MediaStore knows on external storage. A tap starts
 * EditVideoActivity with that path as the "videopath" extra.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The device's videos, one row each; choosing one opens it in the editor.
 */
public class VideoListActivity extends AppCompatActivity {
    final ArrayList<String> videoPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        String[] proj = { MediaStore.Video.Media.DATA };
        // Only the DATA column is requested, so column 0 below is the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);
        // A null cursor leaves the list empty rather than failing. The cursor is closed once it
        // has been read.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                videoPaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        ListView list = findViewById(R.id.videoList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videoPaths));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(VideoListActivity.this, EditVideoActivity.class);
                // videoPaths is the adapter's own list, so the tapped position names the row that
                // was shown.
                i.putExtra("videopath", videoPaths.get(position));
                startActivity(i);
            }
        });
    }
}
