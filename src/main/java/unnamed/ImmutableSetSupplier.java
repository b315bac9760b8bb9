/*
 * Singleton supplier whose provide() returns whatever ImmutableSets.of() gives with no arguments,
 * on every call.
 */
package unnamed;

import java.util.List;

public final class ImmutableSetSupplier implements Supplier {
    public static final ImmutableSetSupplier INSTANCE = new ImmutableSetSupplier();

    @Override
    public final Object provide() {
        List registered = SupplierRegistry.entries;
        return ImmutableSets.of();
    }
}
