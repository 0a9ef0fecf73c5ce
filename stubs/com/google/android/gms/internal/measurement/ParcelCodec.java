/* Stand-in for Play services' Parcel codec (not served here): 0 for null, else 1 and the object. */
package com.google.android.gms.internal.measurement;

import android.os.*;

public final class ParcelCodec {
	public static void writeParcelable(Parcel parcel, Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			value.writeToParcel(parcel, 0);
		}
	}
}
