package uk.co.talsatra.cpaserver.generated.factory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import net.sf.sql2java.validator.Validator;

import uk.co.talsatra.cpaserver.generated.Manager;
import uk.co.talsatra.cpaserver.generated.MessageBean;
import uk.co.talsatra.cpaserver.generated.MessageManager;

/**
 * Object in charge of loading data from a Map to a Bean.
 * @see java.util.Map
  */
public class MessageFactory {

	/**
	 * Default name of the property file used to validate data.
	 */
	public final static String DEFAULT_RESOURCE = "uk/co/talsatra/cpaserver/MessageFactory.properties";

	/**
	 * Default resource is a property file used to validate data.
	 */
	public static PropertyResourceBundle defaultResource = null;

	/**
	 * attribute mapped on field message.mt_delivery_confirmation
	 */
	private String mtDeliveryConfirmation = null;

	/**
	 * Variable is true if mtDeliveryConfirmation has been modified.
	 */
	private boolean mtDeliveryConfirmationIsModified = false;

	/**
	 * attribute mapped on field message.mt_delivery_confirmation
	 *
	 * @return
	 */
	public String getMtDeliveryConfirmation() {
		return mtDeliveryConfirmation;
	}


	/**
	 * attribute mapped on field message.mt_delivery_confirmation
	 *
	 * @param newVal value to set
	 */
	public void setMtDeliveryConfirmation(String newVal) {
		// Every call sets the flag, including calls with null or with the value already held.
		// Values are kept as plain text, and conversion to typed bean properties happens only in
		// create().
		mtDeliveryConfirmation = newVal;
		mtDeliveryConfirmationIsModified = true;
	}

	/**
	 * Variable is true if mtDeliveryConfirmation has been modified.
	 *
	 * @return mtDeliveryConfirmationIsModified
	 */
	public boolean isMtDeliveryConfirmationModified() {
		return mtDeliveryConfirmationIsModified;
	}

	/**
	 * attribute mapped on field message.mt_callback_port
	 */
	private String mtCallbackPort = null;

	/**
	 * Variable is true if mtCallbackPort has been modified.
	 */
	private boolean mtCallbackPortIsModified = false;

	/**
	 * attribute mapped on field message.mt_callback_port
	 *
	 * @return
	 */
	public String getMtCallbackPort() {
		return mtCallbackPort;
	}


	/**
	 * attribute mapped on field message.mt_callback_port
	 *
	 * @param newVal value to set
	 */
	public void setMtCallbackPort(String newVal) {
		mtCallbackPort = newVal;
		mtCallbackPortIsModified = true;
	}

	/**
	 * Variable is true if mtCallbackPort has been modified.
	 *
	 * @return mtCallbackPortIsModified
	 */
	public boolean isMtCallbackPortModified() {
		return mtCallbackPortIsModified;
	}

	/**
	 * attribute mapped on field message.mt_callback_ip
	 */
	private String mtCallbackIp = null;

	/**
	 * Variable is true if mtCallbackIp has been modified.
	 */
	private boolean mtCallbackIpIsModified = false;

	/**
	 * attribute mapped on field message.mt_callback_ip
	 *
	 * @return
	 */
	public String getMtCallbackIp() {
		return mtCallbackIp;
	}


	/**
	 * attribute mapped on field message.mt_callback_ip
	 *
	 * @param newVal value to set
	 */
	public void setMtCallbackIp(String newVal) {
		mtCallbackIp = newVal;
		mtCallbackIpIsModified = true;
	}

	/**
	 * Variable is true if mtCallbackIp has been modified.
	 *
	 * @return mtCallbackIpIsModified
	 */
	public boolean isMtCallbackIpModified() {
		return mtCallbackIpIsModified;
	}

	/**
	 * attribute mapped on field message.mt_last_attempt_timestamp
	 */
	private String mtLastAttemptTimestamp = null;

	/**
	 * Variable is true if mtLastAttemptTimestamp has been modified.
	 */
	private boolean mtLastAttemptTimestampIsModified = false;

	/**
	 * attribute mapped on field message.mt_last_attempt_timestamp
	 *
	 * @return
	 */
	public String getMtLastAttemptTimestamp() {
		return mtLastAttemptTimestamp;
	}


	/**
	 * attribute mapped on field message.mt_last_attempt_timestamp
	 *
	 * @param newVal value to set
	 */
	public void setMtLastAttemptTimestamp(String newVal) {
		mtLastAttemptTimestamp = newVal;
		mtLastAttemptTimestampIsModified = true;
	}

	/**
	 * Variable is true if mtLastAttemptTimestamp has been modified.
	 *
	 * @return mtLastAttemptTimestampIsModified
	 */
	public boolean isMtLastAttemptTimestampModified() {
		return mtLastAttemptTimestampIsModified;
	}

	/**
	 * attribute mapped on field message.is_mt_charging
	 */
	private String isMtCharging = null;

	/**
	 * Variable is true if isMtCharging has been modified.
	 */
	private boolean isMtChargingIsModified = false;

	/**
	 * attribute mapped on field message.is_mt_charging
	 *
	 * @return
	 */
	public String getIsMtCharging() {
		return isMtCharging;
	}


	/**
	 * attribute mapped on field message.is_mt_charging
	 *
	 * @param newVal value to set
	 */
	public void setIsMtCharging(String newVal) {
		isMtCharging = newVal;
		isMtChargingIsModified = true;
	}

	/**
	 * Variable is true if isMtCharging has been modified.
	 *
	 * @return isMtChargingIsModified
	 */
	public boolean isIsMtChargingModified() {
		return isMtChargingIsModified;
	}

	/**
	 * attribute mapped on field message.mt_callback_parameters
	 */
	private String mtCallbackParameters = null;

	/**
	 * Variable is true if mtCallbackParameters has been modified.
	 */
	private boolean mtCallbackParametersIsModified = false;

	/**
	 * attribute mapped on field message.mt_callback_parameters
	 *
	 * @return
	 */
	public String getMtCallbackParameters() {
		return mtCallbackParameters;
	}


	/**
	 * attribute mapped on field message.mt_callback_parameters
	 *
	 * @param newVal value to set
	 */
	public void setMtCallbackParameters(String newVal) {
		mtCallbackParameters = newVal;
		mtCallbackParametersIsModified = true;
	}

