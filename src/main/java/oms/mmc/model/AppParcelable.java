/*
 * Wraps one AppInfo so it can cross a Parcel: writeToParcel stores it with writeValue, which takes
 * the Serializable route for it. The Parcel constructor reads it back using AppInfo's class
 * loader.
 */
package oms.mmc.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppParcelable implements Parcelable {

	public static final Parcelable.Creator<AppParcelable> CREATOR = new Parcelable.Creator<AppParcelable>() {
		@Override
		public AppParcelable createFromParcel(Parcel source) {
			return new AppParcelable(source);
		}

		@Override
		public AppParcelable[] newArray(int size) {
			// Array creation through CREATOR is not supported, and any request for one throws
			// UnsupportedOperationException.
			throw new UnsupportedOperationException();
		}
	};
	private AppInfo info;

	public AppParcelable(Parcel source) {
		info = (AppInfo) source.readValue(AppInfo.class.getClassLoader());
	}

	public AppParcelable(AppInfo info) {
		this.info = info;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(info);
	}

	public AppInfo getInfo() {
		return info;
	}

}
