/*
 * Lazily creates and caches two MGReplyWS client ports: one for charging sends and one for normal
 * sends. Each port gets its own connect and request timeouts from MtConstants. Both getters are
 * static synchronized, so concurrent first calls still build only one port of each kind, and every
 * later call returns the cached instance.
 */
package uk.co.talsatra.cpaserver.mt;

import javax.xml.ws.BindingProvider;

import org.me.mgreply.MGReplyWS;
import org.me.mgreply.MGReplyWSService;

import uk.co.talsatra.cpaserver.constants.MtConstants;

public class MtPort {
  /**
   * Created on the first call to the matching getter, then shared by every handler thread.
   */
  private static MGReplyWS normalPort = null;
  private static MGReplyWS chargingPort = null;

  private MtPort() {
  }

  public static synchronized MGReplyWS getChargingMtPort() {
    if (chargingPort == null) {
      MGReplyWSService senderService = new MGReplyWSService();
      chargingPort = senderService.getMGReplyWSPort();
      ((BindingProvider) chargingPort).getRequestContext().put(
              "com.sun.xml.ws.connect.timeout",
              MtConstants.get().MT_WEBSERVICE_CHARGING_CONNECTION_TIMEOUT_IN_MILLIS);
      ((BindingProvider) chargingPort).getRequestContext().put(
              "com.sun.xml.ws.request.timeout",
              MtConstants.get().MT_WEBSERVICE_CHARGING_REQUEST_TIMEOUT_IN_MILLIS);
    }

    return chargingPort;
  }

  public static synchronized MGReplyWS getNormalMtPort() {
    if (normalPort == null) {
      MGReplyWSService senderService = new MGReplyWSService();
      normalPort = senderService.getMGReplyWSPort();
      ((BindingProvider) normalPort).getRequestContext().put(
              "com.sun.xml.ws.connect.timeout",
              MtConstants.get().MT_WEBSERVICE_NORMAL_CONNECTION_TIMEOUT_IN_MILLIS);
      ((BindingProvider) normalPort).getRequestContext().put(
              "com.sun.xml.ws.request.timeout",
              MtConstants.get().MT_WEBSERVICE_NORMAL_REQUEST_TIMEOUT_IN_MILLIS);
    }

    return normalPort;
  }

}
