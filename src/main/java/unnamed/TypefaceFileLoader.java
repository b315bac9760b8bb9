/*
 * Loads font data into read-only memory-mapped ByteBuffers from a content URI, a raw resource or a
 * file. A raw resource is first copied into a uniquely named temporary file in the cache
 * directory, which is then mapped and deleted. loadUriBuffers maps the URI of each successful font
 * entry once and collects the buffers by URI. I/O failures come back as null buffers or as false
 * rather than as exceptions.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TypefaceFileLoader {

    /**
     * Swallows an IOException on close and accepts null, so callers can close in finally even when
     * opening failed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * Creates a font specific temporary file in the cache directory.
     *
     * @param context Context
     * @return file if created or null if failed.
     */
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids keep names from clashing across threads; createNewFile
        // returns false when a name exists, so suffixes 0 to 99 are tried before giving up with
        // null.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        int maxAttempts = 100;
        for (int i = 0; i < maxAttempts; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // ignore and continue
            }
        }

        return null;
    }

    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal,
            Uri uri) {

        ContentResolver resolver = context.getContentResolver();
        // The descriptor and the stream both close on exit, but the buffer stays readable because
        // a mapping remains valid after its channel closes; null comes back when the resolver
        // gives no descriptor or I/O fails.
        try (ParcelFileDescriptor pfd =
                     resolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static ByteBuffer loadFromResource(Context context, Resources resources, int id) {
        File tmpFile = createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (copyResourceToFile(tmpFile, resources, id)) {
                return mapFile(tmpFile);
            } else {
                return null;
            }
        } finally {
            // The temp file is deleted on every path, success included; by then the returned
            // buffer is already mapped.
            tmpFile.delete();
        }
    }

    /**
     * @return true if resource is successfully copied to the file
     */
    public static boolean copyResourceToFile(File file, Resources res, int id) {
        // is starts as null so that closeQuietly in finally works even if openRawResource throws;
        // only I/O errors during the copy become false, and an exception from opening propagates.
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return copyStreamToFile(file, is);
        } finally {
            closeQuietly(is);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream is) {
        // Disk writes are allowed under StrictMode for this thread only while copying, and the old
        // policy is restored in finally, even after an error.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream fos = null;
        try {
            // Append is false, so existing content is overwritten; data is copied in 1024-byte
            // chunks until read returns -1.
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = is.read(buffer)) != -1) {
                fos.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            closeQuietly(fos);
            StrictMode.setThreadPolicy(old);
        }
    }

    /**
     * The given file should contain font data.
     */
    public static ByteBuffer mapFile(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            FileChannel channel = inputStream.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
            return null;
        }
    }

    public static Map<Uri, ByteBuffer> loadUriBuffers(Context context,
            FontsContractCompat.FontInfo[] fonts, CancellationSignal cancellationSignal) {
        HashMap<Uri, ByteBuffer> out = new HashMap<>();
        for (FontsContractCompat.FontInfo item : fonts) {
            // Entries with a nonzero result code are skipped entirely.
            if (item.getResultCode() != 0) {
                continue;
            }
            Uri uri = item.getUri();
            // Each URI is mapped once, and a URI whose mapping failed is stored with a null value
            // and not retried; three entries, two sharing a URI and the third with a nonzero code,
            // give a one-entry map.
            if (!out.containsKey(uri)) {
                ByteBuffer buffer = mapUriToBuffer(context, cancellationSignal, uri);
                out.put(uri, buffer);
            }
        }
        // The caller gets a read-only view, and put or remove on it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(out);
    }
}
