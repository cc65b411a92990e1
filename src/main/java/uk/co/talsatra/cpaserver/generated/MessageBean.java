/*
 * Holds one row of the message table as a mutable bean that tracks changes per column. Each of the
 * 22 columns has a value and two flags. The modified flag is raised when a setter stores a
 * different value. The initialized flag is raised once any value has been stored, so null written
 * for the first time still counts as a change. isModified, resetIsModified, copy and copyAll read
 * or write those flags across all columns, while getDictionnary, getPkDictionnary and getValue
 * expose the values as strings keyed by column name. Loading related rows, saving and creating
 * instances go to singleton managers and a service cache.
 */
package uk.co.talsatra.cpaserver.generated;

import com.sleepycat.persist.model.Persistent;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.CompareToBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

import uk.co.talsatra.cpaserver.generated.cache.ServiceCache;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.cpaserver.manager.MtMessageLogManagerImpl;
import uk.co.talsatra.cpaserver.manager.ServiceManagerImpl;

@Persistent
public class MessageBean extends BaseGeneratedBean implements Serializable, GeneratedBean {

	/**
	 * Fixed serialization version; changing it makes instances serialized with the old number
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = -4214527158641293751L;

	/**
	 * Each column is held as a boxed value so that null can stand for no value. It is followed by
	 * its modified flag, true once a setter stored a different value, and its initialized flag,
	 * true once any value was stored. Both flags start false on a new bean.
	 */
	private Integer mtDeliveryConfirmation;
    private boolean mtDeliveryConfirmationIsModified = false;
    private boolean mtDeliveryConfirmationIsInitialized = false;

    /**
     * Same value, modified and initialized triple as above. Every column down to messageId follows
     * it, and copy, copyAll, isModified, resetIsModified, getDictionnary, getValue, equals,
     * hashCode, toString and compareTo each list all 22 columns by hand, so a new column must be
     * added in each of them.
     */
    private Integer mtCallbackPort;
    private boolean mtCallbackPortIsModified = false;
    private boolean mtCallbackPortIsInitialized = false;

    /**
     * Text column; its setter compares with String.compareTo, so only an exactly equal string is
     * treated as unchanged.
     */
    private String mtCallbackIp;
    private boolean mtCallbackIpIsModified = false;
    private boolean mtCallbackIpIsInitialized = false;

    /**
     * java.util.Date is mutable and the getter hands out the stored object itself, so changes made
     * through that reference alter the bean without raising the modified flag.
     */
    private Date mtLastAttemptTimestamp;
    private boolean mtLastAttemptTimestampIsModified = false;
    private boolean mtLastAttemptTimestampIsInitialized = false;

    /**
     * Boolean column; its setter is the only one that tests equality with equals rather than
     * compareTo.
     */
    private Boolean isMtCharging;
    private boolean isMtChargingIsModified = false;
    private boolean isMtChargingIsInitialized = false;

    /**
     * Kept as one string exactly as given; nothing in this class splits or checks its contents.
     */
    private String mtCallbackParameters;
    private boolean mtCallbackParametersIsModified = false;
    private boolean mtCallbackParametersIsInitialized = false;

    /**
     * The two timestamp columns share the Date rules described for mtLastAttemptTimestamp.
     */
    private Date mtTimestamp;
    private boolean mtTimestampIsModified = false;
    private boolean mtTimestampIsInitialized = false;

    private Date moTimestamp;
    private boolean moTimestampIsModified = false;
    private boolean moTimestampIsInitialized = false;

    /**
     * The numeric columns from here down use Integer.compareTo, so only equal int values are
     * treated as unchanged.
     */
    private Integer mtResponseCode;
    private boolean mtResponseCodeIsModified = false;
    private boolean mtResponseCodeIsInitialized = false;

    private Integer mtStatus;
    private boolean mtStatusIsModified = false;
    private boolean mtStatusIsInitialized = false;

    private Integer moStatus;
    private boolean moStatusIsModified = false;
    private boolean moStatusIsInitialized = false;

    private Integer type;
    private boolean typeIsModified = false;
    private boolean typeIsInitialized = false;

    private Integer direction;
    private boolean directionIsModified = false;
    private boolean directionIsInitialized = false;

    /**
     * The shortcode and message text columns use the same exact, case-sensitive string comparison
     * as mtCallbackIp.
     */
    private String mtShortcode;
    private boolean mtShortcodeIsModified = false;
    private boolean mtShortcodeIsInitialized = false;

    private String moShortcode;
    private boolean moShortcodeIsModified = false;
    private boolean moShortcodeIsInitialized = false;

    private String msisdn;
    private boolean msisdnIsModified = false;
    private boolean msisdnIsInitialized = false;

    private String mtMessage;
    private boolean mtMessageIsModified = false;
    private boolean mtMessageIsInitialized = false;

    private String moMessage;
    private boolean moMessageIsModified = false;
    private boolean moMessageIsInitialized = false;

    private Integer parentCorrelationId;
    private boolean parentCorrelationIdIsModified = false;
    private boolean parentCorrelationIdIsInitialized = false;

    /**
     * The correlation columns are plain Integers here; this class never reads them to find related
     * rows.
     */
    private Integer correlationId;
    private boolean correlationIdIsModified = false;
    private boolean correlationIdIsInitialized = false;

    /**
     * serviceId is the lookup value used by loadService and loadServiceFromCache.
     */
    private Integer serviceId;
    private boolean serviceIdIsModified = false;
    private boolean serviceIdIsInitialized = false;

    /**
     * The key column, reported alone by getPkDictionnary; besides the usual flags it also feeds
     * originalMessageId when it changes.
     */
    private Long messageId;
    private boolean messageIdIsModified = false;
    private boolean messageIdIsInitialized = false;
    private Long originalMessageId; // the key of the row that this bean stands for, kept while the key is modified

    /**
     * Starts true for every bean built by the constructor; only isNew(boolean) and copyAll change
     * it afterwards.
     */
    private boolean _isNew = true;

    /**
     * Filled only by setServiceBean and loadService. copy, copyAll, equals, hashCode, toString,
     * compareTo and the dictionaries all leave it out.
     */
    private ServiceBean referencedService;


    /**
     * Protected, so code outside the package that is not a subclass cannot call it directly;
     * newInstance and newBaseInstance are the public routes to a new bean.
     */
    protected MessageBean() {
    }

    public Integer getMtDeliveryConfirmation() {
        return mtDeliveryConfirmation;
    }

    /**
     * Stores newVal and raises both flags unless the call would change nothing. An equal non-null
     * value, or null when null has already been stored once, returns early, so the modified flag
     * keeps whatever it held before.
     */
    public void setMtDeliveryConfirmation(Integer newVal) {
        // Example: a bean holding 1 ignores setMtDeliveryConfirmation(1), while setting 2 stores
        // it and marks the column modified. On a fresh bean the value is null but initialized is
        // false, so the first setMtDeliveryConfirmation(null) passes the check and records null as
        // a change.
        if ((newVal != null && mtDeliveryConfirmation!= null && (newVal.compareTo(mtDeliveryConfirmation) == 0)) ||
            (newVal == null && mtDeliveryConfirmation == null && mtDeliveryConfirmationIsInitialized)) {
            return;
        }
        // Past the check the flags only ever go to true. Clearing them is left to
        // isMtDeliveryConfirmationModified(false), resetIsModified or copyAll.
        mtDeliveryConfirmation = newVal;
        mtDeliveryConfirmationIsModified = true;
        mtDeliveryConfirmationIsInitialized = true;
    }

