/*
 * Holds three boolean measurement safelist flags scoped to the measurement package, each
 * defaulting to true. The flags are built once in the static initializer and read through get() on
 * every call. Only the two store flags have getters here, and isCompiled always returns true.
 */
package unnamed;

public final class MeasurementSafelistFlags implements SafelistFlags {
    public static final FlagValue collectionEventSafelist;
    public static final FlagValue storeNullSafelist;
    public static final FlagValue storeSafelist;

    static {
        // Every flag made by this factory is created with the Gservices and debug-bypass options
        // turned off.
        FlagFactory factory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"))
                .withoutGservices().withoutDebugBypass();
        collectionEventSafelist = factory.createBooleanFlag("measurement.collection.event_safelist", true);
        storeNullSafelist = factory.createBooleanFlag("measurement.service.store_null_safelist", true);
        storeSafelist = factory.createBooleanFlag("measurement.service.store_safelist", true);
    }

    @Override
    public final boolean isStoreNullSafelistEnabled() {
        return (Boolean) storeNullSafelist.get();
    }

    @Override
    public final boolean isStoreSafelistEnabled() {
        return (Boolean) storeSafelist.get();
    }

    @Override
    public final boolean isCompiled() {
        return true;
    }
}
