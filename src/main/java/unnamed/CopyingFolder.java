/*
 * Fold step that rebuilds a coroutine context, adding each CopyableThreadContextElement as its
 * copyForChild result and every other element unchanged. mergeContexts runs the shared INSTANCE
 * over right-side leftovers, starting from an empty context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class CopyingFolder extends Lambda<CoroutineContext> implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    @Override
    public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element elem) {
        return !(elem instanceof CopyableThreadContextElement) ? acc.plus(elem) : acc.plus(((CopyableThreadContextElement)elem).copyForChild());
    }

    public CopyingFolder() {
        super(2);
    }

    public static final CopyingFolder INSTANCE = new CopyingFolder();
}
