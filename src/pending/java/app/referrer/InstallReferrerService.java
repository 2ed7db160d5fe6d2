/*
 * Binder interface for getting an install-referrer Bundle from a remote service. Proxy writes the
 * interface token and the argument Bundle, sends transaction code 1 and reads back an optional
 * Bundle.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.BinderStub;
import app.binder.ParcelConstants;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle param) throws RemoteException;

    abstract class Stub extends BinderStub implements InstallReferrerService {
        public static final int DEFAULT_VALUE = 0;

        public static class Proxy extends BinderProxy implements InstallReferrerService {
            public Proxy(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle param) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int parcelFlag = ParcelConstants.PARCEL_FLAG;
                // marks a non-null Bundle argument
                parcel.writeInt(1);
                // param must be non-null, since its writeToParcel is called directly.
                param.writeToParcel(parcel, 0);
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(1, parcel, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    parcel.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A leading int of 0 means the service returned no Bundle.
                Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
                reply.recycle();
                return result;
            }
        }
    }
}
