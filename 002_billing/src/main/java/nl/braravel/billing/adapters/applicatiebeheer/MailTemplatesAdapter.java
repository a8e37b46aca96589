package nl.braravel.billing.adapters.applicatiebeheer;

public class MailTemplatesAdapter {
}
