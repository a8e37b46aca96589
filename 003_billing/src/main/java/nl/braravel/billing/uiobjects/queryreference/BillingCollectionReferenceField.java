package nl.braravel.billing.uiobjects.queryreference;

public class BillingCollectionReferenceField {
}
