package nl.quarara.emap.adapters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManager;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.db.MappingPK;
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.db.StructureDataBean;
import nl.quarara.emap.db.StructureManagerFactory;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.QueryFactory;

public class ActionDefinitionAdapter extends ProcessAwareAdapter {

    private ActionData currentActionDefinition;
    private int currentActionDefinitionType;
    private Structure currentRecordWrapper;
    private Mapping currentMappingRecordWrapper;
    private Mapping dummyCurrentMappingRecordWrapper;
    private Collection<MappingLineDataBean> mappingLines;
    private Collection<Structure> pathWrappers;
    private Collection<Structure> fieldWrappers;

    private RecordCollectionTable recordTable = null;
    private Window recordDefinitionWindow;
    private Field recordDescription;
    private ComboBox comboXMLPaths;
    private CheckBox copyMappings;

    private Window editRecordDefinitionWindow(String label, Mapping record)
            throws Exception {
        recordDefinitionWindow = new Window();
        recordDefinitionWindow.setLabel(label);

        recordDescription = new Field("Omschrijving_record");
        recordDescription.setLength(40);
        recordDescription.setMandatory(true);
        recordDescription.setValue(record.getField());

        FieldGroup fg = new FieldGroup();
        fg.forceBorder(false);
        fg.add(recordDescription);
        recordDefinitionWindow.add(fg);

        return recordDefinitionWindow;
    }

    private Window createRecordDefinitionWindow(String label, Mapping record,
                                                boolean copyAllowed) throws Exception {
        recordDefinitionWindow = new Window();
        recordDefinitionWindow.setLabel(label);

        recordDescription = new Field("Omschrijving_record");
        recordDescription.setLength(40);
        recordDescription.setMandatory(true);

        comboXMLPaths = new ComboBox("Significant_XML-niveau");
        comboXMLPaths.setWidth("297");
        comboXMLPaths.setMandatory(true);
        comboXMLPaths.addOption("", "");
        Iterator pwi = pathWrappers.iterator();
        while (pwi.hasNext()) {
            Structure pathWrapper = (Structure) pwi.next();
            comboXMLPaths.addOption(pathWrapper.getPath(),
                    pathWrapper.getPath());
        }

        copyMappings = new CheckBox("Mappings_overnemen");

        FieldGroup fg = new FieldGroup();
        fg.forceBorder(false);
        fg.add(recordDescription);
        fg.add(comboXMLPaths);
        if (copyAllowed) {
            fg.add(copyMappings);
        }
        recordDefinitionWindow.add(fg);

        if (record != null) {
            recordDescription.setValue(record.getField());
            recordDescription.setMandatory(false);
            recordDescription.setReadonly(true);
            comboXMLPaths.setSelectedOptionValue(record.getXMLPath());
            comboXMLPaths.setMandatory(false);
            comboXMLPaths.setReadonly(true);
        }

        return recordDefinitionWindow;
    }

    public DataObject editRecordDefinition(DataObject object)
            throws Exception {
        // Find original Mapping record
        MappingManager manager = MappingManagerFactory.getInstance();
        MappingPK key = new MappingPK();
        key.setActionId(dummyCurrentMappingRecordWrapper.getActionId());
        key.setMappingId(dummyCurrentMappingRecordWrapper.getMappingId());
        key.setLevelId(dummyCurrentMappingRecordWrapper.getLevelId());
        key.setFieldId(dummyCurrentMappingRecordWrapper.getFieldId());

        Mapping mappingRecord = manager.findByPrimaryKey(key);
        mappingRecord.setField(recordDescription.getValue());

        // Only the field of the found mapping is changed here; nothing in this method writes it
        // back.
        mappingLines = null;
        pathWrappers = null;

        return showContinued(object);

    }

