/*
 * Client-side Binder stub that turns each MeasurementService call into a Parcel transaction sent
 * to a remote measurement service. Every method gets a request Parcel from obtainRequest and
 * writes its arguments in a fixed order. It then passes the Parcel with an integer transaction
 * code to transactVoid when there is no result, or to transactForReply when a value comes back.
 * Methods that return a value read it from the reply Parcel and recycle that reply themselves. The
 * binder and interface descriptor are handed to the base class once, at construction.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.ParcelCodec;

import java.util.ArrayList;
import java.util.List;

import ipc.BaseServiceProxy;

public final class MeasurementServiceProxy extends BaseServiceProxy implements MeasurementService {
    @Override
    public final void beginSession(AppInfo appInfo) throws RemoteException {
        // The order of writes and the code 4 must match what the service reads for that code.
        // Reordering, adding or dropping a field shifts every later read on the remote side.
        Parcel p = obtainRequest();
        ParcelCodec.writeParcelable(p, appInfo);
        transactVoid(p, 4);
    }

    @Override
    public final void deleteAppData(AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        ParcelCodec.writeParcelable(p, appInfo);
        transactVoid(p, 6);
    }

    @Override
    public final String getAppInstanceId(AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        ParcelCodec.writeParcelable(p, appInfo);
        // The String is read out before the reply is recycled. Any read after recycle would touch
        // a Parcel that may already be reused.
        Parcel reply = transactForReply(p, 11);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final List getConditionalProperties(String origin, String name, AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        p.writeString(origin);
        p.writeString(name);
        ParcelCodec.writeParcelable(p, appInfo);
        Parcel reply = transactForReply(p, 16);
        // createTypedArrayList reads a length prefix and then builds each element with the
        // CREATOR. If the length read is negative it returns null, so callers can receive null
        // instead of an empty list.
        ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final byte[] getEventBytes(EventData eventData, String appId) throws RemoteException {
        Parcel p = obtainRequest();
        ParcelCodec.writeParcelable(p, eventData);
        p.writeString(appId);
        Parcel reply = transactForReply(p, 9);
        // createByteArray returns null when the service wrote a null array, so a null result here
        // is possible and not an error.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    /**
     * The base class keeps the binder and this interface descriptor for every transaction made by
     * the methods below.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final void clearStorage(AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        ParcelCodec.writeParcelable(p, appInfo);
        transactVoid(p, 18);
    }

    @Override
    public final void clearConditionalProperty(ConditionalUserProperty conditionalUserProperty, AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        ParcelCodec.writeParcelable(p, conditionalUserProperty);
        ParcelCodec.writeParcelable(p, appInfo);
        // The property is written before the AppInfo, and the service must read them in that order
        // for code 12.
        transactVoid(p, 12);
    }

    @Override
    public final void flushEvents(AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        ParcelCodec.writeParcelable(p, appInfo);
        transactVoid(p, 20);
    }

    @Override
    public final List getUserPropertiesForApp(String origin, String name, boolean includeInternal, AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        p.writeString(origin);
        p.writeString(name);
        // The boolean travels as an int, 1 for true and 0 for false, placed after the two strings
        // and before the AppInfo.
        p.writeInt(includeInternal ? 1 : 0);
        ParcelCodec.writeParcelable(p, appInfo);
        Parcel reply = transactForReply(p, 14);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List queryConditionalProperties(String appId, String origin, String name) throws RemoteException {
        Parcel p = obtainRequest();
        // The first argument is always sent as null
        p.writeString(null);
        p.writeString(origin);
        p.writeString(name);
        // The reply is decoded with the same element type as getConditionalProperties, although no
        // AppInfo is sent with this request.
        Parcel reply = transactForReply(p, 17);
        ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void logEvent(EventData eventData, AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        ParcelCodec.writeParcelable(p, eventData);
        ParcelCodec.writeParcelable(p, appInfo);
        transactVoid(p, 1);
    }

    @Override
    public final void logEventAt(long time, String eventName, String eventParams, String actions) throws RemoteException {
        // Unlike most calls here, no AppInfo is sent. Only the long followed by three strings goes
        // out, in this exact order.
        Parcel p = obtainRequest();
        p.writeLong(time);
        p.writeString(eventName);
        p.writeString(eventParams);
        p.writeString(actions);
        transactVoid(p, 10);
    }

    @Override
    public final List getUserProperties(String appId, String origin, String name, boolean includeInternal) throws RemoteException {
        Parcel p = obtainRequest();
        // The first argument is always sent as null
        p.writeString(null);
        p.writeString(origin);
        p.writeString(name);
        p.writeInt(includeInternal ? 1 : 0);
        // The includeInternal flag is encoded as an int just as in getUserPropertiesForApp, but
        // here it is the last field written.
        Parcel reply = transactForReply(p, 15);
        ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setDefaultParams(Bundle bundle, AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        // The Bundle goes first and the AppInfo second, matching the service's read order for code
        // 19.
        ParcelCodec.writeParcelable(p, bundle);
        ParcelCodec.writeParcelable(p, appInfo);
        transactVoid(p, 19);
    }

    @Override
    public final void setUserProperty(UserAttribute attribute, AppInfo appInfo) throws RemoteException {
        Parcel p = obtainRequest();
        ParcelCodec.writeParcelable(p, attribute);
        ParcelCodec.writeParcelable(p, appInfo);
        transactVoid(p, 2);
    }
}
