/*
 * Runs each MeasurementService call through MeasurementServiceProxy into an in-process service
 * object, checking recorded state and returned values. It runs as one sequence, so later checks
 * depend on earlier steps.
 */
package app.measurement.service;

import static org.junit.Assert.*;

import android.os.*;

import com.google.android.gms.measurement.internal.MeasurementServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: each call's arguments reach the stand-in service as written; also the README's example. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {

	@Test
	public void example() throws Exception {
		MeasurementServiceStandIn service = new MeasurementServiceStandIn();
		MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);
		AppInfo app = new AppInfo("com.velvano.iplcricketphotosuit");
		UserAttribute team = new UserAttribute("team", "blue", "app", 5);
		proxy.setUserProperty(team, app);
		proxy.setUserProperty(new UserAttribute("_first_open", "1", "auto", 6), app);
		System.out.println("user properties: " + ((UserAttribute) proxy.getUserPropertiesForApp("app", "team", false, app).get(0)).value);
		// Two properties were set, but only one is expected when includeInternal is false; the
		// _first_open one is still found by origin and name when includeInternal is true.
		assertEquals(1, proxy.getUserPropertiesForApp(null, null, false, app).size());
		assertEquals(1, proxy.getUserProperties(null, "auto", "_first_open", true).size());

		Bundle params = new Bundle();
		params.putString("level", "3");
		byte[] bytes = proxy.getEventBytes(new EventData("photo_saved", params, "app", 7), "other.app");
		Parcel parcel = Parcel.obtain();
		// The bytes are a marshalled Parcel holding the app id string followed by the event, so
		// they are rebuilt and read from position 0.
		parcel.unmarshall(bytes, 0, bytes.length);
		parcel.setDataPosition(0);
		String event = parcel.readString() + " " + EventData.CREATOR.createFromParcel(parcel).name, id = proxy.getAppInstanceId(app);
		System.out.println("event bytes: " + event + "; app instance id: " + id + ", again: " + proxy.getAppInstanceId(app));
		// Comparing against a second call checks that the app instance id stays the same until the
		// app data is deleted.
		assertEquals("other.app photo_saved " + id, event + " " + proxy.getAppInstanceId(app));

		proxy.deleteAppData(app);
		proxy.beginSession(app);
		assertNotNull(service.getAppData(app.appId));
		proxy.setDefaultParams(params, app);
		proxy.logEvent(new EventData("open", params, "app", 9), app);
		proxy.flushEvents(app);
		proxy.logEventAt(42, "tap", "p", "a");
		MeasurementServiceStandIn.AppData data = service.getAppData(app.appId);
		EventData timed = service.getAppData(null).events.get(0);
		// The expected text traces each step: the default param 3, the flushed event open, and
		// logEventAt's time, name and two strings, kept under params and actions in the record
		// with no app.
		assertEquals("3 open 42 tap p a", data.defaultParams.getString("level") + " " + data.flushedEvents.get(0).name
				+ " " + timed.timeMillis + " " + timed.name + " " + timed.params.getString("params") + " " + timed.params.getString("actions"));
		proxy.clearConditionalProperty(new ConditionalUserProperty(app.appId, "app", team), app);
		assertTrue(proxy.getUserPropertiesForApp(null, "team", true, app).isEmpty());
		assertTrue(proxy.queryConditionalProperties(null, "app", "team").isEmpty());
		proxy.clearStorage(app);
		proxy.setUserProperty(team, app);
		proxy.deleteAppData(app);
		System.out.println("user properties after deleteAppData: " + proxy.getUserPropertiesForApp(null, null, true, app));
		// data was fetched before the last deleteAppData, yet its flushed events must be gone, and
		// a new app instance id must follow the deletion.
		assertTrue(data.flushedEvents.isEmpty() && proxy.getConditionalProperties(null, null, app).isEmpty());
		assertNotEquals(id, proxy.getAppInstanceId(app));
	}
}