    public DataObject insertRecordDefinitionBefore(DataObject object)
            throws Exception {
        long mappingIdBefore = 0;
        long selectedMappingId = dummyCurrentMappingRecordWrapper.getMappingId();

        // The collection is walked in order, and mappingIdBefore holds the id of the last record
        // seen before the selected one is reached.
        Iterator iterator = recordTable.getCollection()
                .iterator();
        while (iterator.hasNext()) {
            Mapping mapping = (Mapping) iterator.next();
            if (mapping.getMappingId() == selectedMappingId) {
                break;

            }
            mappingIdBefore = mapping.getMappingId();
        }

        // The new id is the midpoint between the selected record's mapping id and the one before
        // it, so records keep their order without renumbering. Example: before 1000, selected
        // 2000, new id 1500. With no earlier record, mappingIdBefore stays 0 and the id is half
        // the selected one.
        long mappingId = (selectedMappingId + mappingIdBefore) / 2;
        Structure newRecordWrapper = addRecordWrapper(mappingId);

        // Type 3 builds export mappings, which produce only a root wrapper and its fields. Every
        // other type also creates level wrappers.
        if (currentActionDefinitionType == 3) {
            addExportXMLMappings(newRecordWrapper);
        } else {
            addMappings(newRecordWrapper);
        }

        // The cached lines and paths are dropped because the records just created make them stale.
        mappingLines = null;
        pathWrappers = null;

        return showContinued(object);
    }

    public DataObject insertRecordDefinitionAfter(DataObject object)
            throws Exception {
        long mappingIdAfter = 0;
        long mappingId = 0;
        long selectedMappingId = dummyCurrentMappingRecordWrapper.getMappingId();

        Iterator iterator = recordTable.getCollection()
                .iterator();
        while (iterator.hasNext()) {
            Mapping mapping = (Mapping) iterator.next();
            if (mapping.getMappingId() > selectedMappingId) {
                mappingIdAfter = mapping.getMappingId();
                break;
            }
        }

        // No record has a higher id, so the new one is placed 500 after the selected record.
        // Example: selected 3000 with nothing after it gives 3500.
        if (mappingIdAfter == 0) {
            mappingId = selectedMappingId + 500;

        } else {
            // This is the midpoint between the selected id and the next higher one. Example: 2000
            // and 3000 give 2500. When the two ids are adjacent, such as 2000 and 2001, the
            // midpoint equals the selected id.
            mappingId = (selectedMappingId + mappingIdAfter) / 2;
        }
        Structure newRecordWrapper = addRecordWrapper(mappingId);

        if (currentActionDefinitionType == 3) {
            addExportXMLMappings(newRecordWrapper);
        } else {
            addMappings(newRecordWrapper);
        }

        mappingLines = null;
        pathWrappers = null;

        return showContinued(object);
    }

    public DataObject createRecordDefinition(DataObject object)
            throws Exception {
        // After the loop mappingId holds the last id in the collection, or 0 when it is empty, so
        // the first record gets 1000.
        long mappingId = 0;
        Iterator iterator = recordTable.getCollection()
                .iterator();
        while (iterator.hasNext()) {
            Mapping mapping = (Mapping) iterator.next();
            mappingId = mapping.getMappingId();
        }
        // A new record goes 1000 past the last one, which leaves room for later inserts before or
        // after it.
        mappingId += 1000;
        Structure newRecordWrapper = addRecordWrapper(mappingId);

        if (currentActionDefinitionType == 3) {
            addExportXMLMappings(newRecordWrapper);
        } else {
            addMappings(newRecordWrapper);
        }

        mappingLines = null;
        pathWrappers = null;

        return showContinued(object);
    }

    private Structure addRecordWrapper(long sequenceNumber) throws Exception {
        StructureDataBean bean = new StructureDataBean();
        bean.setActionId(currentActionDefinition.getId());
        bean.setSequence(sequenceNumber);
        bean.setType("record");
        bean.setPath(comboXMLPaths.getSelectedOptionValue());
        bean.setDescription(recordDescription.getValue());

        return StructureManagerFactory.getInstance().create(bean);
    }

