package nl.quarara.fms.common.beans;

import java.io.Serializable;

/**
 * A code (number) with its name, as the lookups of the reference fields list them.
 */
public class NumberNameBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String number;
	private String name;

	public NumberNameBean(String number, String name) {
		this.number = number;
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof NumberNameBean)) {
			return false;
		}
		NumberNameBean bean = (NumberNameBean) obj;
		return number == null ? bean.getNumber() == null : number.equals(bean.getNumber());
	}

	public int hashCode() {
		return number == null ? 0 : number.hashCode();
	}
}
