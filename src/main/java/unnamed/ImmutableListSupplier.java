/*
 * Singleton supplier whose provide() returns whatever ImmutableLists.of() gives with no arguments,
 * on every call.
 */
package unnamed;

import java.util.List;

public final class ImmutableListSupplier implements Supplier {
    public static final ImmutableListSupplier INSTANCE = new ImmutableListSupplier();

    @Override
    public final Object provide() {
        List registered = SupplierRegistry.entries;
        return ImmutableLists.of();
    }
}
