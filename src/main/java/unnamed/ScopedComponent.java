package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closeable, so a component can be used in try-with-resources.
 */
public abstract class ScopedComponent implements Closeable {

    /**
     * Interface responsible for construction of the {@link ScopedComponent}.
     */
    public interface ScopedComponentBuilder {
        /**
         * Binds {@link Context} instance to component.
         *
         * @param context the context.
         * @return this builder
         */
        ScopedComponentBuilder withContext(Context context);

        /**
         * Constructs {@link ScopedComponent} instance.
         *
         * @return the component.
         */
        ScopedComponent build();
    }

    /**
     * Returns {@code EventDataStore} instance.
     */
    public abstract EventDataStore getPrimaryStore();

    /**
     * Returns {@code TransportSender} instance.
     */
    public abstract TransportSender getSecondaryStore();

    /**
     * Closes the primary store.
     *
     * @throws IOException the exception.
     */
    @Override
    public void close() throws IOException {
        // Closes only the primary store. The object from getSecondaryStore is not closed here. An
        // IOException from the store reaches the caller.
        getPrimaryStore().close();
    }
}
