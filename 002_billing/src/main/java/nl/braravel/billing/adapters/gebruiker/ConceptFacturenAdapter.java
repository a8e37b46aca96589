package nl.braravel.billing.adapters.gebruiker;

public class ConceptFacturenAdapter {
}
