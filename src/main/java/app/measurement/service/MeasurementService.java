/*
 * Declares the calls a client makes on the measurement service: logging events and user
 * properties, querying and clearing user and conditional properties, controlling session, storage
 * and flushing, and reading an app instance id. Most per-app calls take an AppInfo, but a few
 * queries and getEventBytes take the app id as a plain string. Every method declares
 * RemoteException because calls may go through Binder. The List results are raw, so callers cast
 * each element.
 */
package app.measurement.service;

import android.os.*;

import java.util.List;

public interface MeasurementService {
	void logEvent(EventData eventData, AppInfo appInfo) throws RemoteException;

	void setUserProperty(UserAttribute attribute, AppInfo appInfo) throws RemoteException;

	void beginSession(AppInfo appInfo) throws RemoteException;

	void deleteAppData(AppInfo appInfo) throws RemoteException;

	byte[] getEventBytes(EventData eventData, String appId) throws RemoteException;

	void logEventAt(long time, String eventName, String eventParams, String actions) throws RemoteException;

	String getAppInstanceId(AppInfo appInfo) throws RemoteException;

	void clearConditionalProperty(ConditionalUserProperty conditionalUserProperty, AppInfo appInfo) throws RemoteException;

	List getUserPropertiesForApp(String origin, String name, boolean includeInternal, AppInfo appInfo) throws RemoteException;

	List getUserProperties(String appId, String origin, String name, boolean includeInternal) throws RemoteException;

	List getConditionalProperties(String origin, String name, AppInfo appInfo) throws RemoteException;

	List queryConditionalProperties(String appId, String origin, String name) throws RemoteException;

	void clearStorage(AppInfo appInfo) throws RemoteException;

	void setDefaultParams(Bundle bundle, AppInfo appInfo) throws RemoteException;

	void flushEvents(AppInfo appInfo) throws RemoteException;
}
