/*
 * Lets the user pick a span of one video with two seek bars and writes that span to a new MP4 in
 * the Cut_Video folder on external storage. onCreate reads the path and duration, sets both bars
 * in milliseconds and hooks the cut button to cut. cut turns the bar values into seconds and
 * passes them to cutVideo. cutVideo moves the start back with keyFrameTime, turns both times into
 * sample indices with sampleAt, and writes a cropped copy of each track with mp4parser. If reading
 * the duration throws IOException, the screen closes before its layout is set.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cuts the video at the extra "videopath" from the chosen start to the chosen end (milliseconds
 * on the seek bars) into the Cut_Video folder, without re-encoding.
 */
public class EditVideoActivity extends AppCompatActivity {
    String videoPath;
    SeekBar sbStart, sbEnd;
    TextView tvStart, tvEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("videopath");
        // Stays 0 when no path is given. A file whose header cannot be read sets the path to null,
        // so the check below closes the screen. Example: a 6 s movie gives 6000, the max of both
        // bars.
        int durationMs = 0;
        try {
            durationMs = videoPath == null ? 0 : (int) (durationOf(videoPath) * 1000);
        } catch (IOException e) {
            videoPath = null;
        }
        if (videoPath == null) {
            Toast.makeText(this, "No video found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_edit_video);
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(videoPath);
        videoView.start();
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        sbStart = findViewById(R.id.sbStart);
        sbEnd = findViewById(R.id.sbEnd);
        sbStart.setMax(durationMs);
        sbEnd.setMax(durationMs);
        // The end bar starts at the far right, so an untouched cut covers the whole video.
        sbEnd.setProgress(durationMs);
        SeekBar.OnSeekBarChangeListener onSeek = new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showTimes();
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        };
        sbStart.setOnSeekBarChangeListener(onSeek);
        sbEnd.setOnSeekBarChangeListener(onSeek);
        // Fills both labels once, because the progress values above were set before the listener
        // was attached.
        showTimes();
        findViewById(R.id.btnCut).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cut();
            }
        });
    }

    void showTimes() {
        tvStart.setText("Start: " + sbStart.getProgress() / 1000.0 + " s");
        tvEnd.setText("End: " + sbEnd.getProgress() / 1000.0 + " s");
    }

    void cut() {
        double start = sbStart.getProgress() / 1000.0;
        double end = sbEnd.getProgress() / 1000.0;
        if (end <= start) {
            Toast.makeText(this, "The end must be after the start", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Cut_Video");
        dir.mkdirs();
        File out = new File(dir, "cut_" + System.currentTimeMillis() + ".mp4");
        try {
            cutVideo(videoPath, start, end, out);
            Toast.makeText(this, "Saved " + out.getName(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // Removes the partial file so a failed cut leaves nothing in Cut_Video.
            out.delete();
            Toast.makeText(this, "Cut failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    static double durationOf(String path) throws IOException {
        IsoFile isoFile = new IsoFile(path);
        try {
            MovieHeaderBox mvhd = isoFile.getMovieBox().getMovieHeaderBox();
            // Gives the movie length in seconds from the movie header. For example, duration 6000
            // at timescale 1000 gives 6.0.
            return (double) mvhd.getDuration() / mvhd.getTimescale();
        } finally {
            isoFile.close();
        }
    }

    /**
     * Writes start to end (seconds) of the movie at path to out, from the video's key frame at or
     * before start.
     */
    static void cutVideo(String path, double start, double end, File out) throws IOException {
        Movie movie = MovieCreator.build(path);
        List<Track> tracks = movie.getTracks();
        try {
            // Tracks without a sync table (null or empty) leave start as it is. The others pull it
            // back through keyFrameTime.
            for (Track track : tracks) {
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    start = keyFrameTime(track, start);
                }
            }
            // The tracks list was taken before clearing, so the loop below still reads the
            // uncropped tracks.
            movie.setTracks(new ArrayList<Track>());
            for (Track track : tracks) {
                // CroppedTrack keeps samples from the first index up to, but not including, the
                // second. With 100-tick samples at timescale 1000, 2.0 s to 4.0 s gives samples 20
                // to 39.
                movie.addTrack(new CroppedTrack(track, sampleAt(track, start), sampleAt(track, end)));
            }
            Container container = new DefaultMp4Builder().build(movie);
            FileOutputStream fos = new FileOutputStream(out);
            try {
                container.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }
        } finally {
            // The original tracks are closed only after the container is written, because the
            // cropped tracks read their samples from them.
            for (Track track : tracks) {
                track.close();
            }
        }
    }

    /**
     * The time of the last key frame at or before time, counted in whole ticks.
     */
    static double keyFrameTime(Track track, double time) {
        long timescale = track.getTrackMetaData().getTimescale();
        long target = Math.round(time * timescale);
        long[] sync = track.getSyncSamples();
        long[] durations = track.getSampleDurations();
        long ticks = 0, keyTicks = 0;
        // Walks the samples, adding their durations, and stops after the first sample that starts
        // past target. sync holds 1-based sample numbers, and only its next entry is compared, so
        // it must be ascending. Example: 100-tick samples at timescale 1000 with key frames 1, 11
        // and 21, and time 2.6. The target is 2600, keyTicks becomes 2000 at sample 21, and the
        // walk ends at 2700, giving 2.0.
        for (int i = 0, next = 0; i < durations.length && ticks <= target; i++) {
            if (next < sync.length && sync[next] == i + 1) {
                keyTicks = ticks;
                next++;
            }
            ticks += durations[i];
        }
        return (double) keyTicks / timescale;
    }

    /**
     * The index of the first sample that starts at or after time.
     */
    static int sampleAt(Track track, double time) {
        long target = Math.round(time * track.getTrackMetaData().getTimescale());
        long[] durations = track.getSampleDurations();
        long ticks = 0;
        int i = 0;
        // Stops at the first sample whose start tick reaches target, or at the sample count when
        // time lies past the end. Example: 100-tick samples and time 4.0 at timescale 1000; ticks
        // reach 4000 with i at 40.
        while (i < durations.length && ticks < target) {
            ticks += durations[i++];
        }
        return i;
    }
}
