package uk.co.talsatra.cpaserver.sip;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.constants.SipConstants;
import uk.co.talsatra.cpaserver.generated.SipRequestBean;
import uk.co.talsatra.cpaserver.manager.SipRequestManagerImpl;
import uk.co.talsatra.util.DefaultThreadFactory;
import uk.co.talsatra.util.ThreadUtil;
import uk.co.talsatra.util.poller.CustomPollerThread;

/**
 * This thread is responsible for polling failed SIP requests from the database at given intervals.
 * 
 */
public class SipRetryThread extends CustomPollerThread {

    /**
     * Static fields initialize in order, so this runs, and starts the thread, before log is
     * assigned. The constructor must not log.
     */
    private static SipRetryThread instance = new SipRetryThread();
    private ThreadPoolExecutor threadPool = new ThreadPoolExecutor(SipConstants.get().SIP_RETRY_THREADPOOL_SIZE, SipConstants.get().SIP_RETRY_THREADPOOL_SIZE, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new DefaultThreadFactory("SIPRetryThreadPool"));
    private int loggingIgnoredCount;
    private static Logger log = LoggerFactory.getLogger(SipRetryThread.class);

    private SipRetryThread() {

        // The poll interval is converted from seconds to milliseconds; for example, 60 becomes
        // 60000. start() comes after the field initializers, so threadPool exists before the first
        // poll.
        super("SIPRetryThread", SipConstants.get().SIP_RETRY_POLL_INTERVAL_IN_SECS * 1000);
        start();
    }

    /**
     * Singleton accessor method for Sip Retry Thread.
     * Single instance of thread will be returned
     * 
     * @return
     */
    public static SipRetryThread getInstance() {

        if (instance == null) {

            instance = new SipRetryThread();
            log.info("SIP retry manager started...");
        }

        return instance;
    }

    /**
     * Called by the poller at regular time intervals.
     * 
     * @throws Exception
     */
    public void poll() throws Exception {

        // The counter is compared before it is incremented, so the message appears once every N+1
        // polls. With N = 10, that is the 11th, 22nd, and so on. With N = 0 it appears on every
        // poll.
        if (loggingIgnoredCount++ >= SipConstants.get().NUMBER_OF_ITERATIONS_TO_IGNORE_LOGGING) {

            log.debug("Polling failed SIP requests...");
            loggingIgnoredCount = 0;
        }

        // failed requests that do not satisfy following two where clauses will not be picked:
        //
        // 1. request_timestamp > date_add(now(), INTERVAL -3 DAY)
        // 2. last_attempt_timestamp < date_add(now(), INTERVAL -15 MINUTE)
        List<SipRequestBean> failedSipRequests = SipRequestManagerImpl.getInstance().loadByWhereAsList(" WHERE status=" + SipConstants.get().STATUS_NOT_PROCESSED + " AND request_timestamp > date_add(now(), INTERVAL -3 DAY) AND last_attempt_timestamp < date_add(now(), INTERVAL -15 MINUTE)");

        for (SipRequestBean failedSipRequest : failedSipRequests) {

            // The row is saved as processing before it is queued, so the next poll does not queue
            // it again while it waits or runs. The handler sets the final status.
            failedSipRequest.setStatus(SipConstants.get().STATUS_PROCESSING);
            SipRequestManagerImpl.getInstance().save(failedSipRequest);
            threadPool.execute(new SipRequestHandler(failedSipRequest));
        }
    }

    protected void shutdownCustom() {

        if (threadPool != null) {

            ThreadUtil.stopThreadPool(threadPool);
        }
    }
}
