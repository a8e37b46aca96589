/*
 * Supplies invoice HTML templates. Each subfolder of the resources templates/factuur folder is
 * stored in the database as a template when no global template of that name exists, and the rows
 * are then filtered for the session's data environment. A template with an empty verzorgingsgebied
 * is global and visible to every environment, while the others belong to one environment.
 * getAllFactuurTemplates runs this sync on each call, and getFactuurTemplates, getAlreadyExists
 * and deleteTemplate all go through it. New rows get the lowest free index from getNewIndexNumber,
 * and template text passes through charMapping before use.
 */
package nl.braravel.billing.dbhelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import nl.braravel.billing.ApplicationConstants;
import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.billing.connectors.FactuurTemplateConnector;
import nl.braravel.billing.db.FactuurTemplate;
import nl.braravel.billing.db.FactuurTemplateDataBean;
import nl.braravel.billing.db.FactuurTemplateManagerFactory;
import nl.braravel.billing.util.helpers.BillingPathHelper;
import nl.braravel.billing.util.helpers.Filehelper;
import nl.quarara.jsql.QueryFactory;

public class FactuurTemplateHelper {

    /**
     * Patterns go to replaceAll, so they are regular expressions; the first pair turns the &#10;
     * entity back into a newline.
     */
    private static final String[][] charMapping = {{"&#10;", "\n"},{"\200", "&#8364;"}};
    public FactuurTemplateHelper() {
    }
    
    /**
     * Applies charMapping to the stored template text before returning it.
     */
    public static String getTemplateString(FactuurTemplateDataBean factuurTemplateDataBean) throws IOException {
        String template = factuurTemplateDataBean.getTemplate();
        return replaceCharacters(template);
    }

    private static String replaceCharacters(String value)
	{
		// Mappings run in array order, each as a regular-expression replaceAll over the result of
		// the previous one.
		for (int i = 0; i < charMapping.length; i++)
		{
			value = value.replaceAll(charMapping[i][0], charMapping[i][1]);
		}
		return value;
	}
    
    public static String getStringFromByteArray(byte[] bytes) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        // For a ByteArrayInputStream, available gives all remaining bytes, so the single read
        // fills the buffer.
        int length = bais.available();
        char[] chars = new char[length];
          byte[] buff  = new byte[length];

          bais.read(buff);

          for ( int i = 0; i < length; ) {
            // Masking with 0xFF maps each byte to a char from 0 to 255 instead of a negative
            // value, so byte -1 becomes char 255; the text is read one byte per character, with no
            // charset.
            chars[ i ] = (char) (buff[ i++ ] & 0xFF);
          }

