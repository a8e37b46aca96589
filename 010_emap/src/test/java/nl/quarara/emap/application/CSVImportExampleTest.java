package nl.quarara.emap.application;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import nl.quarara.emap.application.impl.fis.FISApplicationAdapter;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataDataBean;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.MappingDataBean;
import nl.quarara.emap.db.MappingManagerFactory;
import nl.quarara.emap.db.TranslateDefinitionDataBean;
import nl.quarara.emap.db.TranslateDefinitionLineDataBean;
import nl.quarara.emap.db.TranslateDefinitionLineManagerFactory;
import nl.quarara.emap.db.TranslateDefinitionManagerFactory;
import nl.quarara.emap.properties.ApplicationProperty;

import org.junit.Test;

/**
 * The dry run of a CSV import (FIS invoices) on the local database: the columns of a line go to
 * their application fields, a quoted value keeps its separator, a translation table and a date
 * conversion apply, and a fixed value fills its field.
 */
public class CSVImportExampleTest {

	@Test
	public void csvLineIsMappedTranslatedAndConverted() throws Exception {
		long id = 900000 + System.currentTimeMillis() % 90000;
		ActionDataDataBean bean = new ActionDataDataBean();
		bean.setId(id);
		bean.setKind("invoiceFIS");
		bean.setApplication("FIS2000");
		bean.setProcessType("send");
		bean.setExtension("csv");
		bean.setDescription("test " + id);
		bean.setFile("test" + id);
		bean.setSeparation(";");
		ActionData actionData = ActionDataManagerFactory.getInstance().create(bean);

		TranslateDefinitionDataBean table = new TranslateDefinitionDataBean();
		table.setId(id);
		table.setDescription("test " + id);
		TranslateDefinitionManagerFactory.getInstance().create(table);
		TranslateDefinitionLineDataBean translation = new TranslateDefinitionLineDataBean();
		translation.setTranslateDefinitionId(id);
		translation.setSequence(1);
		translation.setFrom("NL");
		translation.setTo("Nederland");
		translation.setType("equals");
		TranslateDefinitionLineManagerFactory.getInstance().create(translation);

		addMapping(id, 1, "C", "DB Bedrijfsnummer", "", 0, "", "");
		addMapping(id, 2, "C", "FM Omschrijving", "", 0, "", "");
		addMapping(id, 3, "C", "FM Landcode", "", id, "", "");
		addMapping(id, 4, "C", "FM Boekstukdatum (ddmmjj)", "", 0, "dd-mm-eeyy", "ddmmyy");
		addMapping(id, 5, "V", "DB Boekjaar", "2025", 0, "", "");

		File folder = new File(ApplicationProperty.getInstance().getFileRootPath(), "NotProcessed");
		folder.mkdirs();
		File file = new File(folder, "test" + id + ".csv");
		FileWriter writer = new FileWriter(file);
		writer.write("12;\"Huur; januari\";NL;31-01-2025;\n");
		writer.close();
		try {
			String example = new FISApplicationAdapter().sendExampleCSV(actionData, "test" + id, "csv");
			assertTrue(example, example.contains("DB Bedrijfsnummer = 12"));
			assertTrue(example, example.contains("FM Omschrijving = Huur; januari"));
			assertTrue(example, example.contains("FM Landcode = Nederland"));
			assertTrue(example, example.contains("FM Boekstukdatum (ddmmjj) = 310125"));
			assertTrue(example, example.contains("DB Boekjaar = 2025"));
		} finally {
			file.delete();
			MappingManagerFactory.getInstance().generalDelete("actionId=" + id);
			TranslateDefinitionLineManagerFactory.getInstance().generalDelete("translateDefinitionId=" + id);
			TranslateDefinitionManagerFactory.getInstance().removeByPrimaryKey(id);
			ActionDataManagerFactory.getInstance().removeByPrimaryKey(id);
		}
	}

	private void addMapping(long actionId, long fieldId, String type, String field, String fixedValue, long translateTableId, String format, String formatOriginal) throws Exception {
		MappingDataBean mapping = new MappingDataBean();
		mapping.setActionId(actionId);
		mapping.setFieldId(fieldId);
		mapping.setFieldType(type);
		mapping.setField(field);
		mapping.setFixedValue(fixedValue);
		mapping.setOddField(fixedValue.length() > 0);
		mapping.setTranslateTableId(translateTableId);
		mapping.setFormat(format);
		mapping.setFormatOriginal(formatOriginal);
		MappingManagerFactory.getInstance().create(mapping);
	}
}
