/*
 * Process-wide manager that keeps tag containers keyed by container id and fans out updates,
 * refreshes and preview changes to them. getInstance builds the single instance on first use with
 * default collaborators. The constructor attaches two listeners to the data store and registers
 * component callbacks on the application context. handleContainerUri parses a preview link, then
 * sets or clears preview data on the matching containers and refreshes each one it changes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TagManager {

  public static TagManager instance;
  public final Context context;
  public final Dispatcher dispatcher;

  public final ConcurrentMap<String, Container> containers;

      
  public final ContainerOpener listenerHolder;
      
  public final CacheStore dataLayer;

  public final GtmConfig eventBus;

  public TagManager(Context paramContext, ContainerOpener paramContainerOpener,
             CacheStore paramCacheStore, Dispatcher paramDispatcher) {
    if (paramContext == null) {
      throw new NullPointerException("context cannot be null");
    }
    // Keeping the application context means the long-lived manager holds no reference to the
    // caller's activity or service.
    context = paramContext.getApplicationContext();

    dispatcher = paramDispatcher;
    listenerHolder = paramContainerOpener;
    containers = new ConcurrentHashMap<String, Container>();

    dataLayer = paramCacheStore;
    dataLayer.addListener(new ContainerLoadListener(this));
    dataLayer.addListener(new SystemInfoCollector(this.context));

    eventBus = new GtmConfig();

    context.registerComponentCallbacks(new ComponentCallbacksListener(this));

    ServiceInitializer.initialize(context);
  }

  public static TagManager getInstance(Context paramContext) {
    // Locking on the class ensures the instance is created once, even when several threads call at
    // the same time.
    synchronized ((TagManager.class)) {
      if (instance == null) {
        // The context is checked only on the first call; later calls return the existing instance
        // and ignore the argument, even if it is null.
        if (paramContext == null) {
          Logger.error("TagManager.getInstance requires non-null context.");
          throw new NullPointerException();
        }

        DefaultContainerOpener localDefaultContainerOpener = new DefaultContainerOpener();
        PersistentStore localPersistentStore = new PersistentStore(paramContext);
        CacheStore localCacheStore = new CacheStore(localPersistentStore);
        Dispatcher localDispatcher = DispatcherFactory.getInstance();
        instance = new TagManager(paramContext, localDefaultContainerOpener, localCacheStore, localDispatcher);

      }

      TagManager localTagManager = instance;

      return localTagManager;
    }
  }

    public static void refreshContainers(TagManager paramTagManager, String paramString) {
        paramTagManager.updateContainers(paramString);
    }

    public void dispatchPending()
    {
        this.dispatcher.dispatch();
    }

    public final synchronized boolean handleContainerUri(Uri paramUri) {
        UriParser localUriParser = UriParser.getInstance();

        // Returns false when the link does not parse. Any parsed link returns true, even if no
        // container matches or the mode is not handled.
        if (localUriParser.parse(paramUri)) {
            String str1 = localUriParser.getContainerId();
            switch (localUriParser.getPreviewMode()) {
                default:
                    break;
                // Leaving preview: only the container with the link's id is cleared and refreshed;
                // if no container has that id, nothing changes.
                case NONE:
                    Container localContainer1 = (Container) containers.get(str1);
                    if (localContainer1 != null) {
                        localContainer1.setPreviewData(null);
                        localContainer1.refresh();
                    }
                    break;

                case CONTAINER:
                case CONTAINER_DEBUG:
                    // Example: with containers A and B, where B has preview data, a link for A
                    // gives A the new preview data and clears B, refreshing both. A non-matching
                    // container without preview data is left alone.
                    for (String str2 : this.containers.keySet()) {
                        Container localContainer3 = (Container) this.containers.get(str2);
                        if (str2.equals(str1)) {
                            localContainer3.setPreviewData(localUriParser.getPreviewData());
                            localContainer3.refresh();
                        } else if (localContainer3.getPreviewData() != null) {
                            localContainer3.setPreviewData(null);
                            localContainer3.refresh();
                        }
                    }
                    break;
            }
            return true;
        }
        return false;
    }


    public final boolean removeContainer(Container paramContainer)
    {
        boolean bool = true;

        // Removing by id drops whatever container is stored under that id, and the method returns
        // true only if one was there.
        if (this.containers.remove(paramContainer.getContainerId()) == null)
        {
            bool = false;
        }

        return bool;
    }

    public final void updateContainers(String paramString)
    {
        // The map's iterator is weakly consistent, so containers added or removed during the loop
        // may or may not receive the update, and no exception is thrown.
        Iterator localIterator = this.containers.values().iterator();

        while (localIterator.hasNext())
        {
            ((Container)localIterator.next()).update(paramString);
        }
    }

  /**
   * Empty interface; it only types the opener passed to the constructor.
   */
  public interface ContainerOpener
  {
  }
}
