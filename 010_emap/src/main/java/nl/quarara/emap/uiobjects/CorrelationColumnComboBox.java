/*
 * Builds a mandatory combo box of candidate correlation fields in one pass over the given mapping
 * lines. For CSV imports every line becomes an option valued by its 1-based position. For XML
 * imports only boolean ("B") or numeric ("N") fields with the active line's mapping id are
 * offered, valued by field id. The first iteration fixes the default and selected value.
 */
package nl.quarara.emap.uiobjects;

import java.util.Collection;
import java.util.Iterator;

import nl.quarara.emap.adapters.ActionDefinitionHelper;
import nl.quarara.emap.adapters.MappingLineDataBean;
import nl.quarara.esp.uiobjects.ComboBox;

public class CorrelationColumnComboBox extends ComboBox
{
	private static final long	serialVersionUID			= 1L;

	private static final int		SORTTHRESHOLDVALUE	= 300;

  public CorrelationColumnComboBox(Collection lines, MappingLineDataBean activeline, int definitontype, boolean emptyValue) throws Exception
  {
    
    setMandatory(true);
    setLabel("CorrelationField");
    setSortThreshold(SORTTHRESHOLDVALUE);
    
    boolean firstcomboReferenceCSVColumn = true;
    
    Iterator li = lines.iterator();
    if (emptyValue){
      // The blank option uses value "0", which cannot clash with CSV positions because those start
      // at 1.
      addOption(" ","0");
    }
    
    long counterLine = 0;
    while (li.hasNext())
    {
      MappingLineDataBean lineWrapper = (MappingLineDataBean) li.next();
	    if (definitontype==ActionDefinitionHelper.IMPORT_CSV)
	    {
	      // Incremented before use, so three CSV lines yield values "1", "2" and "3".
	      counterLine++;
	      addOption(" " + lineWrapper.getColumnId(), Long.toString(counterLine) );
	    }
      // Only boolean or numeric fields of the active line's mapping
      if (definitontype == ActionDefinitionHelper.IMPORT_XML
          && activeline.getMappingId() == lineWrapper.getMappingId()
          && (lineWrapper.getMapping().getFieldType().equals("B") || lineWrapper.getMapping().getFieldType().equals(
              "N")))
      {
        addOption(" " + lineWrapper.getXMLName(), Long.toString((lineWrapper.getFieldId())));
      }
      if (firstcomboReferenceCSVColumn)
      {
        firstcomboReferenceCSVColumn = false;
        // For CSV the first value is "1". For XML the counter never increments, so the default
        // becomes "0". With no lines, no default is set.
        setDefaultOptionValue(Long.toString(counterLine)); //Default option needs to be the first line
        setSelectedOptionValue(Long.toString(counterLine));
      }
    }
  }
}
