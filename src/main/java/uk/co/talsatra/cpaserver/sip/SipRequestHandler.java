/*
 * Processes one SIP provisioning request on a pool thread: it calls the SIP service's
 * logProvisioning and then saves the request row and a response log row. The constructor that was
 * used selects the path: the public one takes a new SipRequest, and the protected one takes a
 * stored bean and sets retry, which run checks. On both paths the status stays not processed
 * unless a response comes back, so a failed call is saved with that status and a fresh
 * last-attempt time, which is what SipRetryThread polls for. Database errors are logged and never
 * thrown to the pool.
 */
package uk.co.talsatra.cpaserver.sip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.java.dev.jaxb.array.ObjectFactory;
import net.java.dev.jaxb.array.StringArray;

import org.apache.commons.lang.builder.ToStringStyle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.constants.ServiceConstants;
import uk.co.talsatra.cpaserver.constants.SipConstants;
import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.generated.SipRequestBean;
import uk.co.talsatra.cpaserver.generated.SipRequestLogBean;
import uk.co.talsatra.cpaserver.generated.cache.ServiceCache;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.manager.SipRequestLogManagerImpl;
import uk.co.talsatra.cpaserver.manager.SipRequestManagerImpl;

/**
 * This class is responsible for processing SIP request.
 * 
 */
public class SipRequestHandler implements Runnable {

    /**
     * Only one of sipRequest and sipRequestBean is set, depending on the constructor used.
     */
    private SipRequest sipRequest;
    private static Logger log = LoggerFactory.getLogger(SipRequestHandler.class);
    private boolean retry;
    private SipRequestBean sipRequestBean;

    public SipRequestHandler(SipRequest sipRequest) {

        this.sipRequest = sipRequest;
    }

    protected SipRequestHandler(SipRequestBean sipRequestBean) {

        this.sipRequestBean = sipRequestBean;
        // Used by SipRetryThread for rows it has already moved to the processing status.
        retry = true;
    }

    @Override
    public void run() {

        if (retry == false) {

            handleNewSipRequest();
        } else {

            retrySipRequest();
        }
    }

    /**
     * The status is reset first so that, if the call fails, the saved row goes back from
     * processing to not processed and can be polled again.
     */
    public void retrySipRequest() {

        String responseFromCpa = null;
        sipRequestBean.setStatus(SipConstants.get().STATUS_NOT_PROCESSED);

        try {

            log.info("SIP-RETRY|serviceId=" + sipRequestBean.getServiceId() + "|transactionId=" + sipRequestBean.getTransactionId() + "|msisdn=" + sipRequestBean.getMsisdn() + "|responseCode=" + sipRequestBean.getResponseCode() + "|expiry=" + sipRequestBean.getExpiryDate() + "|action=" + sipRequestBean.getAction());

            responseFromCpa = sendSipLogRequestToCpa(sipRequestBean);

            sipRequestBean.setSipResponseCode(responseFromCpa);
            sipRequestBean.setStatus(SipConstants.get().STATUS_PROCESSED);
        } catch (Throwable e) {

            // responseFromCpa stays null here, so the row is still saved and a log row with a null
            // response is written.
            log.warn("Error while calling SIP web service: " + e + "|" + sipRequestBean.toString(ToStringStyle.SHORT_PREFIX_STYLE));
        }

        performDatabaseActions(sipRequestBean, responseFromCpa);
    }

    private void handleNewSipRequest() {

        SipRequestBean sipRequestBean = null;
        String responseFromCpa = null;
        // The service is looked up outside the try because it is needed again after saving, to
        // decide on the test-mode message.
        ServiceBean service = ServiceCache.getInstance().fetchService(sipRequest.getServiceId());

        try {

            log.info("SIP-REQUEST|serviceId=" + sipRequest.getServiceId() + "|transactionId=" + sipRequest.getTransactionId() + "|msisdn=" + sipRequest.getMsisdn() + "|responseCode=" + sipRequest.getResponseCode() + "|expiry=" + sipRequest.getExpiryDate() + "|action=" + sipRequest.getAction());

            sipRequestBean = createSipRequestBean();

            // In test mode, or for a TEST-type service, no call is made and "1" is recorded as the
            // response, with status processed, so the retry poller never picks the request up.
            if (isTestModeDisabled(service, sipRequest)) {

                responseFromCpa = sendSipLogRequestToCpa(sipRequestBean);

            } else {

                responseFromCpa = "1";
            }

            sipRequestBean.setSipResponseCode(responseFromCpa);
            sipRequestBean.setStatus(SipConstants.get().STATUS_PROCESSED);
        } catch (Throwable e) {

            // If the failure came after the bean was built, the bean is saved as not processed
            // with a null response, and the retry poller takes it up within its time limits.
            log.warn("Error while calling SIP web service: " + e + "|" + sipRequest);
        }

        performDatabaseActions(sipRequestBean, responseFromCpa);

        // The same check is made again after saving, so the message is logged only when the call
        // was skipped.
        if (!isTestModeDisabled(service, sipRequest)) {

            log.debug("TEST MODE. SipRequest was not sent to SIP. To enable live mode, set IS_TEST_MODE=false to cpa_client.properties file.");
        }
    }

