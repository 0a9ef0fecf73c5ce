/*
 * Carries one app id across Binder as a Parcelable. writeToParcel and CREATOR write and read that
 * single string in the same place, so a null id comes back as null.
 */
package app.measurement.service;

import android.os.*;

public final class AppInfo implements Parcelable {
	public final String appId;

	public AppInfo(String appId) {
		this.appId = appId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
		@Override
		public AppInfo createFromParcel(Parcel in) {
			return new AppInfo(in.readString());
		}

		@Override
		public AppInfo[] newArray(int size) {
			return new AppInfo[size];
		}
	};
}
