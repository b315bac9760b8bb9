/*
 * Builds Gson-based converters. d returns a GsonResponseBodyConverter and c a
 * GsonRequestBodyConverter, each given the Gson TypeAdapter for the requested type. create uses a
 * default Gson instance. withGson rejects null with a NullPointerException before anything is
 * built. Neither method reads the annotation arrays or the scope argument.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends b30.a {
    public final Gson gson;

    public static GsonConverterFactory create() {
        return withGson(new Gson());
    }

    public static GsonConverterFactory withGson(Gson gson) {
        if (gson != null) {
            return new GsonConverterFactory(gson);
        }
        throw new NullPointerException("gson == null");
    }

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public b30<l52, ?> d(Type type, Annotation[] annotationArr, y52 serviceScope) {
        // The adapter is looked up on each call; Gson caches adapters per type, so repeated calls
        // stay cheap.
        return new GsonResponseBodyConverter<>(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public b30<?, k32> c(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, y52 serviceScope) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(this.gson, adapter);
    }
}
