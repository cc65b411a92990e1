/*
 * Performs one MT send attempt through the MGReplyWS web service and records the outcome. run
 * picks one of three paths: resend a stored MessageBean, reply to a stored MO message by
 * correlation ID, or send a new outgoing message. Each path first marks the message FAILED, then
 * sends it, or in test mode uses the response "1". handleResponse then marks it SENT, stores the
 * response code and may post a confirmation to the client. Finally the message is saved with a
 * last-attempt time, and an MtMessageLog row is written. If the send throws, the message stays
 * FAILED, and MtRetryThread's poll can pick it up.
 */
package uk.co.talsatra.cpaserver.mt;

import java.util.Date;
import java.util.List;

import org.me.mgreply.MGReplyWS;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.constants.MessageConstants;
import uk.co.talsatra.cpaserver.constants.ServiceConstants;
import uk.co.talsatra.cpaserver.generated.MessageBean;
import uk.co.talsatra.cpaserver.generated.MtMessageLogBean;
import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.generated.cache.ServiceCache;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.cpaserver.manager.MtMessageLogManagerImpl;
import uk.co.talsatra.cpaserver.util.CpaServerUtils;
import uk.co.talsatra.util.StringUtil;

public class MtRequestHandler implements Runnable {
  private static Logger log = LoggerFactory.getLogger(MtRequestHandler.class);

  /**
   * mtRequest is set for new requests and messageBean for retries; the retry flag decides which
   * one run reads.
   */
  private MtRequest mtRequest;
  private MessageBean messageBean;
  private boolean retry;

  public MtRequestHandler(MtRequest mtRequest) {
    this.mtRequest = mtRequest;
    this.retry = false;
    // Newlines become the two-character sequence backslash-n before the text is sent or stored.
    // Retries resend the stored, already converted text and skip this step.
    mtRequest.setMessageText(StringUtil.replaceAll(mtRequest.getMessageText(), "\n", "\\n"));
  }

  /*
   * Message retry
   */
  protected MtRequestHandler(MessageBean messageBean) {
    // Used by MtRetryThread. mtRequest stays null here, so run must take the retry branch.
    this.messageBean = messageBean;
    this.retry = true;
  }

  @Override
  public void run() {
    // Catches Throwable so that no failure escapes into the pool thread; each failure is only
    // logged.
    try {
      if (retry) {
        log.info("MT-RETRY|messageId=" + messageBean.getMessageId() + "|correlationId="
                + messageBean.getCorrelationId() + "|serviceId=" + messageBean.getServiceId()
                + "|msisdn=" + messageBean.getMsisdn() + "|shortcode=" + messageBean.getMtShortcode()
                + "|message=" + messageBean.getMtMessage());
        retryMessage();
      } else if (mtRequest.isMoResponse()) {
        log.info("MT-RESPONSE|" + mtRequest);
        sendMoResponse();
      } else {
        log.info("MT-MESSAGE|" + mtRequest);
        sendMt();
      }
    } catch (Throwable e) {
      log.error(e.toString(), e);
    }
  }

  private void retryMessage() throws Exception {
    // If this throws, the exception reaches run before any save, so the stored status stays as the
    // poller left it.
    ServiceBean service = ServiceCache.getInstance().fetchService(messageBean.getServiceId());

    String response = null;
    // Set before the attempt so that an exception leaves the message FAILED when it is saved
    // below, which makes it eligible for a later poll.
    messageBean.setMtStatus(MessageConstants.MT_STATUS_FAILED);

    try {
      // An incoming message is an MO whose reply failed, so it is resent with sendMessage under
      // its existing correlation ID and the reply is not parsed. An outgoing one is resent with
      // sendMT, and the new correlation ID is parsed from the reply.
      if (messageBean.getDirection() == MessageConstants.DIRECTION_INCOMING) {
        response = getPort(messageBean.getIsMtCharging())
                .sendMessage(service.getUsername(), service.getPassword(),
                        messageBean.getCorrelationId(), messageBean.getMtMessage(),
                        messageBean.getMtShortcode(), messageBean.getType(), "");

      } else {
        response = getPort(messageBean.getIsMtCharging())
                .sendMT(service.getUsername(), service.getPassword(),
                        messageBean.getMtMessage(), messageBean.getMtShortcode(),
                        messageBean.getMsisdn(), messageBean.getServiceId(),
                        messageBean.getType());
        response = parseResponse(messageBean, response);
      }
      handleResponse(messageBean, service, response);

    } catch (Throwable e) {
      log.warn("MT-RETRY-FAILED|" + e.toString() + "|messageId=" + messageBean.getMessageId()
              + "|correlationId=" + messageBean.getCorrelationId());
    }
    // The save and the log row happen whether the attempt succeeded or threw. In the latter case
    // response is null.
    messageBean.setMtLastAttemptTimestamp(new Date());
    MessageManagerImpl.getInstance().save(messageBean);
    insertMtMessageLog(messageBean.getMessageId(), response);
  }

