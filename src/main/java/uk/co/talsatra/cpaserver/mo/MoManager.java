package uk.co.talsatra.cpaserver.mo;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringStyle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.constants.MoConstants;
import uk.co.talsatra.cpaserver.constants.ServiceConstants;
import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.manager.ServiceManagerImpl;
import uk.co.talsatra.util.DefaultThreadFactory;
import uk.co.talsatra.util.ThreadUtil;
import uk.co.talsatra.util.poller.CustomPollerThread;

/**
 * Polls every MO service on its own interval by handing each due service to a pool. Sends one SMS
 * alert when a service has been processing for over 30 minutes.
 */
public class MoManager extends CustomPollerThread {

	private static MoManager		instance	= null;

	private static Logger			log			= LoggerFactory.getLogger(MoManager.class);

	private ArrayList<ServiceDetail>	serviceList;

	private ThreadPoolExecutor			threadPool;

	public static MoManager getInstance() {

		// The null check and assignment are not atomic, so the first call must come from a single
		// thread. Otherwise two managers, each with its own polling thread, could be started.
		if (instance == null) {

			instance = new MoManager();
			log.info("MO Manager thread started...");
		}

		return instance;
	}

	/**
	 * The service list is read only here, so services added later are not polled until a new
	 * manager is built. start() runs last so that poll() never sees a null serviceList or
	 * threadPool.
	 */
	private MoManager() {

		super("MoManagerThread", MoConstants.get().MO_POLLER_SLEEP_INTERVAL);

		List<ServiceBean> services = null;

		try {

			// Get loaded services and put into a reference array
			services = ServiceManagerImpl.getInstance().loadByWhereAsList(
					" WHERE service_type = " + ServiceConstants.SERVICE_TYPE_MO_ONLY
					+ " OR service_type = " + ServiceConstants.SERVICE_TYPE_MO_AND_MT);
		} catch (Throwable e) {

			log.error(e.toString(), e);
			// The exception leaves instance null, so the next getInstance() call tries again.
			throw new IllegalStateException("MO manager not started", e);
		}

		// Add services to the service list
		this.serviceList = new ArrayList<ServiceDetail>();

		for (ServiceBean service : services)
			this.serviceList.add(new ServiceDetail(service));

		// Create the thread pool that will process service polling
		this.threadPool = new ThreadPoolExecutor(
				MoConstants.get().THREAD_POOL_SIZE_FOR_MO_POLLER,
				MoConstants.get().THREAD_POOL_SIZE_FOR_MO_POLLER, 60, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), new DefaultThreadFactory("MoManagerThreadPool"));

