/*
 * Checks the file helpers against Robolectric's shadowed external storage and a JUnit temporary
 * folder. The first test switches the storage state and registers block counts to drive the
 * mounted check, the free-space comparison and the temp image file. The second copies an asset,
 * appends and overwrites files, and renames and deletes a nested tree. The third builds a zip with
 * an entry that climbs out of the target folder and confirms that only the in-target entries are
 * written. Files are read and written as UTF-8 through the two small helpers.
 */
package net.zalralia.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.zalralia.library.utils.filesystem.FileSystemConstant;
import net.zalralia.library.utils.filesystem.FileSystemUtility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Job 20: storage status, asset copy, unzip, copy, rename, delete and the temp image file. */
@RunWith(RobolectricTestRunner.class)
public class FileSystemTest {

    /**
     * Each test gets a fresh directory that is removed afterwards, so paths never collide between
     * tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void storageStatusAndTempImageFile() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertFalse(FileSystemUtility.isSDCardMounted());
        assertEquals(FileSystemConstant.SDCARD_UNMOUNTED, FileSystemUtility.isSDCardAvailable(app, 1));
        // While storage is unmounted, no temp file is created and null comes back.
        assertNull(FileSystemUtility.getTempImageFile(app));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 100 total blocks, 10 free and 10 available for the external storage root.
        // ShadowStatFs reports these in units of its BLOCK_SIZE.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        long free = 10L * ShadowStatFs.BLOCK_SIZE;
        // Free space is 10 × BLOCK_SIZE. A request one byte below that is available, but a request
        // for exactly that much is reported as not enough space, so the needed size must be
        // strictly less than the free space.
        assertEquals(FileSystemConstant.SDCARD_AVAILABLE, FileSystemUtility.isSDCardAvailable(app, free - 1));
        assertEquals(FileSystemConstant.SDCARD_NOT_ENOUGH_SPACE, FileSystemUtility.isSDCardAvailable(app, free));

        File temp = FileSystemUtility.getTempImageFile(app);
        assertTrue(temp.exists());
        assertEquals(FileSystemConstant.TEMP_IMAGE_FILENAME, temp.getName());
        // The temp image Uri points at the same path as the temp file.
        assertEquals(temp.getPath(), FileSystemUtility.getTempImageUri(app).getPath());
        assertTrue(FileSystemUtility.deleteTempFile(app));
        assertFalse(temp.exists());
    }

    @Test
    public void assetCopyCopyRenameAndDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dest = new File(tmp.getRoot(), "out").getPath();
        // Returns the path of the copy, which is then compared byte for byte with the asset.
        String copied = FileSystemUtility.moveFileFromAssets(app, "questions/question1.json", dest);
        try (InputStream asset = app.getAssets().open("questions/question1.json")) {
            byte[] expected = asset.readAllBytes();
            assertArrayEquals(expected, Files.readAllBytes(new File(copied).toPath()));
        }
        // A missing asset gives null rather than an exception, and the same call still gives null
        // a second time.
        assertNull(FileSystemUtility.moveFileFromAssets(app, "questions/missing.json", dest));
        assertNull(FileSystemUtility.moveFileFromAssets(app, "questions/missing.json", dest));

        File a = tmp.newFile("a.txt");
        File b = tmp.newFile("b.txt");
        write(a, "abc");
        write(b, "xy");
        // With append true, the source text goes after the existing content: "xy" + "abc" =
        // "xyabc". With append false, the target is replaced and holds just "abc".
        assertTrue(FileSystemUtility.copyFile(a.getPath(), b.getPath(), true));
        assertEquals("xyabc", read(b));
        assertTrue(FileSystemUtility.copyFile(a.getPath(), b.getPath(), false));
        assertEquals("abc", read(b));
        // A source that does not exist makes copyFile return false.
        assertFalse(FileSystemUtility.copyFile(new File(tmp.getRoot(), "none").getPath(), b.getPath(), false));

        File renamed = new File(tmp.getRoot(), "renamed.txt");
        // After the rename, the old path is gone and its content "abc" is found under the new
        // name.
        FileSystemUtility.renameFile(a.getPath(), renamed.getPath());
        assertFalse(a.exists());
        assertEquals("abc", read(renamed));

        // Reuses the asset output directory and adds a two-level subtree to it, so the check shows
        // that deleteDirectory removes non-empty folders recursively.
        File tree = new File(dest);
        new File(tree, "sub/deeper").mkdirs();
        write(new File(tree, "sub/deeper/c.txt"), "c");
        FileSystemUtility.deleteDirectory(tree);
        assertFalse(tree.exists());
    }

    @Test
    public void unzipSkipsEntriesOutsideTheTarget() throws Exception {
        File zip = new File(tmp.newFolder("in"), "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The third entry's name starts with "../", which would resolve into the temp root
            // beside the target folder.
            String[][] entries = {{"pkg/a.txt", "A"}, {"pkg/sub/b.txt", "B"}, {"../evil.txt", "E"}};
            for (String[] entry : entries) {
                out.putNextEntry(new ZipEntry(entry[0]));
                out.write(entry[1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        File target = new File(tmp.getRoot(), "target");
        // With the third argument true, the archive is deleted after extraction, which the later
        // exists check confirms. The returned root is the extracted "pkg" folder with a trailing
        // slash.
        String root = FileSystemUtility.extractZipFile(zip.getPath(), target.getPath(), true);
        assertEquals(target.getPath() + "/pkg/", root);
        assertEquals("A", read(new File(target, "pkg/a.txt")));
        assertEquals("B", read(new File(target, "pkg/sub/b.txt")));
        // evil.txt would land in the temp root if the "../" were followed, so its absence shows
        // the entry was skipped.
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
        assertFalse(zip.exists());

        // The two-argument overload called on the now-deleted archive returns null.
        assertNull(FileSystemUtility.extractZipFile(zip.getPath(), false));
    }
}
