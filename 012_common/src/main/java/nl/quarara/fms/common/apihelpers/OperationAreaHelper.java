package nl.quarara.fms.common.apihelpers;

import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveOperationArea;
import nl.quarara.fms.common.api.RetrieveOperationAreaFactory;
import nl.quarara.fms.common.api.ReturnCodeHandler;
import nl.quarara.fms.common.api.as400.adapter.IgnoreReturnCodes;
import nl.quarara.fms.common.api.bean.RetrieveOperationAreaBean;

/**
 * The operation areas (data libraries) of FMS, all of them or those a user is authorised for.
 */
public class OperationAreaHelper {

	/**
	 * USR0246: the user is authorised for no operation area.
	 */
	public static final ReturnCodeHandler IGNORE_RETURNCODE_AUTHORIZEDOPERATIONAREAS = new IgnoreReturnCodes(new String[] { "USR0246" });

	/**
	 * The operation areas of the user; all of them when allOperationAreas is set.
	 */
	public static ArrayList getAuthorizedOperationAreas(String userId, boolean allOperationAreas) throws Exception {
		RetrieveOperationArea api = RetrieveOperationAreaFactory.getInstance();
		api.setGebruiker(userId);
		api.setAlleenGeautoriseerd(allOperationAreas ? "N" : "J");
		api.invoke(IGNORE_RETURNCODE_AUTHORIZEDOPERATIONAREAS);
		ArrayList collection = new ArrayList();
		for (int i = 0; i < api.getAantalRecordsOpgehaald().intValue(); i++) {
			collection.add(new RetrieveOperationAreaBean(api, i));
		}
		return collection;
	}

	public static ArrayList getOperationAreas() throws Exception {
		return getAuthorizedOperationAreas("", true);
	}

	public static boolean isAuthorizedForOperationArea(String userId, String operationArea) throws Exception {
		ArrayList areas = getAuthorizedOperationAreas(userId, false);
		for (int i = 0; i < areas.size(); i++) {
			if (((RetrieveOperationAreaBean) areas.get(i)).getVerzorgingsgebied().trim().equals(operationArea == null ? "" : operationArea.trim())) {
				return true;
			}
		}
		return false;
	}
}
