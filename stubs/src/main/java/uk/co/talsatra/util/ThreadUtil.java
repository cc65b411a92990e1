// Stand-in for the maker's uk.co.talsatra.util.ThreadUtil, written from its callers.
package uk.co.talsatra.util;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {

	/**
	 * Lets the pool finish the tasks that it holds for up to 10 seconds, then interrupts them.
	 */
	public static void stopThreadPool(ThreadPoolExecutor threadPool) {
		threadPool.shutdown();
		try {
			if (!threadPool.awaitTermination(10, TimeUnit.SECONDS)) {
				threadPool.shutdownNow();
			}
		} catch (InterruptedException e) {
			threadPool.shutdownNow();
			Thread.currentThread().interrupt();
		}
	}
}
