/*
 * Exercises the generated managers of service, message, mt_message_log, sip_request and
 * sip_request_log through their getInstance singletons. The same operations also run through the
 * beans' own save, insert, update and transaction methods. Each test clears the database first.
 * The managers, the registered listener and the caches are shared singletons, so the listener test
 * unregisters its listener in a finally block. The checks pin down save choosing between insert
 * and update, generated keys being written back into beans, NULL columns round-tripping as null,
 * templates matching only the fields that were set, and a transaction started on one bean also
 * covering saves through another manager.
 */
package uk.co.talsatra.cpaserver.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static uk.co.talsatra.cpaserver.TestSupport.CLIENT_PORT;
import static uk.co.talsatra.cpaserver.TestSupport.clearDatabase;
import static uk.co.talsatra.cpaserver.TestSupport.count;
import static uk.co.talsatra.cpaserver.TestSupport.insert;
import static uk.co.talsatra.cpaserver.TestSupport.insertService;
import static uk.co.talsatra.cpaserver.TestSupport.update;
import static uk.co.talsatra.cpaserver.TestSupport.value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import uk.co.talsatra.cpaserver.generated.cache.ServiceCache;
import uk.co.talsatra.cpaserver.generated.cache.SipRequestCache;
import uk.co.talsatra.cpaserver.generated.listener.ServiceListener;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.cpaserver.manager.MtMessageLogManagerImpl;
import uk.co.talsatra.cpaserver.manager.ServiceManagerImpl;
import uk.co.talsatra.cpaserver.manager.SipRequestLogManagerImpl;
import uk.co.talsatra.cpaserver.manager.SipRequestManagerImpl;

/**
 * The managers of the five tables, the beans saving themselves, listeners, the service and
 * sip_request caches; and the rules they rest on: NULL columns, generated keys, transactions.
 */
public class ManagersTest {

	@Before
	public void setUp() throws Exception {
		// Counts such as countAll and loadAllAsList().size() assume that only the rows inserted by
		// the test exist.
		clearDatabase();
	}

	@Test
	public void messageAndMtMessageLogManagers() throws Exception {
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
		MessageManagerImpl messages = MessageManagerImpl.getInstance();
		// The first save has no key and inserts; the second save of the same bean updates that
		// row. This is why mo_status reads back as 1 and loadAllAsList later finds 2 rows, not 3.
		MessageBean mo = messages.createMessageBean();
		mo.setServiceId(1);
		mo.setDirection(1);
		mo.setMsisdn("923001234567");
		messages.save(mo);
		mo.setMoStatus(1);
		messages.save(mo);
		MessageBean mt = messages.createMessageBean();
		mt.setServiceId(1);
		mt.setDirection(2);
		messages.save(mt);

		assertEquals(Integer.valueOf(1), messages.loadByPrimaryKey(mo.getMessageId()).getMoStatus());
		assertEquals(mt.getMessageId(), messages.loadByWhereAsList("WHERE direction = 2").get(0).getMessageId());
		// Only the fields set on a template are matched: here msisdn alone picks out mo among the
		// two messages.
		MessageBean template = messages.createMessageBean();
		template.setMsisdn("923001234567");
		assertEquals(mo.getMessageId(), messages.loadUniqueUsingTemplate(template).getMessageId());
		assertEquals(2, messages.loadAllAsList().size());
		// countWhere, loadByWhereAsList and deleteByWhere take the whole clause, including the
		// WHERE keyword.
		assertEquals(1, messages.countWhere("WHERE mo_status = 1"));

		MtMessageLogManagerImpl logs = MtMessageLogManagerImpl.getInstance();
		MtMessageLogBean log = logs.createMtMessageLogBean();
		log.setMessageId(mt.getMessageId());
		log.setMtMessageResponse("1||7");
		logs.save(log);
		log.setMtMessageResponse("2||0");
		// A second save after setting the response updates the log row rather than adding one,
		// which countAll == 1 confirms.
		logs.save(log);
		assertEquals("2||0", logs.loadByPrimaryKey(log.getMtMessageLogId()).getMtMessageResponse());
		MtMessageLogBean logTemplate = logs.createMtMessageLogBean();
		logTemplate.setMessageId(mt.getMessageId());
		assertEquals(log.getMtMessageLogId(), logs.loadUsingTemplateAsList(logTemplate).get(0).getMtMessageLogId());
		assertEquals(1, logs.countAll());

		// deleteByPrimaryKey returns the number of rows removed: 1 for an existing key.
		assertEquals(1, logs.deleteByPrimaryKey(log.getMtMessageLogId()));
		assertEquals(1, messages.deleteByPrimaryKey(mt.getMessageId()));
		assertEquals(0, logs.countAll());
		assertEquals(1, messages.countAll());
	}

