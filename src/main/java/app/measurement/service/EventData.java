/*
 * Holds one logged event as a Parcelable: its name, parameter bundle, origin and timestamp. The
 * writer and CREATOR share one field order: name, params, origin, time. A change to one side must
 * be made on the other too, or each later field is read from the wrong offset.
 */
package app.measurement.service;

import android.os.*;

public final class EventData implements Parcelable {
	public final String name;
	public final Bundle params;
	public final String origin;
	public final long timeMillis;

	public EventData(String name, Bundle params, String origin, long timeMillis) {
		this.name = name;
		this.params = params;
		this.origin = origin;
		this.timeMillis = timeMillis;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeBundle(params);
		dest.writeString(origin);
		dest.writeLong(timeMillis);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<EventData> CREATOR = new Creator<EventData>() {
		@Override
		public EventData createFromParcel(Parcel in) {
			return new EventData(in.readString(), in.readBundle(), in.readString(), in.readLong());
		}

		@Override
		public EventData[] newArray(int size) {
			return new EventData[size];
		}
	};
}