	/**
	 * Variable is true if mtCallbackParameters has been modified.
	 *
	 * @return mtCallbackParametersIsModified
	 */
	public boolean isMtCallbackParametersModified() {
		return mtCallbackParametersIsModified;
	}

	/**
	 * attribute mapped on field message.mt_timestamp
	 */
	private String mtTimestamp = null;

	/**
	 * Variable is true if mtTimestamp has been modified.
	 */
	private boolean mtTimestampIsModified = false;

	/**
	 * attribute mapped on field message.mt_timestamp
	 *
	 * @return
	 */
	public String getMtTimestamp() {
		return mtTimestamp;
	}


	/**
	 * attribute mapped on field message.mt_timestamp
	 *
	 * @param newVal value to set
	 */
	public void setMtTimestamp(String newVal) {
		mtTimestamp = newVal;
		mtTimestampIsModified = true;
	}

	/**
	 * Variable is true if mtTimestamp has been modified.
	 *
	 * @return mtTimestampIsModified
	 */
	public boolean isMtTimestampModified() {
		return mtTimestampIsModified;
	}

	/**
	 * attribute mapped on field message.mo_timestamp
	 */
	private String moTimestamp = null;

	/**
	 * Variable is true if moTimestamp has been modified.
	 */
	private boolean moTimestampIsModified = false;

	/**
	 * attribute mapped on field message.mo_timestamp
	 *
	 * @return
	 */
	public String getMoTimestamp() {
		return moTimestamp;
	}


	/**
	 * attribute mapped on field message.mo_timestamp
	 *
	 * @param newVal value to set
	 */
	public void setMoTimestamp(String newVal) {
		moTimestamp = newVal;
		moTimestampIsModified = true;
	}

	/**
	 * Variable is true if moTimestamp has been modified.
	 *
	 * @return moTimestampIsModified
	 */
	public boolean isMoTimestampModified() {
		return moTimestampIsModified;
	}

	/**
	 * attribute mapped on field message.mt_response_code
	 */
	private String mtResponseCode = null;

	/**
	 * Variable is true if mtResponseCode has been modified.
	 */
	private boolean mtResponseCodeIsModified = false;

	/**
	 * attribute mapped on field message.mt_response_code
	 *
	 * @return
	 */
	public String getMtResponseCode() {
		return mtResponseCode;
	}


	/**
	 * attribute mapped on field message.mt_response_code
	 *
	 * @param newVal value to set
	 */
	public void setMtResponseCode(String newVal) {
		mtResponseCode = newVal;
		mtResponseCodeIsModified = true;
	}

	/**
	 * Variable is true if mtResponseCode has been modified.
	 *
	 * @return mtResponseCodeIsModified
	 */
	public boolean isMtResponseCodeModified() {
		return mtResponseCodeIsModified;
	}

	/**
	 * attribute mapped on field message.mt_status
	 */
	private String mtStatus = null;

	/**
	 * Variable is true if mtStatus has been modified.
	 */
	private boolean mtStatusIsModified = false;

	/**
	 * attribute mapped on field message.mt_status
	 *
	 * @return
	 */
	public String getMtStatus() {
		return mtStatus;
	}


	/**
	 * attribute mapped on field message.mt_status
	 *
	 * @param newVal value to set
	 */
	public void setMtStatus(String newVal) {
		mtStatus = newVal;
		mtStatusIsModified = true;
	}

	/**
	 * Variable is true if mtStatus has been modified.
	 *
	 * @return mtStatusIsModified
	 */
	public boolean isMtStatusModified() {
		return mtStatusIsModified;
	}

	/**
	 * attribute mapped on field message.mo_status
	 */
	private String moStatus = null;

	/**
	 * Variable is true if moStatus has been modified.
	 */
	private boolean moStatusIsModified = false;

	/**
	 * attribute mapped on field message.mo_status
	 *
	 * @return
	 */
	public String getMoStatus() {
		return moStatus;
	}


	/**
	 * attribute mapped on field message.mo_status
	 *
	 * @param newVal value to set
	 */
	public void setMoStatus(String newVal) {
		moStatus = newVal;
		moStatusIsModified = true;
	}

	/**
	 * Variable is true if moStatus has been modified.
	 *
	 * @return moStatusIsModified
	 */
	public boolean isMoStatusModified() {
		return moStatusIsModified;
	}

	/**
	 * attribute mapped on field message.type
	 */
	private String type = null;

	/**
	 * Variable is true if type has been modified.
	 */
	private boolean typeIsModified = false;

	/**
	 * attribute mapped on field message.type
	 *
	 * @return
	 */
	public String getType() {
		return type;
	}


	/**
	 * attribute mapped on field message.type
	 *
	 * @param newVal value to set
	 */
	public void setType(String newVal) {
		type = newVal;
		typeIsModified = true;
	}

	/**
	 * Variable is true if type has been modified.
	 *
	 * @return typeIsModified
	 */
	public boolean isTypeModified() {
		return typeIsModified;
	}

	/**
	 * attribute mapped on field message.direction
	 */
	private String direction = null;

	/**
	 * Variable is true if direction has been modified.
	 */
	private boolean directionIsModified = false;

	/**
	 * attribute mapped on field message.direction
	 *
	 * @return
	 */
	public String getDirection() {
		return direction;
	}


	/**
	 * attribute mapped on field message.direction
	 *
	 * @param newVal value to set
	 */
	public void setDirection(String newVal) {
		direction = newVal;
		directionIsModified = true;
	}

	/**
	 * Variable is true if direction has been modified.
	 *
	 * @return directionIsModified
	 */
	public boolean isDirectionModified() {
		return directionIsModified;
	}

	/**
	 * attribute mapped on field message.mt_shortcode
	 */
	private String mtShortcode = null;

	/**
	 * Variable is true if mtShortcode has been modified.
	 */
	private boolean mtShortcodeIsModified = false;

	/**
	 * attribute mapped on field message.mt_shortcode
	 *
	 * @return
	 */
	public String getMtShortcode() {
		return mtShortcode;
	}


	/**
	 * attribute mapped on field message.mt_shortcode
	 *
	 * @param newVal value to set
	 */
	public void setMtShortcode(String newVal) {
		mtShortcode = newVal;
		mtShortcodeIsModified = true;
	}

