/*
 * Fold step that keeps the first thread-context element met in a context and ignores every later
 * element.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ElementFinder {
    fun findElement(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? =
        found ?: when (element) {
            is ThreadContextElement<*> -> element
            else -> null
        }
}
