package nl.quarara.fms.common;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.fms.common.api.FMSConnectionHelper;

/**
 * The logged-in state of the FMS tests, built directly (the stand-in host holds no licence, so
 * the login screen refuses): an HTTP session of the request thread and a user signed on to the
 * stand-in host, whose FMS answers from the stand-in data (nl.quarara.fms.standin.FMSData).
 */
public class FMSTestSession {

	private static int sessions = 0;

	/**
	 * A session of its own (attributes in a map) for the request thread.
	 */
	public static HttpSession newSession() {
		final Map attributes = new HashMap();
		final String id = "fmstest" + (++sessions);
		HttpSession session = (HttpSession) Proxy.newProxyInstance(FMSTestSession.class.getClassLoader(), new Class[] { HttpSession.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						if (name.equals("getId")) {
							return id;
						} else if (name.equals("getAttribute")) {
							return attributes.get(args[0]);
						} else if (name.equals("setAttribute")) {
							attributes.put(args[0], args[1]);
						} else if (name.equals("removeAttribute")) {
							attributes.remove(args[0]);
						} else if (name.equals("hashCode")) {
							return new Integer(id.hashCode());
						} else if (name.equals("equals")) {
							return Boolean.valueOf(proxy == args[0]);
						} else if (name.equals("toString")) {
							return id;
						}
						return null;
					}
				});
		ESPSessionContext.setSession(session);
		return session;
	}

	/**
	 * Signs the user on to the stand-in host in a new session.
	 */
	public static HttpSession logon(String user) throws Exception {
		HttpSession session = newSession();
		FMSConnectionHelper.setLogonUser(user, "secret");
		return session;
	}
}
