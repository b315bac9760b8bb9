/*
 * Names the preference keys used by the PIN lock flow and by other app flags. Several functions
 * per flag return the same constant, so code using any of those names reads and writes one stored
 * value.
 */
package unnamed

/**
 * Keys of the PreferenceStore flags. The PIN screen flags have one key each, whatever name a
 * screen reads them by: active (screen in front), background (app left), pin (PIN to be asked).
 */
object PrefKeys {

    /**
     * Lets Java callers reach the object as PrefKeys.instance.
     */
    @JvmField
    val instance = this

    /** Set false when the opportunity list or details screen is left. */
    @JvmField
    val key = "optyScreenOpen"

    private const val ACTIVE = "pinActive"
    private const val BACKGROUND = "pinBackground"
    private const val PIN = "pinRequired"

    fun activeFlagKey() = ACTIVE
    /**
     * For example, a flag written under appForeground() is read back by getPausedKey(), since both
     * return ACTIVE.
     */
    fun appForeground() = ACTIVE
    fun getActivityPausedKey() = ACTIVE
    fun getPausedKey() = ACTIVE

    fun backgroundFlagKey() = BACKGROUND
    fun appBackground() = BACKGROUND
    fun getMinimiseKey() = BACKGROUND
    fun getLogInBackKey() = BACKGROUND

    fun pinRequiredKey() = PIN
    fun pinRequired() = PIN
    fun getOpeningForEnterPinKey() = PIN
    fun getOpenBackKey() = PIN

    fun fcmKey() = "FCMID"
    fun dashboardFlagKey() = "dashboardShown"
    fun loggedOutKey() = "loggedOut"
    fun onStartFlagKey() = "fragmentStarted"
    fun getAppStartedKey() = "appStarted"
}