	/**
	 * Variable is true if mtShortcode has been modified.
	 *
	 * @return mtShortcodeIsModified
	 */
	public boolean isMtShortcodeModified() {
		return mtShortcodeIsModified;
	}

	/**
	 * attribute mapped on field message.mo_shortcode
	 */
	private String moShortcode = null;

	/**
	 * Variable is true if moShortcode has been modified.
	 */
	private boolean moShortcodeIsModified = false;

	/**
	 * attribute mapped on field message.mo_shortcode
	 *
	 * @return
	 */
	public String getMoShortcode() {
		return moShortcode;
	}


	/**
	 * attribute mapped on field message.mo_shortcode
	 *
	 * @param newVal value to set
	 */
	public void setMoShortcode(String newVal) {
		moShortcode = newVal;
		moShortcodeIsModified = true;
	}

	/**
	 * Variable is true if moShortcode has been modified.
	 *
	 * @return moShortcodeIsModified
	 */
	public boolean isMoShortcodeModified() {
		return moShortcodeIsModified;
	}

	/**
	 * attribute mapped on field message.msisdn
	 */
	private String msisdn = null;

	/**
	 * Variable is true if msisdn has been modified.
	 */
	private boolean msisdnIsModified = false;

	/**
	 * attribute mapped on field message.msisdn
	 *
	 * @return
	 */
	public String getMsisdn() {
		return msisdn;
	}


	/**
	 * attribute mapped on field message.msisdn
	 *
	 * @param newVal value to set
	 */
	public void setMsisdn(String newVal) {
		msisdn = newVal;
		msisdnIsModified = true;
	}

	/**
	 * Variable is true if msisdn has been modified.
	 *
	 * @return msisdnIsModified
	 */
	public boolean isMsisdnModified() {
		return msisdnIsModified;
	}

	/**
	 * attribute mapped on field message.mt_message
	 */
	private String mtMessage = null;

	/**
	 * Variable is true if mtMessage has been modified.
	 */
	private boolean mtMessageIsModified = false;

	/**
	 * attribute mapped on field message.mt_message
	 *
	 * @return
	 */
	public String getMtMessage() {
		return mtMessage;
	}


	/**
	 * attribute mapped on field message.mt_message
	 *
	 * @param newVal value to set
	 */
	public void setMtMessage(String newVal) {
		mtMessage = newVal;
		mtMessageIsModified = true;
	}

	/**
	 * Variable is true if mtMessage has been modified.
	 *
	 * @return mtMessageIsModified
	 */
	public boolean isMtMessageModified() {
		return mtMessageIsModified;
	}

	/**
	 * attribute mapped on field message.mo_message
	 */
	private String moMessage = null;

	/**
	 * Variable is true if moMessage has been modified.
	 */
	private boolean moMessageIsModified = false;

	/**
	 * attribute mapped on field message.mo_message
	 *
	 * @return
	 */
	public String getMoMessage() {
		return moMessage;
	}


	/**
	 * attribute mapped on field message.mo_message
	 *
	 * @param newVal value to set
	 */
	public void setMoMessage(String newVal) {
		moMessage = newVal;
		moMessageIsModified = true;
	}

	/**
	 * Variable is true if moMessage has been modified.
	 *
	 * @return moMessageIsModified
	 */
	public boolean isMoMessageModified() {
		return moMessageIsModified;
	}

	/**
	 * attribute mapped on field message.parent_correlation_id
	 */
	private String parentCorrelationId = null;

	/**
	 * Variable is true if parentCorrelationId has been modified.
	 */
	private boolean parentCorrelationIdIsModified = false;

	/**
	 * attribute mapped on field message.parent_correlation_id
	 *
	 * @return
	 */
	public String getParentCorrelationId() {
		return parentCorrelationId;
	}


	/**
	 * attribute mapped on field message.parent_correlation_id
	 *
	 * @param newVal value to set
	 */
	public void setParentCorrelationId(String newVal) {
		parentCorrelationId = newVal;
		parentCorrelationIdIsModified = true;
	}

	/**
	 * Variable is true if parentCorrelationId has been modified.
	 *
	 * @return parentCorrelationIdIsModified
	 */
	public boolean isParentCorrelationIdModified() {
		return parentCorrelationIdIsModified;
	}

	/**
	 * attribute mapped on field message.correlation_id
	 */
	private String correlationId = null;

	/**
	 * Variable is true if correlationId has been modified.
	 */
	private boolean correlationIdIsModified = false;

	/**
	 * attribute mapped on field message.correlation_id
	 *
	 * @return
	 */
	public String getCorrelationId() {
		return correlationId;
	}


	/**
	 * attribute mapped on field message.correlation_id
	 *
	 * @param newVal value to set
	 */
	public void setCorrelationId(String newVal) {
		correlationId = newVal;
		correlationIdIsModified = true;
	}

	/**
	 * Variable is true if correlationId has been modified.
	 *
	 * @return correlationIdIsModified
	 */
	public boolean isCorrelationIdModified() {
		return correlationIdIsModified;
	}

	/**
	 * attribute mapped on field message.service_id
	 */
	private String serviceId = null;

	/**
	 * Variable is true if serviceId has been modified.
	 */
	private boolean serviceIdIsModified = false;

	/**
	 * attribute mapped on field message.service_id
	 *
	 * @return
	 */
	public String getServiceId() {
		return serviceId;
	}


	/**
	 * attribute mapped on field message.service_id
	 *
	 * @param newVal value to set
	 */
	public void setServiceId(String newVal) {
		serviceId = newVal;
		serviceIdIsModified = true;
	}

	/**
	 * Variable is true if serviceId has been modified.
	 *
	 * @return serviceIdIsModified
	 */
	public boolean isServiceIdModified() {
		return serviceIdIsModified;
	}

	/**
	 * attribute mapped on field message.message_id
	 */
	private String messageId = null;

	/**
	 * Variable is true if messageId has been modified.
	 */
	private boolean messageIdIsModified = false;

	/**
	 * attribute mapped on field message.message_id
	 *
	 * @return
	 */
	public String getMessageId() {
		return messageId;
	}