    private void addMappings(Structure recordWrapper) throws Exception {
        MappingDataBean rootDataWrapper = null;

        Iterator xpi = pathWrappers.iterator();
        String xmlRootName = "";
        boolean firstTime = true;
        long sequenceNumber = 1;
        int level = 1;
        while (xpi.hasNext()) {
            Structure xmlPathWrapper = (Structure) xpi.next();

            // Create root wrapper on significant level
            if (firstTime) {
                firstTime = false;
                rootDataWrapper = new MappingDataBean();
                // The fixed value is the action id and the record sequence, each followed by "Q".
                // Example: action 7 and sequence 1000 give "7Q1000Q".
                String significantStructureKey = recordWrapper.getActionId() + "Q";
                significantStructureKey = significantStructureKey + recordWrapper.getSequence() + "Q";
                rootDataWrapper.setFixedValue(significantStructureKey);
                rootDataWrapper.setActionId(recordWrapper.getActionId());
                rootDataWrapper.setFieldType("R");
                rootDataWrapper.setXMLPath(recordWrapper.getPath());
                rootDataWrapper.setField(recordDescription.getValue());
                rootDataWrapper.setMappingId(recordWrapper.getSequence());

                // A configured root on the action overrides the path of the first path wrapper as
                // the root XML path.
                if (currentActionDefinition.getRoot() != null && currentActionDefinition.getRoot().trim().length() > 0) {
                    String xmlPathName = currentActionDefinition.getRoot();
                    rootDataWrapper.setXMLPath(xmlPathName);

                    MappingManagerFactory.getInstance().create(rootDataWrapper);
                    xmlRootName = xmlPathName + "/";


                } else {
                    String xmlPathName = xmlPathWrapper.getPath();

                    // The search starts at index 1, so a leading "/" is skipped. A path with no
                    // further "/" is itself the root: its fields go directly under the root
                    // wrapper, and the loop moves on without creating a level.
                    int indexOf = xmlPathName.indexOf("/", 1);
                    if (indexOf <= 0) {
                        rootDataWrapper.setXMLPath(xmlPathName);

                        MappingManagerFactory.getInstance().create(rootDataWrapper);
                        xmlRootName = xmlPathName + "/";
                        // When mappings are copied, the root prefix is empty because the parent
                        // path of a copied line is compared against this path as it is.
                        if (copyMappings.getValueAsBoolean()) {
                            sequenceNumber = addFields(sequenceNumber, "",
                                    xmlPathName, rootDataWrapper);
                        } else {
                            sequenceNumber = addFields(sequenceNumber, xmlRootName,
                                    xmlPathName, rootDataWrapper);
                        }

                        continue;
                    }
                    // For a deeper path only the first segment becomes the root, and the current
                    // path is then handled below as level 1.
                    rootDataWrapper.setXMLPath(xmlPathName.substring(0, indexOf));

                    MappingManagerFactory.getInstance().create(rootDataWrapper);
                    xmlRootName = xmlPathName.substring(0, indexOf) + "/";

                }
            }

            // Field ids restart at 1 for each level wrapper.
            sequenceNumber = 1;


            // Create wrappers on levels
            MappingDataBean pathDataWrapper = new MappingDataBean();
            pathDataWrapper.setActionId(recordWrapper.getActionId());
            pathDataWrapper.setMappingId(recordWrapper.getSequence());
            pathDataWrapper.setLevelId(level);
            pathDataWrapper.setFieldType("L");
            // A level stores its path relative to the root. Example: root "/a/" turns "/a/b/c"
            // into "b/c".
            pathDataWrapper.setXMLPath(xmlPathWrapper.getPath().replace(
                    xmlRootName, ""));
            // The level for the selected significant XML path is named "invoices", and the others
            // are numbered in order.
            if (xmlPathWrapper.getPath().equals(
                    comboXMLPaths.getSelectedOptionValue())) {
                pathDataWrapper.setField("invoices");
            } else {
                pathDataWrapper.setField("level-" + level);
            }
            level++;
            MappingManagerFactory.getInstance().create(pathDataWrapper);

            sequenceNumber = addFields(sequenceNumber, xmlRootName,
                    xmlPathWrapper.getPath(), pathDataWrapper);
        }
    }

