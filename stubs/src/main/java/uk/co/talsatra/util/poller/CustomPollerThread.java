// Stand-in for the maker's uk.co.talsatra.util.poller.CustomPollerThread, written from its callers.
package uk.co.talsatra.util.poller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calls poll() every sleepMillis, logging what it throws, until shutdown().
 */
public abstract class CustomPollerThread extends Thread {

	private static Logger log = LoggerFactory.getLogger(CustomPollerThread.class);

	private final int sleepMillis;
	private volatile boolean shutdown = false;

	public CustomPollerThread(String name, int sleepMillis) {
		super(name);
		this.sleepMillis = sleepMillis;
	}

	public abstract void poll() throws Exception;

	protected abstract void shutdownCustom();

	@Override
	public void run() {
		while (!shutdown) {
			try {
				poll();
			} catch (Throwable e) {
				log.error(getName() + "|" + e, e);
			}
			try {
				if (!shutdown) {
					Thread.sleep(sleepMillis);
				}
			} catch (InterruptedException e) {
				// woken by shutdown()
			}
		}
	}

	/**
	 * Stops the polling loop, then lets the subclass release what it holds.
	 */
	public void shutdown() {
		shutdown = true;
		interrupt();
		shutdownCustom();
	}
}
