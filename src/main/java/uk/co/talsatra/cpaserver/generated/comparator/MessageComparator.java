/*
 * Sorts MessageBean objects by one field picked when the comparator is built, for use with any
 * sorting call that takes a java.util.Comparator. The constructor stores a field code and a
 * reverse flag. compare casts both arguments and switches on the code to reach one getter. It then
 * applies the null-first rule or the field's own compareTo, and negates the result when the flag
 * is set. No method here writes the two fields after construction, so compare has no side effects
 * and one instance can be reused or shared across sorts.
 */
package uk.co.talsatra.cpaserver.generated.comparator;

import java.util.Comparator;

import uk.co.talsatra.cpaserver.generated.MessageBean;
import uk.co.talsatra.cpaserver.generated.MessageManager;

/**
 * Implements the raw Comparator type, so compare receives Object and casts. Passing anything other
 * than a MessageBean fails with ClassCastException, and a null element fails with
 * NullPointerException at the first getter call.
 */
public class MessageComparator implements Comparator {

	/**
	 * Field code matched against the MessageManager ID_ constants in compare. It is not checked
	 * here, so an unsupported code only surfaces as IllegalArgumentException when the first
	 * comparison runs.
	 */
	private int iType;
	/**
	 * When true, every result is negated, so nulls sort last and set values run from largest to
	 * smallest.
	 */
	private boolean bReverse;

	/**
	 * Delegates with bReverse false, giving ascending order with nulls first.
	 */
	public MessageComparator(int pType) {
		this(pType,false);
	}

	public MessageComparator(int pType, boolean bReverseOrder) {
		iType = pType;
		bReverse = bReverseOrder;
	}

