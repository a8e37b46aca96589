/*
 * Editor for currency records: a form with code, currencyF, description and decimals. It creates
 * currencies and turns a duplicate key into a message. It blocks a delete while a MatchDtaHor row
 * still uses the currency's code. The code field is upper case with at most 3 characters, and
 * decimals takes a single character.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.DefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.BOAdapter;
import nl.quarara.matching.db.Currency;
import nl.quarara.matching.db.CurrencyDataBean;
import nl.quarara.matching.db.CurrencyManager;
import nl.quarara.matching.db.MatchDtaHorManagerFactory;
import nl.quarara.matching.db.impl.MatchDtaHorManager_Impl;
import nl.quarara.vegas.meta.AttributeMeta;

public class CurrencyEditor extends DefaultEditor
{
	private static final long serialVersionUID = 1L;
	private CurrencyManager manager;
	private DBData dbData;
	private Field fld;
	
  public CurrencyEditor(CurrencyManager manager, DBData dbData) throws Exception
  {
    super(manager);
    this.manager = manager;
    this.dbData = dbData;
    setDefaultScreen(createDefaultPanel());
  }
  
  private Panel createDefaultPanel() throws Exception
  {
    FieldGroup fg1 = new FieldGroup();
    fg1.add(getInputComponent("isoCode"));
    fg1.add(getInputComponent("currencyF"));
    fg1.add(getInputComponent("description"));
    fg1.add(getInputComponent("decimals"));

    // An empty second group is still added to the panel.
    FieldGroup fg2 = new FieldGroup();

	Panel panel = new Panel();
    panel.addUIObject(fg1);
    panel.addUIObject(fg2);
	  
    return panel;
  }

  /**
   * A duplicate key on create is reported as an existing object and the ISO code field is marked
   * invalid; any other failure is passed on as is.
   */
  public Object getCreatedObject(UIObject uio) throws Exception
  {
    CurrencyDataBean bean = new CurrencyDataBean();
    // Copies the form's values into the new bean before the insert.
    super.updateObject(bean, uio);
    try
    {
		return manager.create(bean);
    } catch (Exception e)
    {
      if (!BOAdapter.isDuplicateKey(e)) throw e;
      getInputComponent("isoCode").setInvalidTag();
      throw new UserMessageException("object_exists");
    }
  }
  
  /**
   * Runs a free query on MatchDtaHor rows whose currency equals this ISO code.
   */
  public boolean allowDelete(Object object) throws Exception
  {
	Currency currency = (Currency)object;
	
	StringBuffer sb = new StringBuffer();
	sb.append("SELECT * FROM MatchDtaHor WHERE ");
	// quotes are doubled so the code stays a literal in the statement
	sb.append("currency='" + String.valueOf(currency.getIsoCode()).replace("'", "''") + "'");
	
	FreeQuery qry = QueryFactory.createFreeQuery((MatchDtaHorManager_Impl) MatchDtaHorManagerFactory.getInstance(dbData), sb.toString());
	
	// Delete is allowed only when no row matches; for example, one order in EUR blocks deleting
	// EUR.
	return qry.getFirstObject() == null;
  }

  /**
   * Called for each attribute; fld keeps whichever component was built last.
   */
  protected InputComponent getNewInputComponent(AttributeMeta am) throws Exception
  {
	  if ("isoCode".equals(am.getName()) )
	  {
		  fld = new Field("Label.iso-code");
		  fld.setType("upper");
		  fld.setMaxLength(3);
		  fld.setLength(3);

		  return fld;
	  }
	  else
		  if ("decimals".equals(am.getName()) )
		  {
			  // The default component for decimals is cast to Field so its length can be limited
			  // to one digit.
			  fld = (Field) super.getNewInputComponent(am);
			  fld.setMaxLength(1);
			  fld.setLength(1);

			  return fld;
		  }

	  return super.getNewInputComponent(am);
  }
}
