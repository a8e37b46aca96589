/*
 * Holds the settings of one mapping definition as plain fields with a getter and setter each, so
 * they can be passed around and serialized apart from the database;
 * ActionDataManager.create(ActionDataDataBean) and add take it as input. Every field starts at an
 * empty string, zero or false, and no setter checks its argument, so null, negative numbers or any
 * text are stored as given. Nothing here ties fields together: headingLines is kept when heading
 * is false, and the FTP fields are kept when fTPUse is false.
 */
package nl.quarara.emap.db;

import java.io.Serializable;

/**
 * Serializable copy of a ActionData row.
 */
public class ActionDataDataBean implements Serializable
{
  /**
   * Key of the definition: the same long that ActionDataManager.create(long), findByPrimaryKey and
   * removeByPrimaryKey take, and 0 until set.
   */
  protected long id = 0;
  /**
   * ConvertDefinitionFile looks this kind up in the action definitions; a kind with no definition
   * there is reported as unknown, and its mapping lines are left unchanged.
   */
  protected String kind = "";
  /**
   * ConvertDefinitionFile lower-cases this before asking for column definitions, so "FIS" and
   * "fis" give the same columns; a null here makes that toLowerCase call throw.
   */
  protected String application = "";
  protected String processType = "";
  protected String extension = "";
  /**
   * Printed at the start of each report line that ConvertDefinitionFile writes for this
   * definition.
   */
  protected String description = "";
  protected String file = "";
  protected String separation = "";
  protected String endOfLine = "";
  protected String encoding = "";
  /**
   * heading and headingLines are stored independently; setting heading to false does not reset
   * headingLines.
   */
  protected boolean heading = false;
  protected int headingLines = 0;
  protected boolean fileUnique = false;
  protected String root = "";
  protected String schedule = "";
  protected String internalSchedule = "";
  protected boolean hasFilter = false;
  protected boolean hasSelection = false;
  protected String dataLibrary = "";
  protected String programLibrary = "";
  protected String salaryDataLibrary = "";
  protected String extraLibrary = "";
  protected String serviceArea = "";
  /**
   * When ActionData gives serviceAreaFMS or administration as null or only spaces, FmsAS400Binding
   * signs on with the value from the application properties instead. An empty value therefore
   * leads to that fallback, and serviceArea is not consulted.
   */
  protected String serviceAreaFMS = "";
  protected String administration = "";
  protected String userGroup = "";
  protected String bookyear = "";
  /**
   * An int starting at 0, with no lower or upper bound set by the bean.
   */
  protected int numberOfDays = 0;
  protected String userID = "";
  protected String soortMutatie = "";
  protected String creditDebit = "";
  protected String docGerichtOfFinMutatie = "";
  protected boolean excludeNullInvoices = false;
  protected boolean uniqueDC = false;
  protected boolean aConto = false;
  protected boolean suppressZeroLines = false;
  protected boolean combineFiles = false;
  protected boolean amendable = false;
  protected boolean erasable = false;
  protected boolean directExcutable = false;
  protected boolean actionAbort = false;
  protected boolean actualExecutedBookingBatchDate = false;
  protected boolean retrieveAccount = false;
  protected String module = "";
  protected String register = "";
  protected String batchType = "";
  protected String origin = "";
  protected String jobQ = "";
  protected String jobQLibrary = "";
  protected String emailAdress = "";
  protected boolean mailAlways = false;
  protected String invoiceConstantField = "";
  protected String invoiceConstantId = "";
  /**
   * Bean introspection sees this property as FTPUse, not fTPUse, because a name after "get" that
   * starts with two capitals is not lower-cased; the same holds for the other FTP properties.
   */
  protected boolean fTPUse = false;
  protected String fTPServer = "";
  /**
   * Any int is accepted, including 0 (the default) and negatives; no port range is checked here.
   */
  protected int fTPPort = 0;
  protected String fTPUser = "";
  protected String fTPPassword = "";
  protected String fTPDirectory = "";

  /**
   * Fixed at 1, so adding or removing fields does not by itself make older serialized beans
   * unreadable. Fields missing from an older stream come back as null, 0 or false, not as the ""
   * initializers, because deserialization does not run this class's field initializers.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Public no-argument constructor, the form bean tools expect; it leaves every field at its
   * initial value.
   */
  public ActionDataDataBean()
  {
  }
  