    private void addExportXMLMappings(Structure recordWrapper) throws Exception {
        MappingDataBean rootDataWrapper = null;

        Iterator xpi = pathWrappers.iterator();
        String xmlRootName = "";
        boolean firstTime = true;
        long sequenceNumber = 1;
        while (xpi.hasNext()) {
            Structure xmlPathWrapper = (Structure) xpi.next();

            // Create root wrapper on significant level
            if (firstTime) {
                firstTime = false;
                rootDataWrapper = new MappingDataBean();
                rootDataWrapper.setActionId(recordWrapper.getActionId());
                rootDataWrapper.setFieldType("R");
                rootDataWrapper.setXMLPath(recordWrapper.getPath());
                rootDataWrapper.setField(recordDescription.getValue());
                rootDataWrapper.setMappingId(recordWrapper.getSequence());

                // The root wrapper is stored before its XML path is narrowed below, so the later
                // setXMLPath calls affect only the in-memory bean.
                MappingManagerFactory.getInstance().create(rootDataWrapper);

                String xmlPathName = xmlPathWrapper.getPath();

                int indexOf = xmlPathName.indexOf("/", 1);
                if (indexOf <= 0) {
                    rootDataWrapper.setXMLPath(xmlPathName);
                    xmlRootName = xmlPathName + "/";

                    if (copyMappings.getValueAsBoolean()) {
                        sequenceNumber = addFields(sequenceNumber, "",
                                xmlPathName, rootDataWrapper);
                    } else {
                        sequenceNumber = addFields(sequenceNumber, xmlRootName,
                                xmlPathName, rootDataWrapper);
                    }

                    continue;
                }
                rootDataWrapper.setXMLPath(xmlPathName.substring(0, indexOf));

                xmlRootName = xmlPathName.substring(0, indexOf) + "/";

            }

            // In export mode, fields are added only for the selected significant path, and they
            // are attached to the root wrapper instead of a level.
            if (xmlPathWrapper.getPath().equals(
                    comboXMLPaths.getSelectedOptionValue())) {
                sequenceNumber = addFields(sequenceNumber, xmlRootName,
                        xmlPathWrapper.getPath(), rootDataWrapper);
            }
        }

    }

    private long addFields(long sequenceNumber, String xmlRootName,
                           String xmlPathName, MappingDataBean pathDataWrapper)
            throws Exception {
        // Create wrappers on significant fields
        if (copyMappings.getValueAsBoolean()) {
            Iterator mli = mappingLines.iterator();
            while (mli.hasNext()) {
                MappingLineDataBean mappingLine = (MappingLineDataBean) mli
                        .next();
                if (xmlPathName.equals(xmlRootName
                        + mappingLine.getParentPath())) {
                    Mapping mappingFrom = mappingLine.getMapping();

                    MappingDataBean mappingTo = new MappingDataBean();
                    mappingTo.setActionId(mappingFrom.getActionId());
                    mappingTo.setMappingId(pathDataWrapper.getMappingId());
                    mappingTo.setLevelId(mappingFrom.getLevelId());
                    mappingTo.setFieldId(mappingFrom.getFieldId());
                    mappingTo.setFieldType(mappingFrom.getFieldType());
                    mappingTo.setXMLPath(mappingFrom.getXMLPath());
                    mappingTo.setTranslateTableId(mappingFrom
                            .getTranslateTableId());
                    mappingTo.setField(mappingFrom.getField());
                    mappingTo.setFixedValue(mappingFrom.getFixedValue());
                    mappingTo.setFormat(mappingFrom.getFormat());
                    mappingTo.setOddField(mappingFrom.getOddField());
                    mappingTo.setConversion(mappingFrom.getConversion());

                    MappingManagerFactory.getInstance().create(mappingTo);
                }
            }

            // We're done. Skip the rest
            return sequenceNumber;
        }

        Iterator xei = fieldWrappers.iterator();
        while (xei.hasNext()) {
            Structure xmlElement = (Structure) xei.next();

            // Fields are matched on their exact path, and those marked not used are skipped. Each
            // field gets the next field id, and the advanced counter is returned so the caller can
            // continue numbering from it.
            if (xmlElement.getPath().equals(xmlPathName)) {
                if (!xmlElement.getNotUsed()) {
                    MappingDataBean fieldData = new MappingDataBean();
                    fieldData.setActionId(pathDataWrapper.getActionId());
                    fieldData.setMappingId(pathDataWrapper.getMappingId());
                    fieldData.setLevelId(pathDataWrapper.getLevelId());
                    fieldData.setFieldType("N");
                    fieldData.setXMLPath(xmlElement.getName());
                    fieldData.setFieldId(sequenceNumber++);

                    MappingManagerFactory.getInstance().create(fieldData);
                }
            }
        }

        return sequenceNumber;
    }

    public DataObject cancelCreateRecordDefinition(DataObject object)
            throws Exception {

        recordDefinitionWindow.closeWindow(object);

        return object;
    }

