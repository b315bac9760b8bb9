/*
 * Builds BackgroundRunner instances from nine providers: a context, a backend DAO, event storage,
 * a task creator, a background executor, a sync guard, two Trigger providers and a server event
 * sender. The constructor and the static create method only store the providers. Each call to get
 * then asks every provider for a value and passes them, in a fixed order, to newInstance, which
 * calls the BackgroundRunner constructor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class BackgroundRunnerFactory implements Factory<BackgroundRunner> {
    public final Provider<Context> contextProvider;
    public final Provider<BackendDao> daoProvider;
    public final Provider<EventStorage> storageProvider;
    public final Provider<TaskCreator> creatorProvider;
    public final Provider<Executor> backgroundThreadExecutorProvider;
    public final Provider<SyncGuard> guardProvider;
    /**
     * Both trigger providers have the same type, so the compiler cannot catch them being swapped.
     * The snapshot trigger must stay the seventh constructor argument and the wakeup trigger the
     * eighth, in every method here.
     */
    public final Provider<Trigger> snapshot_triggerProvider;
    public final Provider<Trigger> wakeupProvider;
    public final Provider<ServerEventSender> serverEventSenderProvider;

    public BackgroundRunnerFactory(Provider<Context> contextProvider, Provider<BackendDao> daoProvider, Provider<EventStorage> storageProvider, Provider<TaskCreator> creatorProvider, Provider<Executor> backgroundThreadExecutorProvider, Provider<SyncGuard> guardProvider, Provider<Trigger> snapshotTriggerProvider, Provider<Trigger> wakeupProvider, Provider<ServerEventSender> serverEventSenderProvider) {
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
        this.storageProvider = storageProvider;
        this.creatorProvider = creatorProvider;
        this.backgroundThreadExecutorProvider = backgroundThreadExecutorProvider;
        this.guardProvider = guardProvider;
        this.snapshot_triggerProvider = snapshotTriggerProvider;
        this.wakeupProvider = wakeupProvider;
        this.serverEventSenderProvider = serverEventSenderProvider;
    }

    /**
     * Returns a new runner on every call. Whether runners share dependencies depends on whether
     * each provider hands back the same object or a fresh one.
     */
    @Override
    public BackgroundRunner get() {
        return newInstance(contextProvider.get(), daoProvider.get(), storageProvider.get(), creatorProvider.get(), backgroundThreadExecutorProvider.get(), guardProvider.get(), snapshot_triggerProvider.get(), wakeupProvider.get(), serverEventSenderProvider.get());
    }

    public static BackgroundRunnerFactory create(Provider<Context> contextProvider, Provider<BackendDao> daoProvider, Provider<EventStorage> storageProvider, Provider<TaskCreator> creatorProvider, Provider<Executor> backgroundThreadExecutorProvider, Provider<SyncGuard> guardProvider, Provider<Trigger> snapshotTriggerProvider, Provider<Trigger> wakeupProvider, Provider<ServerEventSender> serverEventSenderProvider) {
        return new BackgroundRunnerFactory(contextProvider, daoProvider, storageProvider, creatorProvider, backgroundThreadExecutorProvider, guardProvider, snapshotTriggerProvider, wakeupProvider, serverEventSenderProvider);
    }

    /**
     * Lets callers that already hold the dependency values build a runner without providers. The
     * argument order matches the BackgroundRunner constructor exactly.
     */
    public static BackgroundRunner newInstance(Context context, BackendDao dao, EventStorage storage, TaskCreator creator, Executor executor, SyncGuard guard, Trigger snapshotTrigger, Trigger wakeup, ServerEventSender serverEventSender) {
        return new BackgroundRunner(context, dao, storage, creator, executor, guard, snapshotTrigger, wakeup, serverEventSender);
    }
}
