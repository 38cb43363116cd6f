/*
 * Runs the cutting screen under Robolectric on a bundled test clip. It checks the saved file's
 * length and that its video starts on a key frame. It also checks the two refusals: an end not
 * after the start, and no path at all.
 */
package pstr.maker.video.reverse.com.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.SeekBar;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditVideoActivityTest {

    /**
     * Cuts the test clip (6 s, a key frame every second) from start to end in the editor and
     * returns the file it saved, or null.
     */
    private File cut(int startMs, int endMs) throws Exception {
        File cuts = new File(Environment.getExternalStorageDirectory(), "Cut_Video");
        // Emptying the folder first means the only file afterwards is the one this cut saved.
        SplashActivity.deleteDir(cuts);
        String clip = new File(getClass().getResource("/clip.mp4").toURI()).getPath();
        EditVideoActivity editor = Robolectric.buildActivity(EditVideoActivity.class,
                new Intent().putExtra("videopath", clip)).setup().get();
        ((SeekBar) editor.findViewById(R.id.sbStart)).setProgress(startMs);
        ((SeekBar) editor.findViewById(R.id.sbEnd)).setProgress(endMs);
        editor.findViewById(R.id.btnCut).performClick();
        File[] saved = cuts.listFiles();
        // listFiles gives null when the folder was never made, which happens when the cut is
        // refused.
        return saved == null || saved.length == 0 ? null : saved[0];
    }

    private static void assertCutOf(double seconds, File out) throws Exception {
        assertEquals("Saved " + out.getName(), ShadowToast.getTextOfLatestToast());
        // The length is read from the movie header and may be off by 0.1 s either way.
        assertEquals(seconds, EditVideoActivity.durationOf(out.getPath()), 0.1);
        Movie movie = MovieCreator.build(out.getPath());
        for (Track track : movie.getTracks()) {
            // Sync sample 1 means the cut's first video sample is a key frame.
            if ("vide".equals(track.getHandler())) {
                assertEquals(1, track.getSyncSamples()[0]);
            }
            track.close();
        }
    }

    @Test
    public void cutsTwoToFourSecondsIntoCutVideo() throws Exception {
        assertCutOf(2.0, cut(2000, 4000));
    }

    @Test
    public void startBetweenKeyFramesMovesBackToTheKeyFrame() throws Exception {
        // The 2.6 s start moves back to the key frame at 2.0 s, so the saved span is 2.0 s long,
        // not 1.4 s.
        assertCutOf(2.0, cut(2600, 4000));
    }

    @Test
    public void endNotAfterStartCutsNothing() throws Exception {
        assertNull(cut(4000, 2000));
        assertEquals("The end must be after the start", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noVideoPathClosesTheEditor() {
        // Without the extra, the editor shows a toast and finishes during creation.
        assertTrue(Robolectric.buildActivity(EditVideoActivity.class).setup().get().isFinishing());
        assertEquals("No video found", ShadowToast.getTextOfLatestToast());
    }
}
