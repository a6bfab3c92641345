/*
 * Wraps an android PointF so it can travel in a Parcel or Bundle as two floats, x then y;
 * PointFCompatCreator rebuilds instances through the parcel constructor.
 */
package com.velnenor.utils;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PointFCompat implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PointFCompatCreator();
    private PointF point;

    public PointFCompat(PointF p) {
        point = p;
    }

    public PointFCompat(Parcel parcel) {
        float[] ary = new float[2];
        // The array length of two matches what writeToParcel writes.
        parcel.readFloatArray(ary);
        point = new PointF(ary[0], ary[1]);
    }

    /**
     * Returns null when the bundle is null or holds nothing under the key; otherwise returns the
     * wrapped point.
     */
    public static PointF getPointFromBundle(Bundle b, String s) {
        PointF result = null;
        if (b == null) {
            result = null;
        } else {
            PointFCompat p = b.getParcelable(s);
            if (p == null) {
                result = null;
            } else {
                result = p.point;
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloatArray(new float[]{point.x, point.y});
    }
}
