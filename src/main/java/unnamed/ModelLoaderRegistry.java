/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds values for a requested pair. append adds at the end and add with append false at the
 * front, so order sets the order in which matching results are collected. build and
 * getModelLoaders call each matching factory with this registry, marking the entry in inUse for
 * the duration so a factory that builds through the registry again skips its own entry. build
 * returns one result directly, merges several through multiFactory, returns the empty loader when
 * only in-use entries were skipped, and throws z22.c otherwise. On any throwable both clear inUse
 * so later builds start fresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry {
    /**
     * Shared by every registry made with the one-argument constructor.
     */
    public static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();
    public static final rj1<Object, Object> EMPTY_LOADER = new EmptyModelLoader();
    /**
     * Searched front to back; position follows the append flag passed to add.
     */
    public final List<Entry<?, ?>> entries = new ArrayList<>();
    public final MultiModelLoaderFactory multiFactory;
    /**
     * Entries whose factory is being run right now; synchronized methods are re-entrant, so a
     * factory calling back into build on the same thread sees this set.
     */
    public final Set<Entry<?, ?>> inUse = new HashSet<>();
    public final vv1<List<Throwable>> throwableListPool;

    public ModelLoaderRegistry(vv1<List<Throwable>> throwableListPool) {
        this(throwableListPool, DEFAULT_FACTORY);
    }


    public ModelLoaderRegistry(vv1<List<Throwable>> throwableListPool, MultiModelLoaderFactory multiFactory) {
        this.throwableListPool = throwableListPool;
        this.multiFactory = multiFactory;
    }

    public static <Model, Data> rj1<Model, Data> getEmptyLoader() {
        return (rj1<Model, Data>) EMPTY_LOADER;
    }

    public synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass, sj1<? extends Model, ? extends Data> factory) {
        this.add(modelClass, dataClass, factory, true);
    }

    public final <Model, Data> void add(Class<Model> modelClass, Class<Data> dataClass, sj1<? extends Model, ? extends Data> factory, boolean append) {
        ModelLoaderRegistry.Entry<Model, Data> entry = new ModelLoaderRegistry.Entry<>(modelClass, dataClass, factory);
        // append true inserts at index size (the end); false inserts at index 0, ahead of all
        // earlier entries.
        this.entries.add(append ? this.entries.size() : 0, entry);
    }

    public final <Model, Data> rj1<Model, Data> buildLoader(ModelLoaderRegistry.Entry<?, ?> entry) {
        // The factory receives the registry itself, which is what allows the nested builds guarded
        // by inUse.
        return (rj1<Model, Data>) tw1.d(entry.factory.b(this));
    }

    public synchronized <Model, Data> rj1<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        try {
            List<rj1<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyLoader = false;
            Iterator<ModelLoaderRegistry.Entry<?, ?>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                ModelLoaderRegistry.Entry<?, ?> entry = iterator.next();
                // an entry that is already being built is skipped to avoid recursion
                if (inUse.contains(entry)) {
                    ignoredAnyLoader = true;
                    continue;
                }
                // Matching is by assignability, so an entry for model Object matches any requested
                // model class.
                if (entry.handles(modelClass, dataClass)) {
                    inUse.add(entry);
                    // The entry is removed from inUse right after its build, so it is skipped only
                    // during its own nested calls.
                    loaders.add(this.buildLoader(entry));
                    inUse.remove(entry);
                }
            }
            // With no results but skipped entries, the empty loader is returned instead of
            // throwing, so a nested build never fails just because its own entry is busy.
            if (loaders.size() > 1)
                return multiFactory.build(loaders, throwableListPool);
            else if (loaders.size() == 1)
                return loaders.get(0);
            else if (ignoredAnyLoader)
                return getEmptyLoader();
            else
                throw new z22.c(modelClass, dataClass);
        } catch (Throwable t) {
            // Without this, an entry left marked by a failed build would be skipped by every later
            // build.
            inUse.clear();
            throw t;
        }


    }

    /**
     * Unlike build, matches on the model class alone, returns an empty list instead of throwing,
     * and does not merge results.
     */
    public synchronized <Model> List<rj1<Model, ?>> getModelLoaders(Class<Model> modelClass) {
        try {
            List<rj1<Model, ?>> loaders = new ArrayList<>();
            Iterator<Entry<?, ?>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Entry<?, ?> entry = iterator.next();
                if (inUse.contains(entry) || !entry.handlesModel(modelClass))
                    continue;
                inUse.add(entry);
                loaders.add((rj1<Model, ?>) buildLoader(entry));
                inUse.remove(entry);
            }
            return loaders;
        } catch (Throwable t) {
            inUse.clear();
            throw t;
        }
    }

    public static class MultiModelLoaderFactory {

        public <Model, Data> kk1<Model, Data> build(List<rj1<Model, Data>> loaders, vv1<List<Throwable>> throwableListPool) {
            return new kk1<>(loaders, throwableListPool);
        }
    }

    public static class EmptyModelLoader implements rj1<Object, Object> {
        /**
         * Returns null for every model, size and options.
         */
        @Override
        public rj1.a<Object> b(Object model, int width, int height, ps1 options) {
            return null;
        }

        @Override
        public boolean a(Object model) {
            // Returns false for every model.
            return false;
        }
    }

    /**
     * Lists each data class once, in entry order, among entries whose model class is assignable
     * from the given one.
     */
    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        Iterator<Entry<?, ?>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Entry<?, ?> entry = iterator.next();
            if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass))
                result.add(entry.dataClass);
        }
        return result;
    }

    /**
     * Immutable triple; the data check requires the entry's data class to be a supertype of the
     * requested one.
     */
    public static class Entry<Model, Data> {
        public final sj1<? extends Model, ? extends Data> factory;
        public final Class<Data> dataClass;
        public final Class<Model> modelClass;

        public Entry(Class<Model> modelClass, Class<Data> dataClass, sj1<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handlesModel(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }

        public boolean handles(Class<?> modelClass, Class<?> dataClass) {
            // Both checks must pass, e.g. an entry for (Object, CharSequence) handles a request
            // for (Integer, String) but not one for (Integer, Object).
            return this.handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