  public long getId()
  {
    return id;
  }
  public String getKind()
  {
    return kind;
  }
  public String getApplication()
  {
    return application;
  }
  public String getProcessType()
  {
    return processType;
  }
  public String getExtension()
  {
    return extension;
  }
  public String getDescription()
  {
    return description;
  }
  public String getFile()
  {
    return file;
  }
  public String getSeparation()
  {
    return separation;
  }
  public String getEndOfLine()
  {
    return endOfLine;
  }
  public String getEncoding()
  {
    return encoding;
  }
  /**
   * Boolean getters use the get prefix instead of is, which bean introspection also accepts for
   * boolean properties.
   */
  public boolean getHeading()
  {
    return heading;
  }
  public int getHeadingLines()
  {
    return headingLines;
  }
  public boolean getFileUnique()
  {
    return fileUnique;
  }
  public String getRoot()
  {
    return root;
  }
  public String getSchedule()
  {
    return schedule;
  }
  public String getInternalSchedule()
  {
    return internalSchedule;
  }
  public boolean getHasFilter()
  {
    return hasFilter;
  }
  public boolean getHasSelection()
  {
    return hasSelection;
  }
  public String getDataLibrary()
  {
    return dataLibrary;
  }
  public String getProgramLibrary()
  {
    return programLibrary;
  }
  public String getSalaryDataLibrary()
  {
    return salaryDataLibrary;
  }
  public String getExtraLibrary()
  {
    return extraLibrary;
  }
  public String getServiceArea()
  {
    return serviceArea;
  }
  public String getServiceAreaFMS()
  {
    return serviceAreaFMS;
  }
  public String getAdministration()
  {
    return administration;
  }
  public String getUserGroup()
  {
    return userGroup;
  }
  public String getBookyear()
  {
    return bookyear;
  }
  public int getNumberOfDays()
  {
    return numberOfDays;
  }
  public String getUserID()
  {
    return userID;
  }
  public String getSoortMutatie()
  {
    return soortMutatie;
  }
  public String getCreditDebit()
  {
    return creditDebit;
  }
  public String getDocGerichtOfFinMutatie()
  {
    return docGerichtOfFinMutatie;
  }
  public boolean getExcludeNullInvoices()
  {
    return excludeNullInvoices;
  }
  public boolean getUniqueDC()
  {
    return uniqueDC;
  }
  /**
   * Bean introspection sees this as the property AConto, since the name after "get" starts with
   * two capitals.
   */
  public boolean getAConto()
  {
    return aConto;
  }
  public boolean getSuppressZeroLines()
  {
    return suppressZeroLines;
  }
  public boolean getCombineFiles()
  {
    return combineFiles;
  }
  public boolean getAmendable()
  {
    return amendable;
  }
  public boolean getErasable()
  {
    return erasable;
  }
  public boolean getDirectExcutable()
  {
    return directExcutable;
  }
  public boolean getActionAbort()
  {
    return actionAbort;
  }
  public boolean getActualExecutedBookingBatchDate()
  {
    return actualExecutedBookingBatchDate;
  }
  public boolean getRetrieveAccount()
  {
    return retrieveAccount;
  }
  public String getModule()
  {
    return module;
  }
  public String getRegister()
  {
    return register;
  }
  public String getBatchType()
  {
    return batchType;
  }
  public String getOrigin()
  {
    return origin;
  }
  public String getJobQ()
  {
    return jobQ;
  }
  public String getJobQLibrary()
  {
    return jobQLibrary;
  }
  public String getEmailAdress()
  {
    return emailAdress;
  }
  public boolean getMailAlways()
  {
    return mailAlways;
  }
  public String getInvoiceConstantField()
  {
    return invoiceConstantField;
  }
  public String getInvoiceConstantId()
  {
    return invoiceConstantId;
  }
  public boolean getFTPUse()
  {
    return fTPUse;
  }
  public String getFTPServer()
  {
    return fTPServer;
  }
  public int getFTPPort()
  {
    return fTPPort;
  }
  public String getFTPUser()
  {
    return fTPUser;
  }
  public String getFTPPassword()
  {
    return fTPPassword;
  }
  public String getFTPDirectory()
  {
    return fTPDirectory;
  }
  /**
   * No setter checks or copies its argument: a null stored here replaces the "" default, and the
   * matching getter then returns null.
   */
  public void setId(long _id)
  {
    id = _id;
  }
  /**
   * Changing the kind changes which column names ConvertDefinitionFile accepts for this
   * definition's mapping lines.
   */
  public void setKind(String _kind)
  {
    kind = _kind;
  }
  public void setApplication(String _application)
  {
    application = _application;
  }
  public void setProcessType(String _processType)
  {
    processType = _processType;
  }
  public void setExtension(String _extension)
  {
    extension = _extension;
  }
  public void setDescription(String _description)
  {
    description = _description;
  }
  public void setFile(String _file)
  {
    file = _file;
  }
  public void setSeparation(String _separation)
  {
    separation = _separation;
  }
  public void setEndOfLine(String _endOfLine)
  {
    endOfLine = _endOfLine;
  }
  public void setEncoding(String _encoding)
  {
    encoding = _encoding;
  }
  public void setHeading(boolean _heading)
  {
    heading = _heading;
  }
  /**
   * Accepts any int, including negatives, whatever heading holds.
   */
  public void setHeadingLines(int _headingLines)
  {
    headingLines = _headingLines;
  }
  public void setFileUnique(boolean _fileUnique)
  {
    fileUnique = _fileUnique;
  }
  public void setRoot(String _root)
  {
    root = _root;
  }
  public void setSchedule(String _schedule)
  {
    schedule = _schedule;
  }
  public void setInternalSchedule(String _internalSchedule)
  {
    internalSchedule = _internalSchedule;
  }
  public void setHasFilter(boolean _hasFilter)
  {
    hasFilter = _hasFilter;
  }
  public void setHasSelection(boolean _hasSelection)
  {
    hasSelection = _hasSelection;
  }
  public void setDataLibrary(String _dataLibrary)
  {
    dataLibrary = _dataLibrary;
  }
  public void setProgramLibrary(String _programLibrary)
  {
    programLibrary = _programLibrary;
  }
  public void setSalaryDataLibrary(String _salaryDataLibrary)
  {
    salaryDataLibrary = _salaryDataLibrary;
  }
  public void setExtraLibrary(String _extraLibrary)
  {
    extraLibrary = _extraLibrary;
  }
  public void setServiceArea(String _serviceArea)
  {
    serviceArea = _serviceArea;
  }
  /**
   * A value of only spaces counts as blank for FmsAS400Binding, the same as "", because it trims
   * before testing the length.
   */
  public void setServiceAreaFMS(String _serviceAreaFMS)
  {
    serviceAreaFMS = _serviceAreaFMS;
  }
  /**
   * FmsAS400Binding keeps its own copy of the administration; its setAdmin changes that copy, not
   * this field.
   */
  public void setAdministration(String _administration)
  {
    administration = _administration;
  }
  public void setUserGroup(String _userGroup)
  {
    userGroup = _userGroup;
  }
  public void setBookyear(String _bookyear)
  {
    bookyear = _bookyear;
  }
  public void setNumberOfDays(int _numberOfDays)
  {
    numberOfDays = _numberOfDays;
  }
  public void setUserID(String _userID)
  {
    userID = _userID;
  }
  public void setSoortMutatie(String _soortMutatie)
  {
    soortMutatie = _soortMutatie;
  }
  public void setCreditDebit(String _creditDebit)
  {
    creditDebit = _creditDebit;
  }
  public void setDocGerichtOfFinMutatie(String _docGerichtOfFinMutatie)
  {
    docGerichtOfFinMutatie = _docGerichtOfFinMutatie;
  }
  public void setExcludeNullInvoices(boolean _excludeNullInvoices)
  {
    excludeNullInvoices = _excludeNullInvoices;
  }
  public void setUniqueDC(boolean _uniqueDC)
  {
    uniqueDC = _uniqueDC;
  }
  public void setAConto(boolean _aConto)
  {
    aConto = _aConto;
  }
  public void setSuppressZeroLines(boolean _suppressZeroLines)
  {
    suppressZeroLines = _suppressZeroLines;
  }
  public void setCombineFiles(boolean _combineFiles)
  {
    combineFiles = _combineFiles;
  }
  public void setAmendable(boolean _amendable)
  {
    amendable = _amendable;
  }
  public void setErasable(boolean _erasable)
  {
    erasable = _erasable;
  }
  public void setDirectExcutable(boolean _directExcutable)
  {
    directExcutable = _directExcutable;
  }
  public void setActionAbort(boolean _actionAbort)
  {
    actionAbort = _actionAbort;
  }
  public void setActualExecutedBookingBatchDate(boolean _actualExecutedBookingBatchDate)
  {
    actualExecutedBookingBatchDate = _actualExecutedBookingBatchDate;
  }
  public void setRetrieveAccount(boolean _retrieveAccount)
  {
    retrieveAccount = _retrieveAccount;
  }
  public void setModule(String _module)
  {
    module = _module;
  }
  public void setRegister(String _register)
  {
    register = _register;
  }
  public void setBatchType(String _batchType)
  {
    batchType = _batchType;
  }
  public void setOrigin(String _origin)
  {
    origin = _origin;
  }
  public void setJobQ(String _jobQ)
  {
    jobQ = _jobQ;
  }
  public void setJobQLibrary(String _jobQLibrary)
  {
    jobQLibrary = _jobQLibrary;
  }
  public void setEmailAdress(String _emailAdress)
  {
    emailAdress = _emailAdress;
  }
  public void setMailAlways(boolean _mailAlways)
  {
    mailAlways = _mailAlways;
  }
  public void setInvoiceConstantField(String _invoiceConstantField)
  {
    invoiceConstantField = _invoiceConstantField;
  }
  public void setInvoiceConstantId(String _invoiceConstantId)
  {
    invoiceConstantId = _invoiceConstantId;
  }
  public void setFTPUse(boolean _fTPUse)
  {
    fTPUse = _fTPUse;
  }
  public void setFTPServer(String _fTPServer)
  {
    fTPServer = _fTPServer;
  }
  public void setFTPPort(int _fTPPort)
  {
    fTPPort = _fTPPort;
  }
  public void setFTPUser(String _fTPUser)
  {
    fTPUser = _fTPUser;
  }
  public void setFTPPassword(String _fTPPassword)
  {
    fTPPassword = _fTPPassword;
  }
  public void setFTPDirectory(String _fTPDirectory)
  {
    fTPDirectory = _fTPDirectory;
  }
 }
