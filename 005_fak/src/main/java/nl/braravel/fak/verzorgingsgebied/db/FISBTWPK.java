/*
 * Groups the four values fISBedrijf, fISVestiging, fISBoekjaar and toerekening that FISBTWManager
 * takes as a FISBTWPK key; the fields are private and are filled one by one through the setters.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import java.io.Serializable;

public class FISBTWPK implements Serializable
{
	// ----- CREATE NON-STATIC FIELDS -----
	private int	fISBedrijf;
	private int	fISVestiging;
	private int	fISBoekjaar;
	/**
	 * No initializer, so toerekening stays null until setToerekening runs, while the int fields
	 * start at 0.
	 */
	private String	toerekening;
	// ----- CREATE SETTERS AND GETTERS -----
	public void setFISBedrijf (int _fISBedrijf)
	{
		fISBedrijf = _fISBedrijf;
	}
	public void setFISVestiging (int _fISVestiging)
	{
		fISVestiging = _fISVestiging;
	}
	public void setFISBoekjaar (int _fISBoekjaar)
	{
		fISBoekjaar = _fISBoekjaar;
	}
	public void setToerekening (String _toerekening)
	{
		toerekening = _toerekening;
	}
	public int getFISBedrijf ()
	{
		return (fISBedrijf);
	}
	public int getFISVestiging ()
	{
		return (fISVestiging);
	}
	public int getFISBoekjaar ()
	{
		return (fISBoekjaar);
	}
	public String getToerekening ()
	{
		return (toerekening);
	}
}
