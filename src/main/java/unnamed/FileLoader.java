/*
 * Glide model loader that turns a File into an InputStream or a read-only ParcelFileDescriptor. A
 * FileModelLoaderFactory subclass supplies a FileOpener, build wraps that opener in a FileLoader,
 * and buildLoadData pairs an ObjectKey for the file with a new FileFetcher for each request. The
 * fetcher opens the file in loadData, hands the result to Glide's callback, and closes it in
 * cleanup through the same opener. So the opener decides both the data type and how the resource
 * is opened and closed.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** An simple model loader for loading data for {@link File}s. */
public class FileLoader<Data> implements ModelLoader<File, Data> {
  /**
   * Shared by every FileFetcher this loader creates.
   */
  public final FileOpener<Data> opener;

  public FileLoader(FileOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
    // The cache key is the File itself, so requests for equal File objects share a key regardless
    // of width, height or options.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<Data>(model, opener));
  }

  @Override
  public boolean handles(@NonNull File model) {
    // Accepts every File; whether it can be opened is only discovered in loadData.
    return true;
  }

  /**
   * Factory for loading {@link InputStream}s from {@link File}s.
   */
  public static class InputStreamFactory extends FileModelLoaderFactory<InputStream> {

    public InputStreamFactory() {
      super(new FileOpener<InputStream>() {
        @Override
        public void close(InputStream data) throws IOException{
          data.close();
        }

        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }

        @Override
        public InputStream open(File file) throws FileNotFoundException {
          return new FileInputStream(file);
        }
      });
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from {@link File}s.
   */
  public static class ParcelFileDescriptorFactory
      extends FileModelLoaderFactory<ParcelFileDescriptor> {
    public ParcelFileDescriptorFactory() {
      super(new FileOpener<ParcelFileDescriptor>() {
        @Override
        public void close(ParcelFileDescriptor data) throws IOException {
          data.close();
        }

        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
          return ParcelFileDescriptor.class;
        }

        @Override
        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
          // Opened read-only; a missing file surfaces as FileNotFoundException, which loadData
          // reports as a failed load.
          return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
      });
    }
  }

  public static final class FileFetcher<Data> implements DataFetcher<Data> {
    public final File file;
    public final FileOpener<Data> opener;
    /**
     * Set by loadData and closed by cleanup; stays null if open threw or loadData never ran.
     */
    public Data data;

    public FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
      try {
        // A FileNotFoundException goes to onLoadFailed; any other exception thrown by open or
        // onDataReady is not caught here.
        data = opener.open(file);
        callback.onDataReady(data);
      } catch (FileNotFoundException e) {
        if (Log.isLoggable("FileLoader", Log.DEBUG)) {
          Log.d("FileLoader", "Failed to open file", e);
        }
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // Skips closing when nothing was opened.
      if (data != null) {
        try {
          // Close errors are ignored, so cleanup never throws an IOException.
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public @NonNull Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @Override
    public @NonNull DataSource getDataSource() {
      // Tells Glide the data came from local storage.
      return DataSource.LOCAL;
    }
  }

  public interface FileOpener<Data> {
    void close(Data data) throws IOException;

    Class<Data> getDataClass();

    Data open(File file) throws FileNotFoundException;
  }

  public static class FileModelLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
    public final FileOpener<Data> opener;

    public FileModelLoaderFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @Override
    public final ModelLoader<File, Data> build(MultiModelLoaderFactory factories) {
      // Each build returns a new loader sharing this factory's opener; there is nothing to release
      // in teardown.
      return new FileLoader<>(opener);
    }

    @Override
    public final void teardown() {
    }
  }
}
