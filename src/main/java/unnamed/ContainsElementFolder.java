/*
 * Fold step that reports whether a coroutine context holds any CopyableThreadContextElement; once
 * the accumulator is true it stays true. ContextUtils.containsElement starts it at false, and the
 * shared INSTANCE is reused.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class ContainsElementFolder extends Lambda implements Function2 {

    public static final ContainsElementFolder INSTANCE = new ContainsElementFolder();

    public ContainsElementFolder() {
        super(2);
    }

    public final Boolean accumulate(boolean acc, CoroutineContext.Element elem) {
        return acc || elem instanceof CopyableThreadContextElement;
    }

    @Override
    public Object invoke(Object acc, Object elem) {
        return accumulate((Boolean) acc, (CoroutineContext.Element) elem);
    }
}
