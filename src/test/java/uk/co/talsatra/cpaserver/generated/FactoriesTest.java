/*
 * Exercises MessageFactory and ServiceFactory. A factory is filled either from a map of column
 * names to text or from an existing bean, check lists the fields that break their rules, and
 * create builds a bean. The tests cover defaults from the factory's resource bundle, a failing
 * rule, a non-numeric field that makes create return null, and a bean that is copied back out
 * through a factory.
 */
package uk.co.talsatra.cpaserver.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.talsatra.cpaserver.TestSupport.CLIENT_PORT;
import static uk.co.talsatra.cpaserver.TestSupport.clearDatabase;
import static uk.co.talsatra.cpaserver.TestSupport.count;
import static uk.co.talsatra.cpaserver.TestSupport.insertService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.junit.Before;
import org.junit.Test;

import uk.co.talsatra.cpaserver.generated.factory.MessageFactory;
import uk.co.talsatra.cpaserver.generated.factory.ServiceFactory;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;

/**
 * The bean factories, with the defaults and rules of uk/co/talsatra/cpaserver/MessageFactory.properties.
 */
public class FactoriesTest {

	@Before
	public void setUp() throws Exception {
		// Only clears the tables; the first test inserts its service itself because it saves a
		// message.
		clearDatabase();
	}

	@Test
	public void factoryCreatesBeanFromTextFieldsOverDefaults() throws Exception {
		insertService(1, "cpuser", "cppass", 3, 10, CLIENT_PORT);
		MessageFactory factory = new MessageFactory();
		// The defaults are set before dump, so the text fields given afterwards replace them.
		factory.setDefaultValues();
		ResourceBundle defaults = factory.getResource();
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("service_id", "1");
		fields.put("msisdn", "923001234567");
		fields.put("mo_timestamp", "2024-01-02 03:04:05");
		fields.put("is_mt_charging", "true");
		factory.dump(fields);
		// empty defaults stand for no value
		factory.resetEmptyValues();
		// create is called only after check reports no errors.
		assertTrue(factory.check().isEmpty());
		MessageBean message = factory.create();

		// The map has no type, so the value must come from the message.type.default key of the
		// bundle.
		assertEquals(Integer.valueOf(defaults.getString("message.type.default")), message.getType());
		assertEquals(Boolean.TRUE, message.getIsMtCharging());
		// Compares milliseconds rather than the objects themselves, because Timestamp.equals is
		// false for a plain Date.
		assertEquals(Timestamp.valueOf("2024-01-02 03:04:05").getTime(), message.getMoTimestamp().getTime());
		message.save();
		// is_mt_charging is used directly as a boolean condition, and the ? binds the type the
		// bean took from its default.
		assertEquals(1L, count("message WHERE service_id = 1 AND msisdn = '923001234567' AND type = ?"
				+ " AND is_mt_charging AND mo_timestamp = '2024-01-02 03:04:05'", message.getType()));
	}

	@Test
	public void checkReportsFieldBreakingItsRule() throws Exception {
		MessageFactory factory = new MessageFactory();
		factory.setMtCallbackIp("127.0.0.1");
		// "80a" is not a number, so this is the only field expected to break its rule, and the
		// error text must name the mt_callback_port column.
		factory.setMtCallbackPort("80a");

		List<?> errors = factory.check();
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).toString().contains("mt_callback_port"));
		assertFalse(factory.isValid());
	}

	@Test
	public void factoryWithFieldThatIsNoNumberCreatesNoBean() throws Exception {
		ServiceFactory factory = new ServiceFactory();
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("username", "cpuser");
		fields.put("client_port", "80a");
		factory.dump(fields);

		// A non-numeric client_port makes create return null rather than throw.
		assertNull(factory.create());
	}

	@Test
	public void factoryFilledFromBeanCreatesItAgain() throws Exception {
		MessageBean message = MessageManagerImpl.getInstance().createMessageBean();
		message.setMsisdn("923001234567");
		message.setMoTimestamp(new Date(Timestamp.valueOf("2024-01-02 03:04:05").getTime()));
		MessageFactory factory = new MessageFactory();
		// Fills the factory from the bean's own values, including a timestamp built from a Date.
		factory.dump(message);

		// Compared with an empty ArrayList, so check must return an empty list, not null.
		assertEquals(new ArrayList<Object>(), factory.check());
		MessageBean copy = factory.create();
		assertEquals("923001234567", copy.getMsisdn());
		// The timestamp survives the trip from the bean through the factory and back into a new
		// bean.
		assertEquals(message.getMoTimestamp(), copy.getMoTimestamp());
	}
}
