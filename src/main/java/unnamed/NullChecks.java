package unnamed;

/** Kotlin's Intrinsics under another name: see Intrinsics. */
public final class NullChecks extends Intrinsics {

    private NullChecks() {
    }
}
