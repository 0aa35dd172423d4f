package oms.mmc.fortunetelling.qifumingdeng.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of QiFuLamp: reads through the Parcel constructor.
 */
class QiFuLampCreator implements Parcelable.Creator<QiFuLamp> {

    @Override
    public QiFuLamp createFromParcel(Parcel in) {
        return new QiFuLamp(in);
    }

    @Override
    public QiFuLamp[] newArray(int size) {
        return new QiFuLamp[size];
    }
}
