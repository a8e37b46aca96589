package nl.quarara.emap.adapters;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.TranslateDefinition;
import nl.quarara.emap.db.TranslateDefinitionManagerFactory;
import nl.quarara.emap.ftp.FTPHelper;
import nl.quarara.emap.helpers.FileHelper;
import nl.quarara.emap.properties.ApplicationProperty;
import nl.quarara.emap.xml.ActionDefinition;
import nl.quarara.emap.xml.ActionDefinitionsReader;
import nl.quarara.emap.xml.ColumnDefinition;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.util.GeneralObjectConverter;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jeelog.Log;

/**
 * Static helpers that build the option lists, action-type codes and validation messages for action
 * (mapping) definitions; no instance state is kept.
 */
public abstract class ActionDefinitionHelper
{
  public static final int COMBOBOX_APPLICATION = 1;
  public static final int COMBOBOX_ACTION = 2;
  public static final int COMBOBOX_EXTENSION = 3;
  public static final int COMBOBOX_SEPARATION = 4;
  public static final int COMBOBOX_ENDOFLINE = 5;
  public static final int COMBOBOX_ENCODING = 6;
  
  /**
   * Definition type codes returned by determineActionDefinitionType and switched on by the
   * field-type combo boxes and validateFileName.
   */
  public static final int EXPORT_CSV = 1;
  public static final int IMPORT_CSV = 2;
  public static final int EXPORT_XML = 3;
  public static final int IMPORT_XML = 4;

  /**
   * One-letter codes stored as combo box option values; XML_LEVEL and FILE_LAYOUT share "L", and
   * BASE_APPLICATION_FIELD and BASE_APPLICATION_FIELDS share "B", so a stored value alone cannot
   * tell these pairs apart.
   */
  public static final String CSV_COLUMN             = "C"; 
  public static final String CSV_COLUMN_DESCRIPTION = "CSV-kolom"; 
  public static final String XML_TAG                = "T"; 
  public static final String XML_TAG_DESCRIPTION    = "XML-rubriek"; 
  public static final String BASE_APPLICATION_FIELD = "B"; 
  public static final String FIXED_VALUE            = "V"; 
  public static final String REFERENTIE_VALUE       = "F"; 
  public static final String CURRENT_DATE           = "D"; 
  public static final String PROCESSING_DATE        = "*"; 
  public static final String NOT_USED               = "N";
  public static final String XML_ROOT               = "R"; 
  public static final String XML_LEVEL              = "L"; 
  public static final String PHYSICAL_FILE          = "P";
  public static final String EMPTY_FILE             = "E"; 
  public static final String FILE_LAYOUT            = "L"; // File description of the import file 
  public static final String BASE_APPLICATION_FIELDS = "B"; 
    
  /**
   * Only the exact, case-sensitive action "retrieve" counts as an export; every other action,
   * "send" included, counts as an import. The extension is compared case-insensitively, and
   * anything other than CSV is treated as XML. For example, ("retrieve", "csv") gives EXPORT_CSV
   * and ("send", "txt") gives IMPORT_XML.
   */
  public static int determineActionDefinitionType(String action, String extension) 
  throws Exception
  {
    int currentMappingDefinitionType = 0;
    if("retrieve".equals(action))
    {
      if("CSV".equals(extension.toUpperCase()))
        currentMappingDefinitionType = EXPORT_CSV;
      else
        currentMappingDefinitionType = EXPORT_XML;
    }
    else
    {
      if("CSV".equals(extension.toUpperCase()))
        currentMappingDefinitionType = IMPORT_CSV;
      else
        currentMappingDefinitionType = IMPORT_XML;
    }
    return currentMappingDefinitionType;
  }

