/*
 * Carries one outgoing message request. It is either a reply to a stored inbound (MO) message,
 * identified by correlationId, or an unsolicited message addressed by serviceId, msisdn and
 * shortcode. Each constructor fixes isMoResponse, and MtRequestHandler.run uses that flag to
 * choose sendMoResponse or sendMt. testMode, clientIp and clientPort are only set through setters.
 * MtRequestHandler copies the other fields onto the MessageBean it stores.
 */
package uk.co.talsatra.cpaserver.mt;

/*
 * MT Request, either to send an MO response, or an unsolicited message
 */
public class MtRequest {
  /**
   * Passed unchanged as the message type argument to the web service, and stored as the message's
   * type.
   */
  public static final int MESSAGE_TYPE_SMS = 1;
  public static final int MESSAGE_TYPE_WAPPUSH = 2;

  /**
   * The delivery confirmation modes checked by MtRequestHandler.handleResponse. A value of 1 or 2
   * posts a callback on a success response (code 1). A value of 1 or 3 posts one on any other
   * code. A value of 0 posts none, and the client IP and port are then not copied onto the stored
   * message.
   */
  public static final int NO_CONFIRMATION = 0;
  public static final int CONFIRMATION_FOR_SUCCESS_AND_FAILURE = 1;
  public static final int CONFIRMATION_FOR_SUCCESS = 2;
  public static final int CONFIRMATION_FOR_FAILURE = 3;

  /**
   * For an MO reply this starts null and is filled in by sendMoResponse from the stored MO
   * message.
   */
  private Integer serviceId;
  /**
   * Only the MO-reply path reads this. An unsolicited send gets its correlation ID from the parsed
   * web-service reply instead.
   */
  private Integer correlationId;
  private String msisdn;
  private String shortcode;
  private String messageText;
  private Integer messageType;
  private String mtCallbackParameters;
  /**
   * Selects the charging port and its timeouts rather than the normal one.
   */
  private boolean isChargingRequest;
  /**
   * If true, or if the service's type is the test type, the handler skips the web-service call and
   * records response "1".
   */
  private boolean testMode;
  private boolean isMoResponse;
  /**
   * Defaults to 0 (NO_CONFIRMATION) when the no-arg constructor is used.
   */
  private int deliveryConfirmation;
  /**
   * The address the confirmation callback is posted to. It is stored only when
   * deliveryConfirmation is not NO_CONFIRMATION.
   */
  private String clientIp;
  private int clientPort;
  /**
   * Stored on the outgoing MessageBean by sendMt; the MO-reply path does not use it.
   */
  private Integer parentCorrelationId;

  /**
   * Leaves isMoResponse false, so a handler built from this object takes the sendMt path unless
   * the setter changes it.
   */
  public MtRequest() {
    super();
  }

  /**
   * MT Initiated Request
   * 
   * @param serviceId
   * @param msisdn
   * @param shortcode
   * @param messageText
   * @param messageType
   * @param deliveryConfirmation
   * @param mtCallbackParameters
   * @param isChargingRequest
   */
  public MtRequest(Integer serviceId, String msisdn, String shortcode,
          String messageText, Integer messageType, int deliveryConfirmation,
          String mtCallbackParameters, boolean isChargingRequest, Integer parentCorrelationId) {
    super();
    this.serviceId = serviceId;
    this.msisdn = msisdn;
    this.shortcode = shortcode;
    this.messageText = messageText;
    this.messageType = messageType;
    this.mtCallbackParameters = mtCallbackParameters;
    this.isChargingRequest = isChargingRequest;
    // The unsolicited-message path leaves correlationId null.
    this.isMoResponse = false;
    this.deliveryConfirmation = deliveryConfirmation;
    this.parentCorrelationId = parentCorrelationId;
  }

  /**
   * MO Response
   * 
   * @param correlationId
   * @param overriddenShortcode
   * @param messageText
   * @param messageType
   * @param deliveryConfirmation
   * @param mtCallbackParameters
   * @param isChargingRequest
   */
  public MtRequest(Integer correlationId, String overriddenShortcode,
          String messageText, Integer messageType, int deliveryConfirmation,
          String mtCallbackParameters, boolean isChargingRequest) {
    super();
    this.correlationId = correlationId;
    // This shortcode is sent with the reply and stored on the MO message. msisdn and serviceId are
    // left null here.
    this.shortcode = overriddenShortcode;
    this.messageText = messageText;
    this.messageType = messageType;
    this.mtCallbackParameters = mtCallbackParameters;
    this.isChargingRequest = isChargingRequest;
    this.isMoResponse = true;
    this.deliveryConfirmation = deliveryConfirmation;
  }

  public Integer getServiceId() {
    return serviceId;
  }

  public void setServiceId(Integer serviceId) {
    this.serviceId = serviceId;
  }

  public Integer getCorrelationId() {
    return correlationId;
  }

  public void setCorrelationId(Integer correlationId) {
    this.correlationId = correlationId;
  }

  public String getMsisdn() {
    return msisdn;
  }

  public void setMsisdn(String msisdn) {
    this.msisdn = msisdn;
  }

  public String getShortcode() {
    return shortcode;
  }

  public void setShortcode(String shortcode) {
    this.shortcode = shortcode;
  }

  public String getMessageText() {
    return messageText;
  }

  public void setMessageText(String messageText) {
    this.messageText = messageText;
  }

  public Integer getMessageType() {
    return messageType;
  }

  public void setMessageType(Integer messageType) {
    this.messageType = messageType;
  }

  public String getMtCallbackParameters() {
    return mtCallbackParameters;
  }

  public void setMtCallbackParameters(String mtCallbackParameters) {
    this.mtCallbackParameters = mtCallbackParameters;
  }

  public boolean isChargingRequest() {
    return isChargingRequest;
  }

  public void setChargingRequest(boolean isChargingRequest) {
    this.isChargingRequest = isChargingRequest;
  }

  public boolean isMoResponse() {
    return isMoResponse;
  }

  public void setMoResponse(boolean isMoResponse) {
    this.isMoResponse = isMoResponse;
  }

  public boolean isTestMode() {
    return testMode;
  }

  public void setTestMode(boolean testMode) {
    this.testMode = testMode;
  }

  public int getDeliveryConfirmation() {
    return deliveryConfirmation;
  }

  public void setDeliveryConfirmation(int deliveryConfirmation) {
    this.deliveryConfirmation = deliveryConfirmation;
  }

  public String getClientIp() {
    return clientIp;
  }

  public int getClientPort() {
    return clientPort;
  }

  public void setClientIp(String clientIp) {
    this.clientIp = clientIp;
  }

  public void setClientPort(int clientPort) {
    this.clientPort = clientPort;
  }

  public Integer getParentCorrelationId() {
    return parentCorrelationId;
  }

  public void setParentCorrelationId(Integer parentCorrelationId) {
    this.parentCorrelationId = parentCorrelationId;
  }

  @Override
  public String toString() {
    // Used in the handler's MT-MESSAGE and MT-RESPONSE log lines. It omits type, charging,
    // confirmation and callback fields.
    return "serviceId=" + serviceId + "|correlationId=" + correlationId + "|msisdn=" + msisdn
            + "|shortcode=" + shortcode + "|messageText=" + messageText;
  }
}
