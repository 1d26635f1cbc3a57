/*
 * Carries an enabled flag, an app event listener and a second binder across a Parcel. The
 * constructor turns the incoming binder into a listener. writeToParcel writes the three values as
 * fields 1 to 3, the ids AppEventParcelCreator dispatches on to rebuild the object.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.events.AppEventListener;
import app.events.AppEventListenerProxy;
import app.events.AppEventListenerStub;
import app.parcel.BaseParcelable;
import app.serialization.ParcelWriter;

@Deprecated
public final class AppEventParcel extends BaseParcelable
{
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();

    public final boolean enabled;

    public final AppEventListener listener;

    public final IBinder extraBinder;

    public AppEventParcel(boolean enabled, IBinder binder, IBinder extraBinder)
    {
        this.enabled = enabled;
        AppEventListener listener;
        if (binder != null) {
            int version1;
            IInterface localInterface;
            version1 = AppEventListenerStub.marker;
            // When the binder lives in this process, queryLocalInterface returns the local object
            // and it is used directly; otherwise the binder is wrapped in an
            // AppEventListenerProxy.
            localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (localInterface instanceof AppEventListener) {
                listener = (AppEventListener) localInterface;
            } else {
                listener = new AppEventListenerProxy(binder);
            }
        } else {
            listener = null;
        }
        this.listener = listener;
        this.extraBinder = extraBinder;
    }

    /**
     *
     * @param out The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        int header = ParcelWriter.beginHeader(out, 20293);
        boolean value = this.enabled;
        // header of field 1 with a 4-byte value
        out.writeInt(262145);
        out.writeInt(value ? 1 : 0);
        IInterface iInterface = this.listener;
        // A null listener is written as a null binder for field 2.
        IBinder asBinder = iInterface == null ? null : iInterface.asBinder();
        ParcelWriter.writeBinder(out, 2, asBinder, false);
        ParcelWriter.writeBinder(out, 3, this.extraBinder, false);
        // The value beginHeader returned is handed back here, so the two calls must enclose all of
        // the field writes.
        ParcelWriter.finishHeader(out, header);
    }
}
