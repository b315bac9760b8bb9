/*
 * Stores a coroutine context as a left-leaning chain of nodes, each holding one element and a link
 * to the rest. Folding and printing visit elements oldest first, while lookups walk from the
 * newest node leftward and return the first key match. Equality compares element counts and
 * membership, not node order, and minusKey rebuilds only the nodes in front of the removed
 * element.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {

    /**
     * The left part is folded first, so elements reach the operation in the order they were added.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Searching from the newest node means a newer element wins over an older one with the same
     * key.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    public operator fun contains(element: Element): Boolean = get(element.key) == element

    fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        return other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Starts at 2 because the innermost node holds a plain left element plus its own element; for
     * ((A,B),C) the loop counts 2, then 3, and returns 3.
     */
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) {
            element.toString()
        } else {
            "$acc, $element"
        }
    } + "]"

    /**
     * A match on this node returns left without searching further. When nothing was removed, the
     * same instance comes back. When left empties, the bare element is returned instead of a
     * wrapper.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

}