  /**
   * Retrieves a human readable description for the mapping definition type.
   * @param currentMappingDefinitionType
   * @return
   */
  public static String retrieveActionDefinitionTypeDescription(int currentMappingDefinitionType) 
  throws Exception
  {
    switch (currentMappingDefinitionType)
    {
      case EXPORT_CSV:
        return "Export / CSV";
      case IMPORT_CSV:
        return "Import / CSV";
      case EXPORT_XML:
        return "Export / XML";
      case IMPORT_XML:
        return "Import / XML";
    }
    
    // Any code other than the four definition types gives an empty description rather than an
    // error.
    return "";
  }
  
  /**
   * Returns a kind of Combobox widget
   * @param index the index of Comboboxes
   * @param description the name of Combobox
   * @return a kind of Combobox widget
   */
  public static ComboBox retrieveComboBox(int index, String description) 
  throws Exception
  {
    ComboBox cb;
    ApplicationProperty applicationProperty;
    
    cb = new ComboBox(description);
    
    switch (index)
    {
      case COMBOBOX_APPLICATION:
      {
        // FMS
        applicationProperty = ApplicationProperty.getInstance();
        // An application is offered only when its property is exactly "true"; a missing property
        // or any other value leaves it out.
        if("true".equals(applicationProperty.getProperty("FMSActive")))
          cb.addOption("FMS", "FMS");
        
        // FIS2000
        if("true".equals(applicationProperty.getProperty("FISActive")))
          cb.addOption("FIS2000", "FIS2000");
        
        // CMS-PRS
        if("true".equals(applicationProperty.getProperty("CMSPRSActive")))
          cb.addOption("CMSPRS", "CMSPRS");
        
        // EMIS
        if("true".equals(applicationProperty.getProperty("EMISActive")))
          cb.addOption("EMIS", "EMIS");
        
        // FAKFIS
        if("true".equals(applicationProperty.getProperty("FAKFISActive")))
          cb.addOption("FAKFIS", "FAKFIS");
        
        // FAKFMS
        if("true".equals(applicationProperty.getProperty("FAKFMSActive")))
          cb.addOption("FAKFMS", "FAKFMS");
      }
      break;

      case COMBOBOX_ACTION:
      {
        cb.addOption("retrieve", "retrieve");
        cb.addOption("send", "send");
      }
      break;
      
      case COMBOBOX_EXTENSION:
      {
        cb.addOption("CSV", "CSV");
        cb.addOption("XML", "XML");
      }
      break;
      
      case COMBOBOX_SEPARATION:
      {
        cb.addOption(";", ";");
        cb.addOption(",", ",");
        // The third separator option is a single space.
        cb.addOption(" ", " ");
        cb.addOption("~", "~");
      }
      break;
  
      case COMBOBOX_ENDOFLINE:
      {
        cb.addOption("windows", "windows");
        cb.addOption("unix", "unix");
        cb.addOption("macIntosh", "macIntosh");
      }
      break;
  
      case COMBOBOX_ENCODING:
      {
        cb.addOption("UTF-8", "UTF-8");
        cb.addOption("ISO-8859-1", "ISO-8859-1");
      }
      break;
    }
    
    return cb;
  }
  
  /**
   * Shows a stored code (a kind, a process type, a field type, an operator) as its text, as the
   * options of the combo boxes show it.
   */
  public static final Transformer TEXT_TRANSFORMER = new Transformer() {
    private static final long serialVersionUID = 1L;

    public Object transform(Object object) {
      return ESPTranslationContext.getTranslationHelper().translateFirstToUpper(String.valueOf(object));
    }
  };

  /**
   * The transformers of the columns of a list of definitions (description, application, kind,
   * process type, extension, file): the kind and the process type show their texts, as the edit
   * screens do, and the extension in capitals.
   */
  public static Transformer[] retrieveListTransformers()
  {
    Transformer upper = new Transformer() {
      private static final long serialVersionUID = 1L;

      public Object transform(Object object) {
        return String.valueOf(object).toUpperCase();
      }
    };
    return new Transformer[] { null, null, TEXT_TRANSFORMER, TEXT_TRANSFORMER, upper, null };
  }

