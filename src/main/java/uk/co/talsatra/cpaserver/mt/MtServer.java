/*
 * Accepts MT requests from a JSON socket server and hands each one to a fixed-size thread pool as
 * an MtRequestHandler, so the listener threads return without waiting for processing. The single
 * lazily created instance builds the pool before the socket server and passes itself as the
 * server's request handler, so the pool already exists when a request arrives. A volatile shutdown
 * flag is set before the server and pool are stopped, and requests that arrive after it is set are
 * logged and dropped.
 */
package uk.co.talsatra.cpaserver.mt;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.comm.jsonserver.xsocket.XJsonRequestHandler;
import uk.co.talsatra.comm.jsonserver.xsocket.XJsonServer;
import uk.co.talsatra.cpaserver.constants.MtConstants;
import uk.co.talsatra.util.DefaultThreadFactory;
import uk.co.talsatra.util.ThreadUtil;

/**
 * 
 * This class represents the MT server and is responsible for processing received MT request.
 * 
 *
 */
public class MtServer implements XJsonRequestHandler<MtRequest> {

    private static MtServer instance = null;
    private static Logger log = LoggerFactory.getLogger(MtServer.class);

    private XJsonServer<MtRequest> server;
    private volatile boolean isShutdown = false;
    /**
     * Core and maximum size are the same configured value, so the pool never grows past it; the
     * unbounded queue holds any excess work instead of rejecting it.
     */
    private ThreadPoolExecutor threadPool;

    private MtServer() {

        try {
            threadPool = new ThreadPoolExecutor(MtConstants.get().MT_SERVER_EXECUTOR_THREADPOOL_SIZE,
                    MtConstants.get().MT_SERVER_EXECUTOR_THREADPOOL_SIZE, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new DefaultThreadFactory("MtServerThreadPool"));

            server = new XJsonServer<MtRequest>(MtConstants.get().MT_SERVER_PORT,
                    MtConstants.get().MT_SERVER_LISTENER_THREADPOOL_SIZE, this);

        } catch (Exception e) {
            log.error(e.toString(), e);
            // When construction fails, for example because the port cannot be bound, instance
            // stays null, so the next getInstance call tries again.
            throw new IllegalStateException("MT server not started", e);
        }

    }

    public static MtServer getInstance() {

        // The first call creates the server, which starts listening on the configured port.
        if (instance == null) {

            instance = new MtServer();
            log.info("MT server started...");
        }

        return instance;
    }

    @Override
    public void processRequest(MtRequest mtRequest) {

        try {

            // The flag is volatile, so a shutdown started on another thread is seen here before
            // the request is submitted.
            if (isShutdown) {

                log.debug("Ignoring MT request. The shutdown process has already been initiated|Parameters: " + mtRequest);
                return;
            }

            MtRequestHandler requestHandler = new MtRequestHandler(mtRequest);
            threadPool.execute(requestHandler);

        } catch (Throwable e) {

            // A failure to build or submit the handler is logged here and not passed back to the
            // socket server.
            log.error(mtRequest + " | " + e, e);
        }
    }

    public void shutdown() {

        // The flag is set first, so requests arriving while the server and pool stop are dropped
        // rather than submitted.
        isShutdown = true;

        if (server != null) {

            server.shutdown();
        }

        if (threadPool != null) {

            ThreadUtil.stopThreadPool(threadPool);
        }

        log.info("MT server stopped");
    }
}
