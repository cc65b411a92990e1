// Stand-in for the mobile operator's SMS gateway web services (MGPoolWS, MGReplyWS and CP_SIP_WebService).
package org.me.gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import net.java.dev.jaxb.array.StringArray;

import org.me.mgpool.MGPoolWS;
import org.me.mgreply.MGReplyWS;

import uk.co.talsatra.cpaserver.constants.CpaConstants;
import velmerel.CPSIPWebService;

/**
 * Publishes the operator's three web services on the addresses named by cpa_central_server.properties
 * and prints every call on standard output. Accounts come from gateway-accounts.txt on the classpath
 * (serviceId|username|password); MOs are queued by typing serviceId|shortcode|msisdn|text on standard input.
 */
public class OperatorGateway {

	static final String SUCCESS = "1";
	static final String NOT_AUTHORIZED = "2";
	static final String NO_MESSAGE = "3";
	static final String UNKNOWN_CORRELATION_ID = "3";

	private static final List<String[]> accounts = new ArrayList<String[]>();

	// Correlation ids of MOs and MTs; starts from the current time so that a restarted gateway does not reuse ids
	private static final AtomicInteger correlationIds = new AtomicInteger((int) (System.currentTimeMillis() / 1000));

	private static final Set<Integer> handedOutMoIds = ConcurrentHashMap.newKeySet();
	private static final Map<String, Queue<String[]>> moQueues = new ConcurrentHashMap<String, Queue<String[]>>();

	private static final List<Endpoint> endpoints = new ArrayList<Endpoint>();
	private static ExecutorService executor;