  /**
   * Retrieves a description comboBox with the action definitions of the
   * application to be selected by the user. 
   * @param application     name of application(proces :FMS,EMIS etc..)
   * @param fileType        csv or xml file
   * @param actionType      export or import
   * @return 
   */
  public static ComboBox retrieveGroupDefinitionComboBox(String description, String application, String fileType, String actionType)
  throws Exception{

    ComboBox cb = new ComboBox(description);
    String actionExtension = retrieveActionExtension(fileType, actionType);
    
    ActionDefinition[] actionDefinitions = ActionDefinitionsReader.getActionDefinitions(application, actionExtension);
    for(int i=0; i < actionDefinitions.length; i++){
      cb.addOption(actionDefinitions[i].getName(), actionDefinitions[i].getName());
    }
    
    return cb;
  }// retrieveGroupDefinitionComboBox

  /**
   * An action type of "export", in any case, gives "Retrieve" and everything else gives "Send",
   * followed by the file type unchanged. For example, ("CSV", "export") gives "RetrieveCSV", which
   * is the key passed to ActionDefinitionsReader.
   */
  public static String retrieveActionExtension(String fileType, String actionType)
  throws Exception{
    
    String retrieveOrSend = "Send";
    
    if(actionType.toUpperCase().equals("EXPORT"))
      retrieveOrSend = "Retrieve";
    
    return retrieveOrSend+fileType;
  }
  
  /**
   * Retrieves a description comboBox contains column definitions from
   * input parameter. 
   * @param columnDefinitions <colms>
   * @return 
   */
  public static ComboBox retrieveColumnDefinitionComboBox(ColumnDefinition[] columnDefinitions) throws Exception{
    ComboBox cb = new ComboBox("Rubriek_basis_appl.");
    for(int i=0; i< columnDefinitions.length; i++){
      if(i==0){
        cb.setDefaultOptionValue(columnDefinitions[i].getName());  
      }
      cb.addOption(columnDefinitions[i].getName(), columnDefinitions[i].getName());  
    }
    
    return cb;
  }// retrieveColumnDefinitionComboBox

  /**
   * Retrieves a description comboBox from columnDefinitions according to the processType:
   * fields of import type "I" only for send processes, fields of import type "E"
   * only for retrieve processes, all other fields always. 
   * @param columnDefinitions <colums>
   * @param definition ActionData
   * @return 
   */
  public static ComboBox retrieveColumnDefinitionComboBox(ColumnDefinition[] columnDefinitions, ActionData definition ) throws Exception{
    ComboBox cb = new ComboBox("Rubriek_basis_appl.");
    for(int i=0; i< columnDefinitions.length; i++){
      if(i==0){
        cb.setDefaultOptionValue(columnDefinitions[i].getName());  
      }
      
      if(columnDefinitions[i].getImport().equals(BASE_APPLICATION_FIELDS) || columnDefinitions[i].getImport().equals("")){
        cb.addOption(columnDefinitions[i].getName(), columnDefinitions[i].getName());  
      }
      else if(columnDefinitions[i].getImport().equals("I") && definition.getProcessType().equals("send")){
        cb.addOption(columnDefinitions[i].getName(), columnDefinitions[i].getName());  
      }
      else if(columnDefinitions[i].getImport().equals("E") && definition.getProcessType().equals("retrieve")){
        cb.addOption(columnDefinitions[i].getName(), columnDefinitions[i].getName());
      }
    }
    return cb;
  }// retrieveColumnDefinitionComboBox

  
  /**
   * Returns an ArrayList which contains the trimmed, non-empty
   * names of the column definitions.
   * @param columnDefinitions the column definitions
   * @return list of column names
   */
  public static ArrayList retrieveColumnDefinitionArrayList(ColumnDefinition[] columnDefinitions) throws Exception{
    ArrayList<String> word = new ArrayList<String>();
    
    for(int i=0; i< columnDefinitions.length; i++){
      if( columnDefinitions[i].getName().trim().length() > 0)
      word.add(columnDefinitions[i].getName().trim());  
    }
    
    return word;
  }// retrieveColumnDefinitionArrayList
  
