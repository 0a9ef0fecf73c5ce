/*
 * Holds one named user property value with its origin and set time, passed across Binder as a
 * Parcelable. The four fields are written and read in one fixed order, and a null name, value or
 * origin survives the round trip because Parcel strings can carry null.
 */
package app.measurement.service;

import android.os.*;

public final class UserAttribute implements Parcelable {
	public final String name;
	public final String value;
	public final String origin;
	public final long timeMillis;

	public UserAttribute(String name, String value, String origin, long timeMillis) {
		this.name = name;
		this.value = value;
		this.origin = origin;
		this.timeMillis = timeMillis;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(value);
		dest.writeString(origin);
		dest.writeLong(timeMillis);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<UserAttribute> CREATOR = new Creator<UserAttribute>() {
		@Override
		public UserAttribute createFromParcel(Parcel in) {
			return new UserAttribute(in.readString(), in.readString(), in.readString(), in.readLong());
		}

		@Override
		public UserAttribute[] newArray(int size) {
			return new UserAttribute[size];
		}
	};
}