	// Nulls sort before non-null values; iType selects the bean field to compare
	public int compare(Object pObj1, Object pObj2) {
		// The casts happen before the switch, so a wrong argument type raises ClassCastException
		// even when iType is also unsupported.
		MessageBean bean1 = (MessageBean) pObj1;
		MessageBean bean2 = (MessageBean) pObj2;

		// Each matching case assigns this and the default case throws, so the return below only
		// ever sees a value set by a case.
		int iReturn = 0;

		// Case labels must be compile-time constants, so the MessageManager ID_ values are copied
		// into this class when it compiles. If those values change, this class must be recompiled,
		// and two equal values would stop it compiling.
		switch (iType) {
			// Example: bean1 without a delivery confirmation against bean2 with one takes the
			// first branch and returns -1, so bean1 sorts first. If both are missing the result is
			// 0. Only when both are set does the value's own compareTo decide.
			case MessageManager.ID_MT_DELIVERY_CONFIRMATION:
				if (bean1.getMtDeliveryConfirmation() == null
						&& bean2.getMtDeliveryConfirmation() != null) {
					iReturn = -1;
				} else if (bean1.getMtDeliveryConfirmation() == null
						&& bean2.getMtDeliveryConfirmation() == null) {
					iReturn = 0;
				} else if (bean1.getMtDeliveryConfirmation() != null
						&& bean2.getMtDeliveryConfirmation() == null) {
					iReturn = 1;
				} else {
					// Reached only when both values are non-null, so compareTo never runs on or
					// with null.
					iReturn = bean1.getMtDeliveryConfirmation().compareTo(
							bean2.getMtDeliveryConfirmation());
				}
				break;
			case MessageManager.ID_MT_CALLBACK_PORT:
				if (bean1.getMtCallbackPort() == null
						&& bean2.getMtCallbackPort() != null) {
					iReturn = -1;
				} else if (bean1.getMtCallbackPort() == null
						&& bean2.getMtCallbackPort() == null) {
					iReturn = 0;
				} else if (bean1.getMtCallbackPort() != null
						&& bean2.getMtCallbackPort() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtCallbackPort().compareTo(
							bean2.getMtCallbackPort());
				}
				break;
			case MessageManager.ID_MT_CALLBACK_IP:
				if (bean1.getMtCallbackIp() == null
						&& bean2.getMtCallbackIp() != null) {
					iReturn = -1;
				} else if (bean1.getMtCallbackIp() == null
						&& bean2.getMtCallbackIp() == null) {
					iReturn = 0;
				} else if (bean1.getMtCallbackIp() != null
						&& bean2.getMtCallbackIp() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtCallbackIp().compareTo(
							bean2.getMtCallbackIp());
				}
				break;
			// A bean whose last-attempt timestamp is unset is placed before every bean that has
			// one. Set timestamps order by their own compareTo.
			case MessageManager.ID_MT_LAST_ATTEMPT_TIMESTAMP:
				if (bean1.getMtLastAttemptTimestamp() == null
						&& bean2.getMtLastAttemptTimestamp() != null) {
					iReturn = -1;
				} else if (bean1.getMtLastAttemptTimestamp() == null
						&& bean2.getMtLastAttemptTimestamp() == null) {
					iReturn = 0;
				} else if (bean1.getMtLastAttemptTimestamp() != null
						&& bean2.getMtLastAttemptTimestamp() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtLastAttemptTimestamp().compareTo(
							bean2.getMtLastAttemptTimestamp());
				}
				break;
			case MessageManager.ID_MT_CALLBACK_PARAMETERS:
				if (bean1.getMtCallbackParameters() == null
						&& bean2.getMtCallbackParameters() != null) {
					iReturn = -1;
				} else if (bean1.getMtCallbackParameters() == null
						&& bean2.getMtCallbackParameters() == null) {
					iReturn = 0;
				} else if (bean1.getMtCallbackParameters() != null
						&& bean2.getMtCallbackParameters() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtCallbackParameters().compareTo(
							bean2.getMtCallbackParameters());
				}
				break;
			case MessageManager.ID_MT_TIMESTAMP:
				if (bean1.getMtTimestamp() == null
						&& bean2.getMtTimestamp() != null) {
					iReturn = -1;
				} else if (bean1.getMtTimestamp() == null
						&& bean2.getMtTimestamp() == null) {
					iReturn = 0;
				} else if (bean1.getMtTimestamp() != null
						&& bean2.getMtTimestamp() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtTimestamp().compareTo(
							bean2.getMtTimestamp());
				}
				break;
			// Each getter can be called up to eight times in one comparison, so the result assumes
			// a getter returns the same value on every call.
			case MessageManager.ID_MO_TIMESTAMP:
				if (bean1.getMoTimestamp() == null
						&& bean2.getMoTimestamp() != null) {
					iReturn = -1;
				} else if (bean1.getMoTimestamp() == null
						&& bean2.getMoTimestamp() == null) {
					iReturn = 0;
				} else if (bean1.getMoTimestamp() != null
						&& bean2.getMoTimestamp() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMoTimestamp().compareTo(
							bean2.getMoTimestamp());
				}
				break;
			case MessageManager.ID_MT_RESPONSE_CODE:
				if (bean1.getMtResponseCode() == null
						&& bean2.getMtResponseCode() != null) {
					iReturn = -1;
				} else if (bean1.getMtResponseCode() == null
						&& bean2.getMtResponseCode() == null) {
					iReturn = 0;
				} else if (bean1.getMtResponseCode() != null
						&& bean2.getMtResponseCode() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtResponseCode().compareTo(
							bean2.getMtResponseCode());
				}
				break;
			// Callers should rely only on the sign of the result here, because compareTo may
			// return any negative or positive number, not just -1 or 1.
			case MessageManager.ID_MT_STATUS:
				if (bean1.getMtStatus() == null && bean2.getMtStatus() != null) {
					iReturn = -1;
				} else if (bean1.getMtStatus() == null
						&& bean2.getMtStatus() == null) {
					iReturn = 0;
				} else if (bean1.getMtStatus() != null
						&& bean2.getMtStatus() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtStatus().compareTo(bean2.getMtStatus());
				}
				break;
			case MessageManager.ID_MO_STATUS:
				if (bean1.getMoStatus() == null && bean2.getMoStatus() != null) {
					iReturn = -1;
				} else if (bean1.getMoStatus() == null
						&& bean2.getMoStatus() == null) {
					iReturn = 0;
				} else if (bean1.getMoStatus() != null
						&& bean2.getMoStatus() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMoStatus().compareTo(bean2.getMoStatus());
				}
				break;
			case MessageManager.ID_TYPE:
				if (bean1.getType() == null && bean2.getType() != null) {
					iReturn = -1;
				} else if (bean1.getType() == null && bean2.getType() == null) {
					iReturn = 0;
				} else if (bean1.getType() != null && bean2.getType() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getType().compareTo(bean2.getType());
				}
				break;
			case MessageManager.ID_DIRECTION:
				if (bean1.getDirection() == null && bean2.getDirection() != null) {
					iReturn = -1;
				} else if (bean1.getDirection() == null
						&& bean2.getDirection() == null) {
					iReturn = 0;
				} else if (bean1.getDirection() != null
						&& bean2.getDirection() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getDirection().compareTo(bean2.getDirection());
				}
				break;
			case MessageManager.ID_MT_SHORTCODE:
				if (bean1.getMtShortcode() == null
						&& bean2.getMtShortcode() != null) {
					iReturn = -1;
				} else if (bean1.getMtShortcode() == null
						&& bean2.getMtShortcode() == null) {
					iReturn = 0;
				} else if (bean1.getMtShortcode() != null
						&& bean2.getMtShortcode() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtShortcode().compareTo(
							bean2.getMtShortcode());
				}
				break;
			case MessageManager.ID_MO_SHORTCODE:
				if (bean1.getMoShortcode() == null
						&& bean2.getMoShortcode() != null) {
					iReturn = -1;
				} else if (bean1.getMoShortcode() == null
						&& bean2.getMoShortcode() == null) {
					iReturn = 0;
				} else if (bean1.getMoShortcode() != null
						&& bean2.getMoShortcode() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMoShortcode().compareTo(
							bean2.getMoShortcode());
				}
				break;
			case MessageManager.ID_MSISDN:
				if (bean1.getMsisdn() == null && bean2.getMsisdn() != null) {
					iReturn = -1;
				} else if (bean1.getMsisdn() == null
						&& bean2.getMsisdn() == null) {
					iReturn = 0;
				} else if (bean1.getMsisdn() != null
						&& bean2.getMsisdn() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMsisdn().compareTo(bean2.getMsisdn());
				}
				break;
			case MessageManager.ID_MT_MESSAGE:
				if (bean1.getMtMessage() == null
						&& bean2.getMtMessage() != null) {
					iReturn = -1;
				} else if (bean1.getMtMessage() == null
						&& bean2.getMtMessage() == null) {
					iReturn = 0;
				} else if (bean1.getMtMessage() != null
						&& bean2.getMtMessage() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtMessage().compareTo(bean2.getMtMessage());
				}
				break;
			case MessageManager.ID_MO_MESSAGE:
				if (bean1.getMoMessage() == null
						&& bean2.getMoMessage() != null) {
					iReturn = -1;
				} else if (bean1.getMoMessage() == null
						&& bean2.getMoMessage() == null) {
					iReturn = 0;
				} else if (bean1.getMoMessage() != null
						&& bean2.getMoMessage() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMoMessage().compareTo(bean2.getMoMessage());
				}
				break;
			case MessageManager.ID_PARENT_CORRELATION_ID:
				if (bean1.getParentCorrelationId() == null
						&& bean2.getParentCorrelationId() != null) {
					iReturn = -1;
				} else if (bean1.getParentCorrelationId() == null
						&& bean2.getParentCorrelationId() == null) {
					iReturn = 0;
				} else if (bean1.getParentCorrelationId() != null
						&& bean2.getParentCorrelationId() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getParentCorrelationId().compareTo(
							bean2.getParentCorrelationId());
				}
				break;
			case MessageManager.ID_CORRELATION_ID:
				if (bean1.getCorrelationId() == null
						&& bean2.getCorrelationId() != null) {
					iReturn = -1;
				} else if (bean1.getCorrelationId() == null
						&& bean2.getCorrelationId() == null) {
					iReturn = 0;
				} else if (bean1.getCorrelationId() != null
						&& bean2.getCorrelationId() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getCorrelationId().compareTo(
							bean2.getCorrelationId());
				}
				break;
			case MessageManager.ID_SERVICE_ID:
				if (bean1.getServiceId() == null
						&& bean2.getServiceId() != null) {
					iReturn = -1;
				} else if (bean1.getServiceId() == null
						&& bean2.getServiceId() == null) {
					iReturn = 0;
				} else if (bean1.getServiceId() != null
						&& bean2.getServiceId() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getServiceId().compareTo(
							bean2.getServiceId());
				}
				break;
			// Equal IDs, or two missing IDs, give 0, so a stable sort such as Collections.sort
			// keeps those beans in their input order.
			case MessageManager.ID_MESSAGE_ID:
				if (bean1.getMessageId() == null
						&& bean2.getMessageId() != null) {
					iReturn = -1;
				} else if (bean1.getMessageId() == null
						&& bean2.getMessageId() == null) {
					iReturn = 0;
				} else if (bean1.getMessageId() != null
						&& bean2.getMessageId() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMessageId().compareTo(
							bean2.getMessageId());
				}
				break;
			// Reached for any code without a case here, including codes that belong to other
			// managers. The check happens on every call rather than at construction.
			default:
				throw new IllegalArgumentException(
						"Type passed for the field is not supported");
		}

		// Example: with bReverse true, a null field against a set one gives iReturn -1, which is
		// returned as 1, so nulls end up last. Equal fields stay 0 either way.
		return bReverse ? (-1 * iReturn) : iReturn;
	}

}
