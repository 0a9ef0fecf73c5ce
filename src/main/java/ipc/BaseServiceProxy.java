package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a Binder interface: each request starts with the interface descriptor, and each
 * reply's exception is rethrown to the caller.
 */
public class BaseServiceProxy implements IInterface {
	private final IBinder mRemote;
	private final String mDescriptor;

	/**
	 * @param kind passed on by the subclass as given; the calls do not use it
	 */
	protected BaseServiceProxy(IBinder remote, String descriptor, int kind) {
		mRemote = remote;
		mDescriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	protected Parcel obtainRequest() {
		Parcel request = Parcel.obtain();
		request.writeInterfaceToken(mDescriptor);
		return request;
	}

	/**
	 * Sends the request and recycles it; the caller reads the rest of the reply and recycles it.
	 */
	protected Parcel transactForReply(Parcel request, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			mRemote.transact(code, request, reply, 0);
			reply.readException();
			return reply;
		} catch (RuntimeException | RemoteException e) {
			reply.recycle();
			throw e;
		} finally {
			request.recycle();
		}
	}

	protected void transactVoid(Parcel request, int code) throws RemoteException {
		transactForReply(request, code).recycle();
	}
}