  /*
   * Send mobile terminated message
   */
  private void sendMt() throws Exception {
    if (mtRequest == null) {
      throw new IllegalArgumentException("Invalid MT request: NULL");
    }

    // fetch service
    ServiceBean service = ServiceCache.getInstance().fetchService(mtRequest.getServiceId());
    // Throwing here happens before any MessageBean is saved, so the poller has nothing to retry
    // for this request.
    if (service == null) {
      throw new IllegalArgumentException("Invalid serviceId: " + mtRequest.getServiceId());
    }

    // Create a message bean object for the MT message
    MessageBean mtMessage = MessageManagerImpl.getInstance().createMessageBean();
    mtMessage.setServiceId(mtRequest.getServiceId());
    mtMessage.setMsisdn(mtRequest.getMsisdn());
    mtMessage.setMtShortcode(mtRequest.getShortcode());
    mtMessage.setDirection(MessageConstants.DIRECTION_OUTGOING);
    mtMessage.setType(mtRequest.getMessageType());
    mtMessage.setMtMessage(mtRequest.getMessageText());
    mtMessage.setIsMtCharging(mtRequest.isChargingRequest());
    mtMessage.setMtTimestamp(new Date());
    mtMessage.setMtCallbackParameters(mtRequest.getMtCallbackParameters());
    mtMessage.setMtDeliveryConfirmation(mtRequest.getDeliveryConfirmation());
    mtMessage.setParentCorrelationId(mtRequest.getParentCorrelationId());

    // The callback address is stored only when some confirmation is requested; handleResponse
    // reads it back from the bean.
    if (mtRequest.getDeliveryConfirmation() != MtRequest.NO_CONFIRMATION) {
      mtMessage.setMtCallbackIp(mtRequest.getClientIp());
      mtMessage.setMtCallbackPort(mtRequest.getClientPort());
    }

    // Send the message to the subscriber
    String response = null;
    mtMessage.setMtStatus(MessageConstants.MT_STATUS_FAILED);

    try {
      // In test mode no correlation ID is parsed, and "1" is handled as a success code.
      if (isTestModeDisabled(service, mtRequest)) {
        MGReplyWS port = getPort(mtRequest.isChargingRequest());
        response = port.sendMT(service.getUsername(), service.getPassword(),
                mtRequest.getMessageText(), mtRequest.getShortcode(),
                mtRequest.getMsisdn(), mtRequest.getServiceId(),
                mtRequest.getMessageType());

        // Replaces the raw reply with just its code, after storing the correlation ID on
        // mtMessage.
        response = parseResponse(mtMessage, response);
      } else {
        // TEST MODE SO IMMEDIATE RESPONSE
        response = "1";
      }

      handleResponse(mtMessage, service, response);

    } catch (Throwable e) {
      log.warn("MT-MESSAGE-FAILED|" + e.toString() + "|" + mtRequest);
    }

    // Update the message in the database
    mtMessage.setMtLastAttemptTimestamp(new Date());
    mtMessage.save();
    insertMtMessageLog(mtMessage.getMessageId(), response);

    // Checked again after saving only to warn; the send itself was already skipped above.
    if (!isTestModeDisabled(service, mtRequest)) {
      log.warn("TEST MODE. MTRequest was not sent to CPA. To enable live mode, set IS_TEST_MODE=false to cpa_client.properties file.");
    }
  } 
  