  /**
   * Returns the mapping field types (physical file, file layout and column definitions)
   * to proceed with, depending on extension and process type. 
   *
   * @param extension  XML or CSV.
   * @param importExport send or retrieve.
   * @return proceed combo box
   */  
  public static ComboBox retrieveProceedComboBox(String extension, String importExport ) throws Exception{
    ComboBox cb = new ComboBox("Doorgaan_op_basis_van");
    
    if( "CSV".equalsIgnoreCase(extension) ){
      cb.addOption("Voorbeeld_bestand", PHYSICAL_FILE);  
      cb.addOption("Bestandsbeschrijving", FILE_LAYOUT);
      cb.addOption("Rubrieken_basis_appl.", BASE_APPLICATION_FIELDS);     
    }
    else if( "XML".equalsIgnoreCase(extension) ){
      // An XML import ("send", any case) offers an empty-file choice first. Any other process type
      // gets the export choices.
      if("send".equalsIgnoreCase(importExport)){
        cb.addOption("",EMPTY_FILE);
        cb.addOption("Voorbeeld_bestand", PHYSICAL_FILE);
      }
      else{
        cb.addOption("Voorbeeld_bestand", PHYSICAL_FILE);
        cb.addOption("Rubrieken_basis_appl.", BASE_APPLICATION_FIELDS);
      }
    }
    
    return cb;
  }

  /**
   * Here you can initialize the application combo with the proper selections
   *  
   * @param application The current application
   * @return ApplicationComboBox
   */  
  public static ComboBox retrieveApplicationComboBox(String application) throws Exception
  {
    ComboBox cb = new ComboBox("Soort_proces");
    
    // FAKFIS and FAKFMS only support the send process, so just that one option is added, using the
    // three-argument addOption form.
    if("FAKFIS".equalsIgnoreCase(application) || "FAKFMS".equalsIgnoreCase(application))
    {
      cb.addOption("send", "send", true);
    }
    else
    {
      cb.addOption("retrieve", "retrieve");
      cb.addOption("send", "send");
    }
    return cb;
  }
  
  public static ComboBox retrieveTranslationTableComboBox() throws Exception
  {
    ComboBox cb = new ComboBox("Vertaaltabel");
    // The leading empty option lets the user choose no translation table. Each table's option
    // value is its id as a string.
    cb.addOption("", "");
    
    Collection tables = TranslateDefinitionManagerFactory.getInstance().getCollection(null);
    Iterator ti = tables.iterator();
    while(ti.hasNext()){
      TranslateDefinition table = (TranslateDefinition)ti.next();
      cb.addOption(table.getDescription(), ""+table.getId());  
    }
    
    return cb;
  }
  
  /**
   * Options for field type, depending on definition type (export or import)
   * 
   * @param definitionType
   * @return field type combo box
   * @throws Exception 
   */
  public static ComboBox retrieveFieldTypeComboBox_A(int definitionType) 
  throws Exception
  {
    ComboBox cb = new ComboBox();

    // Export (csv, xml)
    if(definitionType == EXPORT_CSV || definitionType == EXPORT_XML ) 
    {
      cb.setLabel("Vullen_met");
      cb.addOption("Rubriek_basis_appl.", BASE_APPLICATION_FIELD);
      cb.addOption("Vaste_waarde", FIXED_VALUE);
      cb.addOption("Huidige_datum", CURRENT_DATE);
      cb.addOption("Verwerkingsdatum", PROCESSING_DATE);
      cb.addOption("Niet_in_gebruik", NOT_USED);
    }
    // Import (csv, xml)
    else 
    {
      cb.setLabel("Gaat_naar");
      cb.addOption("Rubriek_basis_appl.", BASE_APPLICATION_FIELD);
      cb.addOption("Niet_in_gebruik", NOT_USED);
    }
    cb.setDefaultOptionValue(BASE_APPLICATION_FIELD);
    return cb;
  }