    public DataObject synchronize(DataObject object) throws Exception {
        String previousFullPathName = "";

        // Determine RecordWrapper
        Collection wrappers = currentActionDefinition
                .getMappingsCollection(QueryFactory.create("",
                        "levelId,fieldId"));

        Iterator wi = wrappers.iterator();
        Mapping rootWrapper = null;
        while (wi.hasNext()) {
            rootWrapper = (Mapping) wi.next();
            if (rootWrapper.getMappingId() == currentMappingRecordWrapper
                    .getMappingId()) {
                break;
            }
            rootWrapper = null;
        }

        // Without a root wrapper for the current record, nothing is synchronized.
        if (rootWrapper == null) {
            return object;
        }
        // Find out the Root Path.
        String rootName = rootWrapper.getXMLPath();

        // Check if we must delete an old field from the DB;
        int decrement = 0;
        Iterator mli = mappingLines.iterator();
        while (mli.hasNext()) {
            MappingLineDataBean lineWrapper = (MappingLineDataBean) mli.next();
            String fullPathName = lineWrapper.getParentPath();
            // A parent path equal to the root is used as it is. Otherwise it is made absolute by
            // prefixing the root.
            if (!rootName.equals(fullPathName)) {
                fullPathName = rootName + "/" + fullPathName;
            }

            // Reset the decrement counter when engaging a new Pathname.
            if (!previousFullPathName.equals(fullPathName)) {
                previousFullPathName = fullPathName;
                decrement = 0;
            }

            // Determine fieldname
            Iterator fwi = fieldWrappers.iterator();
            boolean found = false;
            while (fwi.hasNext()) {
                Structure fieldWrapper = (Structure) fwi.next();
                if (fieldWrapper.getPath().equals(fullPathName)
                        && fieldWrapper.getName().equals(
                        lineWrapper.getXMLName())) {
                    found = true;

                    // A plain field of type "N" whose structure is marked not used counts as
                    // missing, so its mapping is deleted.
                    if (found && fieldWrapper.getNotUsed()) {
                        if ("N".equals(lineWrapper
                                .getMapping().getFieldType())) {
                            found = false;
                        }
                    }

                    break;
                }
            }

            // Delete the mapping-record if this field has no corresponding
            // field.
            if (lineWrapper.getXMLName() != null
                    && lineWrapper.getXMLName().trim().length() > 0
                    && !found) {
                lineWrapper.getMapping().delete();
                decrement++;
            } else if (decrement > 0) {
                lineWrapper.getMapping().setFieldId(
                        lineWrapper.getMapping().getFieldId() - decrement);
            }
        }

        // Check for fields to add to the significant parent path;
        // IOW Fill out empty fields.
        Collection<Structure> fieldWrappersToAdd = new ArrayList<Structure>();
        Iterator fwi = fieldWrappers.iterator();
        while (fwi.hasNext()) {
            Structure fieldWrapper = (Structure) fwi.next();

            // Structure fields marked not used are never added.
            if (fieldWrapper.getNotUsed()) {
                continue;
            }

            mli = mappingLines.iterator();
            boolean found = false;
            while (mli.hasNext()) {
                MappingLineDataBean lineWrapper = (MappingLineDataBean) mli
                        .next();
                String fullPathName = lineWrapper.getParentPath();
                if (!rootName.equals(fullPathName)) {
                    fullPathName = rootName + "/" + fullPathName;
                }

                // Determine Existence
                if (fieldWrapper.getPath().equals(fullPathName)
                        && fieldWrapper.getName().equals(
                        lineWrapper.getXMLName())) {
                    found = true;
                    break;
                }
            }

            // Put the import-field aside
            if (!found) {
                fieldWrappersToAdd.add(fieldWrapper);
            }
        }

        // Add fields to the database for the current Level and RecordWrapper.
        int increment = fieldWrappersToAdd.size();
        if (increment > 0) {
            Collection<Mapping> levelWrappers = new ArrayList<Mapping>();
            wrappers = currentActionDefinition
                    .getMappingsCollection(QueryFactory
                            .create("mappingId = "
                                    + currentMappingRecordWrapper
                                    .getMappingId(), "levelId,fieldId"));

            wi = wrappers.iterator();
            while (wi.hasNext()) {
                Mapping level = (Mapping) wi.next();
                if ("L".equals(level.getFieldType())) {
                    levelWrappers.add(level);
                }
            }

            long sequenceNumber = 0;
            Iterator tai = fieldWrappersToAdd.iterator();
            MappingDataBean newWrapper = null;
            while (tai.hasNext()) {
                Structure fieldWrapper = (Structure) tai.next();

                // Fields below the root path belong to one of the levels.
                newWrapper = null;
                // A field not on the root path is attached to the level whose root-relative path
                // matches. If no level matches, newWrapper stays null and the field is skipped.
                if (!fieldWrapper.getPath().equals(rootWrapper.getXMLPath())) {
                    Iterator lwi = levelWrappers.iterator();
                    while (lwi.hasNext()) {
                        Mapping level = (Mapping) lwi.next();

                        String pathName = rootWrapper.getXMLPath() + "/"
                                + level.getXMLPath();
                        if (fieldWrapper.getPath().equals(pathName)) {
                            newWrapper = new MappingDataBean();
                            newWrapper.setActionId(level.getActionId());
                            newWrapper.setMappingId(level.getMappingId());
                            newWrapper.setLevelId(level.getLevelId());

                            // Retrieve Sequence Number for the current Path.
                            sequenceNumber = retrieveSequenceNumber(level);
                        }
                    }

                    // Treat the Root Path in a special way for the root Path
                    // hasn't a level ID yet.
                } else {
                    newWrapper = new MappingDataBean();
                    newWrapper.setActionId(rootWrapper.getActionId());
                    newWrapper.setMappingId(rootWrapper.getMappingId());
                    newWrapper.setLevelId(rootWrapper.getLevelId());
                    // Retrieve Sequence Number for the current Path.
                    sequenceNumber = retrieveSequenceNumber(rootWrapper);
                }

                // Create the Wrapper for the field.
                if (newWrapper != null) {
                    newWrapper.setFieldType("N");
                    newWrapper.setXMLPath(fieldWrapper.getName());
                    newWrapper.setFieldId(sequenceNumber);

                    MappingManagerFactory.getInstance().create(newWrapper);
                }

            }
        }
        object.addUIObject(new Message(
                translate("Mapping definitie succesvol bijgewerkt !"), "alert"));
        return showContinued(object);
    }

