// Stand-in for Play services tasks (com.google.android.gms.tasks.Task): an asynchronous result; only the
// listener registrations ActivityTracker calls.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