  /**
   * Options for field type, depending on definition type (import csv, import xml or export xml)
   * 
   * @param definitionType
   * @param skipXMLTag
   * @return
   * @throws Exception
   */
  public static ComboBox retrieveFieldTypeComboBox_B(int definitionType, boolean skipXMLTag) throws Exception
  {
    ComboBox cb = new ComboBox();
    
    switch(definitionType)
    {
      // Import CSV
      case (IMPORT_CSV):
      {
        cb.setLabel("Soort_rubriek");
        cb.addOption(CSV_COLUMN_DESCRIPTION, CSV_COLUMN);
        cb.addOption("Vaste_waarde", FIXED_VALUE);
        cb.addOption("Huidige_datum", CURRENT_DATE);
        cb.addOption("Referentie_CSV_Kolom", REFERENTIE_VALUE);
        cb.addOption("Verwerkingsdatum", PROCESSING_DATE);
        cb.setDefaultOptionValue(CSV_COLUMN);
      }
      break;

      // Import XML
      case (IMPORT_XML):
      {
        // The XML tag option is added before the label and the other options so that it is listed
        // first.
        if(!skipXMLTag)
          cb.addOption(XML_TAG_DESCRIPTION, XML_TAG);
        cb.setLabel("Soort_rubriek");
        cb.addOption("Vaste_waarde", FIXED_VALUE);
        cb.addOption("Huidige_datum", CURRENT_DATE);
        cb.addOption("Verwerkingsdatum", PROCESSING_DATE);
        if(!skipXMLTag)
          cb.setDefaultOptionValue(XML_TAG);
        else
          cb.setDefaultOptionValue(FIXED_VALUE);
      }
      break;
      
      // Export CSV
      case (EXPORT_CSV):
      {
      }
      break;

      // Export XML
      case (EXPORT_XML):
      {
        if(!skipXMLTag)
          cb.addOption(XML_TAG_DESCRIPTION, XML_TAG);
        cb.setLabel("Soort_rubriek");
        cb.addOption("Vaste_waarde", FIXED_VALUE);
        cb.addOption("Huidige_datum", CURRENT_DATE);
        cb.addOption("Verwerkingsdatum", PROCESSING_DATE);
        if(!skipXMLTag)
          cb.setDefaultOptionValue(XML_TAG);
        else
          cb.setDefaultOptionValue(FIXED_VALUE);
      }
      break;
    }
    
    return cb;
  }

  /**
   * Options for field type, in instruction element for field.
   * 
   * @return
   * @throws Exception
   */
  public static ComboBox retrieveInstructionFieldComboBox() 
  throws Exception{
    ComboBox cb = new ComboBox();

    cb.setLabel("fieldType");
    cb.addOption("Rubriek_basis_appl.", "R");
    cb.addOption("CorrelationField", "C");
    cb.setDefaultOptionValue("R");
    
    return cb;
  }
  
  /**
   * Options for the selection of the operation; date and number
   * formatting/parsing functions are left out
   * 
   * @param functionMetaDataArray
   * @return operation combo box
   * @throws Exception 
   */
  public static ComboBox retrieveInstructionSelectionComboBox(GeneralObjectConverter.FunctionMetaData[] functionMetaDataArray)
  throws Exception{
    ComboBox cb = new ComboBox();

    cb.setLabel("Bewerking");
    // The empty option means no operation and is also the default.
    cb.addOption("", ""); // No operation
    for(int j=0; j < functionMetaDataArray.length; j++) 
    {
      GeneralObjectConverter.FunctionMetaData functionMetaData = functionMetaDataArray[j];
      if("formatDate".equals(functionMetaData.getName()) ||
         "parseDate".equals(functionMetaData.getName())  ||
         "formatNumber".equals(functionMetaData.getName()) ||
         "parseNumber".equals(functionMetaData.getName())
        )
      {
        continue;
      }
      
      cb.addOption(functionMetaData.getName(), ""+j); 
    }
    cb.setDefaultOptionValue("");
    
    return cb;
  }

