/*
 * Keeps a required config, an empty interceptor list and a helper built from this builder and a
 * provider.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BaseBuilder<T extends BaseBuilder> {

  public final BuilderConfig config;
  public final List<Object> interceptors;

  public BaseBuilder(BuilderConfig config, ValueProvider provider) {
    Checks.checkNotNull(config);
    this.config = config;
    this.interceptors = new ArrayList<>();
    // The helper gets this builder before this builder's own helper field is set.
    BuilderHelper helper = new BuilderHelper(this, provider);
    helper.initialize();
    this.helper = helper;
  }

  public final BuilderHelper helper;
}
