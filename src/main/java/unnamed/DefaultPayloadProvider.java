package unnamed;

import java.util.List;

/**
 * Use INSTANCE; the provider keeps no state of its own and returns the payload default.
 */
public final class DefaultPayloadProvider implements ValueProvider {
    public static final DefaultPayloadProvider INSTANCE = new DefaultPayloadProvider();

    @Override
    public final Object provideValue() {
        // reads the registry before the value is fetched; the list itself is not used
        List entries = ProviderRegistry.entries;
        return ImmutableLists.payloadDefault();
    }
}