	/**
	 * attribute mapped on field message.message_id
	 *
	 * @param newVal value to set
	 */
	public void setMessageId(String newVal) {
		messageId = newVal;
		messageIdIsModified = true;
	}

	/**
	 * Variable is true if messageId has been modified.
	 *
	 * @return messageIdIsModified
	 */
	public boolean isMessageIdModified() {
		return messageIdIsModified;
	}

	/**
	 * Clear the modified flag of every attribute whose value is null or empty.
	 */
	public void resetEmptyValues() {
		// Values stay in place and only the flags drop. create() then skips these attributes
		// instead of parsing "" or null, isModified() ignores them, and toString() shows them as
		// not initialized. A string of spaces is not empty here and keeps its flag, so create()
		// would still try to parse it.
		if ((getMtDeliveryConfirmation() == null) || ("".equals(getMtDeliveryConfirmation().toString())))
			mtDeliveryConfirmationIsModified = false;
		if ((getMtCallbackPort() == null) || ("".equals(getMtCallbackPort().toString())))
			mtCallbackPortIsModified = false;
		if ((getMtCallbackIp() == null) || ("".equals(getMtCallbackIp().toString())))
			mtCallbackIpIsModified = false;
		if ((getMtLastAttemptTimestamp() == null) || ("".equals(getMtLastAttemptTimestamp().toString())))
			mtLastAttemptTimestampIsModified = false;
		if ((getIsMtCharging() == null) || ("".equals(getIsMtCharging().toString())))
			isMtChargingIsModified = false;
		if ((getMtCallbackParameters() == null) || ("".equals(getMtCallbackParameters().toString())))
			mtCallbackParametersIsModified = false;
		if ((getMtTimestamp() == null) || ("".equals(getMtTimestamp().toString())))
			mtTimestampIsModified = false;
		if ((getMoTimestamp() == null) || ("".equals(getMoTimestamp().toString())))
			moTimestampIsModified = false;
		if ((getMtResponseCode() == null) || ("".equals(getMtResponseCode().toString())))
			mtResponseCodeIsModified = false;
		if ((getMtStatus() == null) || ("".equals(getMtStatus().toString())))
			mtStatusIsModified = false;
		if ((getMoStatus() == null) || ("".equals(getMoStatus().toString())))
			moStatusIsModified = false;
		if ((getType() == null) || ("".equals(getType().toString())))
			typeIsModified = false;
		if ((getDirection() == null) || ("".equals(getDirection().toString())))
			directionIsModified = false;
		if ((getMtShortcode() == null) || ("".equals(getMtShortcode().toString())))
			mtShortcodeIsModified = false;
		if ((getMoShortcode() == null) || ("".equals(getMoShortcode().toString())))
			moShortcodeIsModified = false;
		if ((getMsisdn() == null) || ("".equals(getMsisdn().toString())))
			msisdnIsModified = false;
		if ((getMtMessage() == null) || ("".equals(getMtMessage().toString())))
			mtMessageIsModified = false;
		if ((getMoMessage() == null) || ("".equals(getMoMessage().toString())))
			moMessageIsModified = false;
		if ((getParentCorrelationId() == null) || ("".equals(getParentCorrelationId().toString())))
			parentCorrelationIdIsModified = false;
		if ((getCorrelationId() == null) || ("".equals(getCorrelationId().toString())))
			correlationIdIsModified = false;
		if ((getServiceId() == null) || ("".equals(getServiceId().toString())))
			serviceIdIsModified = false;
		if ((getMessageId() == null) || ("".equals(getMessageId().toString())))
			messageIdIsModified = false;
	}

	/**
	 * If one element is true then the factory is modified
	 * @return boolean
	 */
	public boolean isModified() {
		// True as soon as any single flag is set, even when the attribute was set to null or to
		// the value it already held.
		return
			(mtDeliveryConfirmationIsModified) ||
			(mtCallbackPortIsModified) ||
			(mtCallbackIpIsModified) ||
			(mtLastAttemptTimestampIsModified) ||
			(isMtChargingIsModified) ||
			(mtCallbackParametersIsModified) ||
			(mtTimestampIsModified) ||
			(moTimestampIsModified) ||
			(mtResponseCodeIsModified) ||
			(mtStatusIsModified) ||
			(moStatusIsModified) ||
			(typeIsModified) ||
			(directionIsModified) ||
			(mtShortcodeIsModified) ||
			(moShortcodeIsModified) ||
			(msisdnIsModified) ||
			(mtMessageIsModified) ||
			(moMessageIsModified) ||
			(parentCorrelationIdIsModified) ||
			(correlationIdIsModified) ||
			(serviceIdIsModified) ||
			(messageIdIsModified);
	}

	/**
	 * Reset all isModified variables to false
	 */
	public void resetIsModified() {
		// Values are kept and only the flags are cleared. After this, create() copies nothing,
		// isModified() is false, and toString() shows every attribute as not initialized even
		// though the values are still readable.
		mtDeliveryConfirmationIsModified = false;
		mtCallbackPortIsModified = false;
		mtCallbackIpIsModified = false;
		mtLastAttemptTimestampIsModified = false;
		isMtChargingIsModified = false;
		mtCallbackParametersIsModified = false;
		mtTimestampIsModified = false;
		moTimestampIsModified = false;
		mtResponseCodeIsModified = false;
		mtStatusIsModified = false;
		moStatusIsModified = false;
		typeIsModified = false;
		directionIsModified = false;
		mtShortcodeIsModified = false;
		moShortcodeIsModified = false;
		msisdnIsModified = false;
		mtMessageIsModified = false;
		moMessageIsModified = false;
		parentCorrelationIdIsModified = false;
		correlationIdIsModified = false;
		serviceIdIsModified = false;
		messageIdIsModified = false;
}

	/**
	 * Dump a map values to object.
	 *
	 * @param map used to load from
	 * @see java.util.Map
	 */
	public void dump(Map map) {
		// An empty prefix means the map keys are the bare column names, such as "msisdn".
		dump(map, "");
	}

