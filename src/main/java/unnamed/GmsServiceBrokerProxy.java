/*
 * Client-side Binder proxy for the Google Play services IGmsServiceBroker interface. getService
 * marshals the callback binder and the request into a parcel, sends a synchronous transaction to
 * the remote binder, and rethrows any exception the remote side wrote into the reply.
 */
package unnamed;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GmsServiceBrokerProxy implements IGmsServiceBroker {

  public final IBinder remote;

  public GmsServiceBrokerProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final void getService(IGmsCallbacks gmsCallback, GetServiceRequest getServiceRequest)
      throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
      data.writeStrongBinder(gmsCallback != null ? gmsCallback.asBinder() : null);
      // A leading 1 or 0 tells the receiver whether a request parcelable follows.
      if (getServiceRequest != null) {
        data.writeInt(1);
        getServiceRequest.writeToParcel(data, 0);
      } else {
        data.writeInt(0);
      }
      remote.transact(46, data, reply, 0);
      reply.readException();
    } finally {
      // Both parcels are recycled in finally, so they go back to the pool even when transact or
      // readException throws.
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }
}
