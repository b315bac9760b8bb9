/*
 * Records suppressed throwables per owner in a SuppressionMap and rejects self-suppression and
 * null. The self check runs first, so a null owner with a null exception raises
 * IllegalArgumentException.
 */
package unnamed;

public final class ThrowableSuppressor extends ExceptionStrategy{
    public final SuppressionMap suppressions = new SuppressionMap();

    @Override
    public void addSuppressed(final Throwable owner, final Throwable exception){
        if(exception == owner)
            throw new IllegalArgumentException("Self suppression is not allowed.", exception);
        if(exception == null)
            throw new NullPointerException("The suppressed exception cannot be null.");
        suppressions.getSuppressedList(owner, true).add(exception);
    }
}
