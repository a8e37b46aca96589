/*
 * Empty marker interface: implementing types can be detected with instanceof.
 */
package nl.braravel.billing.interfaces;

public interface ApplicatiebeheerdersNiveau {
}
