package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory;
import nl.quarara.fms.common.api.bean.RetrieveOperationAreaBean;
import nl.quarara.fms.common.beans.Administration;
import nl.quarara.fms.common.db.User;

/**
 * The administrations (master data "AD") a user may work in, per operation area.
 */
public class AdministrationHelper {

	private static final int MAX_ADMINISTRATIONS = 999;

	/**
	 * The administrations of the user in the operation area; in all his operation areas when the
	 * area is blank.
	 */
	public static ArrayList<Administration> getAuthorizedAdministrations(String operationArea, String userId) throws Exception {
		ArrayList<Administration> collection = new ArrayList<Administration>();
		ArrayList areas = OperationAreaHelper.getAuthorizedOperationAreas(userId, false);
		for (int a = 0; a < areas.size(); a++) {
			RetrieveOperationAreaBean area = (RetrieveOperationAreaBean) areas.get(a);
			if (operationArea != null && operationArea.trim().length() > 0 && !operationArea.trim().equals(area.getVerzorgingsgebied().trim())) {
				continue;
			}
			RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory.getInstance();
			api.setAPIGegevenssoort("AD");
			api.setOrgineleGebruiker(userId);
			api.setAdministratie("");
			api.setBoekjaar("");
			api.setEersteRecord("1");
			api.setKEYCode10lang("");
			api.setAantalRecords(new BigDecimal(MAX_ADMINISTRATIONS));
			api.invoke();
			for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
				collection.add(new Administration(area.getVerzGebBibliotheekNaam().trim(), area.getVerzorgingsgebied().trim(), area.getVerzorgingsgebiedNaam().trim(),
						api.getCode10lang(i).trim(), api.getCodeOmschrijving(i).trim()));
			}
		}
		return collection;
	}

	/**
	 * The administrations of the default operation area of the user; of all his areas when
	 * allOperationAreas is set. withEmpty puts an empty choice first.
	 */
	public static ArrayList<Administration> getAuthorizedAdministrations(User user, boolean allOperationAreas, boolean withEmpty) throws Exception {
		ArrayList<Administration> collection = getAuthorizedAdministrations(allOperationAreas ? "" : user.getOperationArea(), user.getUserId());
		if (withEmpty) {
			collection.add(0, new Administration("", "", "", "", ""));
		}
		return collection;
	}

	/**
	 * The administrations of the user in the operation area of the session; in all his areas when
	 * allOperationAreas is set. withEmpty puts an empty choice first.
	 */
	public static ArrayList<Administration> getAuthorizedAdministrations(String userId, boolean allOperationAreas, boolean withEmpty) throws Exception {
		ArrayList<Administration> collection = getAuthorizedAdministrations(allOperationAreas ? "" : FMSConnectionHelper.getOperationArea(), userId);
		if (withEmpty) {
			collection.add(0, new Administration("", "", "", "", ""));
		}
		return collection;
	}

	/**
	 * The administrations the user can choose to work in.
	 */
	public static ArrayList<Administration> getSelectableAdministrationListForUser(User user) throws Exception {
		return getAuthorizedAdministrations(user.getOperationArea(), user.getUserId());
	}

	public static boolean isAuthorizedForAdministration(String userId, String operationArea, String administration) throws Exception {
		ArrayList<Administration> administrations = getAuthorizedAdministrations(operationArea, userId);
		for (int i = 0; i < administrations.size(); i++) {
			if (administrations.get(i).getAdministration().equals(administration == null ? "" : administration.trim())) {
				return true;
			}
		}
		return false;
	}

	public static String getAdministrationName(String operationArea, String administration) throws Exception {
		ArrayList<Administration> administrations = getAuthorizedAdministrations(operationArea, FMSConnectionHelper.getLogonUserId());
		for (int i = 0; i < administrations.size(); i++) {
			if (administrations.get(i).getAdministration().equals(administration == null ? "" : administration.trim())) {
				return administrations.get(i).getAdministrationName();
			}
		}
		return "";
	}

	/**
	 * The session works in this administration (and its operation area) from now on.
	 */
	public static void setAdministration(Administration administration) throws Exception {
		FMSConnectionHelper.changeLogon(administration.getOperationArea(), administration.getAdministration(), "");
		FMSConnectionHelper.setAdministration(administration.getAdministration());
	}
}
