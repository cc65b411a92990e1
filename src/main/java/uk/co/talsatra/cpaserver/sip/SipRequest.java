/*
 * A mutable holder for one SIP provisioning log request: a getter and setter pair for each of its
 * ten fields, plus a toString that joins eight of them into one pipe-separated line. Nothing here
 * validates or converts values, so any parsing of the expiry date or the action falls to the code
 * that reads the object.
 */
package uk.co.talsatra.cpaserver.sip;

/*
 * SIP provisioning log request, sent by a client to the SIP server as JSON
 */
public class SipRequest {
  private String username;
  private String password;
  /**
   * Integer rather than int, so an unset id stays null and is not mistaken for zero; this also
   * holds for contentProviderId.
   */
  private Integer serviceId;
  private Integer contentProviderId;
  private String transactionId;
  private String msisdn;
  private String responseCode;
  /**
   * Kept as the text it arrived as; no date format is applied here.
   */
  private String expiryDate;
  private String action;
  /**
   * A primitive, so it reads false unless it is set.
   */
  private boolean testMode;

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public Integer getServiceId() {
    return serviceId;
  }

  public void setServiceId(Integer serviceId) {
    this.serviceId = serviceId;
  }

  public Integer getContentProviderId() {
    return contentProviderId;
  }

  public void setContentProviderId(Integer contentProviderId) {
    this.contentProviderId = contentProviderId;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public String getMsisdn() {
    return msisdn;
  }

  public void setMsisdn(String msisdn) {
    this.msisdn = msisdn;
  }

  public String getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(String responseCode) {
    this.responseCode = responseCode;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public boolean isTestMode() {
    return testMode;
  }

  public void setTestMode(boolean testMode) {
    this.testMode = testMode;
  }

  @Override
  public String toString() {
    // Leaves out username and password. With only serviceId 5 and testMode left unset, it gives
    // "serviceId=5|contentProviderId=null|transactionId=null|msisdn=null|responseCode=null|expiryDate=null|action=null|testMode=false".
    return "serviceId=" + serviceId + "|contentProviderId=" + contentProviderId + "|transactionId="
            + transactionId + "|msisdn=" + msisdn + "|responseCode=" + responseCode + "|expiryDate="
            + expiryDate + "|action=" + action + "|testMode=" + testMode;
  }
}
