package unnamed;

/**
 * {@link LifecycleCallbacks} that does nothing when a session opens and releases it when it closes.
 */
public class DefaultLifecycleListener implements LifecycleCallbacks {
    @Override
    public void onOpened(Session session) {
    }

    @Override
    public void onClosed(Session session) {
        // A subclass that overrides onClosed must call super or release the session itself.
        session.release();
    }
}
