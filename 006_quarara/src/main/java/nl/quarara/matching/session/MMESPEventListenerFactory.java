package nl.quarara.matching.session;

import nl.quarara.esp.servlet.ESPEventListener;
import nl.quarara.esp.servlet.ESPEventListenerFactory;

/**
 * ESP event listener factory. Used to register our own event listener with the FWK 
 */
public class MMESPEventListenerFactory implements ESPEventListenerFactory {

	/**
	 * Static so all factory instances hand out one shared listener; creation is not synchronized,
	 * so concurrent first calls may each build one.
	 */
	private static MMESPEventListener listener = null;

	public ESPEventListener createESPEventListener() {
		if (listener == null) listener = new MMESPEventListener( );
		return listener;
	}

}
