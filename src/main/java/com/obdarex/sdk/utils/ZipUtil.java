/*
 * Extracts a zip archive entry by entry into a target folder, copying every file through one
 * shared buffer. Before anything is written, each entry's resolved path is checked to lie inside
 * the target. An entry such as "../x" throws an IOException, which ends the extraction and leaves
 * earlier entries in place.
 */
package com.obdarex.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    /**
     * Unpacks every entry of the zip file into outPath, keeping the entries' folders.
     */
    public static void UnZipFolder(String zipFile, String outPath) throws Exception {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(outPath, entry.getName());
                String canonical = file.getCanonicalPath();
                String base = new File(outPath).getCanonicalPath();
                // Canonical paths resolve ".." before the comparison. Adding the separator stops a
                // sibling folder such as "/out2" from passing as a folder inside "/out".
                if (!canonical.equals(base) && !canonical.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created here because an archive need not hold a directory
                // entry for each file's folder.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    int count;
                    // Reading stops at the end of the current entry, not the end of the archive,
                    // so each file gets only its own bytes.
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }
}
