/*
 * Callbacks for a source that ends with one value, no value, or an error.
 */
package reactive;

import disposables.Disposable;

public interface MaybeObserver<T> {

    void onError(Throwable e);

    void onSubscribe(Disposable d);

    void onComplete();

    void onSuccess(T t);
}
