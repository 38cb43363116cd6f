/*
 * Checks two static helpers of SplashActivity that remove a folder tree. It also checks which
 * values CC.randInt returns for CC.minBig and CC.maxBig.
 */
package pstr.maker.video.reverse.com.reversevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void deleteDirAndDeleteDirTempRemoveNestedFolders() throws Exception {
        // The same tree and checks run once for deleteDir and once for deleteDirTemp.
        for (boolean temp : new boolean[] {false, true}) {
            File dir = Files.createTempDirectory("cut").toFile();
            File inner = new File(dir, "a/b");
            assertTrue(inner.mkdirs());
            assertTrue(new File(inner, "clip.mp4").createNewFile());
            assertTrue(new File(dir, "top.mp4").createNewFile());

            assertTrue(temp ? SplashActivity.deleteDirTemp(dir) : SplashActivity.deleteDir(dir));
            assertFalse(dir.exists());
            // A second call on the removed folder is expected to return false.
            assertFalse(temp ? SplashActivity.deleteDirTemp(dir) : SplashActivity.deleteDir(dir));
        }
    }

    @Test
    public void randIntGivesOnlyValuesFromMinToMaxBothReached() {
        Set<Integer> seen = new TreeSet<>();
        // 200 draws are expected to give exactly the set {7, 8}: both ends seen and nothing
        // outside them.
        for (int i = 0; i < 200; i++) {
            seen.add(CC.randInt(CC.minBig, CC.maxBig));
        }
        assertEquals(Set.of(7, 8), seen);
    }
}
