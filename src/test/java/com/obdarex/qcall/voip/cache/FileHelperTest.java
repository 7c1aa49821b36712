/*
 * Checks the per-user file store end to end. After its directories are set up, a string written
 * under a category and relative path lands on disk in a form unlike the plain text. It reads back
 * unchanged and goes away when its parent directory is deleted.
 */
package com.obdarex.qcall.voip.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The per-user store writes encrypted, reads back what it was given, and deletes. */
@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {
    @Test
    public void writesEncryptedAndReadsBack() throws Exception {
        FileHelper store = FileHelper.getInstance();
        // The directories must exist before any write, and getFileDir below resolves against them.
        store.createCanUseFileDir(org.robolectric.RuntimeEnvironment.getApplication());
        // Multi-byte characters and a CRLF check that the round trip keeps both the encoding and
        // the line ends.
        String text = "离线消息 one\r\ntwo";
        assertTrue(store.writeFile(FileHelper.P2POFFLINEMSG, "a/b.txt", text));
        File onDisk = new File(store.getFileDir(FileHelper.P2POFFLINEMSG), "a/b.txt");
        assertNotEquals(text, new String(Files.readAllBytes(onDisk.toPath()), StandardCharsets.UTF_8));
        assertEquals(text, store.readFile(FileHelper.P2POFFLINEMSG, "a/b.txt"));
        // Deleting the directory "a" removes the file inside it too, which the next line checks.
        assertTrue(store.deleteFile(FileHelper.P2POFFLINEMSG, "a"));
        assertFalse(store.isFileExist(FileHelper.P2POFFLINEMSG, "a/b.txt"));
    }
}
