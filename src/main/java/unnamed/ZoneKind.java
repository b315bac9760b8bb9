/*
 * Enum of exactly two constants, gf and yf, with no other members.
 */
package unnamed;

public enum ZoneKind {
    gf,
    yf
}
