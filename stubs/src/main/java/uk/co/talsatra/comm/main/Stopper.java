// Stand-in for the maker's uk.co.talsatra.comm.main.Stopper, written from its callers.
package uk.co.talsatra.comm.main;

import java.util.ArrayList;
import java.util.List;

import uk.co.talsatra.comm.jsonserver.xsocket.XJsonServer;

/**
 * Closes whatever the comm classes still hold open: the ports of the XJsonServers
 * not yet shut down and their connections.
 */
public class Stopper {

	private static final List<XJsonServer<?>> openServers = new ArrayList<XJsonServer<?>>();

	public static synchronized void register(XJsonServer<?> server) {
		openServers.add(server);
	}

	public static synchronized void unregister(XJsonServer<?> server) {
		openServers.remove(server);
	}

	public static void stop() {
		List<XJsonServer<?>> servers;
		synchronized (Stopper.class) {
			servers = new ArrayList<XJsonServer<?>>(openServers);
		}
		for (XJsonServer<?> server : servers) {
			server.shutdown();
		}
	}
}
