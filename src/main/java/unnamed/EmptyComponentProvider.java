package unnamed;

import java.util.Collections;
import java.util.Set;

/** An implementation of {@link ComponentProvider} that returns an empty set of components. */
public final class EmptyComponentProvider implements ComponentProvider {

  @Override
  public Set<ComponentSpec> getComponents() {
    // Collections.emptySet is immutable, so callers cannot add components to the returned set.
    return Collections.emptySet();
  }
}
