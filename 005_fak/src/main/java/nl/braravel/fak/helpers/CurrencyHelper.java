package nl.braravel.fak.helpers;

public class CurrencyHelper {
}
