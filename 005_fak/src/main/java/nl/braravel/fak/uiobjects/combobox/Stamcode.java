package nl.braravel.fak.uiobjects.combobox;

public class Stamcode {
}
