/*
 * Wraps a jdeferred DeferredObject whose failure type is fixed to ShortloopException, so users
 * only choose the done and progress types. resolve and reject catch the IllegalStateException that
 * jdeferred raises when a deferred is already settled and only log it. This lets several listener
 * callbacks race to settle the same deferred. Every other Promise method delegates unchanged to
 * the inner object. Callers hand out promise() and keep the wrapper to settle it.
 */
package ch.zalvofen.cordova.shortloop.api.util;

import android.util.Log;

import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.DoneFilter;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.FailFilter;
import org.jdeferred.FailPipe;
import org.jdeferred.ProgressCallback;
import org.jdeferred.ProgressFilter;
import org.jdeferred.ProgressPipe;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class DeferredPromise<D,P>  implements Deferred<D,ShortloopException,P> {

    private static final String TAG = "ch.zalvofen.cordova.shortloop.api.util.DeferredPromise";
    /**
     * The wrapper's only state. All settling and all callback registration go through it, so
     * callbacks added through this wrapper or through promise() see the same outcome.
     */
    private final DeferredObject<D,ShortloopException,P> deferred;
    
    public DeferredPromise() {
        deferred = new DeferredObject<D,ShortloopException,P>();
    }

    /**
     * Resolve the deferred object and trigger the done callbacks of the promise.
     * 
     * @param result The optional result of the deferred object. Depends on the type parameter,
     * useful mainly for query operations.
     */
    public Deferred<D,ShortloopException,P> resolve(D result) {
    	// On success this returns the inner deferred, not this wrapper, so resolve(x).promise()
    	// reaches the inner promise. A second resolve, or a resolve after a reject, raises
    	// jdeferred's IllegalStateException; it is logged and ignored, and this is returned.
    	try {
    		return deferred.resolve(result);
        } catch (IllegalStateException e1) {
            Log.e(TAG, e1.getMessage(), e1);
            return this;
		} catch (Exception e2) {
            // Any other exception from resolve is logged and turned into a rejection that wraps it
            // in a ShortloopException.
            Log.e(TAG, e2.getMessage(), e2);
            return deferred.reject(new ShortloopException(e2));
		}
    }
    
    public Deferred<D, ShortloopException, P> reject(ShortloopException e) {
    	try {
    		// Handled like resolve: rejecting an already settled deferred is logged and ignored
    		// instead of thrown.
    		return deferred.reject(e);
    	} catch (IllegalStateException e1) {
            Log.e(TAG, e1.getMessage(), e1);
            return this;
		} catch (Exception e2) {
            Log.e(TAG, e2.getMessage(), e2);
            return deferred.reject(new ShortloopException(e2));
		}
	}
    
    /**
     * Rejects, as reject does.
     */
    public Deferred<D, ShortloopException, P> fail(ShortloopException e) {
        // Overloads fail by parameter type. A ShortloopException rejects, while a FailCallback
        // (below) only registers a listener.
        return reject(e);
    }

    @Override
    public Deferred<D, ShortloopException, P> notify(P progress) {
        // Forwarded as is. Unlike resolve and reject, an exception from notify on a settled
        // deferred is not caught here.
        return deferred.notify(progress);
    }

    @Override
    public Promise<D, ShortloopException, P> fail(FailCallback<ShortloopException> failCallback) {
		return deferred.fail(failCallback);
	}

	@Override
	public Promise<D, ShortloopException, P> progress(ProgressCallback<P> progressCallback) {
		return deferred.progress(progressCallback);
	}

	@Override
	public Promise<D, ShortloopException, P> always(AlwaysCallback<D, ShortloopException> alwaysCallback) {
		return deferred.always(alwaysCallback);
	}

	@Override
	public Promise<D, ShortloopException, P> done(DoneCallback<D> doneCallback) {
		return deferred.done(doneCallback);
	}

	@Override
	public Promise<D, ShortloopException, P> then(DoneCallback<D> doneCallback) {
		return deferred.then(doneCallback);
	}

	@Override
	public <D_OUT, F_OUT, P_OUT> Promise<D_OUT, F_OUT, P_OUT> then(DonePipe<D, D_OUT, F_OUT, P_OUT> doneFilter) {
		return deferred.then(doneFilter);
	}

	@Override
	public <D_OUT, F_OUT, P_OUT> Promise<D_OUT, F_OUT, P_OUT> then(DonePipe<D, D_OUT, F_OUT, P_OUT> doneFilter, FailPipe<ShortloopException, D_OUT, F_OUT, P_OUT> failFilter) {
		return deferred.then(doneFilter, failFilter);
	}

	@Override
	public Promise<D, ShortloopException, P> then(DoneCallback<D> doneCallback, FailCallback<ShortloopException> failCallback) {
		return deferred.then(doneCallback, failCallback);
	}

	@Override
	public Promise<D, ShortloopException, P> then(DoneCallback<D> doneCallback, FailCallback<ShortloopException> failCallback, ProgressCallback<P> progressCallback) {
		return deferred.then(doneCallback, failCallback, progressCallback);
	}

	@Override
	public <D_OUT, F_OUT, P_OUT> Promise<D_OUT, F_OUT, P_OUT> then(DoneFilter<D, D_OUT> doneFilter) {
		return deferred.then(doneFilter);
	}

	@Override
	public <D_OUT, F_OUT, P_OUT> Promise<D_OUT, F_OUT, P_OUT> then(DoneFilter<D, D_OUT> doneFilter, FailFilter<ShortloopException, F_OUT> failFilter) {
		return deferred.then(doneFilter, failFilter);
	}

	@Override
	public <D_OUT, F_OUT, P_OUT> Promise<D_OUT, F_OUT, P_OUT> then(DoneFilter<D, D_OUT> doneFilter, FailFilter<ShortloopException, F_OUT> failFilter, ProgressFilter<P, P_OUT> progressFilter) {
		return deferred.then(doneFilter, failFilter, progressFilter);
	}

	@Override
	public <D_OUT, F_OUT, P_OUT> Promise<D_OUT, F_OUT, P_OUT> then(DonePipe<D, D_OUT, F_OUT, P_OUT> donePipe, FailPipe<ShortloopException, D_OUT, F_OUT, P_OUT> failPipe, ProgressPipe<P, D_OUT, F_OUT, P_OUT> progressPipe) {
		return deferred.then(donePipe, failPipe, progressPipe);
	}

	@Override
	public State state() {
		// State reads go to the inner deferred. Callers check isPending before settling so that a
		// late callback does nothing.
		return deferred.state();
	}

	@Override
	public void waitSafely() throws InterruptedException {
		// Blocks the calling thread until the deferred settles; the overload below adds a timeout.
		deferred.waitSafely();
	}

	@Override
	public void waitSafely(long timeout) throws InterruptedException {
		deferred.waitSafely(timeout);
	}

	public boolean isPending() {
		return deferred.isPending();
	}

	public boolean isResolved() {
		return deferred.isResolved();
	}

	public boolean isRejected() {
		return deferred.isRejected();
	}

	@Override
	public Promise<D,ShortloopException,P> promise() {
		// Holders of this view can register callbacks but cannot settle the deferred.
		return deferred.promise();
	}
	
}
