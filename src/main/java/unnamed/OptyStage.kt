package unnamed

/**
 * The opportunity stages whose names the stage texts contain, e.g. "02 Open GREEN Form".
 */
enum class OptyStage {
    GREEN, PINK, YELLOW, VEHICLE_ALLOTTED, INVOICE_PRINTED, SALES_CLOSED, CLOSE_LOST
}