    /**
     * Boxes the primitive and goes through the Integer setter, so the same equality test applies;
     * passing 0 to a fresh bean counts as a change because the stored value is null.
     */
    public void setMtDeliveryConfirmation(int newVal) {
        setMtDeliveryConfirmation(new Integer(newVal));

    }

    /**
     * Once raised, the flag stays true even if the value is later set back. Example: from 1,
     * setting 2 and then 1 again still reports true until something clears the flag.
     */
    public boolean isMtDeliveryConfirmationModified() {
        return mtDeliveryConfirmationIsModified;
    }

    /**
     * Overwrites only the modified flag and leaves the value as it is; isModified sees the new
     * flag at once.
     */
    public void isMtDeliveryConfirmationModified(boolean value) {
        mtDeliveryConfirmationIsModified = value;
    }

    public boolean isMtDeliveryConfirmationInitialized() {
        return mtDeliveryConfirmationIsInitialized;
    }

    /**
     * Setting false here makes the next setMtDeliveryConfirmation(null) count as a change again,
     * even when the stored value is already null.
     */
    public void isMtDeliveryConfirmationInitialized(boolean value) {
        mtDeliveryConfirmationIsInitialized = value;
    }

    public Integer getMtCallbackPort() {
        return mtCallbackPort;
    }

    /**
     * Same early return as the other setters. Calling setMtCallbackPort(8080) twice marks the
     * column modified on the first call, and the second call changes nothing.
     */
    public void setMtCallbackPort(Integer newVal) {
        if ((newVal != null && mtCallbackPort!= null && (newVal.compareTo(mtCallbackPort) == 0)) ||
            (newVal == null && mtCallbackPort == null && mtCallbackPortIsInitialized)) {
            return;
        }
        mtCallbackPort = newVal;
        mtCallbackPortIsModified = true;
        mtCallbackPortIsInitialized = true;
    }

    /**
     * Boxing goes through the Integer setter, so an int equal to the stored port is ignored like
     * the boxed form.
     */
    public void setMtCallbackPort(int newVal) {
        setMtCallbackPort(new Integer(newVal));

    }

    public boolean isMtCallbackPortModified() {
        return mtCallbackPortIsModified;
    }

    public void isMtCallbackPortModified(boolean value) {
        mtCallbackPortIsModified = value;
    }

    public boolean isMtCallbackPortInitialized() {
        return mtCallbackPortIsInitialized;
    }

    public void isMtCallbackPortInitialized(boolean value) {
        mtCallbackPortIsInitialized = value;
    }

    public String getMtCallbackIp() {
        return mtCallbackIp;
    }

    /**
     * String.compareTo is exact and case-sensitive, so a value that differs only in letter case or
     * surrounding spaces is stored and marks the column modified.
     */
    public void setMtCallbackIp(String newVal) {
        if ((newVal != null && mtCallbackIp!= null && (newVal.compareTo(mtCallbackIp) == 0)) ||
            (newVal == null && mtCallbackIp == null && mtCallbackIpIsInitialized)) {
            return;
        }
        mtCallbackIp = newVal;
        mtCallbackIpIsModified = true;
        mtCallbackIpIsInitialized = true;
    }

    public boolean isMtCallbackIpModified() {
        return mtCallbackIpIsModified;
    }

    public void isMtCallbackIpModified(boolean value) {
        mtCallbackIpIsModified = value;
    }

    public boolean isMtCallbackIpInitialized() {
        return mtCallbackIpIsInitialized;
    }

    public void isMtCallbackIpInitialized(boolean value) {
        mtCallbackIpIsInitialized = value;
    }

    public Date getMtLastAttemptTimestamp() {
        return mtLastAttemptTimestamp;
    }

    /**
     * Dates compare by their millisecond instant, so a different Date object holding the same
     * instant is ignored and the bean keeps the object it already had.
     */
    public void setMtLastAttemptTimestamp(Date newVal) {
        if ((newVal != null && mtLastAttemptTimestamp!= null && (newVal.compareTo(mtLastAttemptTimestamp) == 0)) ||
            (newVal == null && mtLastAttemptTimestamp == null && mtLastAttemptTimestampIsInitialized)) {
            return;
        }
        mtLastAttemptTimestamp = newVal;
        mtLastAttemptTimestampIsModified = true;
        mtLastAttemptTimestampIsInitialized = true;
    }

    /**
     * Wraps epoch milliseconds in a new Date before the equality check, so passing the instant
     * already held changes nothing.
     */
    public void setMtLastAttemptTimestamp(long newVal) {
        setMtLastAttemptTimestamp(new Date(newVal));

    }

    public boolean isMtLastAttemptTimestampModified() {
        return mtLastAttemptTimestampIsModified;
    }

    public void isMtLastAttemptTimestampModified(boolean value) {
        mtLastAttemptTimestampIsModified = value;
    }

    public boolean isMtLastAttemptTimestampInitialized() {
        return mtLastAttemptTimestampIsInitialized;
    }

    public void isMtLastAttemptTimestampInitialized(boolean value) {
        mtLastAttemptTimestampIsInitialized = value;
    }

    public Boolean getIsMtCharging() {
        return isMtCharging;
    }

    /**
     * This setter tests with equals, which for Boolean compares the wrapped value. Example:
     * holding TRUE, setIsMtCharging(true) is ignored, while false is stored and marks the column
     * modified.
     */
    public void setIsMtCharging(Boolean newVal) {
        if ((newVal != null && isMtCharging!= null && newVal.equals(isMtCharging)) ||
            (newVal == null && isMtCharging == null && isMtChargingIsInitialized)) {
            return;
        }
        isMtCharging = newVal;
        isMtChargingIsModified = true;
        isMtChargingIsInitialized = true;
    }

    public void setIsMtCharging(boolean newVal) {
        // new Boolean always creates a fresh object, but because equals compares values an
        // unchanged flag is still detected.
        setIsMtCharging(new Boolean(newVal));

    }

    public boolean isIsMtChargingModified() {
        return isMtChargingIsModified;
    }

    public void isIsMtChargingModified(boolean value) {
        isMtChargingIsModified = value;
    }

    public boolean isIsMtChargingInitialized() {
        return isMtChargingIsInitialized;
    }

    public void isIsMtChargingInitialized(boolean value) {
        isMtChargingIsInitialized = value;
    }

    public String getMtCallbackParameters() {
        return mtCallbackParameters;
    }

