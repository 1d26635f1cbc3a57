/*
 * Carries an enabled flag and one binder through a Parcel, writing them as fields 1 and 2 for
 * FlagBinderParcelCreator to read back.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BaseParcelable;
import app.serialization.ParcelWriter;

public final class FlagBinderParcel extends BaseParcelable {
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();

    public final boolean enabled;

    public final IBinder binder;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginHeader(out, 20293);
        boolean value = this.enabled;
        // header of field 1 with a 4-byte value
        out.writeInt(262145);
        out.writeInt(value ? 1 : 0);
        // The binder is written as it was stored, with no listener conversion, so a null binder is
        // passed straight through.
        ParcelWriter.writeBinder(out, 2, this.binder, false);
        ParcelWriter.finishHeader(out, header);
    }

    public FlagBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }
}
