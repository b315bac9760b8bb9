/*
 * Caps a stack trace at maxLength elements by keeping its first and last frames and dropping the
 * middle.
 */
package unnamed;

public class StackTraceTrimmer implements StackTraceTrimmingStrategy {

    public final int maxLength;

    public StackTraceTrimmer(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        int externalLength = stackTrace.length;
        if (externalLength <= maxLength) {
            return stackTrace;
        }

        // Any odd slot goes to the head: with maxLength 5 and 8 frames, frames 0–2 and 6–7 are
        // kept.
        int afterLength = maxLength / 2;
        int beforeLength = maxLength - afterLength;
        StackTraceElement[] trimmed = new StackTraceElement[maxLength];
        System.arraycopy(stackTrace, 0, trimmed, 0, beforeLength);
        System.arraycopy(stackTrace, externalLength - afterLength, trimmed, beforeLength, afterLength);
        return trimmed;
    }
}
