/*
 * Declares a letter paper entry, keyed by its name, with two flags and conversion to
 * LetterPaperDataBean; LetterPaperManager creates and finds these entries.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.BusinessObject;

/**
 * A letter paper template (PDF in the templates folder): landscape or portrait, letter size or A4.
 */
public interface LetterPaper extends BusinessObject
{
    public static final String NAME = "name";
    public static final String LANDSCAPE = "landscape";
    public static final String LETTER = "letter";

  public String getName() throws Exception;
  /**
   * Both flags false means portrait on A4, which is what an entry made from a bean holding only a
   * name, as the example makes, gets.
   */
  public boolean getLandscape() throws Exception;
  public boolean getLetter() throws Exception;
  public void setName(String newValue) throws Exception;
  public void setLandscape(boolean newValue) throws Exception;
  public void setLetter(boolean newValue) throws Exception;
  public LetterPaperDataBean getDataBean() throws Exception;
  public LetterPaperDataBean getLetterPaperDataBean() throws Exception;
  public void delete() throws Exception;
  public void update(LetterPaperDataBean dataBean) throws Exception;
}
