package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.ParcelCodec;

/**
 * A user property that an app sets on a condition: the app, its origin and the property.
 */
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
			return new ConditionalUserProperty(in.readString(), in.readString(), in.readInt() != 0 ? UserAttribute.CREATOR.createFromParcel(in) : null);
		}

		@Override
		public ConditionalUserProperty[] newArray(int size) {
			return new ConditionalUserProperty[size];
		}
	};
}