  /**
   * Date formats which can contain century (ee or c), year, month and day,
   * optionally separated by '-' or '/'. e.g.: ddmmeeyy means that the first four
   * positions are reserved for day and month and the next four for the year with century.
   * 
   * @return dateFormatComboBox
   * @throws Exception
   */
  public static ComboBox retrieveDateFormatComboBox() 
  throws Exception{
    
    ComboBox cb = new ComboBox("Datum_indeling");

    cb.addOption("ddmmyy", "ddmmyy");
    cb.addOption("ddmmeeyy", "ddmmeeyy");
    cb.addOption("mmddyy", "mmddyy");
    cb.addOption("mmddeeyy", "mmddeeyy");
    cb.addOption("yymmdd", "yymmdd");
    cb.addOption("eeyymmdd", "eeyymmdd");
    cb.addOption("cyymmdd", "cyymmdd");
    
    cb.addOption("dd-mm-yy", "dd-mm-yy");
    cb.addOption("dd-mm-eeyy", "dd-mm-eeyy");
    cb.addOption("mm-dd-yy", "mm-dd-yy");
    cb.addOption("mm-dd-eeyy", "mm-dd-eeyy");
    cb.addOption("yy-mm-dd", "yy-mm-dd");
    cb.addOption("eeyy-mm-dd", "eeyy-mm-dd");
    cb.addOption("cyy-mm-dd", "cyy-mm-dd");
    
    cb.addOption("dd/mm/yy", "dd/mm/yy");
    cb.addOption("dd/mm/eeyy", "dd/mm/eeyy");
    cb.addOption("mm/dd/yy", "mm/dd/yy");
    cb.addOption("mm/dd/eeyy", "mm/dd/eeyy");
    cb.addOption("yy/mm/dd", "yy/mm/dd");
    cb.addOption("eeyy/mm/dd", "eeyy/mm/dd");
    cb.addOption("cyy/mm/dd", "cyy/mm/dd");
    
    cb.setDefaultOptionValue("ddmmyy");
    
    return cb;
  }

  /**
   * Checks if the specified description already exists for one of the
   * given action definitions
   * 
   * @param descr
   * @param actionDefinitions
   * @return
   */
  public static boolean newDescriptionAlreadyExists(String descr, Collection actionDefinitions) 
  throws Exception
  {
    Iterator it = actionDefinitions.iterator();
    while (it.hasNext())
    {
      ActionData action = (ActionData)it.next();
      if(descr.equals(action.getDescription().trim()))
        return true;
    }
    
    return false;
  }

  /**
   * Validates the value entered for the file name
   * The wildcard * is only allowed for imports, as first and/or last character
   *   
   * @param fileName The string value entered for the file name
   * @param currentActionDefinitionType The action definition type
   * @return Optional message to be displayed for invalid file name
   * @throws Exception
   */
  public static String validateFileName(String fileName, int currentActionDefinitionType) 
  throws Exception
  {
    String message = null;
    
    // If not empty
    if(fileName.trim().length() > 0)
    {
      int index = fileName.indexOf("*", 0);
      
      // Not allowed for export
      if(currentActionDefinitionType == EXPORT_CSV || currentActionDefinitionType == EXPORT_XML)
      {
        if(index > -1) 
          message = "De waarde '*' in de bestandsnaam is niet toegestaan voor 'Export'";
      }
      // For imports
      else
      {
        if(index < 0) 
        {
          // No message, all is OK
          return message;
        }
        // A leading '*' is allowed, so the next search starts after it, at position 1, to find a
        // possible second wildcard.
        if(index == 0)
        {
          index = fileName.indexOf("*", 1);
          if(index < 0) 
          {
            // No message, all is OK
            return message;
          }
          if(index == 1)
          {
            message = "Let op, '**' is geen geldige bestandsnaam";
            return message;
          }
        }
        
        // At this point index is the first '*' that is not at position 0. It passes only if it is
        // the last character, e.g. "abc*" with index 3 and length 4.
        if(index+1 < fileName.length()) 
          message = "De waarde '*' is uitsluitend als eerste en/of als laatste teken van de bestandsnaam toegestaan";
      }
    }
    
    // No message, then all is OK
    return message;
  }

