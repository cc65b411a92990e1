// Stand-in for the maker's uk.co.talsatra.comm.jsonserver.xsocket.XJsonRequestHandler, written from its callers.
package uk.co.talsatra.comm.jsonserver.xsocket;

/**
 * Takes each request that an XJsonServer decodes.
 */
public interface XJsonRequestHandler<T> {

	void processRequest(T request);
}
