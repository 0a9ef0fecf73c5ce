/*
 * Stand-in for the measurement service behind the Binder (a Play services program, not served):
 * it reads each call as the proxy writes it, keeps what it is sent per app and answers from that.
 */
package com.google.android.gms.measurement.internal;

import android.os.*;

import java.util.*;

import app.measurement.service.*;

public class MeasurementServiceStandIn extends Binder {
	/** What is held for one app id (null for events logged without an app). */
	public static class AppData {
		public final String appInstanceId = UUID.randomUUID().toString();
		public final List<EventData> events = new ArrayList<>(), flushedEvents = new ArrayList<>();
		public final Map<String, UserAttribute> userProperties = new LinkedHashMap<>();
		public Bundle defaultParams;
	}

	private final Map<String, AppData> apps = new HashMap<>();

	public AppData getAppData(String appId) {
		return apps.get(appId);
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code > 20) return super.onTransact(code, data, reply, flags);
		data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
		reply.writeNoException();
		if (code == 1) {
			EventData event = read(data, EventData.CREATOR);
			app(data).events.add(event);
		} else if (code == 2) {
			UserAttribute attribute = read(data, UserAttribute.CREATOR);
			app(data).userProperties.put(attribute.name, attribute);
		} else if (code == 4) {
			app(data);
		} else if (code == 6) {
			apps.remove(read(data, AppInfo.CREATOR).appId);
		} else if (code == 9) {
			EventData event = read(data, EventData.CREATOR);
			Parcel bytes = Parcel.obtain();
			bytes.writeString(data.readString());
			event.writeToParcel(bytes, 0);
			reply.writeByteArray(bytes.marshall());
			bytes.recycle();
		} else if (code == 10) {
			long time = data.readLong();
			EventData event = new EventData(data.readString(), new Bundle(), null, time);
			event.params.putString("params", data.readString());
			event.params.putString("actions", data.readString());
			apps.computeIfAbsent(null, id -> new AppData()).events.add(event);
		} else if (code == 11) {
			reply.writeString(app(data).appInstanceId);
		} else if (code == 12) {
			// Clearing a conditional property clears the user property it set.
			String name = read(data, ConditionalUserProperty.CREATOR).userAttribute.name;
			app(data).userProperties.remove(name);
		} else if (code >= 14 && code <= 17) {
			// 14 and 16 ask one app; 15 and 17 send a null app id first and ask every app. No call
			// sets a conditional property, so 16 and 17 find none.
			String appId = code % 2 == 1 ? data.readString() : null, origin = data.readString(), name = data.readString();
			boolean internal = code < 16 && data.readInt() != 0;
			List<UserAttribute> found = new ArrayList<>();
			for (AppData app : code % 2 == 0 ? List.of(app(data)) : apps.values())
				for (UserAttribute attribute : code < 16 ? app.userProperties.values() : List.<UserAttribute>of())
					if ((origin == null || origin.equals(attribute.origin)) && (name == null || name.equals(attribute.name))
							&& (internal || !attribute.name.startsWith("_"))) found.add(attribute);
			reply.writeTypedList(found);
		} else if (code == 18) {
			AppData app = app(data);
			app.events.clear();
			app.flushedEvents.clear();
			app.userProperties.clear();
		} else if (code == 19) {
			Bundle params = read(data, Bundle.CREATOR);
			app(data).defaultParams = params;
		} else if (code == 20) {
			AppData app = app(data);
			app.flushedEvents.addAll(app.events);
			app.events.clear();
		} else {
			return false;
		}
		return true;
	}

	private static <T> T read(Parcel data, Parcelable.Creator<T> creator) {
		return data.readInt() != 0 ? creator.createFromParcel(data) : null;
	}

	/** Reads the call's AppInfo and gives what is held for that app. */
	private AppData app(Parcel data) {
		return apps.computeIfAbsent(read(data, AppInfo.CREATOR).appId, id -> new AppData());
	}
}
