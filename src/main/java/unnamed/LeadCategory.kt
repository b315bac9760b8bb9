/*
 * displayName returns the stored text unchanged, so HOT_PLUS yields "Hot+" and SUPER_HOT yields
 * "Super Hot", not the constant names.
 */
package unnamed

/**
 * Lead scores (HIGH, MEDIUM, LOW) and classifications (SUPER_HOT ... COLD) as the server writes
 * them.
 */
enum class LeadCategory(private val text: String) {
    HIGH("High"), MEDIUM("Medium"), LOW("Low"),
    SUPER_HOT("Super Hot"), HOT("Hot"), HOT_PLUS("Hot+"), WARM("Warm"), COLD("Cold");

    fun displayName(): String = text
}
