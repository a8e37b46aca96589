package nl.quarara.fms.common.apihelpers;

import nl.quarara.fms.common.api.RetrieveCompanyAdress;
import nl.quarara.fms.common.api.RetrieveCompanyAdressFactory;
import nl.quarara.fms.common.api.RetrieveCompanyNAW;
import nl.quarara.fms.common.api.RetrieveCompanyNAWFactory;
import nl.quarara.fms.common.api.bean.RetrieveCompanyAdressBean;

public class CompanyAddressHelper {

	/**
	 * Haalt eerst de NAW-gegevens van het bedrijf op en gebruikt het adrestype en de NAW daarvan
	 * om de adresgegevens op te halen.
	 * 
	 * @return Adres bean
	 */
	public final static RetrieveCompanyAdressBean getCompanyAddress() throws Exception {
		// The NAW call has to run first, because its address type and NAW number are the inputs
		// for the address lookup below.
		RetrieveCompanyNAW naw = RetrieveCompanyNAWFactory.getInstance();
		naw.invoke();
		
		RetrieveCompanyAdress api = RetrieveCompanyAdressFactory.getInstance();
		api.setAdresType(naw.getAdresType());
		api.setNAW(naw.getNAW());
		api.invoke();
		
		return new RetrieveCompanyAdressBean(api);
	}



}
