/*
 * Times round trips of an object through OXML: main registers class mappings, builds a user bean,
 * then testOXML repeatedly streams it into a byte buffer and parses those bytes back, reporting
 * the elapsed milliseconds for all rounds.
 */
package nl.quarara.ws;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import nl.quarara.esp.testapp.db.UserDataBean;
import nl.quarara.oxml.OXML;

public class OXMLTest extends OXML {
	static boolean printInput = true;
	static boolean printOutput = true;
	static int rounds = 1000;

	public static void main(String[] args) throws Exception {
		OXML.addMapping(Employee.class, "employee", null,null,false);
		OXML.addMapping(Customer.class, "customer", null,null,false);
		// The two String[][] arguments each list name pairs, here one pair and then two pairs.
		OXML.addMapping(UserDataBean.class, "user", new String[][] {{"name","firstName"}},new String[][] {{"mastercode","code"},{"chartOfAccounts","chart"}},false);
		
		UserDataBean bean=BeanFactory.createUserDataBean();

		long start=System.currentTimeMillis();
		testOXML(bean);
		System.out.println(rounds+" rounds with oxml ready in "+(System.currentTimeMillis()-start)+"\n\n");
		
		System.out.println("ready");
	}

	public static void testOXML(Object bean) throws Exception {
		for (int i=0; i<rounds; i++) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			stream(bean, baos);
			// Only the first round prints its bytes and parsed result, so later rounds time
			// conversion alone.
			if (printInput && i==0) {
				System.out.write(baos.toByteArray());
			}
			Object result=parse(new ByteArrayInputStream(baos.toByteArray()));
			if (printOutput && i==0) {
				OXML.print(result);
			}
		}
	}
}
