/*
 * Browses the report files of the match source held in the session, starting from that source's
 * report folder. initialize sets the base path, shows the close action and hands over to the
 * inherited main. close destroys this adapter, then redirects to the show action of the configured
 * default page.
 */
package nl.quarara.matching.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.matching.db.MatchSource;

public class ReportFileAdapter extends nl.quarara.esp.adapter.ReportFileAdapter
{
    private static final long serialVersionUID = -3406920936686315222L;

    public static final String PAGE = ReportFileAdapter.class.getName();

    public ReportFileAdapter(DataObject dataObject) throws Exception
    {
        super(dataObject);
    }

    public DataObject initialize(DataObject dataObject) throws Exception
    {
        // Needs the match source to be present in the session under this attribute before
        // initialize is called.
        MatchSource matchSource = (MatchSource) dataObject.getSessionAttribute("SessionAttr_MatchSource");
        String reportFolder = matchSource.getReportFolder();
        setBasePath(reportFolder);
        // Opened from the matching screen: the close action leads back to it.
        setCloseShown(true);

        return main(dataObject);
    }

    public DataObject close(DataObject dataObject) throws Exception
    {
        destroyAdapter(dataObject);
        dataObject.addUIObject(new RedirectAction(dataObject.getConfiguration().getDefaultPage(), "show"));
        return dataObject;
    }
}