    /**
     * Scans the record's mappings in levelId,fieldId order. Once the "R" or "L" wrapper whose XML
     * path equals that of daddy is found, it keeps the field id of each following field until the
     * next wrapper appears. Returns that id plus 1, or 1 when daddy is not found.
     */
    private long retrieveSequenceNumber(Mapping daddy) throws Exception {
        Collection mappings;

        long seqnbr;
        long sequenceNumber = 0;

        // Mappings are selected by the sequence of currentRecordWrapper, not by the mapping id of
        // daddy.
        mappings = currentActionDefinition
                .getMappingsCollection(QueryFactory.create("mappingId = "
                        + currentRecordWrapper.getSequence(), "levelId,fieldId"));

        Iterator li = mappings.iterator();
        boolean onLevel = false;
        while (li.hasNext()) {
            Mapping mapping = (Mapping) li.next();
            seqnbr = mapping.getFieldId();

            if (!(mapping.getFieldType().equals("R") || mapping
                    .getFieldType().equals("L"))) {
                if (onLevel) {
                    sequenceNumber = seqnbr;
                }
                continue;
            }

            // Check out the Sequence number if we are on the right level.
            if (onLevel) {
                // Other level then we must be done...
                break;
            }
            if (daddy.getXMLPath().equals(mapping.getXMLPath())) {
                sequenceNumber = seqnbr;
                onLevel = true;
            }

        }

        // Start with the next sequence number.
        return sequenceNumber + 1;
    }

    /**
     * Names and labels are parallel arrays, so index i of one matches index i of the other, and
     * both hold 9 entries.
     */
    private static final String[] NAMES_1A = {"ColumnIdForTable",
            "ColumnName", // kolomnaam
            "FieldType", // Wordt gevuld met
            "Value", "dummy", "dummy", "hasTranslationTable", // Vertaaltabel
            "hasDataConversion", // Overige bewerking(en)
            "Dummy"};

    private static final String[] LABELS_1A = {"Kolom", "Kolomkop",
            "Wordt gevuld met",
            "Waarde",
            "1",
            "2",
            "Vertaaltabel",
            "Overige bewerking(en)", ""};

}
