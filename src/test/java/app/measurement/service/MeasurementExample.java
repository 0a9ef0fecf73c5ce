package app.measurement.service;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.MeasurementServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The example: the proxy bound to the stand-in service, a few calls and what comes back. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementExample {

	@Test
	public void run() throws Exception {
		MeasurementServiceProxy proxy = new MeasurementServiceProxy(new MeasurementServiceStandIn());
		AppInfo app = new AppInfo("com.velvano.iplcricketphotosuit");
		proxy.setUserProperty(new UserAttribute("favourite_team", "blue", "app", System.currentTimeMillis()), app);
		UserAttribute property = (UserAttribute) proxy.getUserPropertiesForApp("app", null, false, app).get(0);
		System.out.println("user property: " + property.name + " = " + property.value);

		Bundle params = new Bundle();
		params.putString("background", "bg_suit_2");
		byte[] bytes = proxy.getEventBytes(new EventData("photo_saved", params, "app", System.currentTimeMillis()), app.appId);
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(bytes, 0, bytes.length);
		parcel.setDataPosition(0);
		String appId = parcel.readString();
		EventData event = EventData.CREATOR.createFromParcel(parcel);
		System.out.println("event bytes for " + appId + ": " + event.name + ", background = " + event.params.getString("background"));

		System.out.println("app instance id: " + proxy.getAppInstanceId(app) + ", asked again: " + proxy.getAppInstanceId(app));
		proxy.deleteAppData(app);
		System.out.println("user properties after deleteAppData: " + proxy.getUserPropertiesForApp(null, null, true, app));
	}
}
