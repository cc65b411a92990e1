package uk.co.talsatra.cpaserver.test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.domain.RequestTransmitter;
import uk.co.talsatra.cpaserver.mo.CpaMessage;
import uk.co.talsatra.util.StringUtil;

/**
 * Simulator for testing from the command line.
 */
public class Simulator {

	/** Input scanner */
	private Scanner in;

	/** Flag to indicate whether this instance should be forcefully shutdown */
	private boolean shutdown = false;
	/**
	 * These defaults appear in the prompts. Blank input keeps the current value, so each field
	 * carries over to the next message.
	 */
	String text = "";
	String from = "923001234567";
	String to = "275";
	String serviceId = "45311";
	int correlationId = 0;
	int clientPort = 8889;

	/** Logger */
	private static Logger log = LoggerFactory.getLogger(Simulator.class);

	/** Map holding correlationIds sent to the server */
	public static Map<Integer, Integer> correlationIdMap = Collections
			.synchronizedMap(new HashMap<Integer, Integer>());

	/**
	 * Main entry point
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		// initialize an MT receiver
		DummyMtReceiver.getInstance();

		DummySipReceiver.getInstance();

		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Simulator instance = new Simulator();

		instance.startClient();
	}

	/**
	 * Reads the client port from the user and then repeatedly reads the MO
	 * parameters and sends each MO to the client on localhost
	 */
	public void startClient() {

		in = new Scanner(System.in);

		// A blank entry keeps the default 8889. End of input here is not caught and ends
		// startClient with NoSuchElementException.
		String clientPortStr = String.valueOf(clientPort);
		do {
			System.out.print("Enter Client Port [" + clientPort + "]: ");
			String clientPorttmp = in.nextLine();

			if (!clientPorttmp.equals("")) {
				clientPortStr = clientPorttmp;
			}

		} while (!StringUtil.isNumber(clientPortStr)
				&& !shutdown);

		clientPort = Integer.valueOf(clientPortStr);

		// read parameters from the user and send MO through the server
		while (!shutdown) {

			try {

				// The id is in [0, 999999998]. A repeated id overwrites the earlier map entry.
				correlationId = (int) (Math.random() * 999999999);

				System.out
						.println("_____________________________________________________________________________________________________________________________________________________");
				System.out.println("");

				System.out.print("Enter message text [" + text + "]: ");
				String texttmp = in.nextLine();

				// text starts empty, so an MO can be sent with empty text.
				if (!texttmp.equals("")) {
					text = texttmp;
				}

				// The MSISDN must be 12 digits starting with 923; the default 923001234567 passes.
				do {
					System.out.print("Enter msisdn [" + from + "]: ");
					String fromtmp = in.nextLine();

					if (!fromtmp.equals("")) {
						from = fromtmp;
					}

				} while (!validateMsisdn(from) && !shutdown);

				do {
					System.out.print("Enter shortcode [" + to + "]: ");
					String totmp = in.nextLine();

					if (!totmp.equals("")) {
						to = totmp;
					}

				} while (!validateShortcode(to) && !shutdown);

				do {
					System.out.print("Enter Service ID [" + serviceId + "]: ");
					String serviceIdtmp = in.nextLine();

					if (!serviceIdtmp.equals("")) {
						serviceId = serviceIdtmp;
					}

				} while (!StringUtil.isNumber(serviceId)
						&& !shutdown);

				System.out
						.println("-----------------------------------------------------------------------------------------------------------------------------------------------------");

				CpaMessage mo = new CpaMessage(correlationId, to, from, text,
						Integer.valueOf(serviceId));

				log.debug("Sending MO (localhost:" + clientPort + "): " + mo);

				// The entry is stored before sending, so the MT receiver can find the serviceId
				// when the response arrives. If it were stored after sending, an early response
				// would get null.
				correlationIdMap.put(correlationId, Integer.valueOf(serviceId));

				// sendJsonRequest swallows errors, so the map entry stays even when the send
				// fails.
				sendJsonRequest("localhost", clientPort, mo);

				Thread.sleep(2000);

			} catch (NoSuchElementException e) {
				// End of the input: no more MOs to read
				shutdown = true;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Validates an MSISDN
	 * 
	 * @param msisdn
	 *            The MSISDN to validate
	 */
	private boolean validateMsisdn(String msisdn) {

		if (StringUtil.isNumber(msisdn)
				&& msisdn.length() == 12
				&& msisdn.startsWith("923")) {
			return true;
		}

		System.out.println("Value for MSISDN is not valid. Please try again.");

		return false;
	}

	/**
	 * Validates a shortcode
	 * 
	 * @param shortcode
	 *            The shortcode to validate
	 */
	private boolean validateShortcode(String shortcode) {

		if (StringUtil.isNumber(shortcode)) {
			return true;
		}

		System.out
				.println("Value for Shortcode is not valid. Please try again.");

		return false;
	}

	/**
	 * Sends an object to the destination server
	 * 
	 * @param serverAddress
	 *            Address of the destination server
	 * @param serverPort
	 *            Port of the destination server
	 * @param jsonRequest
	 *            Object to send
	 */
	public static void sendJsonRequest(String serverAddress, int serverPort,
			Object jsonRequest) throws Exception {
		// Every Throwable is printed and none is rethrown, despite the throws clause.
		try {
			RequestTransmitter.getInstance().getJsonClient()
					.sendObject(serverAddress, serverPort, jsonRequest);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
