package app.measurement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.MeasurementServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10: every call reaches the service with each argument where the service reads it. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {

	@Test
	public void everyCallIsReadAsWritten() throws Exception {
		MeasurementServiceStandIn service = new MeasurementServiceStandIn();
		MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);
		AppInfo app = new AppInfo("com.example.app");
		Bundle params = new Bundle();
		params.putString("level", "3");
		UserAttribute team = new UserAttribute("team", "blue", "app", 5);
		proxy.setUserProperty(team, app);
		proxy.setUserProperty(new UserAttribute("_first_open", "1", "auto", 6), app);
		assertEquals("blue", ((UserAttribute) proxy.getUserPropertiesForApp("app", "team", false, app).get(0)).value);
		assertEquals(1, proxy.getUserPropertiesForApp(null, null, false, app).size());
		assertEquals(1, proxy.getUserProperties(null, "auto", "_first_open", true).size());
		assertTrue(proxy.getUserProperties(null, "auto", "team", true).isEmpty());

		proxy.beginSession(app);
		proxy.setDefaultParams(params, app);
		proxy.logEvent(new EventData("open", params, "app", 9), app);
		proxy.flushEvents(app);
		proxy.logEventAt(42, "tap", "p", "a");
		MeasurementServiceStandIn.AppData data = service.getAppData(app.appId);
		assertEquals(1, data.sessions);
		assertEquals("3", data.defaultParams.getString("level"));
		assertEquals("open", data.flushedEvents.get(0).name);
		EventData timed = service.getAppData(null).events.get(0);
		assertEquals(42, timed.timeMillis);
		assertEquals("tap" + "p" + "a", timed.name + timed.params.getString("params") + timed.params.getString("actions"));

		byte[] bytes = proxy.getEventBytes(new EventData("open", params, "app", 9), "other.app");
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(bytes, 0, bytes.length);
		parcel.setDataPosition(0);
		assertEquals("other.app", parcel.readString());
		assertEquals("open", EventData.CREATOR.createFromParcel(parcel).name);

		String id = proxy.getAppInstanceId(app);
		assertEquals(id, proxy.getAppInstanceId(app));
		proxy.clearConditionalProperty(new ConditionalUserProperty(app.appId, "app", team), app);
		assertTrue(proxy.getUserPropertiesForApp(null, "team", true, app).isEmpty());
		proxy.clearStorage(app);
		assertTrue(data.userProperties.isEmpty() && data.flushedEvents.isEmpty());
		assertTrue(proxy.queryConditionalProperties(null, "app", "team").isEmpty());
		proxy.deleteAppData(app);
		assertTrue(proxy.getConditionalProperties(null, null, app).isEmpty());
		assertNotEquals(id, proxy.getAppInstanceId(app));
	}
}
