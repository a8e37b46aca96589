package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;

import nl.quarara.fms.common.api.RetrieveBCFCode;
import nl.quarara.fms.common.api.RetrieveBCFCodeFactory;
import nl.quarara.fms.common.beans.BCFDataBean;
import nl.quarara.fms.common.helpers.ConfirmHelper;

/**
 * The VAT of a commitment line. The BCF table of FMS (program EKGDXFR) gives for the dimensions the
 * VAT code and whether the VAT is compensated (the BTW-compensatiefonds); compensated VAT is
 * returned, any other VAT stays on the budget. Amounts are in cents.
 */
public class BCFHelper {

	/**
	 * @param vatPercentage null to take the percentage of the VAT code
	 * @param baseAmount null or 0 to compute the VAT over the whole amount
	 * @param alternativeVatAmount a VAT amount entered instead of the computed one, or null
	 */
	public static BCFDataBean getBCFDataChanged(BigDecimal amount, String d1, String d2, String d3, String d4, String d5, BigDecimal vatPercentage, String vatCode,
			BigDecimal baseAmount, BigDecimal amountNotReturnable, BigDecimal alternativeVatAmount) throws Exception {
		RetrieveBCFCode api = RetrieveBCFCodeFactory.getInstance();
		api.setDimensie1TMTXT(d1);
		api.setDimensie2TMTXT(d2);
		api.setDimensie3TMTXT(d3);
		api.setDimensie4TMTXT(d4);
		api.setDimensie5TMTXT(d5);
		api.setToerekeningBCFTabel(vatCode == null ? "" : vatCode);
		api.invoke(null);

		BigDecimal value = amount == null ? new BigDecimal(0) : amount;
		BigDecimal base = baseAmount == null || baseAmount.signum() == 0 ? value : baseAmount;
		BigDecimal percentage = vatPercentage == null ? new BigDecimal(0) : vatPercentage;
		BigDecimal vat;
		if (alternativeVatAmount != null && alternativeVatAmount.signum() != 0) {
			vat = alternativeVatAmount;
		} else {
			vat = base.multiply(percentage).divide(new BigDecimal(100), 0, BigDecimal.ROUND_HALF_UP);
		}
		BigDecimal notReturnable = ConfirmHelper.isConfirm(api.getVerplichtBCFTabel()) ? new BigDecimal(0) : vat;

		BCFDataBean bean = new BCFDataBean();
		bean.setAmount(value.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
		bean.setPercentage(percentage);
		bean.setVatCode(api.getToerekeningBCFTabel() == null ? "" : api.getToerekeningBCFTabel().trim());
		bean.setBaseAmount(base.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
		bean.setVatAmount(vat.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
		bean.setAlternativeVatAmount(alternativeVatAmount == null ? "0" : alternativeVatAmount.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
		bean.setAmountNotReturnable(notReturnable.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
		bean.setBudget(value.add(notReturnable).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
		return bean;
	}
}
