/*
 * Fold step that replaces a zero count with the first thread-context element, then counts on from
 * 2; other elements pass the value through.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object CountIncrementer {
    fun accumulate(old: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            val oldInt = old as? Int ?: 1
            if (oldInt == 0) element else oldInt + 1
        } else {
            old
        }
    }
}
