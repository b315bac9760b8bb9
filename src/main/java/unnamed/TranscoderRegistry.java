/*
 * Maps pairs of data class and transcode class to Glide transcoders. findTranscoder returns an
 * identity transcoder when the data class already fits the target. Otherwise it scans the entries
 * in registration order and returns the first match, or throws if none matches. listTranscoders
 * uses the same matching but collects the target class. All three methods lock the registry.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
  public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

  public synchronized <Z, R> ResourceTranscoder<Z, R> findTranscoder(Class<Z> dataClass,
      Class<R> transcodeClass) {
    if (transcodeClass.isAssignableFrom(dataClass)) {
      return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
    }
    // Order matters: an earlier, broader registration hides a later, narrower one for the same
    // query.
    for (TranscoderEntry<?, ?> entry : transcoders) {
      if (entry.matches(dataClass, transcodeClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + dataClass + " to " + transcodeClass);
  }

  public synchronized <Z, R> List<Class<R>> listTranscoders(Class<Z> dataClass,
      Class<R> transcodeClass) {
    List<Class<R>> transcoderClasses = new ArrayList<>();
    if (transcodeClass.isAssignableFrom(dataClass)) {
      transcoderClasses.add(transcodeClass);
      return transcoderClasses;
    }
    for (TranscoderEntry<?, ?> entry : transcoders) {
      if (entry.matches(dataClass, transcodeClass)) {
        // The target class is added once for each matching entry, so it can appear more than once.
        transcoderClasses.add(transcodeClass);
      }
    }
    return transcoderClasses;
  }

  public synchronized <Z, R> void registerTranscoder(Class<Z> fromClass,
      Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
    transcoders.add(new TranscoderEntry<>(fromClass, toClass, transcoder));
  }

  public static final class TranscoderEntry<Z, R> {
    public final Class<Z> fromClass;
    public final Class<R> toClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public TranscoderEntry(Class<Z> fromClass, Class<R> toClass,
        ResourceTranscoder<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    /**
     * The entry's source must be a supertype of the data class, and its output a subtype of the
     * requested class. For example, an entry from Object to String matches a query from Integer to
     * CharSequence.
     */
    public boolean matches(Class<?> dataClass, Class<?> transcodeClass) {
      return fromClass.isAssignableFrom(dataClass) && transcodeClass.isAssignableFrom(toClass);
    }
  }
}
