/*
 * Rebuilds a FlagBinderParcel by reading fields up to the end position from readHeader and
 * matching each field by its id.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class FlagBinderParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        boolean enabled = false;
        // Field order does not matter: id 1 sets the flag, id 2 sets the binder and any other id
        // is skipped. A missing field leaves false or null, and an id that appears twice keeps the
        // later value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                }
            } else {
                enabled = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.ensureEnd(parcel, end);
        return new FlagBinderParcel(enabled, iBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagBinderParcel[size];
    }
}
