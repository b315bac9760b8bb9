/*
 * Writes gzip-compressed copies of archive entries into a destination directory. writeGzipFiles
 * opens each entry, checks that its target path resolves inside the directory, and streams it
 * through gzipStream, which compresses in 8 KB chunks.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    public static void gzipStream(InputStream inputStream, File gzFile) throws IOException {

        // A null stream returns before the output file is created, so no empty file appears.
        if (inputStream == null) {
            return;
        }

        byte[] buffer = new byte[8192];
        GZIPOutputStream gzipStream = null;

        try {
            gzipStream = new GZIPOutputStream(new FileOutputStream(gzFile));
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, and with a non-empty buffer it does not return
                // 0, so <=0 ends the copy.
                if (read <= 0) {
                    break;
                }
                gzipStream.write(buffer, 0, read);
            }
            // finish writes the gzip trailer; closeQuietly in finally then releases the file even
            // when a read or write throws.
            gzipStream.finish();
        } finally {
            IoUtils.closeQuietly(gzipStream);
        }
    }

    /**
     * Entries are handled one by one: an IOException skips that entry and the loop continues, and
     * the entry stream is closed either way.
     */
    public static void writeGzipFiles(File destDir, List<ArchiveEntry> archiveEntries) {

        for (ArchiveEntry entry : archiveEntries) {
            InputStream inputStream = null;
            try {
                inputStream = entry.open();

                if (inputStream != null) {
                    // The entry name is used as the file name unchanged, with no .gz suffix added.
                    File gzFile = new File(destDir, entry.getName());
                    // Names that resolve outside destDir, such as ../x, are skipped.
                    if (isInsideDir(destDir, gzFile)) {
                        gzipStream(inputStream, gzFile);
                    }
                }
            } catch (IOException ignore) {

            } finally {
                IoUtils.closeQuietly(inputStream);
            }
        }
    }

    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        // A null base directory resolves to the current working directory.
        String basePath = (baseDir != null ? baseDir : new File("")).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops a sibling path from passing the prefix test: with base
        // /out, the file /out2/a does not start with /out/.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }
}