	/**
	 * Dump a map values to object.
	 *
	 * @param map used to load from
	 * @param prefix of attribute in the map
	 * @see java.util.Map
	 */
	public void dump(Map map, String prefix) {

		String value = "";

		// Keys are the prefix followed by the column name. For example, prefix "msg." reads
		// "msg.mt_status". Each value is cast to String, so a value of any other type throws
		// ClassCastException and stops the load midway, with earlier attributes already set. A
		// null map throws NullPointerException at the first lookup.
		value = (String) map.get(prefix + "mt_delivery_confirmation");
		if (value == null)
			value = (String) map.get(prefix + "mt_delivery_confirmation");
		// Only keys that are present with a non-null value are applied. Absent keys leave the
		// current value and flag untouched. An empty string is stored and flagged, and create()
		// would reject it for numeric attributes unless resetEmptyValues() runs first.
		if (value != null)
			setMtDeliveryConfirmation(value);

		value = (String) map.get(prefix + "mt_callback_port");
		if (value == null)
			value = (String) map.get(prefix + "mt_callback_port");
		if (value != null)
			setMtCallbackPort(value);

		value = (String) map.get(prefix + "mt_callback_ip");
		if (value == null)
			value = (String) map.get(prefix + "mt_callback_ip");
		if (value != null)
			setMtCallbackIp(value);

		value = (String) map.get(prefix + "mt_last_attempt_timestamp");
		if (value == null)
			value = (String) map.get(prefix + "mt_last_attempt_timestamp");
		if (value != null)
			setMtLastAttemptTimestamp(value);

		value = (String) map.get(prefix + "is_mt_charging");
		if (value == null)
			value = (String) map.get(prefix + "is_mt_charging");
		if (value != null)
			setIsMtCharging(value);

		value = (String) map.get(prefix + "mt_callback_parameters");
		if (value == null)
			value = (String) map.get(prefix + "mt_callback_parameters");
		if (value != null)
			setMtCallbackParameters(value);

		value = (String) map.get(prefix + "mt_timestamp");
		if (value == null)
			value = (String) map.get(prefix + "mt_timestamp");
		if (value != null)
			setMtTimestamp(value);

		value = (String) map.get(prefix + "mo_timestamp");
		if (value == null)
			value = (String) map.get(prefix + "mo_timestamp");
		if (value != null)
			setMoTimestamp(value);

		value = (String) map.get(prefix + "mt_response_code");
		if (value == null)
			value = (String) map.get(prefix + "mt_response_code");
		if (value != null)
			setMtResponseCode(value);

		value = (String) map.get(prefix + "mt_status");
		if (value == null)
			value = (String) map.get(prefix + "mt_status");
		if (value != null)
			setMtStatus(value);

		value = (String) map.get(prefix + "mo_status");
		if (value == null)
			value = (String) map.get(prefix + "mo_status");
		if (value != null)
			setMoStatus(value);

		value = (String) map.get(prefix + "type");
		if (value == null)
			value = (String) map.get(prefix + "type");
		if (value != null)
			setType(value);

		value = (String) map.get(prefix + "direction");
		if (value == null)
			value = (String) map.get(prefix + "direction");
		if (value != null)
			setDirection(value);

		value = (String) map.get(prefix + "mt_shortcode");
		if (value == null)
			value = (String) map.get(prefix + "mt_shortcode");
		if (value != null)
			setMtShortcode(value);

		value = (String) map.get(prefix + "mo_shortcode");
		if (value == null)
			value = (String) map.get(prefix + "mo_shortcode");
		if (value != null)
			setMoShortcode(value);

		value = (String) map.get(prefix + "msisdn");
		if (value == null)
			value = (String) map.get(prefix + "msisdn");
		if (value != null)
			setMsisdn(value);

		value = (String) map.get(prefix + "mt_message");
		if (value == null)
			value = (String) map.get(prefix + "mt_message");
		if (value != null)
			setMtMessage(value);

		value = (String) map.get(prefix + "mo_message");
		if (value == null)
			value = (String) map.get(prefix + "mo_message");
		if (value != null)
			setMoMessage(value);

		value = (String) map.get(prefix + "parent_correlation_id");
		if (value == null)
			value = (String) map.get(prefix + "parent_correlation_id");
		if (value != null)
			setParentCorrelationId(value);

		value = (String) map.get(prefix + "correlation_id");
		if (value == null)
			value = (String) map.get(prefix + "correlation_id");
		if (value != null)
			setCorrelationId(value);

		value = (String) map.get(prefix + "service_id");
		if (value == null)
			value = (String) map.get(prefix + "service_id");
		if (value != null)
			setServiceId(value);

		value = (String) map.get(prefix + "message_id");
		if (value == null)
			value = (String) map.get(prefix + "message_id");
		if (value != null)
			setMessageId(value);
	}

	/**
	 * Dump an object values.
	 *
	 * @param bean object used to load from
	 * @see MessageBean
	 */
	public void dump(MessageBean bean) {
		// An empty prefix copies each value unchanged, so converting back in create() sees the
		// bean's own text.
		dump (bean, "");
	}

