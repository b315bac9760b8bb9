/*
 * Fixed menu labels for each opportunity stage. Each call builds a new mutable list, so a caller
 * can change its copy without touching the others, and only the closed stage drops "View
 * Feedback". checkStage is a plain case-sensitive substring test that matches anywhere in the
 * stage name.
 */
package unnamed

/**
 * The more-menu entries of a results card, by the stage of its opportunity.
 */
object StageMenus {
    fun pinkFormOptions() = arrayListOf("Activity Log", "View Feedback")
    fun pinkFormQuotedOptions() = arrayListOf("Activity Log", "View Feedback")
    fun greenFormOptions() = arrayListOf("Activity Log", "View Feedback")
    fun greenFormQuotedOptions() = arrayListOf("Activity Log", "View Feedback")
    fun bookedOptions() = arrayListOf("Activity Log", "View Feedback")
    fun closedOptions() = arrayListOf("Activity Log")
    fun defaultOptions() = arrayListOf("Activity Log", "View Feedback")
}

/** Whether a stage name is of the given stage, e.g. "07 Closed Lost".checkStage("Lost"). */
fun String.checkStage(stage: String): Boolean = contains(stage)