	@Test
	public void serviceSipRequestAndSipRequestLogManagers() throws Exception {
		ServiceManagerImpl services = ServiceManagerImpl.getInstance();
		ServiceBean service = services.createServiceBean();
		service.setUsername("cpuser");
		service.setServiceType(1);
		// Saving without a service_id inserts and fills in the generated key, which the next save
		// uses to update the same row.
		services.save(service);
		service.setPollInterval(30);
		services.save(service);
		assertEquals(Integer.valueOf(30), services.loadByPrimaryKey(service.getServiceId()).getPollInterval());
		assertEquals(service.getServiceId(), services.loadByWhereAsList("WHERE service_type = 1").get(0).getServiceId());
		ServiceBean serviceTemplate = services.createServiceBean();
		serviceTemplate.setUsername("cpuser");
		assertEquals(service.getServiceId(), services.loadUniqueUsingTemplate(serviceTemplate).getServiceId());

		SipRequestManagerImpl requests = SipRequestManagerImpl.getInstance();
		SipRequestBean request = requests.createSipRequestBean();
		// The request points at the service's generated key, read back from the bean after its
		// insert.
		request.setServiceId(service.getServiceId());
		request.setMsisdn("03001234567");
		request.setStatus(0);
		requests.save(request);
		request.setStatus(1);
		requests.save(request);
		assertEquals(Integer.valueOf(1), requests.loadByPrimaryKey(request.getSipRequestId()).getStatus());
		assertEquals(request.getSipRequestId(), requests.loadByWhereAsList("WHERE status = 1").get(0).getSipRequestId());
		SipRequestBean requestTemplate = requests.createSipRequestBean();
		requestTemplate.setMsisdn("03001234567");
		assertEquals(request.getSipRequestId(), requests.loadUsingTemplateAsList(requestTemplate).get(0).getSipRequestId());

		SipRequestLogManagerImpl logs = SipRequestLogManagerImpl.getInstance();
		SipRequestLogBean log = logs.createSipRequestLogBean();
		log.setSipRequestId(request.getSipRequestId());
		log.setSipResponseCode("0");
		logs.save(log);
		log.setSipResponseCode("1");
		logs.save(log);
		assertEquals("1", logs.loadByPrimaryKey(log.getSipRequestLogId()).getSipResponseCode());
		assertEquals(1, logs.countWhere("WHERE sip_response_code = '1'"));
		// deleteByWhere returns the number of rows it deleted, here the one log of the request.
		assertEquals(1, logs.deleteByWhere("WHERE sip_request_id = " + request.getSipRequestId()));
		assertEquals(0, logs.countAll());
	}

	@Test
	public void loadedServiceSavedUnderNewKeyAndPrintedWithoutPassword() throws Exception {
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
		// A bean loaded by key and then given a new key is saved as an update. The one row moves
		// from service_id 1 to 5, so the table still holds a single row.
		ServiceBean service = ServiceManagerImpl.getInstance().loadByPrimaryKey(1);
		// The assertion message is the string itself, so a failure shows the text that leaked the
		// password.
		assertFalse(service.toString(), service.toString().contains("cppass"));
		service.setServiceId(5);
		service.save();

		assertEquals(1L, count("service"));
		assertEquals(1L, count("service WHERE service_id = 5 AND username = 'cpuser'"));
	}

