/*
 * Checks that a Chart renders with the esp-chart class and turns a ChartDataSource into JSON of
 * series and categories. The Amounts source is walked like a cursor. While category is -1 it
 * describes the series, the years with their colours. After nextCategory it gives each month's
 * name and then one value per series.
 */
package nl.quarara.esp.uiobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import nl.quarara.esp.util.ChartDataSource;

import org.junit.Test;

/**
 * A chart shows the values of its data source per category and series.
 */
public class ChartTest {

	/** Two months with the amounts of two years. */
	private static class Amounts implements ChartDataSource {
		private static final String[] MONTHS = { "jan", "feb" };
		private static final String[] YEARS = { "2024", "2025" };
		/**
		 * Rows are months and columns are years, read as VALUES[category][series].
		 */
		private static final String[][] VALUES = { { "10", "12.5" }, { "7", "9" } };
		/**
		 * -1 means before the first item for both cursors.
		 */
		int category = -1;
		int series = -1;

		/**
		 * Moving to a new category rewinds series, so nextSubcategory starts again at the first
		 * year.
		 */
		public boolean nextCategory() {
			series = -1;
			return ++category < MONTHS.length;
		}

		public boolean nextSubcategory() {
			return ++series < YEARS.length;
		}

		public void reset() {
			category = -1;
			series = -1;
		}

		/**
		 * Before any category, the name is the current year. Inside a category, only the positions
		 * before or at the first series give the month name.
		 */
		public String getName() {
			if (category < 0)
				return series >= 0 ? YEARS[series] : null;
			return series <= 0 ? MONTHS[category] : null;
		}

		public String getValue() {
			return category >= 0 && series >= 0 ? VALUES[category][series] : null;
		}

		public String getColor() {
			// Colours come only in the series pass: FF0000 for the first series and 0000FF for any
			// other, written with a leading # in the JSON.
			return category < 0 ? (series == 0 ? "FF0000" : "0000FF") : null;
		}

		public String getAlpha() {
			return null;
		}

		public String getLink() {
			return null;
		}

		public String getTooltip() {
			return null;
		}

		public Boolean getShowName() {
			return null;
		}
	}

	@Test
	public void chartShowsItsData() throws Exception {
		Chart chart = new Chart("ms-column", new Amounts());
		chart.setCaption("amounts");
		ScreenRequest request = new ScreenRequest();
		request.screen.addObject(chart);
		assertTrue(request.render().contains("esp-chart"));
		// Values come out as JSON numbers, 12.5 rather than "12.5". A category's unset color, link
		// and tooltip come out as null.
		assertEquals("{\"series\":[{\"name\":\"2024\",\"color\":\"#FF0000\"},{\"name\":\"2025\",\"color\":\"#0000FF\"}],"
				+ "\"categories\":[{\"name\":\"jan\",\"color\":null,\"link\":null,\"tooltip\":null,\"values\":[10,12.5]},"
				+ "{\"name\":\"feb\",\"color\":null,\"link\":null,\"tooltip\":null,\"values\":[7,9]}]}", chart.getDataAsJSON());
	}
}
