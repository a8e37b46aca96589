package nl.quarara.spoolfilemanager.deamons;

import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * The start of the spool file manager's purge (web.xml): GarbageRemover.clean runs a minute after
 * the start and then once a day, until the context stops.
 */
public class GarbageRemoverListener implements ServletContextListener {

	private static final long DAY = 24L * 60 * 60 * 1000;

	private Timer timer;

	public void contextInitialized(ServletContextEvent event) {
		timer = new Timer("GarbageRemover", true);
		timer.schedule(new TimerTask() {
			public void run() {
				new GarbageRemover().clean();
			}
		}, 60000, DAY);
	}

	public void contextDestroyed(ServletContextEvent event) {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
