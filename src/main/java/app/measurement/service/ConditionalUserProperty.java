/*
 * Packs an app id, an origin and an optional UserAttribute into one Parcelable for the conditional
 * property calls. The two strings go first and are read back in that order, then the attribute,
 * which may be null.
 */
package app.measurement.service;

import android.os.*;

import com.google.android.gms.internal.measurement.ParcelCodec;

public final class ConditionalUserProperty implements Parcelable {
	public final String appId;
	public final String origin;
	public final UserAttribute userAttribute;

	public ConditionalUserProperty(String appId, String origin, UserAttribute userAttribute) {
		this.appId = appId;
		this.origin = origin;
		this.userAttribute = userAttribute;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appId);
		dest.writeString(origin);
		ParcelCodec.writeParcelable(dest, userAttribute);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ConditionalUserProperty> CREATOR = new Creator<ConditionalUserProperty>() {
		@Override
		public ConditionalUserProperty createFromParcel(Parcel in) {
			// Reads the fields in the order writeToParcel wrote them. The int before the attribute
			// is a presence flag, where zero means null, so ParcelCodec.writeParcelable has to
			// write that same layout.
			return new ConditionalUserProperty(in.readString(), in.readString(), in.readInt() != 0 ? UserAttribute.CREATOR.createFromParcel(in) : null);
		}

		@Override
		public ConditionalUserProperty[] newArray(int size) {
			return new ConditionalUserProperty[size];
		}
	};
}
