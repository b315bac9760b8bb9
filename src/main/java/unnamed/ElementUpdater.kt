/*
 * Fold step calling updateThreadContext on each thread-context element and handing element and
 * result to state.a; other elements leave state unchanged.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ElementUpdater {
    fun updateElement(state: en2, element: CoroutineContext.Element): en2 {
        if (element is ThreadContextElement<*>) {
            val e = element as ThreadContextElement<Any?>
            state.a(e, e.updateThreadContext(state.a))
        }
        return state
    }
}
