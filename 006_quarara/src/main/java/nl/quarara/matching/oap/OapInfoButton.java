/*
 * Action attached to an OAP status icon. When executed, it adds an OapInfoWindow built from the
 * stored invoice key parts, name, info flag and login helper to the given data object.
 */
package nl.quarara.matching.oap;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.matching.LoginHelper;

public class OapInfoButton extends Action
{
    private static final long serialVersionUID = -2586276717182582541L;

    private int bedr;
    private int vest;
    private int credNr;
    private int factNr;
    private boolean hasInfo;
    private String credNm;
    private LoginHelper loginHelper;

    public OapInfoButton(int bedr, int vest, int credNr, int factNr, String credNm, boolean hasInfo, LoginHelper loginHelper) throws Exception
    {
        super("");
        this.bedr = bedr;
        this.vest = vest;
        this.credNr = credNr;
        this.factNr = factNr;
        this.credNm = credNm;
        this.hasInfo = hasInfo;
        this.loginHelper = loginHelper;
    }

    @Override
    public boolean execute(DataObject object) throws Exception
    {
        // A new window is added on every execution, and the action always returns true.
        object.addUIObject(new OapInfoWindow(bedr, vest, credNr, factNr, credNm, hasInfo, loginHelper));
        return true;
    }
}
