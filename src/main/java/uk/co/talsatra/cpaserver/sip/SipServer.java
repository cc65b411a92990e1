/*
 * Accepts SIP requests from a JSON socket server and hands each one to a fixed-size thread pool as
 * a new-request SipRequestHandler, so the listener threads return at once. The single lazily
 * created instance builds the pool before the socket server and registers itself as the request
 * handler. A volatile flag, set before the server and pool are stopped, makes requests that arrive
 * afterwards be logged and dropped.
 */
package uk.co.talsatra.cpaserver.sip;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.comm.jsonserver.xsocket.XJsonRequestHandler;
import uk.co.talsatra.comm.jsonserver.xsocket.XJsonServer;
import uk.co.talsatra.cpaserver.constants.SipConstants;
import uk.co.talsatra.util.DefaultThreadFactory;
import uk.co.talsatra.util.ThreadUtil;

/**
 * This class represents the SIP server and is responsible for processing received SIP request.
 * 
 */
public class SipServer implements XJsonRequestHandler<SipRequest> {
	
	private static SipServer instance 			= null;
	private static Logger log 					= LoggerFactory.getLogger(SipServer.class);
	
	private XJsonServer<SipRequest> server;
	private volatile boolean isShutdown = false;
	/**
	 * Core and maximum size are equal, so the size never changes; the unbounded queue holds excess
	 * requests instead of rejecting them.
	 */
	private ThreadPoolExecutor threadPool;
		
	
	private SipServer(){
		
		try{
			threadPool = new ThreadPoolExecutor(SipConstants.get().SIP_SERVER_EXECUTOR_THREADPOOL_SIZE, SipConstants.get().SIP_SERVER_EXECUTOR_THREADPOOL_SIZE, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new DefaultThreadFactory("SipServerThreadPool"));
					
			server = new XJsonServer<SipRequest>(SipConstants.get().SIP_SERVER_PORT, SipConstants.get().SIP_SERVER_LISTENER_THREADPOOL_SIZE, this);
		}					
		catch (Exception e){
			log.error(e.toString(), e);
			// When construction fails, instance stays null, so a later getInstance call tries
			// again.
			throw new IllegalStateException("SIP server not started", e);
		}
	}
	
	public static SipServer getInstance(){
		
		// The first call creates the server, which starts listening on the configured SIP port.
		if (instance == null){
			
			instance = new SipServer();
			log.info("SIP server started...");
		}
		
		return instance;	
	}
	
	@Override
	public void processRequest(SipRequest sipRequest){
		
		try{
						
			// The volatile flag lets a shutdown begun on another thread stop new submissions here.
			if (isShutdown){
		        
				log.debug("Ignoring SIP request. The shutdown process has already been initiated|Parameters: " + sipRequest);
				return;
			}
						
			// The public constructor leaves retry false, so the handler takes the new-request
			// path.
			threadPool.execute(new SipRequestHandler(sipRequest));
		}
		catch (Throwable e){
			
			log.error(sipRequest + " | " + e, e);
		}
	}
	
	public void shutdown(){
		
		// The flag is set before stopping anything, so in-flight arrivals are dropped rather than
		// queued.
		isShutdown = true;
		
		if (server != null){
			
			server.shutdown();
		}
				
		if (threadPool != null){
			
			ThreadUtil.stopThreadPool(threadPool);
		}
		
		log.info("SIP server stopped");
	}
}
