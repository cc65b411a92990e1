// Stand-in for the maker's uk.co.talsatra.util.ThroughputManager, written from its callers.
package uk.co.talsatra.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds a caller to at most perSecond operations in each second: each call to
 * sleepToMatchThroughput counts one operation, and sleeps out the rest of the
 * second once the second's operations are used up.
 */
public class ThroughputManager {

	private static Logger log = LoggerFactory.getLogger(ThroughputManager.class);

	private final int perSecond;
	private long windowStart = System.currentTimeMillis();
	private int operationsInWindow = 0;

	public ThroughputManager(int perSecond) {
		this.perSecond = perSecond;
	}

	public synchronized void sleepToMatchThroughput(String messageText) {
		long now = System.currentTimeMillis();
		if (now - windowStart >= 1000) {
			windowStart = now;
			operationsInWindow = 0;
		}
		if (operationsInWindow >= perSecond) {
			long sleepMillis = windowStart + 1000 - now;
			log.debug("Sleeping {}ms to keep to {} per second|{}", new Object[] { sleepMillis, perSecond, messageText });
			try {
				Thread.sleep(sleepMillis);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			windowStart = System.currentTimeMillis();
			operationsInWindow = 0;
		}
		operationsInWindow++;
	}
}
