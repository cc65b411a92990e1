/*
 * Loads a reply web service by queueing 100 sendMT calls on a ten-thread pool. Each call prints
 * its result and the milliseconds since the batch started. Each dispatcher builds its own port
 * with 2000 ms timeouts. A single logProvisioning call on a second service follows.
 */
package uk.co.talsatra.cpaserver.test;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.xml.ws.BindingProvider;

import org.me.mgreply.MGReplyWS;
import org.me.mgreply.MGReplyWSService;

import velmerel.CPSIPWebServiceService;

public class Test {
	
	
	public static void main(String args[]) {
		try {

			// Call Web Service Operation
			MGReplyWSService replyService = new MGReplyWSService();
			MGReplyWS port1 = replyService.getMGReplyWSPort();
			MGReplyWS port2 = replyService.getMGReplyWSPort();
			((BindingProvider) port1).getRequestContext().put(
					"com.sun.xml.ws.connect.timeout", 2000);
			((BindingProvider) port1).getRequestContext().put(
					"com.sun.xml.ws.request.timeout", 2000);
			((BindingProvider) port2).getRequestContext().put(
					"com.sun.xml.ws.connect.timeout", 2000);
			((BindingProvider) port2).getRequestContext().put(
					"com.sun.xml.ws.request.timeout", 2000);

			int i = 0;

			ThreadPoolExecutor threadPool = new ThreadPoolExecutor(10, 10, 60,
					TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

			long starttime = System.currentTimeMillis();
			Test test = new Test();
			// i++ < 50 runs the body for i = 0 to 49, so 50 rounds of two tasks queue 100 calls.
			while (i++ < 50) {
				try {
					// Passing null makes each task create its own service port inside run.
					threadPool.execute(test.new RequestDispatcher(null,
							starttime));
					threadPool.execute(test.new RequestDispatcher(null,
							starttime));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// shutdown lets queued tasks finish but accepts no new ones. main does not wait, so
			// the provisioning call below may overlap running sendMT calls.
			threadPool.shutdown();

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		CPSIPWebServiceService service = new CPSIPWebServiceService();
		service.getCPSIPWebServicePort().logProvisioning(null, null, null, null, null);
	}

	public class RequestDispatcher implements Runnable {
		MGReplyWS port;
		long starttime;

		public RequestDispatcher(MGReplyWS port, long starttime) {
			this.starttime = starttime;
			this.port = port;
		}

		@Override
		public void run() {

			// The port is created on the pool thread, and the connect and request timeouts are set
			// through the JAX-WS request context.
			if (port == null) {
				MGReplyWSService replyService = new MGReplyWSService();
				port = replyService.getMGReplyWSPort();
				((BindingProvider) port).getRequestContext().put(
						"com.sun.xml.ws.connect.timeout", 2000);
				((BindingProvider) port).getRequestContext().put(
						"com.sun.xml.ws.request.timeout", 2000);
			}

			// Elapsed time is measured from the shared batch start, so it includes time spent
			// waiting in the queue.
			System.out.println(port.sendMT(null, null, null, null, null,
					0, 0)
					+ " -> "
					+ (System.currentTimeMillis() - starttime) + "ms");
		}

	}
}
