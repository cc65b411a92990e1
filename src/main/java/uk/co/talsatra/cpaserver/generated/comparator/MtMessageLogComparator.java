/*
 * Sorts MtMessageLogBean objects by one field selected through an MtMessageLogManager ID_ code.
 * The code and a reverse flag are fixed in the constructor. compare casts both arguments, compares
 * the chosen field with nulls first, and negates the result if the flag is set.
 */
package uk.co.talsatra.cpaserver.generated.comparator;

import java.util.Comparator;

import uk.co.talsatra.cpaserver.generated.MtMessageLogBean;
import uk.co.talsatra.cpaserver.generated.MtMessageLogManager;

/**
 * Uses the raw Comparator type, so a non-MtMessageLogBean argument fails the cast with
 * ClassCastException, and a null bean fails at its first getter call.
 */
public class MtMessageLogComparator implements Comparator {

	/**
	 * Not validated by either constructor. An unknown code throws IllegalArgumentException only
	 * once compare is called.
	 */
	private int iType;
	private boolean bReverse;

	public MtMessageLogComparator(int pType) {
		this(pType,false);
	}

	public MtMessageLogComparator(int pType, boolean bReverseOrder) {
		iType = pType;
		bReverse = bReverseOrder;
	}

	// Nulls sort before non-null values; iType selects the bean field to compare
	public int compare(Object pObj1, Object pObj2) {
		// The casts run before the switch, so a type mismatch is reported before an unsupported
		// code.
		MtMessageLogBean bean1 = (MtMessageLogBean) pObj1;
		MtMessageLogBean bean2 = (MtMessageLogBean) pObj2;

		int iReturn = 0;

		switch (iType) {
			// Example: a log timestamp set on bean1 but null on bean2 reaches the third branch and
			// returns 1, placing bean2 first in ascending order.
			case MtMessageLogManager.ID_LOG_TIMESTAMP:
				if (bean1.getLogTimestamp() == null
						&& bean2.getLogTimestamp() != null) {
					iReturn = -1;
				} else if (bean1.getLogTimestamp() == null
						&& bean2.getLogTimestamp() == null) {
					iReturn = 0;
				} else if (bean1.getLogTimestamp() != null
						&& bean2.getLogTimestamp() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getLogTimestamp().compareTo(
							bean2.getLogTimestamp());
				}
				break;
			case MtMessageLogManager.ID_MT_MESSAGE_RESPONSE:
				if (bean1.getMtMessageResponse() == null
						&& bean2.getMtMessageResponse() != null) {
					iReturn = -1;
				} else if (bean1.getMtMessageResponse() == null
						&& bean2.getMtMessageResponse() == null) {
					iReturn = 0;
				} else if (bean1.getMtMessageResponse() != null
						&& bean2.getMtMessageResponse() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtMessageResponse().compareTo(
							bean2.getMtMessageResponse());
				}
				break;
			case MtMessageLogManager.ID_MESSAGE_ID:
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
			// compareTo is reached only when both log IDs are non-null. Two beans with equal IDs
			// compare as 0.
			case MtMessageLogManager.ID_MT_MESSAGE_LOG_ID:
				if (bean1.getMtMessageLogId() == null
						&& bean2.getMtMessageLogId() != null) {
					iReturn = -1;
				} else if (bean1.getMtMessageLogId() == null
						&& bean2.getMtMessageLogId() == null) {
					iReturn = 0;
				} else if (bean1.getMtMessageLogId() != null
						&& bean2.getMtMessageLogId() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getMtMessageLogId().compareTo(
							bean2.getMtMessageLogId());
				}
				break;
			default:
				throw new IllegalArgumentException(
						"Type passed for the field is not supported");
		}

		// The sign flip also moves nulls to the end. For example, null against a set value gives
		// -1, which becomes 1.
		return bReverse ? (-1 * iReturn) : iReturn;
	}

}
