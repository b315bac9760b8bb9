/*
 * Builds and inspects coroutine contexts for child coroutines. mergeContexts combines a parent and
 * a child context so that copyable thread-context elements are copied or merged rather than
 * shared. containsElement decides whether that slower path is needed, and CopyingFolder copies
 * what remains on the right. withDefaultContext applies the merge to a scope, while
 * findParentInterceptor and updateThreadContext walk caller frames to save thread state.
 */
package unnamed;

public final class ContextUtils {

    /**
     * When neither side holds a CopyableThreadContextElement, plain plus is used, and right-side
     * elements replace left ones with the same key. Example: left is {A, B}, with A a
     * ContextElement under key K, and right is {A2}, also under K. The fold yields B plus
     * A.mergeForChild(A2), and K is removed from the right.
     */
    public static final CoroutineContext mergeContexts(CoroutineContext leftContext, final CoroutineContext rightContext, final boolean copyThreadLocals) {
        final boolean hasElementLeft = containsElement(leftContext);
        final boolean hasElementRight = containsElement(rightContext);
        if (!hasElementLeft && !hasElementRight) {
            return leftContext.plus(rightContext);
        } else {
            // A mutable reference lets the local fold action remove each key it has merged, so
            // that key is not added again at the end.
            final ObjectRef<CoroutineContext> rightContextRef = new ObjectRef<>();
            rightContextRef.element = rightContext;
            EmptyContext minusLeftContext = EmptyContext.INSTANCE;

            // Copies or merges copyable elements of the left context with their counterparts on the right
            final class MergeAction extends LambdaBase<CoroutineContext> implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

                MergeAction() {
                    super(2);
                }

                @Override
                public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element elem) {
                    if (!(elem instanceof ContextElement)) {
                        return acc.plus(elem);
                    } else {
                        CoroutineContext.Element rightElement = (CoroutineContext.Element) ((CoroutineContext) rightContextRef.element).get(elem.getKey());
                        // Without a right counterpart, the left element is copied for the child
                        // only when copyThreadLocals is true; otherwise the same instance is kept.
                        if (rightElement == null) {
                            boolean copyElement = copyThreadLocals;
                            ContextElement contextElement = (ContextElement) elem;
                            CoroutineContext minusRightContext = acc.plus(copyElement ? contextElement.copyForChild() : contextElement);
                            return minusRightContext;
                        }

                        CoroutineContext minusRight = ((CoroutineContext) rightContextRef.element).minusKey(elem.getKey());
                        rightContextRef.element = minusRight;
                        CoroutineContext minusRightContext = acc.plus(((ContextElement) elem).mergeForChild(rightElement));
                        return minusRightContext;
                    }
                }
            }
            MergeAction mergeAction = new MergeAction();
            CoroutineContext merged = (CoroutineContext) leftContext.fold(minusLeftContext, (Function2) mergeAction);
            // Right-side copyable elements with no left counterpart are replaced by their child
            // copies, and the remaining right elements win key clashes in the final plus.
            if (hasElementRight) {
                rightContextRef.element = (CoroutineContext) ((CoroutineContext) rightContextRef.element).fold(minusLeftContext, (Function2) CopyingFolder.INSTANCE);
            }

            return merged.plus((CoroutineContext) rightContextRef.element);
        }
    }

    /**
     * Returns null for every context.
     */
    public static final String getContextName(CoroutineContext coroutineContext) {
        return null;
    }

    public static final boolean containsElement(CoroutineContext $this$containsElement) {
        Boolean found = (Boolean) $this$containsElement.fold(Boolean.FALSE, (Function2) ContainsElementFolder.INSTANCE);
        return found.booleanValue();
    }

    /**
     * Merges with copying on, then adds the primary configuration only when the result is not that
     * same object and has no element for key z20.b_3.
     */
    public static final CoroutineContext withDefaultContext(ContextScope $this$withDefaultContext, CoroutineContext context) {
        CoroutineContext merged = mergeContexts($this$withDefaultContext.getCoroutineContext(), context, true);
        return merged != AppConfigs.getPrimaryConfig() && merged.get(z20.b_3) == null ? merged.plus(AppConfigs.getPrimaryConfig()) : merged;
    }

    /**
     * The starting frame itself is never tested. The walk returns the first caller that is a
     * ThreadContextCoroutine, or null at the end of the chain or once the current frame is an
     * AbortMarker.
     */
    public static final ThreadContextCoroutine<?> findParentInterceptor(CoroutineFrame $this$findParentInterceptor) {
        while(!($this$findParentInterceptor instanceof AbortMarker)) {
            $this$findParentInterceptor = $this$findParentInterceptor.getCallerFrame();
            if ($this$findParentInterceptor == null) {
                return null;
            }

            if ($this$findParentInterceptor instanceof ThreadContextCoroutine) {
                return (ThreadContextCoroutine)$this$findParentInterceptor;
            }
        }
        return null;

    }

    /**
     * Acts only for a CoroutineFrame whose context has a ThreadLocalKey.INSTANCE element; the
     * coroutine it finds saves the context with oldState, and every other case returns null.
     */
    public static final ThreadContextCoroutine<?> updateThreadContext(Continuation<?> $this$updateThreadContext, CoroutineContext context, Object oldState) {
        if (!($this$updateThreadContext instanceof CoroutineFrame)) {
            return null;
        } else if ((context.get(ThreadLocalKey.INSTANCE) != null)) {
            ThreadContextCoroutine coroutine = findParentInterceptor((CoroutineFrame)$this$updateThreadContext);
            if (coroutine != null) {
                coroutine.saveThreadContext(context, oldState);
            }
            return coroutine;
        } else {
            return null;
        }
    }
}