	/**
	 * Dump an object values.
	 *
	 * @param bean object used to load from
	 * @param prefix String in the returned type
	 * @see MessageBean
	 */
	public void dump(MessageBean bean, String prefix) {
		// Here the prefix is added in front of each copied value, not in front of a key. For
		// example, prefix "x" and mt_status 3 store "x3", which create() would then fail to parse
		// as an Integer. A null bean, or any NullPointerException along the way, ends the copy
		// without a message, and attributes copied before that point stay set and flagged.
		try {
			// An attribute is copied only when the bean flags it as modified and holds a non-null
			// value. Unflagged bean properties leave this factory's value and flag as they were.
			if (bean.isMtDeliveryConfirmationModified() && (bean.getMtDeliveryConfirmation() != null))
				setMtDeliveryConfirmation(prefix + bean.getMtDeliveryConfirmation().toString());
			if (bean.isMtCallbackPortModified() && (bean.getMtCallbackPort() != null))
				setMtCallbackPort(prefix + bean.getMtCallbackPort().toString());
			if (bean.isMtCallbackIpModified() && (bean.getMtCallbackIp() != null))
				setMtCallbackIp(prefix + bean.getMtCallbackIp().toString());
			if (bean.isMtLastAttemptTimestampModified() && (bean.getMtLastAttemptTimestamp() != null))
				setMtLastAttemptTimestamp(prefix + bean.getMtLastAttemptTimestamp().toString());
			if (bean.isIsMtChargingModified() && (bean.getIsMtCharging() != null))
				setIsMtCharging(prefix + bean.getIsMtCharging().toString());
			if (bean.isMtCallbackParametersModified() && (bean.getMtCallbackParameters() != null))
				setMtCallbackParameters(prefix + bean.getMtCallbackParameters().toString());
			if (bean.isMtTimestampModified() && (bean.getMtTimestamp() != null))
				setMtTimestamp(prefix + bean.getMtTimestamp().toString());
			if (bean.isMoTimestampModified() && (bean.getMoTimestamp() != null))
				setMoTimestamp(prefix + bean.getMoTimestamp().toString());
			if (bean.isMtResponseCodeModified() && (bean.getMtResponseCode() != null))
				setMtResponseCode(prefix + bean.getMtResponseCode().toString());
			if (bean.isMtStatusModified() && (bean.getMtStatus() != null))
				setMtStatus(prefix + bean.getMtStatus().toString());
			if (bean.isMoStatusModified() && (bean.getMoStatus() != null))
				setMoStatus(prefix + bean.getMoStatus().toString());
			if (bean.isTypeModified() && (bean.getType() != null))
				setType(prefix + bean.getType().toString());
			if (bean.isDirectionModified() && (bean.getDirection() != null))
				setDirection(prefix + bean.getDirection().toString());
			if (bean.isMtShortcodeModified() && (bean.getMtShortcode() != null))
				setMtShortcode(prefix + bean.getMtShortcode().toString());
			if (bean.isMoShortcodeModified() && (bean.getMoShortcode() != null))
				setMoShortcode(prefix + bean.getMoShortcode().toString());
			if (bean.isMsisdnModified() && (bean.getMsisdn() != null))
				setMsisdn(prefix + bean.getMsisdn().toString());
			if (bean.isMtMessageModified() && (bean.getMtMessage() != null))
				setMtMessage(prefix + bean.getMtMessage().toString());
			if (bean.isMoMessageModified() && (bean.getMoMessage() != null))
				setMoMessage(prefix + bean.getMoMessage().toString());
			if (bean.isParentCorrelationIdModified() && (bean.getParentCorrelationId() != null))
				setParentCorrelationId(prefix + bean.getParentCorrelationId().toString());
			if (bean.isCorrelationIdModified() && (bean.getCorrelationId() != null))
				setCorrelationId(prefix + bean.getCorrelationId().toString());
			if (bean.isServiceIdModified() && (bean.getServiceId() != null))
				setServiceId(prefix + bean.getServiceId().toString());
			if (bean.isMessageIdModified() && (bean.getMessageId() != null))
				setMessageId(prefix + bean.getMessageId().toString());
     } catch (NullPointerException npe) {
		}
	}

	/**
	 * Create a Object and fill it with the modified attributes on
	 * the factory.
	 *
	 * @return
	 * @see MessageBean
	 */
	public MessageBean create() {
		try {
			// Only attributes whose modified flag is set are converted and copied. Every other
			// property keeps the value createMessageBean gave it, so unflagged strings held here
			// are never parsed.
			MessageBean bean = MessageManager.getInstance().createMessageBean();
			// new Integer accepts only a decimal int. "42" and "-7" convert, but "", " 42", "abc",
			// a flagged null or "3000000000" (above 2147483647) throw NumberFormatException, and
			// create() then returns null.
			if (mtDeliveryConfirmationIsModified)
				bean.setMtDeliveryConfirmation(new Integer(getMtDeliveryConfirmation()));		
			if (mtCallbackPortIsModified)
				bean.setMtCallbackPort(new Integer(getMtCallbackPort()));		
			if (mtCallbackIpIsModified)
				bean.setMtCallbackIp(getMtCallbackIp());			
			// Whatever Manager.getDateFromString throws goes up to the caller unless it is a
			// NullPointerException or a NumberFormatException, which end in a null result like the
			// integer parses.
			if (mtLastAttemptTimestampIsModified)
				bean.setMtLastAttemptTimestamp(Manager.getDateFromString(getMtLastAttemptTimestamp()));		
			// new Boolean gives true only for "true" in any letter case. "1", "yes", "" and null
			// all give false without throwing, so this attribute alone can never make create()
			// return null.
			if (isMtChargingIsModified)
				bean.setIsMtCharging(new Boolean(getIsMtCharging()));			
			if (mtCallbackParametersIsModified)
				bean.setMtCallbackParameters(getMtCallbackParameters());			
			if (mtTimestampIsModified)
				bean.setMtTimestamp(Manager.getDateFromString(getMtTimestamp()));		
			if (moTimestampIsModified)
				bean.setMoTimestamp(Manager.getDateFromString(getMoTimestamp()));		
			if (mtResponseCodeIsModified)
				bean.setMtResponseCode(new Integer(getMtResponseCode()));		
			if (mtStatusIsModified)
				bean.setMtStatus(new Integer(getMtStatus()));		
			if (moStatusIsModified)
				bean.setMoStatus(new Integer(getMoStatus()));		
			if (typeIsModified)
				bean.setType(new Integer(getType()));		
			if (directionIsModified)
				bean.setDirection(new Integer(getDirection()));		
			if (mtShortcodeIsModified)
				bean.setMtShortcode(getMtShortcode());			
			if (moShortcodeIsModified)
				bean.setMoShortcode(getMoShortcode());			
			if (msisdnIsModified)
				bean.setMsisdn(getMsisdn());			
			if (mtMessageIsModified)
				bean.setMtMessage(getMtMessage());			
			if (moMessageIsModified)
				bean.setMoMessage(getMoMessage());			
			if (parentCorrelationIdIsModified)
				bean.setParentCorrelationId(new Integer(getParentCorrelationId()));		
			if (correlationIdIsModified)
				bean.setCorrelationId(new Integer(getCorrelationId()));		
			if (serviceIdIsModified)
				bean.setServiceId(new Integer(getServiceId()));		
			// message_id is parsed as a Long, so "3000000000" converts here, although the same
			// text would fail for the Integer attributes above.
			if (messageIdIsModified)
				bean.setMessageId(new Long(getMessageId()));			
			return bean;
		} catch (NullPointerException | NumberFormatException npe) {
		}
		// Reached only through the catch below. One modified attribute that cannot be converted
		// throws away the whole bean, and nothing tells the caller which attribute caused it, so
		// callers must test the result for null. Calling resetEmptyValues() first keeps empty and
		// null strings out of the conversion.
		return null;
	}