    /**
     * Two strings that are equal by compareTo leave the flags untouched; any textual difference is
     * stored, even if the contents would mean the same thing once parsed.
     */
    public void setMtCallbackParameters(String newVal) {
        if ((newVal != null && mtCallbackParameters!= null && (newVal.compareTo(mtCallbackParameters) == 0)) ||
            (newVal == null && mtCallbackParameters == null && mtCallbackParametersIsInitialized)) {
            return;
        }
        mtCallbackParameters = newVal;
        mtCallbackParametersIsModified = true;
        mtCallbackParametersIsInitialized = true;
    }

    public boolean isMtCallbackParametersModified() {
        return mtCallbackParametersIsModified;
    }

    public void isMtCallbackParametersModified(boolean value) {
        mtCallbackParametersIsModified = value;
    }

    public boolean isMtCallbackParametersInitialized() {
        return mtCallbackParametersIsInitialized;
    }

    public void isMtCallbackParametersInitialized(boolean value) {
        mtCallbackParametersIsInitialized = value;
    }

    public Date getMtTimestamp() {
        return mtTimestamp;
    }

    /**
     * Same instant-based Date test as setMtLastAttemptTimestamp; changing this timestamp does not
     * touch the other timestamp columns.
     */
    public void setMtTimestamp(Date newVal) {
        if ((newVal != null && mtTimestamp!= null && (newVal.compareTo(mtTimestamp) == 0)) ||
            (newVal == null && mtTimestamp == null && mtTimestampIsInitialized)) {
            return;
        }
        mtTimestamp = newVal;
        mtTimestampIsModified = true;
        mtTimestampIsInitialized = true;
    }

    /**
     * Epoch milliseconds are wrapped in a new Date and checked by the Date setter, so the same
     * instant is ignored.
     */
    public void setMtTimestamp(long newVal) {
        setMtTimestamp(new Date(newVal));

    }

    public boolean isMtTimestampModified() {
        return mtTimestampIsModified;
    }

    public void isMtTimestampModified(boolean value) {
        mtTimestampIsModified = value;
    }

    public boolean isMtTimestampInitialized() {
        return mtTimestampIsInitialized;
    }

    public void isMtTimestampInitialized(boolean value) {
        mtTimestampIsInitialized = value;
    }

    public Date getMoTimestamp() {
        return moTimestamp;
    }

    /**
     * Independent of mtTimestamp: each timestamp has its own flags and neither setter reads the
     * other column.
     */
    public void setMoTimestamp(Date newVal) {
        if ((newVal != null && moTimestamp!= null && (newVal.compareTo(moTimestamp) == 0)) ||
            (newVal == null && moTimestamp == null && moTimestampIsInitialized)) {
            return;
        }
        moTimestamp = newVal;
        moTimestampIsModified = true;
        moTimestampIsInitialized = true;
    }

    /**
     * Epoch milliseconds become a new Date before the equality check, as in the other long
     * overloads.
     */
    public void setMoTimestamp(long newVal) {
        setMoTimestamp(new Date(newVal));

    }

    public boolean isMoTimestampModified() {
        return moTimestampIsModified;
    }

    public void isMoTimestampModified(boolean value) {
        moTimestampIsModified = value;
    }

    public boolean isMoTimestampInitialized() {
        return moTimestampIsInitialized;
    }

    public void isMoTimestampInitialized(boolean value) {
        moTimestampIsInitialized = value;
    }

    public Integer getMtResponseCode() {
        return mtResponseCode;
    }

    /**
     * A null response code can be stored once as a change on a fresh bean; after that, further
     * nulls are ignored.
     */
    public void setMtResponseCode(Integer newVal) {
        if ((newVal != null && mtResponseCode!= null && (newVal.compareTo(mtResponseCode) == 0)) ||
            (newVal == null && mtResponseCode == null && mtResponseCodeIsInitialized)) {
            return;
        }
        mtResponseCode = newVal;
        mtResponseCodeIsModified = true;
        mtResponseCodeIsInitialized = true;
    }

    /**
     * The int overload can never store null; use the Integer form to clear the value.
     */
    public void setMtResponseCode(int newVal) {
        setMtResponseCode(new Integer(newVal));

    }

    public boolean isMtResponseCodeModified() {
        return mtResponseCodeIsModified;
    }

    public void isMtResponseCodeModified(boolean value) {
        mtResponseCodeIsModified = value;
    }

    public boolean isMtResponseCodeInitialized() {
        return mtResponseCodeIsInitialized;
    }

    public void isMtResponseCodeInitialized(boolean value) {
        mtResponseCodeIsInitialized = value;
    }

    public Integer getMtStatus() {
        return mtStatus;
    }

    /**
     * Same rule as the other Integer setters; mtStatus and moStatus are separate columns with
     * separate flags.
     */
    public void setMtStatus(Integer newVal) {
        if ((newVal != null && mtStatus!= null && (newVal.compareTo(mtStatus) == 0)) ||
            (newVal == null && mtStatus == null && mtStatusIsInitialized)) {
            return;
        }
        mtStatus = newVal;
        mtStatusIsModified = true;
        mtStatusIsInitialized = true;
    }

    public void setMtStatus(int newVal) {
        setMtStatus(new Integer(newVal));

    }

    public boolean isMtStatusModified() {
        return mtStatusIsModified;
    }

    public void isMtStatusModified(boolean value) {
        mtStatusIsModified = value;
    }

    public boolean isMtStatusInitialized() {
        return mtStatusIsInitialized;
    }

    public void isMtStatusInitialized(boolean value) {
        mtStatusIsInitialized = value;
    }

    public Integer getMoStatus() {
        return moStatus;
    }

    /**
     * Writing the status it already holds is ignored, so repeated updates with one value do not
     * make the bean modified.
     */
    public void setMoStatus(Integer newVal) {
        if ((newVal != null && moStatus!= null && (newVal.compareTo(moStatus) == 0)) ||
            (newVal == null && moStatus == null && moStatusIsInitialized)) {
            return;
        }
        moStatus = newVal;
        moStatusIsModified = true;
        moStatusIsInitialized = true;
    }

    public void setMoStatus(int newVal) {
        setMoStatus(new Integer(newVal));

    }

    public boolean isMoStatusModified() {
        return moStatusIsModified;
    }

    public void isMoStatusModified(boolean value) {
        moStatusIsModified = value;
    }

    public boolean isMoStatusInitialized() {
        return moStatusIsInitialized;
    }

