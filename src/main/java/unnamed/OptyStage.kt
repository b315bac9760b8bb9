/*
 * A closed set of stages. The private constructor allows no instances beyond the seven companion
 * constants, and each holds its word or phrase in name.
 */
package unnamed

/**
 * The opportunity stages, each named by the words its stage texts contain, e.g. GREEN is "Green"
 * of "02 Open Green Form".
 */
class OptyStage private constructor(val name: String) {
    companion object {
        val GREEN = OptyStage("Green")
        val PINK = OptyStage("Pink")
        val YELLOW = OptyStage("Yellow")
        val VEHICLE_ALLOTTED = OptyStage("Vehicle Allotted")
        val INVOICE_PRINTED = OptyStage("Invoice Printed")
        val SALES_CLOSED = OptyStage("Sale Closed")
        val CLOSE_LOST = OptyStage("Closed Lost")
    }
}