  /**
   * Splits a reply of the form code||correlationId. For example, "1||12345" gives pipeIndex 1,
   * stores correlation ID 12345 on the bean and returns "1". A reply without "||" makes substring
   * throw, and a non-numeric ID makes Integer.valueOf throw. Either exception is caught by the
   * caller's try, so the message stays FAILED.
   */
  public String parseResponse(MessageBean mtMessage, String response) {

    // Response format: <responseCode>||<correlationId>
    int pipeIndex = response.indexOf("||");

    String responseCode = response.substring(0, pipeIndex);

    mtMessage.setCorrelationId(Integer.valueOf(response.substring(pipeIndex + 2,
            response.length())));

    return responseCode;
  }

  /*
   * Send an MO response
   */
  private void sendMoResponse() throws DAOException {
    // Only the first matching MO message is used. If none matches, nothing is sent, saved or
    // logged.
    List<MessageBean> moMessageList =
            MessageManagerImpl.getInstance().loadByWhereAsList(
                    " WHERE correlation_id=" + mtRequest.getCorrelationId());

    if ((moMessageList != null) && (moMessageList.size() > 0)) {
      MessageBean moMessage = moMessageList.get(0);

      // fetch service
      ServiceBean service = ServiceCache.getInstance().fetchService(moMessage.getServiceId());
      // The MO-reply constructor leaves serviceId null, so it is copied here for the later log
      // lines.
      mtRequest.setServiceId(moMessage.getServiceId());

      // Store the MT response details on the MO message
      moMessage.setMtMessage(mtRequest.getMessageText());
      moMessage.setMtTimestamp(new Date());
      moMessage.setType(mtRequest.getMessageType());
      moMessage.setMtShortcode(mtRequest.getShortcode());
      moMessage.setIsMtCharging(mtRequest.isChargingRequest());
      moMessage.setMtCallbackParameters(mtRequest.getMtCallbackParameters());
      moMessage.setMtDeliveryConfirmation(mtRequest.getDeliveryConfirmation());

      if (mtRequest.getDeliveryConfirmation() != MtRequest.NO_CONFIRMATION) {
        moMessage.setMtCallbackIp(mtRequest.getClientIp());
        moMessage.setMtCallbackPort(mtRequest.getClientPort());
      }

      // Send the message back to the customer
      String response = null;
      moMessage.setMtStatus(MessageConstants.MT_STATUS_FAILED);

      try {
        if (isTestModeDisabled(service, mtRequest)) {
          MGReplyWS port = getPort(mtRequest.isChargingRequest());
          // The reply is passed to handleResponse unparsed, and the MO message keeps its own
          // correlation ID.
          response = port.sendMessage(service.getUsername(),
                  service.getPassword(), mtRequest.getCorrelationId(),
                  mtRequest.getMessageText(), mtRequest.getShortcode(),
                  mtRequest.getMessageType(), "");
        } else {
          // TEST MODE SO IMMEDIATE RESPONSE
          response = "1";
        }
        handleResponse(moMessage, service, response);

      } catch (Throwable e) {
        log.warn("MT-RESPONSE-FAILED|" + e.toString() + "|" + mtRequest);
      }

      // Update the message in the database
      moMessage.setMtLastAttemptTimestamp(new Date());
      MessageManagerImpl.getInstance().save(moMessage);
      insertMtMessageLog(moMessage.getMessageId(), response);

      if (!isTestModeDisabled(service, mtRequest)) {
        log.warn("TEST MODE. MTRequest was not sent to CPA. To enable live mode, set IS_TEST_MODE=false to cpa_client.properties file.");
      }
    } else {
      log.warn("MT-RESPONSE-FAILED|Invalid correlation ID|" + mtRequest);
    }
  }

