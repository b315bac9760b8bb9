package unnamed;

/** Kotlin's Intrinsics under another name: see Intrinsics. */
public final class px0 extends Intrinsics {

    private px0() {
    }
}