    /**
     * Decides whether the SIP request has to be sent to SIP: the request must
     * not be in test mode and the service must not be of TEST type.
     * 
     * @param service
     * @param sipRequest
     * @return true if SIP Request is needed to send to SIP. 
     */
    private boolean isTestModeDisabled(ServiceBean service, SipRequest sipRequest) {

        // Example: testMode false and a non-TEST service type give true and the request is sent;
        // either condition failing gives false.
        return (!sipRequest.isTestMode() && service.getServiceType().intValue() != ServiceConstants.SERVICE_TYPE_TEST);
    }

    /**
     * The last-attempt time is refreshed on every attempt, and the poller's 15-minute condition
     * relies on it.
     */
    private void performDatabaseActions(SipRequestBean sipRequestBean, String response) {

        try {

            sipRequestBean.setLastAttemptTimestamp(new Date());
            // The returned bean is kept because its request id is written into the log row.
            sipRequestBean = SipRequestManagerImpl.getInstance().save(sipRequestBean);
            // Each attempt adds its own log row, so a retried request builds up a history of
            // responses.
            recordSipLog(sipRequestBean, response);
        } catch (Throwable e) {

            log.error(e.toString(), e);
        }
    }

    /**
     * The request timestamp is set only here, so retries keep the original time, and that time
     * bounds the poller's three-day window.
     */
    private SipRequestBean createSipRequestBean() {

        SipRequestBean sipRequestBean = SipRequestManagerImpl.getInstance().createSipRequestBean();

        sipRequestBean.setUsername(sipRequest.getUsername());
        sipRequestBean.setPassword(sipRequest.getPassword());
        sipRequestBean.setServiceId(sipRequest.getServiceId());
        sipRequestBean.setContentProviderId(sipRequest.getContentProviderId());

        sipRequestBean.setTransactionId(sipRequest.getTransactionId());
        sipRequestBean.setMsisdn(sipRequest.getMsisdn());
        sipRequestBean.setResponseCode(sipRequest.getResponseCode());
        sipRequestBean.setExpiryDate(sipRequest.getExpiryDate());
        sipRequestBean.setAction(sipRequest.getAction());

        sipRequestBean.setRequestTimestamp(new Date());
        sipRequestBean.setStatus(SipConstants.get().STATUS_NOT_PROCESSED);

        return sipRequestBean;
    }

    private String sendSipLogRequestToCpa(SipRequestBean sipRequestBean) {

        // The numeric response code, service id and content provider id are passed to the service
        // as strings.
        List<StringArray> transactionData = prepareTransactionData(sipRequestBean.getTransactionId(), sipRequestBean.getMsisdn(), String.valueOf(sipRequestBean.getResponseCode()), sipRequestBean.getExpiryDate(), sipRequestBean.getAction());

        // This blocking call is limited by the timeouts set in SipPort, and its reply string is
        // stored unchanged.
        String responseFromCpa = SipPort.getSipPort().logProvisioning(sipRequestBean.getUsername(), sipRequestBean.getPassword(), String.valueOf(sipRequestBean.getServiceId()), transactionData, String.valueOf(sipRequestBean.getContentProviderId()));

        return responseFromCpa;
    }

    /**
     * A DAOException thrown here reaches the catch in performDatabaseActions.
     */
    private void recordSipLog(SipRequestBean sipRequestBean, String response) throws DAOException {

        log.info("SIP-RESPONSE|response=" + response + "|transactionId=" + sipRequestBean.getTransactionId() + "|msisdn=" + sipRequestBean.getMsisdn());

        SipRequestLogBean sipLog = SipRequestLogManagerImpl.getInstance().createSipRequestLogBean();
        sipLog.setLogTimestamp(new Date());
        sipLog.setSipRequestId(sipRequestBean.getSipRequestId());
        sipLog.setSipResponseCode(response);
        SipRequestLogManagerImpl.getInstance().save(sipLog);
    }

    private List<StringArray> prepareTransactionData(String transactionId, String msisdn, String responseCode, String expiryDate, String action) {

        List<StringArray> transactionData = new ArrayList<StringArray>();
        StringArray singleTransactionData = new ObjectFactory().createStringArray();
        // Items go in a fixed order: transaction id, MSISDN (for example 447700900123 is sent as
        // 07700900123), response code, expiry date and action.
        List<String> item = singleTransactionData.getItem();
        item.add(transactionId);
        // an MSISDN not starting with 0 has its first two digits replaced by a leading 0
        item.add(msisdn.startsWith("0") ? msisdn : "0" + msisdn.substring(2));
        item.add(responseCode);
        item.add(expiryDate);
        item.add(action);
        transactionData.add(singleTransactionData);
        return transactionData;
    }
}