  /**
   * Turns the response into an int code and marks the message SENT for any code. Only a thrown
   * exception leaves it FAILED. Code 1 counts as success. With code 1 and confirmation 2 the
   * callback carries the raw response. With, say, code 5 and confirmation 3 it carries "5". If the
   * callback throws, the caller catches it after the status has already been set to SENT.
   */
  private int handleResponse(MessageBean message, ServiceBean service,
          String response) throws Exception {

    int intResponse = CpaServerUtils.getResponseCode(response);

    message.setMtStatus(MessageConstants.MT_STATUS_SENT);
    message.setMtResponseCode(intResponse);

    if (intResponse == 1) {
      log.info("MT-SENT|Success Response=" + response + "|"
              + MtUtils.getResponseDescription(intResponse) + "|messageId="
              + message.getMessageId() + "|correlationId="
              + message.getCorrelationId() + "|serviceId=" + message.getServiceId()
              + "|msisdn=" + message.getMsisdn() + "|shortcode="
              + message.getMtShortcode() + "|text=" + message.getMtMessage());

      if (message.getMtDeliveryConfirmation() == MtRequest.CONFIRMATION_FOR_SUCCESS
              || message.getMtDeliveryConfirmation() == MtRequest.CONFIRMATION_FOR_SUCCESS_AND_FAILURE) {
        sendMtConfirmationToClient(message.getMtCallbackIp(),
                message.getMtCallbackPort(), service,
                message.getMtCallbackParameters(), response);
      }

    } else {
      log.info("MT-SENT|Failure Response=" + response + "|"
              + MtUtils.getResponseDescription(intResponse) + "|messageId="
              + message.getMessageId() + "|correlationId="
              + message.getCorrelationId() + "|serviceId=" + message.getServiceId()
              + "|msisdn=" + message.getMsisdn() + "|shortcode="
              + message.getMtShortcode() + "|text=" + message.getMtMessage());

      if (message.getMtDeliveryConfirmation() == MtRequest.CONFIRMATION_FOR_FAILURE
              || message.getMtDeliveryConfirmation() == MtRequest.CONFIRMATION_FOR_SUCCESS_AND_FAILURE) {
        sendMtConfirmationToClient(message.getMtCallbackIp(),
                message.getMtCallbackPort(), service,
                message.getMtCallbackParameters(), String.valueOf(intResponse));
      }
    }

    return intResponse;
  }

  private void sendMtConfirmationToClient(String clientIp, int clientPort,
          ServiceBean service, String mtCallbackParameters, String response)
          throws Exception {
    // The callback is posted as JSON to the stored client IP and port; any exception propagates to
    // handleResponse's caller.
    MtCallbackObject callback =
            new MtCallbackObject(mtCallbackParameters, response, service.getServiceId());

    CpaServerUtils.sendJsonRequestToClient(clientIp, clientPort, callback);

    log.debug("MT-SEND-CONFIRMATION-CALLBACK|" + mtCallbackParameters
            + "|response=" + response);
  }

  private void insertMtMessageLog(long messageId, String response)
          throws DAOException {
    // Writes one row per attempt. The response is the string as the caller holds it: the parsed
    // code after sendMT, the raw reply after sendMessage, or null if the call threw.
    MtMessageLogBean mtMessageLog =
            MtMessageLogManagerImpl.getInstance().createMtMessageLogBean();
    mtMessageLog.setLogTimestamp(new Date());
    mtMessageLog.setMessageId(messageId);
    mtMessageLog.setMtMessageResponse(response);

    MtMessageLogManagerImpl.getInstance().save(mtMessageLog);
  }

  private MGReplyWS getPort(boolean isChargingRequest) {
    // Both ports are shared singletons held by MtPort.
    return isChargingRequest ? MtPort.getChargingMtPort() : MtPort.getNormalMtPort();
  }

  private boolean isTestModeDisabled(ServiceBean service, MtRequest mtRequest) {
    // Returns true only when neither the request's test flag nor the service's test type is set.
    // retryMessage never consults this, so retries always call the web service.
    return !(mtRequest.isTestMode()
            || service.getServiceType() == ServiceConstants.SERVICE_TYPE_TEST);
  }
}
