package unnamed;

/** Kotlin's Intrinsics under another name: see Intrinsics. */
public final class Preconditions extends Intrinsics {

    private Preconditions() {
    }
}