	@Test
	public void beanSavesItselfWithListenerCalledAround() throws Exception {
		// Records each listener callback in the order it fires, with the key or poll interval seen
		// at that moment.
		final List<String> calls = new ArrayList<String>();
		// The listener is held by the singleton manager, so it stays registered for later tests
		// unless the finally block clears it.
		ServiceManagerImpl.getInstance().registerListener(new ServiceListener() {
			public void beforeInsert(ServiceBean o) {
				calls.add("beforeInsert " + o.getServiceId());
			}

			public void afterInsert(ServiceBean o) {
				calls.add("afterInsert " + o.getServiceId());
			}

			public void beforeUpdate(ServiceBean o) {
				calls.add("beforeUpdate " + o.getPollInterval());
			}

			public void afterUpdate(ServiceBean o) {
				calls.add("afterUpdate " + o.getPollInterval());
			}

			public void beforeDelete(ServiceBean o) {
				calls.add("beforeDelete");
			}

			public void afterDelete(ServiceBean o) {
				calls.add("afterDelete");
			}
		});
		try {
			ServiceBean service = ServiceManagerImpl.getInstance().createServiceBean();
			service.setUsername("cpuser");
			service.insert();
			service.setPollInterval(5);
			service.update();
			service.setPollInterval(6);
			// save on a bean that was already inserted goes to update, which is why the expected
			// calls end with beforeUpdate 6 and afterUpdate 6.
			service.save();

			// beforeInsert sees a null key because the key is generated by the insert; afterInsert
			// sees the key written back into the bean.
			assertEquals(Arrays.asList("beforeInsert null", "afterInsert " + service.getServiceId(), "beforeUpdate 5",
					"afterUpdate 5", "beforeUpdate 6", "afterUpdate 6"), calls);
			assertEquals(1L, count("service WHERE service_id = ? AND username = 'cpuser' AND poll_interval = 6",
					service.getServiceId()));
		} finally {
			// Clearing the listener here, even on failure, keeps later tests from adding to this
			// test's list.
			ServiceManagerImpl.getInstance().registerListener(null);
		}
	}

	@Test
	public void cachesFetchFromDatabaseOnceThenFromCache() throws Exception {
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
		int requestId = (int) insert("INSERT INTO sip_request (service_id, msisdn) VALUES (1, '03001234567')");

		ServiceBean service = ServiceCache.getInstance().fetchService(1);
		SipRequestBean request = SipRequestCache.getInstance().fetchSipRequest(requestId);
		assertEquals(Integer.valueOf(10), service.getPollInterval());
		assertEquals("03001234567", request.getMsisdn());
		// These SQL updates bypass the caches, so the fetches below show whether the caches go
		// back to the database.
		update("UPDATE service SET poll_interval = 20");
		update("UPDATE sip_request SET msisdn = '03009999999'");

		// The same object comes back with the old values 10 and 03001234567, so the second fetch
		// was served from the cache.
		assertSame(service, ServiceCache.getInstance().fetchService(1));
		assertEquals(Integer.valueOf(10), service.getPollInterval());
		assertSame(request, SipRequestCache.getInstance().fetchSipRequest(requestId));
		assertEquals("03001234567", request.getMsisdn());
		// A key with no row gives null.
		assertNull(ServiceCache.getInstance().fetchService(2));
	}

