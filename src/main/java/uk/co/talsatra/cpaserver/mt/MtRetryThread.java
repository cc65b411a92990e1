/*
 * Polls at a fixed interval for messages with FAILED MT status and an MT timestamp within the last
 * day. Each one is marked RETRYING and saved, then handed to a fixed-size pool that runs
 * MtRequestHandler in retry mode. Marking the message before submitting it keeps later polls from
 * picking it up again while the attempt runs. The handler sets FAILED again if the resend throws.
 * getInstance creates the singleton and starts polling on first use.
 */
package uk.co.talsatra.cpaserver.mt;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.constants.MessageConstants;
import uk.co.talsatra.cpaserver.constants.MtConstants;
import uk.co.talsatra.cpaserver.generated.MessageBean;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.util.DefaultThreadFactory;
import uk.co.talsatra.util.ThreadUtil;
import uk.co.talsatra.util.poller.CustomPollerThread;

public class MtRetryThread extends CustomPollerThread {
  private static MtRetryThread instance = null;

  /**
   * Core and maximum sizes are equal and the queue is unbounded, so execute queues excess work
   * instead of rejecting it.
   */
  private ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
          MtConstants.get().MT_RETRY_THREADPOOL_SIZE, MtConstants.get().MT_RETRY_THREADPOOL_SIZE,
          60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
          new DefaultThreadFactory("MtRetryThreadPool"));
  private static Logger log = LoggerFactory.getLogger(MtRetryThread.class);

  /**
   * Counts polls so that the debug line is written once every N+1 polls. For example, with N set
   * to 9, it logs when the count reaches 9 and then resets to 0.
   */
  private int loggingIgnoredCount;

  private MtRetryThread() {
    // The interval is configured in seconds and converted here to milliseconds.
    super("MtRetryThread", MtConstants.get().MT_RETRY_POLL_INTERVAL_IN_SECS * 1000);
    // Polling starts as soon as the instance is constructed.
    start();
  }

  public static MtRetryThread getInstance() {
    if (instance == null) {
      instance = new MtRetryThread();
      log.info("MT retry manager started...");
    }

    return instance;
  }

  @Override
  public void poll() throws Exception {
    if (loggingIgnoredCount++ >= MtConstants.get().NUMBER_OF_ITERATIONS_TO_IGNORE_LOGGING) {
      log.debug("Polling failed MT requests...");
      loggingIgnoredCount = 0;
    }

    List<MessageBean> failedMtMessages =
            MessageManagerImpl.getInstance().loadByWhereAsList(
                    " WHERE mt_status=" + MessageConstants.MT_STATUS_FAILED
                            + " AND mt_timestamp > date_add(now(), INTERVAL -1 DAY)");

    for (MessageBean failedMessage : failedMtMessages) {
      // Saved as RETRYING before execution, so that a poll that starts while the handler is still
      // running skips this message.
      failedMessage.setMtStatus(MessageConstants.MT_STATUS_RETRYING);

      MessageManagerImpl.getInstance().save(failedMessage);
      threadPool.execute(new MtRequestHandler(failedMessage));
    }
  }

  @Override
  protected void shutdownCustom() {
    // Stops the retry pool as part of the poller's own shutdown.
    if (threadPool != null) {
      ThreadUtil.stopThreadPool(threadPool);

    }

  }
}