	public static void main(String[] args) throws IOException {

		start();

		System.out.println("Queue MOs by typing serviceId|shortcode|msisdn|text lines");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().length() > 0) {
				queueMo(line);
			}
		}
		System.out.println("Standard input closed: no more MOs can be queued");
	}

	/**
	 * Loads the accounts and publishes the three services.
	 */
	public static synchronized void start() throws IOException {

		loadAccounts();

		executor = Executors.newCachedThreadPool();
		publish(CpaConstants.get().MO_WSDL_URL, new MGPoolWSImpl());
		publish(CpaConstants.get().MT_WSDL_URL, new MGReplyWSImpl());
		publish(CpaConstants.get().SIP_WSDL_URL, new CPSIPWebServiceImpl());
	}

	/**
	 * Stops the three services, as an operator gateway that is down; start() brings them back.
	 */
	public static synchronized void stop() {

		for (Endpoint endpoint : endpoints) {
			endpoint.stop();
		}
		endpoints.clear();
		executor.shutdownNow();
		System.out.println("Stopped");
	}

	private static void publish(String wsdlUrl, Object implementor) {

		int query = wsdlUrl.indexOf('?');
		String address = query < 0 ? wsdlUrl : wsdlUrl.substring(0, query);
		Endpoint endpoint = Endpoint.create(implementor);
		endpoint.setExecutor(executor);
		endpoint.publish(address);
		endpoints.add(endpoint);
		System.out.println("Published " + address + "?wsdl");
	}

	private static void loadAccounts() throws IOException {

		accounts.clear();

		InputStream stream = OperatorGateway.class.getClassLoader().getResourceAsStream("gateway-accounts.txt");
		if (stream == null) {
			throw new IOException("gateway-accounts.txt is not on the classpath");
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] account = line.split("\\|", -1);
				if (account.length != 3) {
					System.out.println("Ignoring account line (not serviceId|username|password): " + line);
					continue;
				}
				accounts.add(account);
				System.out.println("Account: serviceId=" + account[0] + " username=" + account[1]);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Queues one MO given as serviceId|shortcode|msisdn|text.
	 */
	public static void queueMo(String line) {

		String[] mo = line.split("\\|", 4);
		if (mo.length < 4 || mo[0].trim().length() == 0 || mo[1].trim().length() == 0 || mo[2].trim().length() == 0) {
			System.out.println("Ignored, expected serviceId|shortcode|msisdn|text: " + line);
			return;
		}
		String serviceId = mo[0].trim();
		moQueues.computeIfAbsent(serviceId, id -> new ConcurrentLinkedQueue<String[]>()).add(new String[] { mo[1].trim(), mo[2].trim(), mo[3] });
		System.out.println("MO queued for service " + serviceId + ": shortcode=" + mo[1].trim() + " msisdn=" + mo[2].trim() + " text=" + mo[3]);
	}

	// The service id of the account with this username and password, or null
	private static String findServiceId(String username, String password) {

		for (String[] account : accounts) {
			if (account[1].equals(username) && account[2].equals(password)) {
				return account[0];
			}
		}
		return null;
	}

	private static boolean isAccount(String serviceId, String username, String password) {

		for (String[] account : accounts) {
			if (account[0].equals(serviceId) && account[1].equals(username) && account[2].equals(password)) {
				return true;
			}
		}
		return false;
	}

	private static StringArray stringArray(String... items) {

		StringArray array = new StringArray();
		for (String item : items) {
			array.getItem().add(item);
		}
		return array;
	}

	private static String describe(List<StringArray> arrays) {

		if (arrays == null) {
			return "null";
		}
		List<List<String>> lists = new ArrayList<List<String>>();
		for (StringArray array : arrays) {
			lists.add(array == null ? null : array.getItem());
		}
		return lists.toString();
	}

	@WebService(endpointInterface = "org.me.mgpool.MGPoolWS", targetNamespace = "http://mgpool.me.org/",
			serviceName = "MGPoolWSService", portName = "MGPoolWSPort")
	public static class MGPoolWSImpl implements MGPoolWS {

		public List<StringArray> getServiceMsgs(String username, String password, String serviceId) {

			List<StringArray> answer = new ArrayList<StringArray>();
			if (!isAccount(serviceId, username, password)) {
				answer.add(stringArray(NOT_AUTHORIZED));
			} else {
				answer.add(stringArray(SUCCESS));
				Queue<String[]> queue = moQueues.get(serviceId);
				String[] mo;
				while (queue != null && (mo = queue.poll()) != null) {
					int correlationId = correlationIds.getAndIncrement();
					handedOutMoIds.add(correlationId);
					answer.add(stringArray(String.valueOf(correlationId), mo[0], mo[2], mo[1]));
				}
				if (answer.size() == 1) {
					answer.set(0, stringArray(NO_MESSAGE));
				}
			}
			System.out.println("getServiceMsgs(username=" + username + ", password=" + password + ", serviceId=" + serviceId
					+ ") -> " + describe(answer));
			return answer;
		}
	}

	@WebService(endpointInterface = "org.me.mgreply.MGReplyWS", targetNamespace = "http://mgreply.me.org/",
			serviceName = "MGReplyWSService", portName = "MGReplyWSPort")
	public static class MGReplyWSImpl implements MGReplyWS {

		public String sendMessage(String username, String password, int correlationId, String message, String shortcode,
				int type, String extra) {

			String answer;
			if (findServiceId(username, password) == null) {
				answer = NOT_AUTHORIZED;
			} else if (!handedOutMoIds.contains(correlationId)) {
				answer = UNKNOWN_CORRELATION_ID;
			} else {
				answer = SUCCESS;
			}
			System.out.println("sendMessage(username=" + username + ", password=" + password + ", correlationId=" + correlationId
					+ ", message=" + message + ", shortcode=" + shortcode + ", type=" + type + ", extra=" + extra + ") -> " + answer);
			return answer;
		}

		public String sendMT(String username, String password, String message, String shortcode, String msisdn,
				int serviceId, int type) {

			String answer;
			if (!isAccount(String.valueOf(serviceId), username, password)) {
				answer = NOT_AUTHORIZED + "||0";
			} else {
				answer = SUCCESS + "||" + correlationIds.getAndIncrement();
			}
			System.out.println("sendMT(username=" + username + ", password=" + password + ", message=" + message + ", shortcode="
					+ shortcode + ", msisdn=" + msisdn + ", serviceId=" + serviceId + ", type=" + type + ") -> " + answer);
			return answer;
		}
	}

	@WebService(endpointInterface = "velmerel.CPSIPWebService", targetNamespace = "http://VELMEREL/",
			serviceName = "CP_SIP_WebServiceService", portName = "CP_SIP_WebServicePort")
	public static class CPSIPWebServiceImpl implements CPSIPWebService {

		public String logProvisioning(String username, String password, String serviceID, List<StringArray> transactionData,
				String cpid) {

			String answer = isAccount(serviceID, username, password) ? SUCCESS : NOT_AUTHORIZED;
			System.out.println("log_Provisioning(Username=" + username + ", Password=" + password + ", Service_ID=" + serviceID
					+ ", Transaction_Data=" + describe(transactionData) + ", CPID=" + cpid + ") -> " + answer);
			return answer;
		}
	}
}
