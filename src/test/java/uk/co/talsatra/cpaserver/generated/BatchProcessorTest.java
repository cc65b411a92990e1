/*
 * Drives BatchProcessor through MessageIds, a subclass that pages through message ids in ascending
 * order and uses the last id of each batch as the cursor for the next select. One test checks the
 * processing order, the batch ends passed to persistLastEntry, the completion callback and the
 * pacing. The other test checks that a select query without ORDER BY is refused.
 */
package uk.co.talsatra.cpaserver.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static uk.co.talsatra.cpaserver.TestSupport.CLIENT_PORT;
import static uk.co.talsatra.cpaserver.TestSupport.clearDatabase;
import static uk.co.talsatra.cpaserver.TestSupport.insert;
import static uk.co.talsatra.cpaserver.TestSupport.insertService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.generated.util.BatchProcessor;

/**
 * BatchProcessor runs a subclass's count and ordered select queries in batches, at a
 * throughput per second.
 */
public class BatchProcessorTest {

	@Before
	public void setUp() throws Exception {
		clearDatabase();
		// The message rows inserted below name service_id 1, so that service row is created first.
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
	}

	@Test
	public void processesEveryRowInBatchesAtThroughput() throws Exception {
		List<Long> ids = new ArrayList<Long>();
		for (int i = 0; i < 7; i++) {
			// Each call returns the generated key, so ids holds the new message ids in insertion
			// order.
			ids.add(insert("INSERT INTO message (service_id, direction) VALUES (1, 1)"));
		}
		long start = System.currentTimeMillis();
		MessageIds processor = new MessageIds(3, 3);
		// The results are read right after this call, so the test expects every batch to have run
		// before it returns.
		processor.startBatchProcess();
		long elapsed = System.currentTimeMillis() - start;

		assertEquals(ids, processor.processed);
		// Seven ids in batches of three give the batches [0..2], [3..5] and [6], so the last
		// entries persisted are the ids at indexes 2, 5 and 6.
		assertEquals(Arrays.asList(ids.get(2), ids.get(5), ids.get(6)), processor.batchEnds);
		assertTrue(processor.completed);
		// 7 entries at 3 a second take two full seconds and a bit
		assertTrue("took " + elapsed + " ms", elapsed >= 1800 && elapsed < 10000);
	}

	@Test
	public void selectWithoutOrderByIsRefused() throws Exception {
		try {
			// Only the constructor runs before fail, so the refusal must come while the object is
			// being built, before any batch is started.
			new MessageIds(3, 3) {
				@Override
				protected String getSelectQuery() {
					return "SELECT message_id FROM message WHERE message_id > ?";
				}
			};
			fail("select without ORDER BY accepted");
		} catch (IllegalArgumentException e) {
			// refused
		}
	}

	/** Goes through the message ids, each batch after the last id of the one before */
	private static class MessageIds extends BatchProcessor<Long> {
		final List<Long> processed = new ArrayList<Long>();
		final List<Long> batchEnds = new ArrayList<Long>();
		boolean completed = false;

		MessageIds(int batchSize, int throughputPerSec) {
			super("MessageIds", batchSize, LoggerFactory.getLogger(BatchProcessorTest.class), throughputPerSec);
		}

		@Override
		protected String getCountQuery() {
			return "SELECT COUNT(*) FROM message WHERE direction = ?";
		}

		@Override
		protected void prepareQueryParametersForCountQuery(ArrayList<Object> parameters) {
			// Binds the ? of the count query to 1, the same direction that the select query fixes.
			parameters.add(1);
		}

		@Override
		protected String getSelectQuery() {
			// The ordering together with message_id > ? makes the previous batch's last id a
			// cursor, so no row is selected twice or skipped.
			return "SELECT message_id FROM message WHERE direction = 1 AND message_id > ? ORDER BY message_id";
		}

		@Override
		protected void prepareQueryParametersForSelectQuery(Long lastEntry, ArrayList<Object> parameters) {
			parameters.add(lastEntry);
		}

		@Override
		protected Long decodeRow(ResultSet resultSet) throws SQLException {
			return resultSet.getLong(1);
		}

		@Override
		protected void init() {
		}

		@Override
		protected Long initLastEntry() {
			// Zero is below any generated id, so the first select starts with the lowest message.
			return 0L;
		}

		@Override
		protected void persistLastEntry(Long lastEntry) {
			// Records each batch end so the test can compare them with the expected ids.
			batchEnds.add(lastEntry);
		}

		@Override
		protected void processEntry(Long entry) {
			// The pause comes before the entry is recorded, so seven entries at three a second
			// take over two seconds.
			sleepToMatchThroughput("message " + entry);
			processed.add(entry);
		}

		@Override
		protected void onComplete() {
			completed = true;
		}

		@Override
		protected void onShutdown() {
		}
	}
}
