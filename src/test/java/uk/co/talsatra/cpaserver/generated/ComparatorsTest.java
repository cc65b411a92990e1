/*
 * Loads three messages through MessageManagerImpl and sorts them with MessageComparator on the
 * mt_status field. Sorting without a second argument gives ascending order with null first.
 * Passing true reverses the order, so null comes last.
 */
package uk.co.talsatra.cpaserver.generated;

import static org.junit.Assert.assertEquals;
import static uk.co.talsatra.cpaserver.TestSupport.CLIENT_PORT;
import static uk.co.talsatra.cpaserver.TestSupport.clearDatabase;
import static uk.co.talsatra.cpaserver.TestSupport.insertService;
import static uk.co.talsatra.cpaserver.TestSupport.update;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import uk.co.talsatra.cpaserver.generated.comparator.MessageComparator;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;

/**
 * The comparators order beans by a chosen field, ascending or descending, nulls first.
 */
@SuppressWarnings("unchecked")
public class ComparatorsTest {

	@Before
	public void setUp() throws Exception {
		clearDatabase();
		// The inserted messages name service_id 1, so that service row is created first.
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
	}

	@Test
	public void sortsBeansByFieldAscendingAndReversedWithNullsFirst() throws Exception {
		// One multi-row insert in the order 2, NULL, 1, so neither sort matches the order in which
		// the rows were inserted.
		update("INSERT INTO message (service_id, mt_status) VALUES (1, 2), (1, NULL), (1, 1)");
		List<MessageBean> messages = MessageManagerImpl.getInstance().loadAllAsList();

		Collections.sort(messages, new MessageComparator(MessageManager.ID_MT_STATUS));
		assertEquals(Arrays.asList(null, 1, 2), mtStatuses(messages));
		// The true argument reverses the whole order, so null moves from first place to last.
		Collections.sort(messages, new MessageComparator(MessageManager.ID_MT_STATUS, true));
		assertEquals(Arrays.asList(2, 1, null), mtStatuses(messages));
	}

	/**
	 * Collects getMtStatus in list order, keeping nulls, so the list can be compared with
	 * Arrays.asList.
	 */
	private static List<Integer> mtStatuses(List<MessageBean> messages) {
		List<Integer> statuses = new ArrayList<Integer>();
		for (MessageBean message : messages) {
			statuses.add(message.getMtStatus());
		}
		return statuses;
	}
}
