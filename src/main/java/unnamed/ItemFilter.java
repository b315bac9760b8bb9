/*
 * Single-method predicate that decides whether a given item matches.
 */
package unnamed;

public interface ItemFilter {
  boolean matches(Object item);

}