	/**
	 * Set the defaults value of the factory.
	 * @see DEFAULT_RESOURCE
	 */
	public void setDefaultValues() {
		if (null == getResource())
			return;
		// Each setter call flags its attribute, so a following create() converts every default set
		// here, and an empty default for a numeric attribute makes create() return null. getString
		// throws MissingResourceException for an absent key, and the attributes set before that
		// key stay set.
		setMtDeliveryConfirmation(defaultResource.getString("message.mt_delivery_confirmation.default"));
		setMtCallbackPort(defaultResource.getString("message.mt_callback_port.default"));
		setMtCallbackIp(defaultResource.getString("message.mt_callback_ip.default"));
		setMtLastAttemptTimestamp(defaultResource.getString("message.mt_last_attempt_timestamp.default"));
		setIsMtCharging(defaultResource.getString("message.is_mt_charging.default"));
		setMtCallbackParameters(defaultResource.getString("message.mt_callback_parameters.default"));
		setMtTimestamp(defaultResource.getString("message.mt_timestamp.default"));
		setMoTimestamp(defaultResource.getString("message.mo_timestamp.default"));
		setMtResponseCode(defaultResource.getString("message.mt_response_code.default"));
		setMtStatus(defaultResource.getString("message.mt_status.default"));
		setMoStatus(defaultResource.getString("message.mo_status.default"));
		setType(defaultResource.getString("message.type.default"));
		setDirection(defaultResource.getString("message.direction.default"));
		setMtShortcode(defaultResource.getString("message.mt_shortcode.default"));
		setMoShortcode(defaultResource.getString("message.mo_shortcode.default"));
		setMsisdn(defaultResource.getString("message.msisdn.default"));
		setMtMessage(defaultResource.getString("message.mt_message.default"));
		setMoMessage(defaultResource.getString("message.mo_message.default"));
		setParentCorrelationId(defaultResource.getString("message.parent_correlation_id.default"));
		setCorrelationId(defaultResource.getString("message.correlation_id.default"));
	}

	/**
	 * Return all attributes and their value in a string.
	 *
	 * @return Attributes and their values
	 * @see java.lang.String
	 */
	@Override
	public String toString() {
		// Prints "not initialized" whenever the flag is false, even if a value is held, for
		// example after resetIsModified(). An attribute that was flagged while null prints as
		// "[null]".
		return ("\n"  + " - mt_delivery_confirmation = " + (mtDeliveryConfirmationIsModified ? "[" + (mtDeliveryConfirmation == null ? null : mtDeliveryConfirmation) + "]" : "not initialized") + "" + 
			"\n"  + " - mt_callback_port = " + (mtCallbackPortIsModified ? "[" + (mtCallbackPort == null ? null : mtCallbackPort) + "]" : "not initialized") + "" + 
			"\n"  + " - mt_callback_ip = " + (mtCallbackIpIsModified ? "[" + (mtCallbackIp == null ? null : mtCallbackIp) + "]" : "not initialized") + "" + 
			"\n"  + " - mt_last_attempt_timestamp = " + (mtLastAttemptTimestampIsModified ? "[" + (mtLastAttemptTimestamp == null ? null : mtLastAttemptTimestamp) + "]" : "not initialized") + "" + 
			"\n"  + " - is_mt_charging = " + (isMtChargingIsModified ? "[" + (isMtCharging == null ? null : isMtCharging) + "]" : "not initialized") + "" + 
			"\n"  + " - mt_callback_parameters = " + (mtCallbackParametersIsModified ? "[" + (mtCallbackParameters == null ? null : mtCallbackParameters) + "]" : "not initialized") + "" + 
			"\n"  + " - mt_timestamp = " + (mtTimestampIsModified ? "[" + (mtTimestamp == null ? null : mtTimestamp) + "]" : "not initialized") + "" + 
			"\n"  + " - mo_timestamp = " + (moTimestampIsModified ? "[" + (moTimestamp == null ? null : moTimestamp) + "]" : "not initialized") + "" + 
			"\n"  + " - mt_response_code = " + (mtResponseCodeIsModified ? "[" + (mtResponseCode == null ? null : mtResponseCode) + "]" : "not initialized") + "" + 
			"\n"  + " - mt_status = " + (mtStatusIsModified ? "[" + (mtStatus == null ? null : mtStatus) + "]" : "not initialized") + "" + 
			"\n"  + " - mo_status = " + (moStatusIsModified ? "[" + (moStatus == null ? null : moStatus) + "]" : "not initialized") + "" + 
			"\n"  + " - type = " + (typeIsModified ? "[" + (type == null ? null : type) + "]" : "not initialized") + "" + 
			"\n"  + " - direction = " + (directionIsModified ? "[" + (direction == null ? null : direction) + "]" : "not initialized") + "" + 
			"\n"  + " - mt_shortcode = " + (mtShortcodeIsModified ? "[" + (mtShortcode == null ? null : mtShortcode) + "]" : "not initialized") + "" + 
			"\n"  + " - mo_shortcode = " + (moShortcodeIsModified ? "[" + (moShortcode == null ? null : moShortcode) + "]" : "not initialized") + "" + 
			"\n"  + " - msisdn = " + (msisdnIsModified ? "[" + (msisdn == null ? null : msisdn) + "]" : "not initialized") + "" + 
			"\n"  + " - mt_message = " + (mtMessageIsModified ? "[" + (mtMessage == null ? null : mtMessage) + "]" : "not initialized") + "" + 
			"\n"  + " - mo_message = " + (moMessageIsModified ? "[" + (moMessage == null ? null : moMessage) + "]" : "not initialized") + "" + 
			"\n"  + " - parent_correlation_id = " + (parentCorrelationIdIsModified ? "[" + (parentCorrelationId == null ? null : parentCorrelationId) + "]" : "not initialized") + "" + 
			"\n"  + " - correlation_id = " + (correlationIdIsModified ? "[" + (correlationId == null ? null : correlationId) + "]" : "not initialized") + "" + 
			"\n"  + " - service_id = " + (serviceIdIsModified ? "[" + (serviceId == null ? null : serviceId) + "]" : "not initialized") + "" + 
			"\n"  + " - message_id = " + (messageIdIsModified ? "[" + (messageId == null ? null : messageId) + "]" : "not initialized") + "" );
	}

