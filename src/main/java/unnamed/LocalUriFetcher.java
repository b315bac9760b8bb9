/*
 * Glide data fetcher for content Uris, where subclasses supply how to open and close the data
 * through the ContentResolver. loadData opens on the calling thread, keeps the result for cleanup
 * and reports it to the callback; cleanup later closes whatever was kept. cancel does nothing, and
 * the data source is reported as local.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final ContentResolver contentResolver;
    public T data;
    public final Uri uri;

    public abstract void close(T t) throws IOException;

    public abstract T open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> dataCallback) {
        try {
            T open = open(this.uri, this.contentResolver);
            this.data = open;
            dataCallback.onDataReady(open);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            dataCallback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        T t = this.data;
        // Close errors are swallowed; data is null when no open has succeeded, so there is nothing
        // to close.
        if (t != null) {
            try {
                close(t);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
