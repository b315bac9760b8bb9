/*
 * Singleton supplier of ExperimentFlagValues. Its provider wraps one ExperimentFlagValuesImpl as a
 * memoized constant, and the static isEnabled reads the flag through that shared instance.
 */
package unnamed;

public final class ExperimentFlags implements ValueSupplier {
    public static final ExperimentFlags instance = new ExperimentFlags();
    public final ValueSupplier provider;

    public ExperimentFlags() {
        this.provider = SupplierUtils.memoized(SupplierUtils.constant(new ExperimentFlagValuesImpl()));
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override
    public final ExperimentFlagValues get() {
        return (ExperimentFlagValues) this.provider.get();
    }
}
