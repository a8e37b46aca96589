/*
 * Supplies display values for SubmittedJob rows, adding two computed pseudo-properties to those
 * the CommonObjectDataReader base resolves: the description of the job's match source and a text
 * for its next run. getType reports both as String to match what getValue returns. Any other
 * property name falls through to the base class.
 */
package nl.quarara.quartz;

import java.util.Date;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SubmittedJob;
import nl.quarara.matching.ui.transformer.DateTimeTransformer;

public class SubmittedJobDataReader extends CommonObjectDataReader {
  private static final long serialVersionUID = -2489110207701201004L;

  public static final String MATCHSOURCE_DESC = "#MatchSourceDescription#"; // MatchSource.getDescription()
  public static final String NEXT_RUN = "#NextRun#"; // SubmittedJobHelper.getNextRun()

  private DateTimeTransformer dateTimeTransformer = new DateTimeTransformer();

  public SubmittedJobDataReader() throws Exception {
    super(SubmittedJob.class);
  }

  @Override
  public Object getValue(Object object, String propertyName) throws Exception {
    SubmittedJob submittedJob = (SubmittedJob) object;
    // The match source is looked up on every call, including for properties that end up handled by
    // the base class.
    MatchSource matchSource = MatchSourceBO.get(submittedJob.getMatchSourceId(), submittedJob.getDBData());
    if (propertyName.equals(MATCHSOURCE_DESC)) {
      // A missing match source yields an empty description.
      return matchSource != null ? matchSource.getDescription() : "";
    } else if (propertyName.equals(NEXT_RUN)) {
      // Blocked jobs have their Quartz entry removed, so a blocked label is shown instead of a
      // date.
      if (submittedJob.getBlocked()) {
        return LanguageHelper.getString("Label.blocked");
      } else {
        Date nextRun = SubmittedJobHelper.getNextRun(submittedJob);
        // Null means no trigger exists or it will not fire again, as for a one-off job that
        // already ran.
        if (nextRun == null) {
          return LanguageHelper.getString("Label.SubmittedJobEnded");
        } else {
          return dateTimeTransformer.transform(nextRun);
        }
      }
    }
    return super.getValue(object, propertyName);
  }

  @Override
  public Class<?> getType(String propertyName) throws Exception {
    if (propertyName.equals(MATCHSOURCE_DESC) || propertyName.equals(NEXT_RUN)) {
      return String.class;
    } else {
      return super.getType(propertyName);
    }
  }
}