        return new String(chars);
    }
    
    public static Collection getAllFactuurTemplates() throws Exception
    {
        // store the templates from the resources folder that are not yet in the database
    	ArrayList factuurTemplateDataBeans = getFactuurTemplateDataBeansFromResources();
        Iterator iterator = factuurTemplateDataBeans.iterator();
        while (iterator.hasNext()) {
	        FactuurTemplateDataBean factuurTemplateDataBean = (FactuurTemplateDataBean) iterator.next();
	        String templateNaam = factuurTemplateDataBean.getNaam();
        	// existsInDatabase only looks at global rows, so an environment-specific template with
        	// the same name does not stop the resource template from being stored.
        	if (!existsInDatabase(templateNaam)) {
        		// This replaces the index set while reading the folder. getNewIndexNumber reads
        		// the table again on each call, so templates created earlier in this loop count as
        		// taken.
        		factuurTemplateDataBean.setIndex(getNewIndexNumber());
        		 FactuurTemplateConnector.getInstance().create(factuurTemplateDataBean);
        	}
        }
    	// Returns every template row, for all environments.
    	return FactuurTemplateManagerFactory.getInstance().getCollection(QueryFactory.create());
    }
    
    private static boolean existsInDatabase(String naam) throws Exception 
    {
    	Collection c = FactuurTemplateManagerFactory.getInstance().getCollection(QueryFactory.create(
    			"naam" + "='" + escapeQuotes(naam) + "' AND " + "verzorgingsgebied" + "=''"));
    	return c != null && c.size() > 0; 
    }

    private static String escapeQuotes(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }
    
    public static Collection getFactuurTemplates(String dataOmgeving) throws Exception {
        Collection<FactuurTemplate> templates = FactuurTemplateHelper.getAllFactuurTemplates();
        ArrayList templatesInDataOmgeving = new ArrayList(templates.size());
        for (FactuurTemplate template : templates) {
            // Keeps the templates of the session's data environment, plus global ones whose
            // verzorgingsgebied is blank after trimming.
            if (template.getVerzorgingsgebied().equals(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving()) ||
                template.getVerzorgingsgebied().trim().length() == 0)
            {
                templatesInDataOmgeving.add(template);
            }
        }
        return templatesInDataOmgeving;
    }

    public static boolean isDefaultTemplate(FactuurTemplateDataBean factuurTemplateDataBean) throws Exception {
        // A default template here is one whose name starts with FAK_, case-sensitively.
        return factuurTemplateDataBean.getNaam().startsWith("FAK_");
    }
    
    public static boolean isDefaultTemplateName(String naam) throws Exception {
        // Checks for an exact, case-sensitive match among the configured default names.
        return Arrays.asList(ApplicationConstants.DEFAULT_FACTUURTEMPLATENAMES).contains(naam);
    }
    
    private static ArrayList getFactuurTemplateDataBeansFromResources() throws Exception
    {
        ArrayList factuurTemplateDataBeanCollection = new ArrayList();
        File templatesDirectory = new File(BillingPathHelper.getResourcesFolderPath() + File.separator + "templates" + File.separator + "factuur");
        // list returns names in no guaranteed order, and only subfolders that hold an
        // invoice-template.html are used.
        String[] dirs = templatesDirectory.list();
        
        int index=0;
         for (int i = 0; i < dirs.length; i++) {
            String templateName = dirs[i];
            File templateDirectory = new File(templatesDirectory.getPath() + File.separator + templateName);
            File templateHTMLFile = new File(templateDirectory.getPath() + File.separator + "invoice-template.html");
            if (templateDirectory.isDirectory() && templateHTMLFile.exists()) {
                FactuurTemplateDataBean factuurTemplateDataBean = new FactuurTemplateDataBean();
                factuurTemplateDataBean.setIndex(index);
                factuurTemplateDataBean.setNaam(templateName);
                factuurTemplateDataBean.setTemplate(Filehelper.getFileContentsAsString(templateHTMLFile));
                // Templates from the resources folder are stored as neither editable nor
                // deletable.
                factuurTemplateDataBean.setWijzigbaar(false);
                factuurTemplateDataBean.setWisbaar(false);
                factuurTemplateDataBeanCollection.add(factuurTemplateDataBean);
                index++;
            }
         }
        return factuurTemplateDataBeanCollection;
    }
    
	public static int getNewIndexNumber() throws Exception 
	{
		int index = 0;
		Collection coll = FactuurTemplateManagerFactory.getInstance().getCollection(QueryFactory.create());
		List list = new ArrayList(coll);
		
		Comparator<FactuurTemplate> comparator =  new Comparator<FactuurTemplate>()
		{
            public int compare(FactuurTemplate temp1, FactuurTemplate temp2) {
                int returnWaarde = 0;
                try {
                    // Orders by index, ascending; if reading an index throws, the pair counts as
                    // equal.
                    returnWaarde = temp1.getIndex()-temp2.getIndex();
                } catch (Exception e) {}
                return returnWaarde;
            }
        };
        Collections.sort(list, comparator);
        
		// first free index in the sorted list
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) 
		{
			FactuurTemplate tpl = (FactuurTemplate) iterator.next();	
			// Walks the sorted indexes from 0 and returns the first gap: 0, 1, 3 gives 2; 0, 1, 2
			// gives 3; an empty table gives 0.
			if(tpl.getIndex() > index)
			{
				return index;
			}
			index++;
		}
		return index;
	}
	
	
	
	public static boolean getAlreadyExists(String naam) throws Exception 
	{
		// Only templates visible in the session's environment are searched, global ones included,
		// and names compare case-insensitively.
		Collection templates = getFactuurTemplates(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
		Iterator iterator = templates.iterator();
		while (iterator.hasNext()) 
		{
			FactuurTemplate factuurTemplate = (FactuurTemplate) iterator.next();	
			if (naam.equalsIgnoreCase(factuurTemplate.getNaam()))
			{
				return true;
    	    }
		}
		return false;
	}
	
	public static void deleteTemplate(String naam) throws Exception 
    {
		Collection templates = FactuurTemplateHelper.getFactuurTemplates(BillingConnectionHelper.getFAKSessionBean().getDataOmgeving());
    	Iterator iterator = templates.iterator();
		FactuurTemplate factuurTemplate;
		while (iterator.hasNext()) 
		{
			factuurTemplate = (FactuurTemplate) iterator.next();
			// Deletes only the first case-insensitive match among the visible templates, and that
			// match can be a global one.
			if (naam.equalsIgnoreCase(factuurTemplate.getNaam()))
		    {
				FactuurTemplateConnector.getInstance().delete(factuurTemplate);
				break;
    	    }
		 }
    }
	
	
    public static byte[] getCopyImage() throws Exception
    {
    	FactuurTemplate factuurTemplate = GebruiksgroepHelper.getFactuurTemplateForGebruiksgroep();
    	// An image id of 0 means no copy image was chosen, so the image named "Kopie factuur.png"
    	// is used; otherwise the id is looked up as an image index. Either path goes through
    	// FAKImageHelper, which syncs the image folder first.
    	if (factuurTemplate.getKopieFactuurImageId() == 0)
    	{
    		return FAKImageHelper.getFAKImage("Kopie factuur.png");
    	}
    	else
    	{
    		return FAKImageHelper.getFAKImage(factuurTemplate.getKopieFactuurImageId());
    	}
    }
}
