package unnamed;

public final class CopyingFolder extends LambdaBase<CoroutineContext> implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    @Override
    public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element elem) {
        // Copyable elements are added as copyForChild results; all other elements are added
        // unchanged.
        return !(elem instanceof ContextElement) ? acc.plus(elem) : acc.plus(((ContextElement)elem).copyForChild());
    }

    public CopyingFolder() {
        super(2);
    }

    /**
     * Stateless, so one shared instance is used for every fold.
     */
    public static final CopyingFolder INSTANCE = new CopyingFolder();
}
