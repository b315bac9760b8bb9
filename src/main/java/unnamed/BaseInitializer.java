/*
 * Tracks a one-time initialization flag for a component that registers with the hub on
 * construction, and reports each completed initialization back to the hub. Both initialization
 * paths throw IllegalStateException on a second attempt.
 */
package unnamed;

public abstract class BaseInitializer extends BaseComponent {
    public boolean initialized;

    public BaseInitializer(ServiceHub hub) {
        super(hub);
        this.hub.registerComponent();
    }

    public final void checkInitialized() {
        if (isInitialized()) {
            return;
        }
        throw new IllegalStateException("Not initialized");
    }

    public void onInitialize() {
    }

    public abstract boolean shouldDeferInit();

    /**
     * Marks the component initialized only when shouldDeferInit returns false, and never runs the
     * onInitialize hook. A deferred call leaves the flag false, so a later initialize can still
     * run.
     */
    public final void initializeLazily() {
        if (!this.initialized) {
            if (!shouldDeferInit()) {
                this.hub.onComponentInitialized();
                this.initialized = true;
                return;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final void initialize() {
        if (!this.initialized) {
            onInitialize();
            this.hub.onComponentInitialized();
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
