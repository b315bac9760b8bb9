/*
 * Identifies a listener by object identity plus a tag string. equals and hashCode agree with each
 * other, and tag must be non-null because both call methods on it.
 */
package unnamed;

public final class ListenerKey<L> {
  public L listener;

  public String tag;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof ListenerKey)) {
      return false;
    }

    ListenerKey<L> otherKey = (ListenerKey<L>) other;
    return listener == otherKey.listener && tag.equals(otherKey.tag);
  }

  @Override
  public final int hashCode() {
    return (System.identityHashCode(listener) * 31) + tag.hashCode();
  }
}
