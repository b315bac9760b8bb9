/*
 * Adds nothing to BasePresenter; it only fixes its type argument to Object.
 */
package unnamed;

public final class ObjectSlot extends BasePresenter<Object> {
}
