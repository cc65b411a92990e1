/*
 * Holds the three values posted back to a client as an MT delivery confirmation: the client's own
 * callback parameters, the response string from the send attempt, and the service ID.
 * MtRequestHandler builds one for each confirmation and passes it to
 * CpaServerUtils.sendJsonRequestToClient.
 */
package uk.co.talsatra.cpaserver.mt;

public class MtCallbackObject {
  private String callbackParametersJsonQuery;
  private String cpaResponse;
  private Integer serviceId;

  public MtCallbackObject() {
  }

  /**
   * cpaResponse is the raw web-service reply on success, or the numeric response code as a string
   * on failure, as chosen by MtRequestHandler.handleResponse.
   */
  public MtCallbackObject(String callbackParametersJsonQuery, String cpaResponse, Integer serviceId) {
    this.callbackParametersJsonQuery = callbackParametersJsonQuery;
    this.cpaResponse = cpaResponse;
    this.serviceId = serviceId;
  }

  public String getCallbackParametersJsonQuery() {
    return callbackParametersJsonQuery;
  }

  public void setCallbackParametersJsonQuery(String callbackParametersJsonQuery) {
    this.callbackParametersJsonQuery = callbackParametersJsonQuery;
  }

  public String getCpaResponse() {
    return cpaResponse;
  }

  public void setCpaResponse(String cpaResponse) {
    this.cpaResponse = cpaResponse;
  }

  public Integer getServiceId() {
    return serviceId;
  }

  public void setServiceId(Integer serviceId) {
    this.serviceId = serviceId;
  }

  @Override
  public String toString() {
    return "MtCallbackObject [cpaResponse=" + cpaResponse + ", serviceId=" + serviceId
            + ", callbackParametersJsonQuery=" + callbackParametersJsonQuery + "]";
  }

}
