package unnamed;

import retrofit2.Retrofit;

/**
 * One configured Retrofit client (base URL, session token, refresh, pins); hands out services.
 */
public final class ServiceScope {
    private final Retrofit retrofit;

    public ServiceScope(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T getService(Class<T> service) {
        return create(service);
    }
}
