/*
 * Singleton supplier of FeatureGateFlagValues. Its provider wraps one FeatureGateFlagValuesImpl as
 * a memoized constant, and the static isEnabled reads the flag through that shared instance.
 */
package unnamed;

public final class FeatureGateFlags implements ValueSupplier {
    public static final FeatureGateFlags instance = new FeatureGateFlags();
    public final ValueSupplier provider;

    public FeatureGateFlags() {
        this.provider = SupplierUtils.memoized(SupplierUtils.constant(new FeatureGateFlagValuesImpl()));
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override
    public final FeatureGateFlagValues get() {
        return (FeatureGateFlagValues) this.provider.get();
    }
}
