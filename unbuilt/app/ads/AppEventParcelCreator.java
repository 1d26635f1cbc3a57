/*
 * Rebuilds an AppEventParcel from a Parcel by reading field headers until the end position that
 * readHeader returns. Each field is matched by its id, so fields may arrive in any order. Unknown
 * ids are skipped, and fields that never appear keep false or null.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        IBinder extraBinder = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        extraBinder = ParcelReader.readBinder(parcel, readInt);
                    }
                } else {
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                }
            } else {
                enabled = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.ensureEnd(parcel, end);
        // The binder read from field 2 goes back through the constructor, which turns it into a
        // listener again.
        return new AppEventParcel(enabled, iBinder, extraBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppEventParcel[size];
    }
}