	/**
	 * Create a property resource bundle object from the default property file.
	 *
	 * @return resource bundle used to validate
	 * @see    DEFAULT_RESOURCE
	 */
	public ResourceBundle getResource() {
		// The bundle is cached in a static field. It is read once per class loader and shared by
		// every instance, and later changes to the file on the classpath are not picked up.
		if (defaultResource != null)
			return defaultResource;
		try {
			InputStream inputStream = MessageFactory.class.getClassLoader().getResourceAsStream(DEFAULT_RESOURCE);
			// getResourceAsStream returns null when the file is not on the classpath. Throwing
			// IOException here routes that case to the RuntimeException below, so callers see an
			// unchecked exception rather than a null bundle.
			if (inputStream == null)
				throw new IOException(DEFAULT_RESOURCE + " not found");
			try {
				defaultResource = new PropertyResourceBundle(inputStream);
			} finally {
				// Closed in finally so the stream is released even when PropertyResourceBundle
				// fails to parse it. On that path nothing is cached and the next call tries again.
				inputStream.close();
			}
			return defaultResource;
		} catch (IOException e) {
			throw new RuntimeException(DEFAULT_RESOURCE + " should be in your classpath");
		}
	}

	/**
	 * Check if the entire content of the file respects the validation rules
	 * defined in the property file.
	 *
	 * @return the ResourceBundle is valid
	 * @throws Exception
	 */
	public boolean isValid() throws Exception {
		// Uses the cached default bundle, so it throws RuntimeException when DEFAULT_RESOURCE is
		// not on the classpath.
		return isValid(getResource());
	}

	/**
	 * Check if the entire content of the file respects the validation rules
	 * defined in the property file.
	 *
	 * @param resourceFilename
	 * @return the ResourceBundle is valid
	 * @throws Exception
	 */
	public boolean isValid(String resourceFilename) throws Exception {
		// The name is resolved through the class loader, so it is a classpath path of the form of
		// DEFAULT_RESOURCE, not a file-system path. This bundle is read on every call and is not
		// cached. try-with-resources closes the stream even when parsing fails.
		try (InputStream inputStream = MessageFactory.class.getClassLoader().getResourceAsStream(resourceFilename)) {
			return isValid(new PropertyResourceBundle(inputStream));
		}
	}

	/**
	 * Check if the entire content of the file respects the validation rules
	 * defined in the property file.
	 *
	 * @param resource
	 * @return the ResourceBundle is valid
	 * @throws Exception
	 */
	public boolean isValid(ResourceBundle resource) throws Exception {
		// Always runs the full scan with bStopAtFirstError false. The data is valid only when the
		// resulting error list is empty.
		int numberOfErrors = check(resource, false).size();
		if (numberOfErrors != 0)
			return false;
		return true;
	}

	/**
	 * @return Errors
	 * @throws IOException
	 */
	public ArrayList check() throws IOException {
		// Uses the cached default bundle and runs the full scan without stopping at the first
		// error.
		return check(getResource());
	}

	/**
	 * @param resource
	 * @return Errors
	 * @throws IOException
	 */
	public ArrayList check(ResourceBundle resource) throws IOException {
		return check(resource, false);
	}

	/**
	 * @param resourceFilename
	 * @return list of errors
	 * @throws IOException
	 */
	public ArrayList check(String resourceFilename) throws IOException {
		return check(resourceFilename,false);
	}

	/**
	 * @param resourceFilename
	 * @param bStopAtFirstError
	 * @return list of errors
	 * @throws IOException
	 */
	public ArrayList check(String resourceFilename, boolean bStopAtFirstError) throws IOException {
		// The same classpath lookup as isValid(String). The bundle read here replaces neither the
		// cached default nor defaultResource.
		try (InputStream inputStream = MessageFactory.class.getClassLoader().getResourceAsStream(resourceFilename)) {
			return check(new PropertyResourceBundle(inputStream), bStopAtFirstError);
		}
	}

	/**
	 * Check each field of the generated factory with the property file,
	 * and check all data. If bStopAtFirstError is set to true then
	 * when the first error is encountered, stop processing.
	 *
	 * @param resource ResourceBundle defining the validation rules
	 * @param bStopAtFirstError = true
	 * @return list of all errors encountered in the validation.
	 * @see java.util.ArrayList
	 */
	public ArrayList check(ResourceBundle resource, boolean bStopAtFirstError) {
		// Every attribute is checked in declaration order using its current raw string, whatever
		// its modified flag says. An attribute that was never set is passed as null.
		ArrayList pListError = new ArrayList();

		// A false result ends the scan only when bStopAtFirstError is true. Otherwise every
		// attribute is passed to Validator, and all errors go into this one list.
		if (!Validator.checkElement("mt_delivery_confirmation",getMtDeliveryConfirmation(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mt_callback_port",getMtCallbackPort(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mt_callback_ip",getMtCallbackIp(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mt_last_attempt_timestamp",getMtLastAttemptTimestamp(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("is_mt_charging",getIsMtCharging(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mt_callback_parameters",getMtCallbackParameters(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mt_timestamp",getMtTimestamp(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mo_timestamp",getMoTimestamp(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mt_response_code",getMtResponseCode(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mt_status",getMtStatus(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mo_status",getMoStatus(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("type",getType(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("direction",getDirection(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mt_shortcode",getMtShortcode(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mo_shortcode",getMoShortcode(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("msisdn",getMsisdn(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mt_message",getMtMessage(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("mo_message",getMoMessage(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("parent_correlation_id",getParentCorrelationId(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("correlation_id",getCorrelationId(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("service_id",getServiceId(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		if (!Validator.checkElement("message_id",getMessageId(),resource,pListError,bStopAtFirstError) && bStopAtFirstError)
			return pListError;

		// An empty list means no attribute produced an error under the given bundle.
		return pListError;
	}
} // MessageFactory Class
