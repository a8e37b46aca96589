package nl.braravel.fak.api;

public interface Fautxfr extends FAKAPI {

}
