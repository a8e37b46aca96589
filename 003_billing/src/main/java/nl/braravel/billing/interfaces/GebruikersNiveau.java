/*
 * Memberless marker interface; implementing it only adds a testable type.
 */
package nl.braravel.billing.interfaces;

public interface GebruikersNiveau {
}
