/*
 * Declares five report-kind constants; their declaration order gives them ordinals 0 to 4.
 */
package unnamed

/** The report kinds a CA screen names in its opportunity search. */
enum class AppConstants {
    live_gf,
    live_yf,
    gf_mtd,
    yf_mtd,
    retail_mtd
}
