/*
 * Does the Binder work for service proxies. obtainRequest starts a parcel with the interface
 * token, transactForReply sends it synchronously and checks the reply for a remote exception, and
 * transactVoid discards the reply. The request is recycled after every call, and a returned reply
 * belongs to the caller, who must recycle it.
 */
package ipc;

import android.os.*;

public class BaseServiceProxy implements IInterface {
	private final IBinder mRemote;
	private final String mDescriptor;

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

	protected Parcel transactForReply(Parcel request, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			mRemote.transact(code, request, reply, 0);
			// readException rethrows any exception the service wrote into the reply, and the catch
			// below then recycles the reply.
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
