/*
 * Factory that hands out a ProvidedDependency from DependencyModule through a single shared
 * factory instance.
 */
package unnamed;

public final class ProvidedDependencyFactory implements ValueFactory<ProvidedDependency> {
   public static ProvidedDependencyFactory create() {
      return ProvidedDependencyFactory.InstanceHolder.getInstance();
   }

   public static ProvidedDependency provideDependency() {
      // Each call asks DependencyModule again and passes the value through NullChecks.checkNotNull
      // with a message saying a @Provides method must not return null.
      return NullChecks.checkNotNull(DependencyModule.provideDependency(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ProvidedDependency get() {
      return provideDependency();
   }

   /**
    * The JVM creates INSTANCE when the holder class is first used, so create returns the same
    * factory every time.
    */
   public static final class InstanceHolder {
      public static final ProvidedDependencyFactory INSTANCE = new ProvidedDependencyFactory();

      public static ProvidedDependencyFactory getInstance() {
         return INSTANCE;
      }
   }
}