	@Test
	public void nullColumnsAreSavedAndReadBackAsNull() throws Exception {
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
		MessageBean message = MessageManagerImpl.getInstance().createMessageBean();
		message.setServiceId(1);
		message.setMtStatus(0);
		message.setMtTimestamp(new Date());
		message.setIsMtCharging(false);
		// The first save stores non-null values; the second save must overwrite them with NULL,
		// not skip the null fields.
		message.save();
		message.setMtStatus((Integer) null);
		message.setMtTimestamp((Date) null);
		message.setIsMtCharging((Boolean) null);
		message.save();

		// The SQL IS NULL check proves NULL reached the database, and the reloaded bean reads each
		// column back as null rather than 0, epoch or false.
		assertEquals(1L, count("message WHERE mt_status IS NULL AND mt_timestamp IS NULL AND is_mt_charging IS NULL"));
		MessageBean loaded = MessageManagerImpl.getInstance().loadByPrimaryKey(message.getMessageId());
		assertNull(loaded.getMtStatus());
		assertNull(loaded.getMtTimestamp());
		assertNull(loaded.getIsMtCharging());
		// Columns left out of an SQL insert also read back as null in the loaded bean.
		int requestId = (int) insert("INSERT INTO sip_request (service_id) VALUES (1)");
		SipRequestBean request = SipRequestManagerImpl.getInstance().loadByPrimaryKey(requestId);
		assertNull(request.getStatus());
		assertNull(request.getRequestTimestamp());
	}

	@Test
	public void templateWithNullFieldFindsRowsWithNullColumn() throws Exception {
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
		update("INSERT INTO message (service_id, direction) VALUES (1, 1)");
		MessageBean template = MessageManagerImpl.getInstance().createMessageBean();
		// Setting a field to null on a template, unlike leaving it unset, makes it match rows
		// whose column IS NULL. The row inserted above has no mt_status, so one row is found.
		template.setMtStatus((Integer) null);
		template.setDirection(1);

		assertEquals(1, MessageManagerImpl.getInstance().loadUsingTemplateAsList(template).size());
	}

	@Test
	public void insertGivesBeanItsGeneratedKey() throws Exception {
		ServiceBean service = ServiceManagerImpl.getInstance().createServiceBean();
		// A key set explicitly to null still inserts with a generated key, which the two messages
		// then use as their service_id.
		service.setServiceId((Integer) null);
		service.setUsername("keyed");
		service.save();
		MessageBean first = MessageManagerImpl.getInstance().createMessageBean();
		first.setServiceId(service.getServiceId());
		first.setMsisdn("923000000001");
		first.save();
		MessageBean second = MessageManagerImpl.getInstance().createMessageBean();
		second.setServiceId(service.getServiceId());
		second.setMsisdn("923000000002");
		second.save();

		// Each bean's key must equal the key the database generated for its row, and the two
		// messages must get different keys.
		assertEquals(value("SELECT service_id FROM service WHERE username = 'keyed'"), service.getServiceId());
		assertEquals(value("SELECT message_id FROM message WHERE msisdn = '923000000001'"), first.getMessageId());
		assertEquals(value("SELECT message_id FROM message WHERE msisdn = '923000000002'"), second.getMessageId());
	}

	@Test
	public void cancelledTransactionLeavesNoRowsCommittedOneStays() throws Exception {
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
		MessageBean cancelled = MessageManagerImpl.getInstance().createMessageBean();
		cancelled.setServiceId(1);
		cancelled.setMsisdn("923000000001");
		// The transaction started on this bean also covers the log saved through another manager:
		// after the cancel, neither row exists.
		cancelled.startTransaction();
		try {
			cancelled.save();
			MtMessageLogBean log = MtMessageLogManagerImpl.getInstance().createMtMessageLogBean();
			log.setMessageId(cancelled.getMessageId());
			log.save();
		} finally {
			// Cancelling in finally rolls back even if a save throws.
			cancelled.cancelTransaction();
		}
		MessageBean committed = MessageManagerImpl.getInstance().createMessageBean();
		committed.setServiceId(1);
		committed.setMsisdn("923000000002");
		committed.startTransaction();
		// done is set only after commit returns, so the finally cancels only a transaction that
		// did not commit.
		boolean done = false;
		try {
			committed.save();
			committed.commitTransaction();
			done = true;
		} finally {
			if (!done) {
				committed.cancelTransaction();
			}
		}

		assertEquals(0L, count("message WHERE msisdn = '923000000001'"));
		assertEquals(0L, count("mt_message_log"));
		assertEquals(1L, count("message WHERE msisdn = '923000000002'"));
	}
}