  /**
   * Validate data entered for root node.
   * 
   * @param root
   * @return
   * @throws Exception
   */
  public static String validateRoot(String root) 
    throws Exception
  {
    String message = null;

    if(root.trim().length() > 0)
    {
      if(!root.startsWith("/"))
      {
        message = "Afwijkende root moet beginnen met een /"; 
      }
      
      if(root.endsWith("/"))
      {
        message = "Afwijkende root mag niet met een / worden afgesloten"; 
      }
    }

    return message;
  }
  
  /**
   * Validate data entered for number of heading lines
   * @param value
   * @return
   */
  public static String validateNumberOfHeadingLines(String value, int currentActionDefinitionType) 
  {
    String message = null;
    try { 
      int numberOfLines = Integer.valueOf(value);
      if(numberOfLines < 1)
         message = "De waarde moet een getal in de range van 1 t/m 9."; 
      if(numberOfLines > 9)
         message = "De waarde moet een getal in de range van 1 t/m 9."; 
    }
    catch(Exception e) { 
      message = "De waarde moet een getal in de range van 1 t/m 9."; 
    }
    
    return message;
  }
  
  /**
   * Validates if an external file, in case of import, which has been found or retrieved is eligible
   * for processing with a specific mapping definition. 
   * @param wrapper The mapping definition to be used
   * @param externalFileName The name of the external import file
   * @param extension The extension of the external import file
   * @return True if eligable, otherwise false
   */
  public static boolean validateForImport(ActionData wrapper, String externalFileName, String extension)
    throws Exception
  {
    // Helemaal andere extensie dan de te verwerken bestanden
    if(!wrapper.getExtension().equalsIgnoreCase(extension))
      return false;
    
    String fileName = wrapper.getFile(); 
    String[] criteria = determineWildcardCriteria(fileName);
    int wildcards          = Integer.parseInt(criteria[0]);
    String partialFileName = criteria[1];
    return applyWildcardCriteria(wildcards, externalFileName, partialFileName);
  }

  
  /**
   * Retrieve and validate a specific file in case of autoImport
   * 
   * @return String array where:
   * - position 0 = message (only if not null)
   * - position 1 = extensionless externalFileName
   * - position 2 = file extension
   * @throws Exception
   */
  public static String[] validateForImport(ActionData action) 
    throws Exception
  {
    boolean fileFound = false;
    
    // Get the required file(s) via FTP, in case of an Import
    if(action.getFTPUse())
    {
      FTPHelper ftpHelper = new FTPHelper(action);
      if(!ftpHelper.getFiles())
        throw new UserErrorMessage(ftpHelper.getReplyString());
    }

    String externalFileName = null;

    // Initialise String array to return value
    String[] messages = new String[3];
    
    // Check the FileList
    String filePath = FileHelper.getFilePath(action);
    java.io.File directory = new java.io.File(filePath);
    String[] files = directory.list();

    // If the directory is empty, then no need to try to find any matching file
    if(files == null || files.length == 0)
    {
      messages[0] = "Er zijn momenteel geen importbestanden aanwezig !";
      return messages;
    }

    String fileName = action.getFile(); 
    String[] criteria = determineWildcardCriteria(fileName);
    int wildcards          = Integer.parseInt(criteria[0]);
    String partialFileName = criteria[1];
    String extension = action.getExtension();
    
    // Loop through filelist and perform validation if possible
    for(int i=0; i<files.length; i++)
    {
      // The extension is compared with the last three characters of the name, and then four
      // characters (the dot and the extension) are cut off. For example, "order1.xml" gives
      // "order1".
      if(files[i].length() > 3 && files[i].substring(files[i].length()-3, files[i].length()).equalsIgnoreCase(extension))
      {
        externalFileName = files[i].substring(0,files[i].length()-4); 
        fileFound = applyWildcardCriteria(wildcards, externalFileName, partialFileName);
        if(fileFound)
        {
          java.io.File file = new java.io.File(directory + java.io.File.separator + files[i]);
          // An XML file smaller than 44 bytes is reported as containing no data instead of being
          // returned for processing.
          if(file.length() < 44 && extension.equalsIgnoreCase("xml"))
          {
            Log.info("Geen gegevens in " +filePath +".xml");
            messages[0] = "Geen gegevens aanwezig in "+directory+java.io.File.separator+files[i];
            return messages;
          }
          messages[1] = externalFileName;
          messages[2] = extension;
          return messages;
        }
      }
    }

    // If this point is reached, no matching file was found
    messages[0] = "Er is momenteel geen importbestand voor deze definitie aanwezig";
    return messages;
  }

