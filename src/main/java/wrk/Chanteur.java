/*
 * Immutable record for one chanteur table row; its component order matches the columns WrkDb
 * reads.
 */
package wrk;

public record Chanteur(String name, String hit, boolean estMort) {
}