    public void isMoStatusInitialized(boolean value) {
        moStatusIsInitialized = value;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Integer column with the standard equality check; getValue finds it under "type" in any
     * letter case.
     */
    public void setType(Integer newVal) {
        if ((newVal != null && type!= null && (newVal.compareTo(type) == 0)) ||
            (newVal == null && type == null && typeIsInitialized)) {
            return;
        }
        type = newVal;
        typeIsModified = true;
        typeIsInitialized = true;
    }

    public void setType(int newVal) {
        setType(new Integer(newVal));

    }

    public boolean isTypeModified() {
        return typeIsModified;
    }

    public void isTypeModified(boolean value) {
        typeIsModified = value;
    }

    public boolean isTypeInitialized() {
        return typeIsInitialized;
    }

    public void isTypeInitialized(boolean value) {
        typeIsInitialized = value;
    }

    public Integer getDirection() {
        return direction;
    }

    /**
     * Integer column with the standard equality check; getValue finds it under "direction" in any
     * letter case.
     */
    public void setDirection(Integer newVal) {
        if ((newVal != null && direction!= null && (newVal.compareTo(direction) == 0)) ||
            (newVal == null && direction == null && directionIsInitialized)) {
            return;
        }
        direction = newVal;
        directionIsModified = true;
        directionIsInitialized = true;
    }

    public void setDirection(int newVal) {
        setDirection(new Integer(newVal));

    }

    public boolean isDirectionModified() {
        return directionIsModified;
    }

    public void isDirectionModified(boolean value) {
        directionIsModified = value;
    }

    public boolean isDirectionInitialized() {
        return directionIsInitialized;
    }

    public void isDirectionInitialized(boolean value) {
        directionIsInitialized = value;
    }

    public String getMtShortcode() {
        return mtShortcode;
    }

    /**
     * The empty string is a distinct value here: replacing null with an empty string passes the
     * check and marks the column modified, although getDictionnary and getValue later render both
     * as an empty string.
     */
    public void setMtShortcode(String newVal) {
        if ((newVal != null && mtShortcode!= null && (newVal.compareTo(mtShortcode) == 0)) ||
            (newVal == null && mtShortcode == null && mtShortcodeIsInitialized)) {
            return;
        }
        mtShortcode = newVal;
        mtShortcodeIsModified = true;
        mtShortcodeIsInitialized = true;
    }

    public boolean isMtShortcodeModified() {
        return mtShortcodeIsModified;
    }

    public void isMtShortcodeModified(boolean value) {
        mtShortcodeIsModified = value;
    }

    public boolean isMtShortcodeInitialized() {
        return mtShortcodeIsInitialized;
    }

    public void isMtShortcodeInitialized(boolean value) {
        mtShortcodeIsInitialized = value;
    }

    public String getMoShortcode() {
        return moShortcode;
    }

    /**
     * Same exact string test as setMtShortcode; the two shortcode columns are tracked apart.
     */
    public void setMoShortcode(String newVal) {
        if ((newVal != null && moShortcode!= null && (newVal.compareTo(moShortcode) == 0)) ||
            (newVal == null && moShortcode == null && moShortcodeIsInitialized)) {
            return;
        }
        moShortcode = newVal;
        moShortcodeIsModified = true;
        moShortcodeIsInitialized = true;
    }

    public boolean isMoShortcodeModified() {
        return moShortcodeIsModified;
    }

    public void isMoShortcodeModified(boolean value) {
        moShortcodeIsModified = value;
    }

    public boolean isMoShortcodeInitialized() {
        return moShortcodeIsInitialized;
    }

    public void isMoShortcodeInitialized(boolean value) {
        moShortcodeIsInitialized = value;
    }

    public String getMsisdn() {
        return msisdn;
    }

    /**
     * Compared as plain text, so any difference in characters, including spacing, counts as a
     * change.
     */
    public void setMsisdn(String newVal) {
        if ((newVal != null && msisdn!= null && (newVal.compareTo(msisdn) == 0)) ||
            (newVal == null && msisdn == null && msisdnIsInitialized)) {
            return;
        }
        msisdn = newVal;
        msisdnIsModified = true;
        msisdnIsInitialized = true;
    }

    public boolean isMsisdnModified() {
        return msisdnIsModified;
    }

    public void isMsisdnModified(boolean value) {
        msisdnIsModified = value;
    }

    public boolean isMsisdnInitialized() {
        return msisdnIsInitialized;
    }

    public void isMsisdnInitialized(boolean value) {
        msisdnIsInitialized = value;
    }

    public String getMtMessage() {
        return mtMessage;
    }

    /**
     * Message text is compared in full with compareTo, so long texts that differ only at the end
     * still register as modified.
     */
    public void setMtMessage(String newVal) {
        if ((newVal != null && mtMessage!= null && (newVal.compareTo(mtMessage) == 0)) ||
            (newVal == null && mtMessage == null && mtMessageIsInitialized)) {
            return;
        }
        mtMessage = newVal;
        mtMessageIsModified = true;
        mtMessageIsInitialized = true;
    }

    public boolean isMtMessageModified() {
        return mtMessageIsModified;
    }

    public void isMtMessageModified(boolean value) {
        mtMessageIsModified = value;
    }

    public boolean isMtMessageInitialized() {
        return mtMessageIsInitialized;
    }

    public void isMtMessageInitialized(boolean value) {
        mtMessageIsInitialized = value;
    }

    public String getMoMessage() {
        return moMessage;
    }

    /**
     * Same full-text comparison as setMtMessage, on its own column and flags.
     */
    public void setMoMessage(String newVal) {
        if ((newVal != null && moMessage!= null && (newVal.compareTo(moMessage) == 0)) ||
            (newVal == null && moMessage == null && moMessageIsInitialized)) {
            return;
        }
        moMessage = newVal;
        moMessageIsModified = true;
        moMessageIsInitialized = true;
    }

    public boolean isMoMessageModified() {
        return moMessageIsModified;
    }

    public void isMoMessageModified(boolean value) {
        moMessageIsModified = value;
    }

    public boolean isMoMessageInitialized() {
        return moMessageIsInitialized;
    }

    public void isMoMessageInitialized(boolean value) {
        moMessageIsInitialized = value;
    }

    public Integer getParentCorrelationId() {
        return parentCorrelationId;
    }

    /**
     * The parent correlation value is stored as given; nothing here checks that it matches another
     * bean's correlationId.
     */
    public void setParentCorrelationId(Integer newVal) {
        if ((newVal != null && parentCorrelationId!= null && (newVal.compareTo(parentCorrelationId) == 0)) ||
            (newVal == null && parentCorrelationId == null && parentCorrelationIdIsInitialized)) {
            return;
        }
        parentCorrelationId = newVal;
        parentCorrelationIdIsModified = true;
        parentCorrelationIdIsInitialized = true;
    }

    public void setParentCorrelationId(int newVal) {
        setParentCorrelationId(new Integer(newVal));

    }

    public boolean isParentCorrelationIdModified() {
        return parentCorrelationIdIsModified;
    }

    public void isParentCorrelationIdModified(boolean value) {
        parentCorrelationIdIsModified = value;
    }

    public boolean isParentCorrelationIdInitialized() {
        return parentCorrelationIdIsInitialized;
    }

    public void isParentCorrelationIdInitialized(boolean value) {
        parentCorrelationIdIsInitialized = value;
    }

    public Integer getCorrelationId() {
        return correlationId;
    }

    /**
     * Integer column with the standard equality check and its own flags.
     */
    public void setCorrelationId(Integer newVal) {
        if ((newVal != null && correlationId!= null && (newVal.compareTo(correlationId) == 0)) ||
            (newVal == null && correlationId == null && correlationIdIsInitialized)) {
            return;
        }
        correlationId = newVal;
        correlationIdIsModified = true;
        correlationIdIsInitialized = true;
    }

    public void setCorrelationId(int newVal) {
        setCorrelationId(new Integer(newVal));

    }

    public boolean isCorrelationIdModified() {
        return correlationIdIsModified;
    }

    public void isCorrelationIdModified(boolean value) {
        correlationIdIsModified = value;
    }

    public boolean isCorrelationIdInitialized() {
        return correlationIdIsInitialized;
    }

    public void isCorrelationIdInitialized(boolean value) {
        correlationIdIsInitialized = value;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    /**
     * Changing serviceId does not clear referencedService, so getServiceBean keeps returning the
     * bean loaded for the previous id until loadService or setServiceBean runs again.
     */
    public void setServiceId(Integer newVal) {
        if ((newVal != null && serviceId!= null && (newVal.compareTo(serviceId) == 0)) ||
            (newVal == null && serviceId == null && serviceIdIsInitialized)) {
            return;
        }
        serviceId = newVal;
        serviceIdIsModified = true;
        serviceIdIsInitialized = true;
    }

    public void setServiceId(int newVal) {
        setServiceId(new Integer(newVal));

    }

    public boolean isServiceIdModified() {
        return serviceIdIsModified;
    }

    public void isServiceIdModified(boolean value) {
        serviceIdIsModified = value;
    }

    public boolean isServiceIdInitialized() {
        return serviceIdIsInitialized;
    }

    public void isServiceIdInitialized(boolean value) {
        serviceIdIsInitialized = value;
    }

    public Long getMessageId() {
        return messageId;
    }

    /** The key of the row that this bean stands for: the key before it was modified, until the bean is saved */
    public Long getOriginalMessageId() {
        // Example: a bean read with key 5 then given setMessageId(7) has the flag raised and
        // originalMessageId holding 5, so this returns 5. After resetIsModified(false) it returns
        // 7. On a bean whose first key comes from setMessageId, originalMessageId is null and the
        // current key is returned.
        return messageIdIsModified && originalMessageId != null ? originalMessageId : messageId;
    }

    public void setMessageId(Long newVal) {
        if ((newVal != null && messageId!= null && (newVal.compareTo(messageId) == 0)) ||
            (newVal == null && messageId == null && messageIdIsInitialized)) {
            return;
        }
        // Captures the old key only on the first change since the flag was last cleared. From 5,
        // setMessageId(7) and then setMessageId(9) keep 5, the key of the stored row, rather than
        // 7.
        if (!messageIdIsModified) { originalMessageId = messageId; }
        messageId = newVal;
        messageIdIsModified = true;
        messageIdIsInitialized = true;
    }

    /**
     * Boxes into a Long and goes through the Long setter, so the originalMessageId capture happens
     * here too.
     */
    public void setMessageId(long newVal) {
        setMessageId(new Long(newVal));

    }

    public boolean isMessageIdModified() {
        return messageIdIsModified;
    }

    /**
     * getOriginalMessageId relies on this flag. Setting it true here leaves originalMessageId as
     * it was: the key kept by the last first change, or null if none was ever kept.
     */
    public void isMessageIdModified(boolean value) {
        messageIdIsModified = value;
    }

    public boolean isMessageIdInitialized() {
        return messageIdIsInitialized;
    }

    public void isMessageIdInitialized(boolean value) {
        messageIdIsInitialized = value;
    }

    /**
     * Returns the cached service, which stays null until setServiceBean or loadService stores one.
     */
    public ServiceBean getServiceBean() {
        return referencedService;
    }

    /**
     * Replaces the cached service only; serviceId and every flag stay as they are, so the two can
     * refer to different services.
     */
    public void setServiceBean(ServiceBean reference) {
        referencedService = reference;
    }

    @Override
    public boolean isNew(){
        // The value set at construction or by isNew(boolean) or copyAll; none of the setters or
        // save methods in this class change it.
        return _isNew;
    }

    public void isNew(boolean isNew) {
        _isNew = isNew;
    }

    @Override
    public boolean isModified() {
        // True if any one of the 22 modified flags is set. _isNew and referencedService do not
        // count, so a new bean on which nothing has been set reports false.
        return mtDeliveryConfirmationIsModified || mtCallbackPortIsModified || mtCallbackIpIsModified || mtLastAttemptTimestampIsModified || isMtChargingIsModified || mtCallbackParametersIsModified || mtTimestampIsModified || moTimestampIsModified || mtResponseCodeIsModified || mtStatusIsModified || moStatusIsModified || typeIsModified || directionIsModified || mtShortcodeIsModified || moShortcodeIsModified || msisdnIsModified || mtMessageIsModified || moMessageIsModified || parentCorrelationIdIsModified || correlationIdIsModified || serviceIdIsModified || messageIdIsModified;
    }

    @Override
    public void resetIsModified(boolean isModified) {
        mtDeliveryConfirmationIsModified = isModified;
        mtCallbackPortIsModified = isModified;
        mtCallbackIpIsModified = isModified;
        mtLastAttemptTimestampIsModified = isModified;
        isMtChargingIsModified = isModified;
        mtCallbackParametersIsModified = isModified;
        mtTimestampIsModified = isModified;
        moTimestampIsModified = isModified;
        mtResponseCodeIsModified = isModified;
        mtStatusIsModified = isModified;
        moStatusIsModified = isModified;
        typeIsModified = isModified;
        directionIsModified = isModified;
        mtShortcodeIsModified = isModified;
        moShortcodeIsModified = isModified;
        msisdnIsModified = isModified;
        mtMessageIsModified = isModified;
        moMessageIsModified = isModified;
        parentCorrelationIdIsModified = isModified;
        correlationIdIsModified = isModified;
        serviceIdIsModified = isModified;
        messageIdIsModified = isModified;
    }

    /**
     * Copies the 22 values through the setters, so only columns whose value differs from this
     * bean's, or that are null here for the first time, become modified. The source's flags,
     * _isNew and referencedService are not copied. Example: copying a bean that differs only in
     * mtStatus raises just mtStatusIsModified, on top of any flags this bean already had.
     */
    public void copy(MessageBean bean) {

        setMtDeliveryConfirmation(bean.getMtDeliveryConfirmation());
        setMtCallbackPort(bean.getMtCallbackPort());
        setMtCallbackIp(bean.getMtCallbackIp());
        setMtLastAttemptTimestamp(bean.getMtLastAttemptTimestamp());
        setIsMtCharging(bean.getIsMtCharging());
        setMtCallbackParameters(bean.getMtCallbackParameters());
        setMtTimestamp(bean.getMtTimestamp());
        setMoTimestamp(bean.getMoTimestamp());
        setMtResponseCode(bean.getMtResponseCode());
        setMtStatus(bean.getMtStatus());
        setMoStatus(bean.getMoStatus());
        setType(bean.getType());
        setDirection(bean.getDirection());
        setMtShortcode(bean.getMtShortcode());
        setMoShortcode(bean.getMoShortcode());
        setMsisdn(bean.getMsisdn());
        setMtMessage(bean.getMtMessage());
        setMoMessage(bean.getMoMessage());
        setParentCorrelationId(bean.getParentCorrelationId());
        setCorrelationId(bean.getCorrelationId());
        setServiceId(bean.getServiceId());
        // Because the key goes through setMessageId, a different key from the source records this
        // bean's current key in originalMessageId, as any other key change would.
        setMessageId(bean.getMessageId());
    }

    /**
     * Makes this bean a full copy of the source's state: the values, every flag and _isNew.
     * originalMessageId and referencedService are not taken from the source.
     */
    public void copyAll(MessageBean bean) {
        // copy runs first so that the direct flag assignments below overwrite whatever its setters
        // raised, leaving both flag sets equal to the source's.
        copy(bean);

        // Taking _isNew from the source means a copy of a bean that has already been stored is not
        // treated as new.
        _isNew = bean.isNew();
        mtDeliveryConfirmationIsModified = bean.isMtDeliveryConfirmationModified();
        mtDeliveryConfirmationIsInitialized = bean.isMtDeliveryConfirmationInitialized();
        mtCallbackPortIsModified = bean.isMtCallbackPortModified();
        mtCallbackPortIsInitialized = bean.isMtCallbackPortInitialized();
        mtCallbackIpIsModified = bean.isMtCallbackIpModified();
        mtCallbackIpIsInitialized = bean.isMtCallbackIpInitialized();
        mtLastAttemptTimestampIsModified = bean.isMtLastAttemptTimestampModified();
        mtLastAttemptTimestampIsInitialized = bean.isMtLastAttemptTimestampInitialized();
        isMtChargingIsModified = bean.isIsMtChargingModified();
        isMtChargingIsInitialized = bean.isIsMtChargingInitialized();
        mtCallbackParametersIsModified = bean.isMtCallbackParametersModified();
        mtCallbackParametersIsInitialized = bean.isMtCallbackParametersInitialized();
        mtTimestampIsModified = bean.isMtTimestampModified();
        mtTimestampIsInitialized = bean.isMtTimestampInitialized();
        moTimestampIsModified = bean.isMoTimestampModified();
        moTimestampIsInitialized = bean.isMoTimestampInitialized();
        mtResponseCodeIsModified = bean.isMtResponseCodeModified();
        mtResponseCodeIsInitialized = bean.isMtResponseCodeInitialized();
        mtStatusIsModified = bean.isMtStatusModified();
        mtStatusIsInitialized = bean.isMtStatusInitialized();
        moStatusIsModified = bean.isMoStatusModified();
        moStatusIsInitialized = bean.isMoStatusInitialized();
        typeIsModified = bean.isTypeModified();
        typeIsInitialized = bean.isTypeInitialized();
        directionIsModified = bean.isDirectionModified();
        directionIsInitialized = bean.isDirectionInitialized();
        mtShortcodeIsModified = bean.isMtShortcodeModified();
        mtShortcodeIsInitialized = bean.isMtShortcodeInitialized();
        moShortcodeIsModified = bean.isMoShortcodeModified();
        moShortcodeIsInitialized = bean.isMoShortcodeInitialized();
        msisdnIsModified = bean.isMsisdnModified();
        msisdnIsInitialized = bean.isMsisdnInitialized();
        mtMessageIsModified = bean.isMtMessageModified();
        mtMessageIsInitialized = bean.isMtMessageInitialized();
        moMessageIsModified = bean.isMoMessageModified();
        moMessageIsInitialized = bean.isMoMessageInitialized();
        parentCorrelationIdIsModified = bean.isParentCorrelationIdModified();
        parentCorrelationIdIsInitialized = bean.isParentCorrelationIdInitialized();
        correlationIdIsModified = bean.isCorrelationIdModified();
        correlationIdIsInitialized = bean.isCorrelationIdInitialized();
        serviceIdIsModified = bean.isServiceIdModified();
        serviceIdIsInitialized = bean.isServiceIdInitialized();
        messageIdIsModified = bean.isMessageIdModified();
        messageIdIsInitialized = bean.isMessageIdInitialized();
    }

    @Override
    public Map<String, String> getDictionnary() {
		Map<String, String> dictionnary = new HashMap<String, String>();

        dictionnary.put("mt_delivery_confirmation", getMtDeliveryConfirmation() == null ? "" : getMtDeliveryConfirmation().toString());
        dictionnary.put("mt_callback_port", getMtCallbackPort() == null ? "" : getMtCallbackPort().toString());
        dictionnary.put("mt_callback_ip", getMtCallbackIp() == null ? "" : getMtCallbackIp().toString());
        dictionnary.put("mt_last_attempt_timestamp", getMtLastAttemptTimestamp() == null ? "" : getMtLastAttemptTimestamp().toString());
        dictionnary.put("is_mt_charging", getIsMtCharging() == null ? "" : getIsMtCharging().toString());
        dictionnary.put("mt_callback_parameters", getMtCallbackParameters() == null ? "" : getMtCallbackParameters().toString());
        dictionnary.put("mt_timestamp", getMtTimestamp() == null ? "" : getMtTimestamp().toString());
        dictionnary.put("mo_timestamp", getMoTimestamp() == null ? "" : getMoTimestamp().toString());
        dictionnary.put("mt_response_code", getMtResponseCode() == null ? "" : getMtResponseCode().toString());
        dictionnary.put("mt_status", getMtStatus() == null ? "" : getMtStatus().toString());
        dictionnary.put("mo_status", getMoStatus() == null ? "" : getMoStatus().toString());
        dictionnary.put("type", getType() == null ? "" : getType().toString());
        dictionnary.put("direction", getDirection() == null ? "" : getDirection().toString());
        dictionnary.put("mt_shortcode", getMtShortcode() == null ? "" : getMtShortcode().toString());
        dictionnary.put("mo_shortcode", getMoShortcode() == null ? "" : getMoShortcode().toString());
        dictionnary.put("msisdn", getMsisdn() == null ? "" : getMsisdn().toString());
        dictionnary.put("mt_message", getMtMessage() == null ? "" : getMtMessage().toString());
        dictionnary.put("mo_message", getMoMessage() == null ? "" : getMoMessage().toString());
        dictionnary.put("parent_correlation_id", getParentCorrelationId() == null ? "" : getParentCorrelationId().toString());
        dictionnary.put("correlation_id", getCorrelationId() == null ? "" : getCorrelationId().toString());
        dictionnary.put("service_id", getServiceId() == null ? "" : getServiceId().toString());
        dictionnary.put("message_id", getMessageId() == null ? "" : getMessageId().toString());
		return dictionnary;
	}

    @Override
    public Map<String, String> getPkDictionnary() {
		// Holds only message_id, taken from the current messageId rather than
		// getOriginalMessageId, so after an unsaved key change it names the new key.
		Map<String, String> dictionnary = new HashMap<String, String>();
        dictionnary.put("message_id", getMessageId() == null ? "" : getMessageId().toString());
		return dictionnary;
	}

    @Override
    public String getValue(String  column) {
        // This if guards the whole else-if chain below; every branch returns, so a name that
        // matches nothing falls through to the last line.
        if(null!=column && !"".equals(column))
            if("mt_delivery_confirmation".equalsIgnoreCase(column) || "mtDeliveryConfirmation".equalsIgnoreCase(column))
                return getMtDeliveryConfirmation() == null ? "" : getMtDeliveryConfirmation().toString();

            else
                if("mt_callback_port".equalsIgnoreCase(column) || "mtCallbackPort".equalsIgnoreCase(column))
                    return getMtCallbackPort() == null ? "" : getMtCallbackPort().toString();

                else
                    if("mt_callback_ip".equalsIgnoreCase(column) || "mtCallbackIp".equalsIgnoreCase(column))
                        return getMtCallbackIp() == null ? "" : getMtCallbackIp().toString();

                    else
                        if("mt_last_attempt_timestamp".equalsIgnoreCase(column) || "mtLastAttemptTimestamp".equalsIgnoreCase(column))
                            return getMtLastAttemptTimestamp() == null ? "" : getMtLastAttemptTimestamp().toString();

                        else
                            if("is_mt_charging".equalsIgnoreCase(column) || "isMtCharging".equalsIgnoreCase(column))
                                return getIsMtCharging() == null ? "" : getIsMtCharging().toString();

                            else
                                if("mt_callback_parameters".equalsIgnoreCase(column) || "mtCallbackParameters".equalsIgnoreCase(column))
                                    return getMtCallbackParameters() == null ? "" : getMtCallbackParameters().toString();

                                else
                                    if("mt_timestamp".equalsIgnoreCase(column) || "mtTimestamp".equalsIgnoreCase(column))
                                        return getMtTimestamp() == null ? "" : getMtTimestamp().toString();

                                    else
                                        if("mo_timestamp".equalsIgnoreCase(column) || "moTimestamp".equalsIgnoreCase(column))
                                            return getMoTimestamp() == null ? "" : getMoTimestamp().toString();

                                        else
                                            if("mt_response_code".equalsIgnoreCase(column) || "mtResponseCode".equalsIgnoreCase(column))
                                                return getMtResponseCode() == null ? "" : getMtResponseCode().toString();

                                            else
                                                if("mt_status".equalsIgnoreCase(column) || "mtStatus".equalsIgnoreCase(column))
                                                    return getMtStatus() == null ? "" : getMtStatus().toString();

                                                else
                                                    if("mo_status".equalsIgnoreCase(column) || "moStatus".equalsIgnoreCase(column))
                                                        return getMoStatus() == null ? "" : getMoStatus().toString();

                                                    else
                                                        if("type".equalsIgnoreCase(column) || "type".equalsIgnoreCase(column))
                                                            return getType() == null ? "" : getType().toString();

                                                        else
                                                            if("direction".equalsIgnoreCase(column) || "direction".equalsIgnoreCase(column))
                                                                return getDirection() == null ? "" : getDirection().toString();

                                                            else
                                                                if("mt_shortcode".equalsIgnoreCase(column) || "mtShortcode".equalsIgnoreCase(column))
                                                                    return getMtShortcode() == null ? "" : getMtShortcode().toString();

                                                                else
                                                                    if("mo_shortcode".equalsIgnoreCase(column) || "moShortcode".equalsIgnoreCase(column))
                                                                        return getMoShortcode() == null ? "" : getMoShortcode().toString();

                                                                    else
                                                                        if("msisdn".equalsIgnoreCase(column) || "msisdn".equalsIgnoreCase(column))
                                                                            return getMsisdn() == null ? "" : getMsisdn().toString();

                                                                        else
                                                                            if("mt_message".equalsIgnoreCase(column) || "mtMessage".equalsIgnoreCase(column))
                                                                                return getMtMessage() == null ? "" : getMtMessage().toString();

                                                                            else
                                                                                if("mo_message".equalsIgnoreCase(column) || "moMessage".equalsIgnoreCase(column))
                                                                                    return getMoMessage() == null ? "" : getMoMessage().toString();

                                                                                else
                                                                                    if("parent_correlation_id".equalsIgnoreCase(column) || "parentCorrelationId".equalsIgnoreCase(column))
                                                                                        return getParentCorrelationId() == null ? "" : getParentCorrelationId().toString();

                                                                                    else
                                                                                        if("correlation_id".equalsIgnoreCase(column) || "correlationId".equalsIgnoreCase(column))
                                                                                            return getCorrelationId() == null ? "" : getCorrelationId().toString();

                                                                                        else
                                                                                            if("service_id".equalsIgnoreCase(column) || "serviceId".equalsIgnoreCase(column))
                                                                                                return getServiceId() == null ? "" : getServiceId().toString();

                                                                                            else
                                                                                                if("message_id".equalsIgnoreCase(column) || "messageId".equalsIgnoreCase(column))
                                                                                                    return getMessageId() == null ? "" : getMessageId().toString();
        // Reached for a null or empty column name, or for one that matches none of the 22 columns.
        return "";
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MessageBean)) {
            return false;
        }

        // The cast cannot fail here because instanceof has already accepted the object, including
        // any subclass of MessageBean.
        MessageBean obj = (MessageBean)object;

        return new EqualsBuilder().
                                append(getMtDeliveryConfirmation(), obj.getMtDeliveryConfirmation()).
                                append(getMtCallbackPort(), obj.getMtCallbackPort()).
                                append(getMtCallbackIp(), obj.getMtCallbackIp()).
                                append(getMtLastAttemptTimestamp(), obj.getMtLastAttemptTimestamp()).
                                append(getIsMtCharging(), obj.getIsMtCharging()).
                                append(getMtCallbackParameters(), obj.getMtCallbackParameters()).
                                append(getMtTimestamp(), obj.getMtTimestamp()).
                                append(getMoTimestamp(), obj.getMoTimestamp()).
                                append(getMtResponseCode(), obj.getMtResponseCode()).
                                append(getMtStatus(), obj.getMtStatus()).
                                append(getMoStatus(), obj.getMoStatus()).
                                append(getType(), obj.getType()).
                                append(getDirection(), obj.getDirection()).
                                append(getMtShortcode(), obj.getMtShortcode()).
                                append(getMoShortcode(), obj.getMoShortcode()).
                                append(getMsisdn(), obj.getMsisdn()).
                                append(getMtMessage(), obj.getMtMessage()).
                                append(getMoMessage(), obj.getMoMessage()).
                                append(getParentCorrelationId(), obj.getParentCorrelationId()).
                                append(getCorrelationId(), obj.getCorrelationId()).
                                append(getServiceId(), obj.getServiceId()).
                                append(getMessageId(), obj.getMessageId()).
                                isEquals();
    }

