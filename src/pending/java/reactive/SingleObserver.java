/*
 * Callbacks receiving a subscription handle, then one value or an error.
 */
package reactive;

import disposables.Disposable;

public interface SingleObserver<T> {

    void onError(Throwable e);

    void onSubscribe(Disposable d);

    void onSuccess(T t);
}
