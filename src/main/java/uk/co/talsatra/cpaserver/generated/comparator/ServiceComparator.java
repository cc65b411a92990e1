/*
 * Sorts ServiceBean objects by one field chosen through a ServiceManager ID_ code given at
 * construction, optionally in reverse. compare casts its arguments and uses the code to pick a
 * getter. Missing values are placed before present ones, and two present values are ordered by the
 * field's own compareTo. Neither setting changes after the constructor, so the same instance gives
 * the same ordering on every call.
 */
package uk.co.talsatra.cpaserver.generated.comparator;

import java.util.Comparator;

import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.generated.ServiceManager;

/**
 * Raw Comparator, so callers get no compile-time type check. Elements that are not ServiceBean
 * fail with ClassCastException, and null elements fail with NullPointerException.
 */
public class ServiceComparator implements Comparator {

	/**
	 * Matched against ServiceManager constants in the switch. The constants are inlined at compile
	 * time, so this class must be recompiled if their values change.
	 */
	private int iType;
	private boolean bReverse;

	public ServiceComparator(int pType) {
		this(pType,false);
	}

	public ServiceComparator(int pType, boolean bReverseOrder) {
		iType = pType;
		bReverse = bReverseOrder;
	}

	// Nulls sort before non-null values; iType selects the bean field to compare
	public int compare(Object pObj1, Object pObj2) {
		// Cast before the switch, so a wrong element type is caught even when the field code is
		// unsupported.
		ServiceBean bean1 = (ServiceBean) pObj1;
		ServiceBean bean2 = (ServiceBean) pObj2;

		int iReturn = 0;

		switch (iType) {
			// Example: two beans with null client IPs return 0 from the second branch. A null IP
			// against a set one returns -1, so the null sorts first.
			case ServiceManager.ID_CLIENT_IP:
				if (bean1.getClientIp() == null && bean2.getClientIp() != null) {
					iReturn = -1;
				} else if (bean1.getClientIp() == null
						&& bean2.getClientIp() == null) {
					iReturn = 0;
				} else if (bean1.getClientIp() != null
						&& bean2.getClientIp() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getClientIp().compareTo(bean2.getClientIp());
				}
				break;
			case ServiceManager.ID_CLIENT_PORT:
				if (bean1.getClientPort() == null
						&& bean2.getClientPort() != null) {
					iReturn = -1;
				} else if (bean1.getClientPort() == null
						&& bean2.getClientPort() == null) {
					iReturn = 0;
				} else if (bean1.getClientPort() != null
						&& bean2.getClientPort() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getClientPort().compareTo(
							bean2.getClientPort());
				}
				break;
			// Only when both poll intervals are non-null does compareTo run, so it never receives
			// null.
			case ServiceManager.ID_POLL_INTERVAL:
				if (bean1.getPollInterval() == null
						&& bean2.getPollInterval() != null) {
					iReturn = -1;
				} else if (bean1.getPollInterval() == null
						&& bean2.getPollInterval() == null) {
					iReturn = 0;
				} else if (bean1.getPollInterval() != null
						&& bean2.getPollInterval() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getPollInterval().compareTo(
							bean2.getPollInterval());
				}
				break;
			case ServiceManager.ID_SERVICE_TYPE:
				if (bean1.getServiceType() == null
						&& bean2.getServiceType() != null) {
					iReturn = -1;
				} else if (bean1.getServiceType() == null
						&& bean2.getServiceType() == null) {
					iReturn = 0;
				} else if (bean1.getServiceType() != null
						&& bean2.getServiceType() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getServiceType().compareTo(
							bean2.getServiceType());
				}
				break;
			// Ordering follows the password field's own compareTo. As with every case here, a bean
			// with no password sorts before any bean that has one.
			case ServiceManager.ID_PASSWORD:
				if (bean1.getPassword() == null && bean2.getPassword() != null) {
					iReturn = -1;
				} else if (bean1.getPassword() == null
						&& bean2.getPassword() == null) {
					iReturn = 0;
				} else if (bean1.getPassword() != null
						&& bean2.getPassword() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getPassword().compareTo(bean2.getPassword());
				}
				break;
			case ServiceManager.ID_USERNAME:
				if (bean1.getUsername() == null && bean2.getUsername() != null) {
					iReturn = -1;
				} else if (bean1.getUsername() == null
						&& bean2.getUsername() == null) {
					iReturn = 0;
				} else if (bean1.getUsername() != null
						&& bean2.getUsername() == null) {
					iReturn = 1;
				} else {
					iReturn = bean1.getUsername().compareTo(bean2.getUsername());
				}
				break;
			// Equal service IDs give 0, so a stable sort keeps such beans in their original
			// relative order.
			case ServiceManager.ID_SERVICE_ID:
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
			// Thrown per comparison, so an unsupported code is only detected once a sort actually
			// compares two elements.
			default:
				throw new IllegalArgumentException(
						"Type passed for the field is not supported");
		}

		// Negation reverses both the value order and the null rule. For example, with bReverse
		// true a bean with a null field sorts after every bean whose field is set.
		return bReverse ? (-1 * iReturn) : iReturn;
	}

}
