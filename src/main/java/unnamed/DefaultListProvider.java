package unnamed;

import java.util.List;

/**
 * Use INSTANCE; the provider keeps no state of its own and returns the list default.
 */
public final class DefaultListProvider implements ValueProvider {
    public static final DefaultListProvider INSTANCE = new DefaultListProvider();

    @Override
    public final Object provideValue() {
        // reads the registry before the value is fetched; the list itself is not used
        List entries = ProviderRegistry.entries;
        return ImmutableLists.listDefault();
    }
}
