package nl.braravel.billing.adapters;

public class BillingAdapter {
}
