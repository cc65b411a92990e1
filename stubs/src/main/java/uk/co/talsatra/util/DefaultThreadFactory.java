// Stand-in for the maker's uk.co.talsatra.util.DefaultThreadFactory, written from its callers.
package uk.co.talsatra.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of a pool &lt;poolName&gt;-1, &lt;poolName&gt;-2, ...
 */
public class DefaultThreadFactory implements ThreadFactory {

	private final String poolName;
	private final AtomicInteger threadNumber = new AtomicInteger(1);

	public DefaultThreadFactory(String poolName) {
		this.poolName = poolName;
	}

	public Thread newThread(Runnable r) {
		return new Thread(r, poolName + "-" + threadNumber.getAndIncrement());
	}
}