		// Start the service polling thread
		start();
	}

	/**
	 * Runs on the manager thread. A service is handed to at most one MoPoller at a time, because
	 * the flag set here is cleared only in MoPoller's finally block.
	 */
	@Override
	public void poll() throws Exception {

		// Go through every service and check if it is due for polling
		for (ServiceDetail service : serviceList) {

			// Check if a poll is currently due
			if (service.isPollDue()) {
				// Yes... So create a poller that resets its own ServiceDetail object when done
				service.setCurrentlyProcessing(true);
				// The flag is set before execute(). A poller that finishes quickly clears it, and
				// setting it afterwards would overwrite that and leave the service never due
				// again.
				this.threadPool.execute(new MoPoller(service.getService().getUsername(), service.getService().getPassword(), service.getService().getServiceId(),
						service));
			}

			// Check if a service has taken too much time 
			if (service.hasProcessingTimeCrossedThreshold()) {
				// Only one alert is sent per stuck episode. The flag is cleared in the else branch
				// once processing ends.
				if (service.isProcessingThresholdCrossedAlertSent() == false) {
					// The 30 minutes in this text must match the fixed threshold in
					// hasProcessingTimeCrossedThreshold().
					log.error("ServiceID {} is in processing state for more then 30 mins. Going to send alert using Telenor kannel gateway...", service.getService().getServiceId());
					// The request runs on this thread, so a slow gateway delays the due checks for
					// every service.
					sendTextToMobileNumber("555", "920000000000", "ALERT: ServiceID " + 
							service.getService().getServiceId() + " is in processing state for last 30 mins in CPA central server.");
					service.setProcessingThresholdCrossedAlertSent(true);
				}
			} else {
				service.setProcessingThresholdCrossedAlertSent(false);
			}
		}
	}

	/**
	 * Only text is URL-encoded; source and msisdn go into the query as given. Every error is
	 * logged and swallowed, so callers cannot tell whether the SMS went out.
	 */
	public void sendTextToMobileNumber(String source, String msisdn, String text) {

		try {

			text = URLEncoder.encode(text, "UTF-8");
			// URLEncoder turns "@" into "%40", so this replacement has to run after encoding to
			// find it.
			text = StringUtils.replace(text, "%40", "%a1");

			String urlString = MoConstants.get().KANNEL_SENDSMS_URL + "?from=" + source + "&to=" + msisdn
					+ "&text=" + text + "&username=USERNAME&password=PASSWORD";

			URL url = new URL(urlString);
			URLConnection con = url.openConnection();

			// Opening the input stream sends the request. The body is not read, and an HTTP error
			// status surfaces as an exception that is only logged.
			con.getInputStream().close();
			
		} catch (Throwable e) {

			log.error(e.toString(), e);
		}
	}

	// Custom shutdown.
	// Stop the thread pool
	// ------------------------------------------------------------------------
	@Override
	protected void shutdownCustom() {

		if (this.threadPool != null)
			ThreadUtil.stopThreadPool(this.threadPool);
	}

	// ServiceDetail
	//
	// Holds transient details about each service and tracks polling, processing and logging times.
	//
	// ------------------------------------------------------------------------------------------------
	public class ServiceDetail {

		private GregorianCalendar	lastPollTimestamp	= null;

		private ServiceBean			service;

		private boolean				isCurrentlyProcessing;
		
		private GregorianCalendar	lastLogTimestamp	= null;
		
		private GregorianCalendar	lastProcessingTimestamp	= null;
		
		private boolean processingThresholdCrossedAlertSent	= false;

		public ServiceDetail(ServiceBean service) {

			this.service = service;

			this.isCurrentlyProcessing = false;

			// All timestamps start at construction time. The first poll is therefore due only
			// after one full poll interval, and the first quiet-poll log after one log interval.
			this.lastPollTimestamp = new GregorianCalendar();
			this.lastLogTimestamp = new GregorianCalendar();
			this.lastProcessingTimestamp = new GregorianCalendar();
		}

		public boolean isPollDue() {

			// Exit immediately if currently processing this service
			if (this.isCurrentlyProcessing)
				return false;

			GregorianCalendar cal = new GregorianCalendar();
			// pollInterval is in seconds. Example: interval 60 at 12:00:00 gives 11:59:00, and a
			// poll is due only if the last poll was strictly before that time.
			cal.add(Calendar.SECOND, -1 * this.service.getPollInterval());

			// Return true if the last poll time is before the cal time (i.e. poll is due)
			if (this.lastPollTimestamp.before(cal))
				return true;

			return false;
		}

		public boolean hasProcessingTimeCrossedThreshold() {
			
			// Exit immediately if not currently processing this service
			if (this.isCurrentlyProcessing == false)
				return false;

			GregorianCalendar cal = new GregorianCalendar();
			// This threshold is fixed and does not come from MoConstants.
			cal.add(Calendar.MINUTE, -30);

			// Return true if processing started before the cal time (i.e. threshold crossed)
			if (this.lastProcessingTimestamp.before(cal))
				return true;

			return false;
		}
		
		public boolean isLogDue() {

			GregorianCalendar cal = new GregorianCalendar();
			// LOG_INTERVAL_FOR_MO_POLLER_IN_MINS is in minutes.
			cal.add(Calendar.MINUTE, -1 * MoConstants.get().LOG_INTERVAL_FOR_MO_POLLER_IN_MINS);

			// Return true if the last log time is before the cal time (i.e. log is due)
			if (this.lastLogTimestamp.before(cal))
				return true;

			return false;	
		}

		public void updateLogTime() {

			this.lastLogTimestamp.setTimeInMillis(System.currentTimeMillis());
		}
		
		public void updatePollTime() {

			this.lastPollTimestamp.setTimeInMillis(System.currentTimeMillis());
		}

		// Bean Accessors
		// --------------------------------------------------------------------
		public ServiceBean getService() {

			return this.service;
		}

		public boolean isProcessingThresholdCrossedAlertSent() {
		
			return this.processingThresholdCrossedAlertSent;
		}

		public void setProcessingThresholdCrossedAlertSent(
				boolean processingThresholdCrossedAlertSent) {
		
			this.processingThresholdCrossedAlertSent = processingThresholdCrossedAlertSent;
		}


		// Bean Mutators
		// --------------------------------------------------------------------
		public void setCurrentlyProcessing(boolean isCurrentlyProcessing) {

			// Only the start of processing is stamped; clearing the flag keeps the last start
			// time.
			if (isCurrentlyProcessing == true)
				this.lastProcessingTimestamp.setTimeInMillis(System.currentTimeMillis());
			
			this.isCurrentlyProcessing = isCurrentlyProcessing;
		}
		
		// String representation
		// --------------------------------------------------------------------
		@Override
		public String toString() {

			return "ServiceDetail [service=" + service.toString(ToStringStyle.SHORT_PREFIX_STYLE)
					+ "]";
		}
	}
}
