/*
 * Builds a Kotlin Pair from two values of any types.
 */
package unnamed;

import kotlin.Pair;

public final class Pairs {
    public static final <A, B> Pair<A, B> pair(A first, B second) {
        return new Pair<>(first, second);
    }
}
