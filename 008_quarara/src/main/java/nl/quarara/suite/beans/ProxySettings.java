/*
 * Extends Proxy, so the inherited server, port, user and password form the shared proxy. Four
 * per-protocol Proxy objects and three flags choose between the proxies.
 */
package nl.quarara.suite.beans;

/**
 * The proxies the suite uses: the system's own, or one proxy for all protocols (the server of
 * these settings themselves), or one per protocol.
 */
public class ProxySettings extends Proxy {

	private static final long serialVersionUID = 1L;

	/**
	 * With these defaults a new instance uses the system's proxy settings, has useProxy false and
	 * shares one proxy across all protocols.
	 */
	private boolean useSystemSettings = true;
	private boolean useProxy;
	private boolean useSameProxyForAllProtocals = true;
	/**
	 * Each per-protocol proxy starts as an empty Proxy, not null, so its getter returns null only
	 * after a setter stores null.
	 */
	private Proxy http = new Proxy();
	private Proxy https = new Proxy();
	private Proxy ftp = new Proxy();
	private Proxy socks = new Proxy();

	public boolean getUseSystemSettings() {
		return useSystemSettings;
	}

	public void setUseSystemSettings(boolean useSystemSettings) {
		this.useSystemSettings = useSystemSettings;
	}

	public boolean getUseProxy() {
		return useProxy;
	}

	public void setUseProxy(boolean useProxy) {
		this.useProxy = useProxy;
	}

	public boolean getUseSameProxyForAllProtocals() {
		return useSameProxyForAllProtocals;
	}

	public void setUseSameProxyForAllProtocals(boolean useSameProxyForAllProtocals) {
		this.useSameProxyForAllProtocals = useSameProxyForAllProtocals;
	}

	public Proxy getHttp() {
		return http;
	}

	public void setHttp(Proxy http) {
		this.http = http;
	}

	public Proxy getHttps() {
		return https;
	}

	public void setHttps(Proxy https) {
		this.https = https;
	}

	public Proxy getFtp() {
		return ftp;
	}

	public void setFtp(Proxy ftp) {
		this.ftp = ftp;
	}

	public Proxy getSocks() {
		return socks;
	}

	public void setSocks(Proxy socks) {
		this.socks = socks;
	}

}
