package unnamed;

import java.util.List;

public final class ListValueSupplier implements Supplier {

  /**
   * Shared instance. Each get() returns whatever ValueList.create() produces.
   */
  public static final ListValueSupplier INSTANCE = new ListValueSupplier();

  @Override
  public final Object get() {
    // The list read here is not used.
    List list = ListRegistry.ITEMS;
    return ValueList.create();
  }
}
