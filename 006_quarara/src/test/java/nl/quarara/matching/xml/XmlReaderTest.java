/*
 * Checks that setting XML_IN on a match source makes the fill read the XML import files of both
 * sides from that directory instead of the source's script records. The test writes one matching
 * entity per side, runs the match, and reads the stored rows back.
 */
package nl.quarara.matching.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import nl.quarara.matching.MatchingFixture;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.boadapters.MatchDtaHorBO;
import nl.quarara.matching.bp.MatchBP;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;

import org.junit.Test;

/**
 * Loading an import file: with an XML_IN directory the fill reads the XML file of each source
 * (instead of the records of the fill script) and matches them.
 */
public class XmlReaderTest
{
	@Test
	public void readsTheImportFilesOfBothSources() throws Exception
	{
		File in = MatchingFixture.tempDirectory("mmin");
		MatchSource matchSource = MatchingFixture.createMatchSource("XIN", new String[] { "S1;ORD1;10" }, new String[] { "T1;ORD1;10" });
		// The XML_IN value is the temp directory's path, so the files written next are the fill's
		// only input.
		ApplicationSettingBO.setValue(0, "XIN", "", "XML_IN", in.getPath(), matchSource.getDBData());
		// The two files share order number and amount, so a match can pair X1 with Y1.
		write(new File(in, "FACT.xml"), "X1", "ORD9", "75.50");
		write(new File(in, "ONTV.xml"), "Y1", "ORD9", "75.50");

		new MatchBP(matchSource, false).match();

		int msId = matchSource.getMatchSourceId();
		MatchDtaHor x1 = MatchDtaHorBO.get(msId, "X1", matchSource.getDBData());
		// compareTo ignores scale, so a stored 75.5 and 75.50 both pass where equals would not.
		assertEquals(0, new BigDecimal("75.50").compareTo(x1.getAmtMatched()));
		assertEquals("ORD9", x1.getValue01().trim());
		// No S1 row proves the script records were not loaded once XML_IN was set.
		assertNull(MatchDtaHorBO.get(msId, "S1", matchSource.getDBData()));
	}

	private static void write(File file, String key, String orderNr, String amount) throws Exception
	{
		String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<collection>\n<entity key=\"" + key + "\">"
				+ "<var name=\"ORDERNR\" val=\"" + orderNr + "\"/><var name=\"CURRENCY\" val=\"EUR\"/><var name=\"AMTTOMATCH\" val=\"" + amount
				+ "\"/></entity>\n</collection>\n";
		// The bytes are encoded in ISO-8859-1, the same encoding the XML declaration names.
		Files.write(file.toPath(), xml.getBytes("ISO-8859-1"));
	}
}
