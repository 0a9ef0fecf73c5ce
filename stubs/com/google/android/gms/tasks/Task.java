/* Stand-in for Play services' Task (not served here): it has succeeded when it is made. */
package com.google.android.gms.tasks;

public class Task<T> {
	private final T mResult;

	public Task(T result) {
		mResult = result;
	}

	/**
	 * Calls the listener at once, unlike Play services, which posts it to the main thread.
	 */
	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		listener.onSuccess(mResult);
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener) {
		return this;
	}
}
