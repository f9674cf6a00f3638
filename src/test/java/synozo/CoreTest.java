/*
 * Tests a core class two ways: it acts as a bare Object, and its main, given file paths, writes a
 * name-optimized.mp4 beside each video. The second test needs ffmpeg and ffprobe on the PATH.
 */
package synozo;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void behavesAsPlainObject() {
        core a = new core();
        assertTrue(a.equals(a));
        assertFalse(a.equals(new core()));
        assertEquals(System.identityHashCode(a), a.hashCode());
        assertEquals("synozo.core@" + Integer.toHexString(a.hashCode()), a.toString());
        // clone is reachable because the test shares the package, and it throws since core does
        // not implement Cloneable.
        assertThrows(CloneNotSupportedException.class, a::clone);
    }

    @Test
    public void optimizesEachVideoBesideIt() throws Exception {
        String dir = tmp.getRoot() + "/";
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=d=1", dir + "a.avi");
        // b.mov adds a sine audio track, so its output should hold h264 then aac, while a.avi
        // gives h264 alone.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=d=1",
            "-f", "lavfi", "-i", "sine=d=1", dir + "b.mov");
        Files.writeString(new File(dir + "c.txt").toPath(), "not a video");
        core.main(new String[] {dir + "a.avi", dir + "b.mov", dir + "c.txt"});
        assertEquals("h264\n", streams(dir + "a-optimized.mp4"));
        assertEquals("h264\naac\n", streams(dir + "b-optimized.mp4"));
        // c.txt is not a video, so no output is expected, and main must not throw on it.
        assertFalse(new File(dir + "c-optimized.mp4").exists());
    }

    private static String streams(String video) throws Exception {
        // csv=p=0 prints one codec name per line, e.g. "h264\naac\n".
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name",
            "-of", "csv=p=0", video);
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reading all output before waitFor keeps a full pipe from stalling the process; merged
        // stderr then appears in the failure message.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
        return output;
    }
}
