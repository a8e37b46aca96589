/*
 * Looks up an invoice's status through FcalstfAdapter, keyed by four integers taken from the match
 * row's dot-separated legacy key. getOapInfoIcon turns status 1 to 5 into a clickable icon.
 * getOapState returns the raw status, only for rows in OAP state. isOapPending and
 * throwMessageIfOapPending build on getOapState to block changes while the status is 1 or 2.
 * showOapButton decides from the source's application names alone.
 */
package nl.quarara.matching.oap;

import java.math.BigDecimal;

import nl.quarara.api.fis.FcalstfAdapter;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.MatchStateEnum;
import nl.quarara.matching.ui.GeneralHelper;

public abstract class OapHelper
{
    public static Image getOapInfoIcon(MatchDtaHor matchDtaHor) throws Exception
    {
        Image icon = null;

        // Only states strictly between OPEN and CLOSED get a lookup; other rows return null.
        if (matchDtaHor.getState() > MatchStateEnum.OPEN && matchDtaHor.getState() < MatchStateEnum.CLOSED)
        {
            try
            {
                // The key must be "bedr.vest.cred.fact": "1.2.300.4501" gives 1, 2, 300 and 4501.
                // Fewer parts or a non-number throws, is caught, and leaves no icon.
                String[] val = matchDtaHor.getLegacyKey().split("\\.");

                int bedr = Integer.parseInt(val[0]);
                int vest = Integer.parseInt(val[1]);
                int cred = Integer.parseInt(val[2]);
                int fact = Integer.parseInt(val[3]);

                LoginHelper loginHelper = GeneralHelper.getLoginHelper();

                FcalstfAdapter api = new FcalstfAdapter(loginHelper.getAs400());

                api.setPI_STK("");
                api.setPI_BEDR(new BigDecimal(bedr));
                api.setPI_VEST(new BigDecimal(vest));
                api.setPI_CRED(new BigDecimal(cred));
                api.setPI_FACTNR(new BigDecimal(fact));

                String status = "";
                String naam = "";
                boolean hasInfo = false;
                // Status, name and info flag are filled only when execute succeeds and the return
                // code is empty; otherwise the status stays "" and no icon is made.
                if (api.execute() && api.getPF_RTC().equals(""))
                {
                    status = api.getPO_STATUS();
                    naam = api.getPO_CRDNM();
                    // hasInfo is true only when PO_INFO is exactly "1".
                    hasInfo = api.getPO_INFO().equals("1");
                }

                // Each status from 1 to 5 gets its own image and translated tooltip; any other
                // value leaves icon null.
                if (status.equals("1"))
                {
                    icon = new Image("");
                    icon.setSource("arrow_right.png");
                    icon.setTooltip(LanguageHelper.getString("oapState1"));
                }
                else if (status.equals("2"))
                {
                    icon = new Image("");
                    icon.setSource("hourglass.png");
                    icon.setTooltip(LanguageHelper.getString("oapState2"));
                }
                else if (status.equals("3"))
                {
                    icon = new Image("");
                    icon.setSource("user_gray_tick.png");
                    icon.setTooltip(LanguageHelper.getString("oapState3"));
                }
                else if (status.equals("4"))
                {
                    icon = new Image("");
                    icon.setSource("thumb_down.png");
                    icon.setTooltip(LanguageHelper.getString("oapState4"));
                }
                else if (status.equals("5"))
                {
                    icon = new Image("");
                    icon.setSource("page_white_tick.png");
                    icon.setTooltip(LanguageHelper.getString("oapState5"));
                }

                // The click action carries the parsed key parts, name, info flag and login helper,
                // so the window can use them without parsing again.
                if (icon != null)
                {
                    icon.setAlignment("center");
                    icon.addAction(new OapInfoButton(bedr, vest, cred, fact, naam, hasInfo, loginHelper));
                }
            }
            catch (Exception e)
            {
                // Errors from the key or the api call leave the icon empty.
            }
        }

        // Null when the state is out of range, the status is unknown, or any step threw.
        return icon;
    }

    public static String getOapState(MatchDtaHor matchDtaHor) throws Exception
    {
        String state = "";

        // Rows not in OAP state return "" without calling the api.
        if (matchDtaHor.getState() == MatchStateEnum.OAP)
        {
            try
            {
                String[] val = matchDtaHor.getLegacyKey().split("\\.");

                int bedr = Integer.parseInt(val[0]);
                int vest = Integer.parseInt(val[1]);
                int cred = Integer.parseInt(val[2]);
                int fact = Integer.parseInt(val[3]);

                LoginHelper loginHelper = GeneralHelper.getLoginHelper();

                FcalstfAdapter api = new FcalstfAdapter(loginHelper.getAs400());

                api.setPI_STK("");
                api.setPI_BEDR(new BigDecimal(bedr));
                api.setPI_VEST(new BigDecimal(vest));
                api.setPI_CRED(new BigDecimal(cred));
                api.setPI_FACTNR(new BigDecimal(fact));

                // A failed execute or a non-empty return code leaves state as "".
                if (api.execute() && api.getPF_RTC().equals(""))
                {
                    state = api.getPO_STATUS();
                }

                // Runs the "close" call after every parsed-key lookup, whatever the lookup
                // returned; an exception from either call reaches the caller.
                api.setPI_STK("close");
                api.execute();
            }
            catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
            {
                // A key that is not "bedr.vest.cred.fact" is no FIS invoice and has no state there;
                // errors of the api call are passed on to the caller.
            }
        }

        return state;
    }

    public static boolean isOapPending(MatchDtaHor matchDtaHor) throws Exception
    {
        String status = getOapState(matchDtaHor);
        // Only statuses "1" and "2" count as pending, so rows not in OAP state are never pending.
        return status.equals("1") || status.equals("2");
    }

    public static void throwMessageIfOapPending(MatchDtaHor matchDtaHor) throws Exception
    {
        if (isOapPending(matchDtaHor))
        {
            // isOapPending was true only because the key parsed in getOapState, so index 3 exists
            // here.
            String[] val = matchDtaHor.getLegacyKey().split("\\.");
            int factNr = Integer.parseInt(val[3]);
            String msg = LanguageHelper.getString("cannot_be_changed_oap_pending");
            // The {0} placeholder gets the invoice number, for example 4501.
            msg = msg.replace("{0}", "" + factNr);
            throw new UserMessageException(msg);
        }
    }

    public static boolean showOapButton(MatchSource matchSource, boolean primary) throws Exception
    {
        boolean show = false;
        // On the primary side, sources from FIS or FMS show the button; on the other side, only
        // FIS does.
        if (primary)
        {
            if (matchSource.getApplicationA().equals("FIS") || matchSource.getApplicationA().equals("FMS"))
            {
                show = true;
            }
        }
        else
        {
            if (matchSource.getApplicationB().equals("FIS"))
            {
                show = true;
            }
        }
        return show;
    }
}
