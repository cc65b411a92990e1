/*
 * Builds two services and two messages of service 1, only the first with an mt_message_log row,
 * then checks the rows TwoTableJoin and ThreeTableJoin return. It covers an inner join, given a
 * WHERE clause and parameters, and a left outer join, given one ON condition per joined table and
 * a trailing ORDER BY. The keys that setUp keeps in fields let each test match the returned beans
 * to the rows it inserted. Each test starts from a cleared database, so service 2 has no messages
 * and the counts below are exact.
 */
package uk.co.talsatra.cpaserver.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static uk.co.talsatra.cpaserver.TestSupport.CLIENT_PORT;
import static uk.co.talsatra.cpaserver.TestSupport.clearDatabase;
import static uk.co.talsatra.cpaserver.TestSupport.insert;
import static uk.co.talsatra.cpaserver.TestSupport.insertService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.cpaserver.manager.MtMessageLogManagerImpl;
import uk.co.talsatra.cpaserver.manager.ServiceManagerImpl;

/**
 * TwoTableJoin and ThreeTableJoin return the pairs and triples of beans of a join or a
 * left outer join.
 */
public class JoinsTest {

	/**
	 * Generated keys returned by insert in setUp, compared against the beans the joins return.
	 */
	private long withLog;
	private long withoutLog;
	private long logId;

	@Before
	public void setUp() throws Exception {
		// Clearing first makes the row counts asserted below depend only on the rows inserted
		// here.
		clearDatabase();
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
		insertService(2, "cpuser2", "cppass2", 3, 10, CLIENT_PORT);
		withLog = insert("INSERT INTO message (service_id, msisdn) VALUES (1, '923000000001')");
		withoutLog = insert("INSERT INTO message (service_id, msisdn) VALUES (1, '923000000002')");
		// The ? is bound to withLog, so only the first message has a log row and withoutLog has
		// none.
		logId = insert("INSERT INTO mt_message_log (message_id, mt_message_response) VALUES (?, '1||5')", withLog);
	}

	@Test
	public void twoTableJoinAndLeftOuterJoin() throws Exception {
		// This join object only runs the queries; each result row comes back as a new pair in the
		// returned list.
		TwoTableJoin<ServiceBean, MessageBean> join = new TwoTableJoin<ServiceBean, MessageBean>(
				ServiceManagerImpl.getInstance().createServiceBean(), MessageManagerImpl.getInstance().createMessageBean());

		// The WHERE text follows the joined tables and its ? is bound to 1; ordering by message_id
		// puts withLog, inserted first, at index 0.
		List<TwoTableJoin<ServiceBean, MessageBean>> pairs = join.join(
				"WHERE service.service_id = message.service_id AND service.service_id = ? ORDER BY message.message_id",
				new Object[] { 1 });
		assertEquals(2, pairs.size());
		assertEquals(Integer.valueOf(1), pairs.get(0).getBean1().getServiceId());
		assertEquals(Long.valueOf(withLog), pairs.get(0).getBean2().getMessageId());
		assertEquals("923000000002", pairs.get(1).getBean2().getMsisdn());

		// Service 1 gives two rows and service 2 one row with no message, 3 in all; ordering by
		// service then message puts service 2's row last.
		pairs = join.leftOuterJoin("service.service_id = message.service_id",
				"ORDER BY service.service_id, message.message_id", null);
		assertEquals(3, pairs.size());
		assertEquals(Long.valueOf(withoutLog), pairs.get(1).getBean2().getMessageId());
		assertEquals("cpuser2", pairs.get(2).getBean1().getUsername());
		// The missing side is a bean whose fields are null, not a null bean, so getBean2() can be
		// called safely.
		assertNull(pairs.get(2).getBean2().getMessageId());
	}

	@Test
	public void threeTableJoinAndLeftOuterJoin() throws Exception {
		ThreeTableJoin<ServiceBean, MessageBean, MtMessageLogBean> join = new ThreeTableJoin<ServiceBean, MessageBean, MtMessageLogBean>(
				ServiceManagerImpl.getInstance().createServiceBean(), MessageManagerImpl.getInstance().createMessageBean(),
				MtMessageLogManagerImpl.getInstance().createMtMessageLogBean());

		// Only withLog has a log row, so the inner join of all three tables yields exactly one
		// triple.
		List<ThreeTableJoin<ServiceBean, MessageBean, MtMessageLogBean>> triples = join.join(
				"WHERE service.service_id = message.service_id AND message.message_id = mt_message_log.message_id", null);
		assertEquals(1, triples.size());
		assertEquals("cpuser", triples.get(0).getBean1().getUsername());
		assertEquals(Long.valueOf(withLog), triples.get(0).getBean2().getMessageId());
		assertEquals(Long.valueOf(logId), triples.get(0).getBean3().getMtMessageLogId());

		// The first ON condition joins message to service and the second joins mt_message_log to
		// message. The rows are withLog with its log, withoutLog with an empty log bean, and
		// service 2 with empty message and log beans.
		triples = join.leftOuterJoin("service.service_id = message.service_id",
				"message.message_id = mt_message_log.message_id", "ORDER BY service.service_id, message.message_id", null);
		assertEquals(3, triples.size());
		assertEquals("1||5", triples.get(0).getBean3().getMtMessageResponse());
		assertEquals(Long.valueOf(withoutLog), triples.get(1).getBean2().getMessageId());
		assertNull(triples.get(1).getBean3().getMtMessageLogId());
		assertEquals(Integer.valueOf(2), triples.get(2).getBean1().getServiceId());
		assertNull(triples.get(2).getBean2().getMessageId());
	}
}
