/*
 * Saves and restores per-thread state for a coroutine context's ThreadContextElements.
 * updateThreadContext counts them with countFold and returns one of three states: the
 * noThreadElements tag for none, the single element's own returned value for one, or an en2 filled
 * by updateThreadElement for more. restoreThreadContext must get that same state and branches on
 * its shape.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val noThreadElements = Tag("NO_THREAD_ELEMENTS")

internal val countFold: (Any?, CoroutineContext.Element) -> Any? =
    CountIncrementer::accumulate

internal val findThreadElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    ElementFinder::findElement

internal val updateThreadElement: (en2, CoroutineContext.Element) -> en2 =
    ElementUpdater::updateElement

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is en2) return oldState.b(context)
    val element = context.fold(null, findThreadElement) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

internal fun countThreadElements(context: CoroutineContext) =
    context.fold(0, countFold)!!

/**
 * Updates the thread context elements of [context].
 * Returns the state that is to be passed to [restoreThreadContext] afterwards.
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState skips counting and is used as the count or element itself.
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        countOrElement === 0 -> noThreadElements // no thread context elements to update
        // Example: one thread element folds 0 to the element and takes the last branch; two fold
        // 0, element, 2 and build an en2 with count 2.
        countOrElement is Int -> context.fold(en2(context, countOrElement), updateThreadElement)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
