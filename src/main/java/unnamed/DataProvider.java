/*
 * Supplies data as a Kotlin coroutine Flow of untyped objects.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface DataProvider {
    Flow<Object> provideData();
}
