/*
 * Callbacks for a source that either completes without a value or fails.
 */
package reactive;

import disposables.Disposable;

public interface CompletableObserver {

    void onError(Throwable e);

    void onSubscribe(Disposable d);

    void onComplete();
}
