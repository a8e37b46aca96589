package nl.quarara.esp.util;

import java.io.Serializable;

/**
 * The data of a Chart, walked category by category and, within a category, subcategory by
 * subcategory. The getters answer for the current position; null means "not set".
 */
public interface ChartDataSource extends Serializable {

	public boolean nextCategory() throws Exception;

	public boolean nextSubcategory() throws Exception;

	/**
	 * Starts the walk again before the first category.
	 */
	public void reset();

	public String getName() throws Exception;

	public String getValue() throws Exception;

	public String getColor() throws Exception;

	public String getAlpha() throws Exception;

	public String getLink() throws Exception;

	public String getTooltip() throws Exception;

	public Boolean getShowName() throws Exception;
}