    @Override
    public int hashCode() {
        return
            new HashCodeBuilder(-82280557, -700257973).
                                                    append(getMtDeliveryConfirmation()).
                                                    append(getMtCallbackPort()).
                                                    append(getMtCallbackIp()).
                                                    append(getMtLastAttemptTimestamp()).
                                                    append(getIsMtCharging()).
                                                    append(getMtCallbackParameters()).
                                                    append(getMtTimestamp()).
                                                    append(getMoTimestamp()).
                                                    append(getMtResponseCode()).
                                                    append(getMtStatus()).
                                                    append(getMoStatus()).
                                                    append(getType()).
                                                    append(getDirection()).
                                                    append(getMtShortcode()).
                                                    append(getMoShortcode()).
                                                    append(getMsisdn()).
                                                    append(getMtMessage()).
                                                    append(getMoMessage()).
                                                    append(getParentCorrelationId()).
                                                    append(getCorrelationId()).
                                                    append(getServiceId()).
                                                    append(getMessageId()).
                                                    toHashCode();
    }

    @Override
    public String toString() {
        // The default text uses the multi-line style, giving one line per column.
        return toString(ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Lists the values under their column names in declaration order, with nulls written as the
     * style's null text. No flag, _isNew or referencedService appears in the output.
     */
    public String toString(ToStringStyle style) {
        return new ToStringBuilder(this, style).
                                        append("mt_delivery_confirmation", getMtDeliveryConfirmation()).
                                        append("mt_callback_port", getMtCallbackPort()).
                                        append("mt_callback_ip", getMtCallbackIp()).
                                        append("mt_last_attempt_timestamp", getMtLastAttemptTimestamp()).
                                        append("is_mt_charging", getIsMtCharging()).
                                        append("mt_callback_parameters", getMtCallbackParameters()).
                                        append("mt_timestamp", getMtTimestamp()).
                                        append("mo_timestamp", getMoTimestamp()).
                                        append("mt_response_code", getMtResponseCode()).
                                        append("mt_status", getMtStatus()).
                                        append("mo_status", getMoStatus()).
                                        append("type", getType()).
                                        append("direction", getDirection()).
                                        append("mt_shortcode", getMtShortcode()).
                                        append("mo_shortcode", getMoShortcode()).
                                        append("msisdn", getMsisdn()).
                                        append("mt_message", getMtMessage()).
                                        append("mo_message", getMoMessage()).
                                        append("parent_correlation_id", getParentCorrelationId()).
                                        append("correlation_id", getCorrelationId()).
                                        append("service_id", getServiceId()).
                                        append("message_id", getMessageId()).
                                        toString();
    }

    /**
     * Orders by the 22 values in declaration order, and the first unequal pair decides. Example:
     * beans that share mtDeliveryConfirmation but have ports 80 and 8080 compare as negative
     * without looking further. CompareToBuilder places null before any value. A non-MessageBean
     * argument fails the cast, and null fails as soon as its first getter is called.
     */
    public int compareTo(Object object) {
        MessageBean obj = (MessageBean)object;
        return new CompareToBuilder().
                                        append(getMtDeliveryConfirmation(), obj.getMtDeliveryConfirmation()).
                                        append(getMtCallbackPort(), obj.getMtCallbackPort()).
                                        append(getMtCallbackIp(), obj.getMtCallbackIp()).
                                        append(getMtLastAttemptTimestamp(), obj.getMtLastAttemptTimestamp()).
                                        append(getIsMtCharging(), obj.getIsMtCharging()).
                                        append(getMtCallbackParameters(), obj.getMtCallbackParameters()).
                                        append(getMtTimestamp(), obj.getMtTimestamp()).
                                        append(getMoTimestamp(), obj.getMoTimestamp()).
                                        append(getMtResponseCode(), obj.getMtResponseCode()).
                                        append(getMtStatus(), obj.getMtStatus()).
                                        append(getMoStatus(), obj.getMoStatus()).
                                        append(getType(), obj.getType()).
                                        append(getDirection(), obj.getDirection()).
                                        append(getMtShortcode(), obj.getMtShortcode()).
                                        append(getMoShortcode(), obj.getMoShortcode()).
                                        append(getMsisdn(), obj.getMsisdn()).
                                        append(getMtMessage(), obj.getMtMessage()).
                                        append(getMoMessage(), obj.getMoMessage()).
                                        append(getParentCorrelationId(), obj.getParentCorrelationId()).
                                        append(getCorrelationId(), obj.getCorrelationId()).
                                        append(getServiceId(), obj.getServiceId()).
                                        append(getMessageId(), obj.getMessageId()).
                                        toComparison();
    }



    /**
     * Asks the MtMessageLogManagerImpl singleton for an empty MtMessageLogBean, sets only its
     * messageId, and returns the manager's list of matching log rows. It uses getMessageId, not
     * getOriginalMessageId, so after an unsaved key change it searches by the new key.
     */
    public List<MtMessageLogBean> loadMtMessageLogs() throws DAOException {
        MtMessageLogBean other = MtMessageLogManagerImpl.getInstance().createMtMessageLogBean();
        other.setMessageId(getMessageId());
        return MtMessageLogManagerImpl.getInstance().loadUsingTemplateAsList(other);
    }

    /**
     * Loads the full list and keeps only its first element, so which log comes back depends on the
     * order of the manager's list.
     */
    public MtMessageLogBean loadSingleMtMessageLog() throws DAOException {
        List<MtMessageLogBean> list = loadMtMessageLogs();
        // A null or empty result gives null, which callers must check before using the log.
        if (list == null || list.size() == 0)
            return null;

        return list.get(0);
    }


    /**
     * Searches by this bean's serviceId through the ServiceManagerImpl singleton. It then stores
     * the result with setServiceBean before returning it, so getServiceBean afterwards returns the
     * same object and any service cached earlier is replaced.
     */
    public ServiceBean loadService() throws DAOException {
        ServiceBean other = ServiceManagerImpl.getInstance().createServiceBean();
        other.setServiceId(getServiceId());
        setServiceBean( ServiceManagerImpl.getInstance().loadUniqueUsingTemplate(other));
        return getServiceBean();
    }

    /**
     * Reads through the ServiceCache singleton by serviceId and, unlike loadService, leaves
     * referencedService unchanged.
     */
    public ServiceBean loadServiceFromCache() throws DAOException {
        return ServiceCache.getInstance().fetchService(getServiceId());
    }

    /**
     * Hands this bean to the MessageManagerImpl singleton and returns the bean it gives back; this
     * method changes no flag and does not change _isNew itself.
     */
    public MessageBean save() throws DAOException {
        return MessageManagerImpl.getInstance().save(this);
    }

    /**
     * Delegates to the manager's update and returns its result; this method does not check isNew
     * or isModified itself.
     */
    public MessageBean update() throws DAOException {
        return MessageManagerImpl.getInstance().update(this);
    }

    /**
     * Delegates to the manager's insert and returns its result; this method does not check isNew
     * itself.
     */
    public MessageBean insert() throws DAOException {
        return MessageManagerImpl.getInstance().insert(this);
    }

    @Override
    public BaseGeneratedBean newBaseInstance(){
        return MessageManagerImpl.getInstance().createMessageBean();
    }
    /**
     * Static route to a new bean through the same manager factory as newBaseInstance.
     */
    public static MessageBean newInstance(){
        return MessageManagerImpl.getInstance().createMessageBean();
    }

    @Override
    public BaseGeneratedManager getBaseManager(){
        return MessageManagerImpl.getInstance();
    }
    @Override
    public String getTableName(){
        return "message";
    }
}