  /**
   * Determines if and where the wildcard character * appears at the given file name.
   * The wildcard character * can appear at the end of the file name string, as well 
   * as at the start of the file name string.
   * In case of no wildcard character in the file name string, the file name entered
   * will be complete. In all other situations, the file name string will contain no 
   * globbing characters (*).  
   * 
   * @param fileNameWithoutExtension The entered value for the file name
   * @return Array of 2 strings, where:
   * - 1st string = digit representing type of wildcard (if any is used)
   * - 2nd string = shortened file name, in case of used wildcard character(s)
   * @throws Exception
   */
  private static String[] determineWildcardCriteria(String fileNameWithoutExtension) 
  throws Exception
  {
    String[] criteria = {"", ""};

    int wildcards = 0;
    String partialFileName = null;
    int index = fileNameWithoutExtension.indexOf ("*", 0);
    if(index == -1)
    {
      // No wildcard
      wildcards = 0;
      partialFileName = fileNameWithoutExtension;
    }
    else if(index > 0)
    {
      // Wildcard at END
      wildcards = 2;
      partialFileName = fileNameWithoutExtension.substring(0, fileNameWithoutExtension.length()-1);
    }
    else
    {
      // Wildcard at START
      wildcards = 1;
      partialFileName = fileNameWithoutExtension.substring(1, fileNameWithoutExtension.length());

      // Wildcard at END as well ?
      index = fileNameWithoutExtension.indexOf ("*", 1);
      if(index > -1)
      {
        wildcards = 3;
        // partialFileName is already one character shorter than the original, so cutting it to the
        // original length minus 2 removes its last character. For example, "*abc*" (5) becomes
        // "abc*" and then "abc".
        partialFileName = partialFileName.substring(0, fileNameWithoutExtension.length()-2);
      }
    }
    
    criteria[0] = ""+wildcards;
    criteria[1] = partialFileName;

    return criteria;
  }

  /**
   * Matching is case-sensitive and is done on the name without its extension. Any type other than
   * 0 to 3 never matches.
   */
  private static boolean applyWildcardCriteria(int wildcards, String externalFileName, String partialFileName) 
    throws Exception
  {
    boolean fileFound = false;
    switch (wildcards)
    {
      // No wildcard wanted
      case (0):
      {
        if(externalFileName.equals(partialFileName))
        {
          fileFound = true;
        }
      }
      break;

      // Entered file name starts with wildcard, so any prefix is allowed
      case (1):
      {
        if(externalFileName.endsWith(partialFileName))
        {
          fileFound = true;
        }
      }
      break;
      
      // Entered file name contains wildcard * on end, so any extended file name is allowed
      case (2):
      {
        if(externalFileName.startsWith(partialFileName))
        {
          fileFound = true;
        }
      }
      break;
      
      // Entered file name contains wildcards * on both start and end
      // File must contain  string entered
      case (3):
      {
        if(externalFileName.indexOf(partialFileName) > -1)
        {
          fileFound = true;
        }
      }
      break;
    }
    
    return fileFound;
  }
}
