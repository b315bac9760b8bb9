/*
 * Storage implementation that reports itself disabled and whose one operation always throws.
 */
package unnamed;

public final class UnsupportedStorage extends StorageBase {
   public UnsupportedStorage(StorageConfig config) {
      super(config);
   }

   public static final String unsupported(String name, String value) {
      // Throws SecurityException on every call, whatever its arguments.
      throw new SecurityException("This implementation should not be used.");
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }
}
