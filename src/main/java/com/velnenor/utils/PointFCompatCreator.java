/*
 * Parcelable creator behind PointFCompat.CREATOR; it rebuilds a PointFCompat from a parcel and
 * allocates PointFCompat arrays.
 */
package com.velnenor.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class PointFCompatCreator implements Parcelable.Creator {
    PointFCompatCreator(){}

    @Override
	public final Object createFromParcel(Parcel parcel) {
        return new PointFCompat(parcel);
    }

    @Override
	public final Object[] newArray(int size) {
        return new PointFCompat[size];
    }
}
