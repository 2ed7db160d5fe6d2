/*
 * Callbacks receiving a subscription handle, values, then completion or an error.
 */
package reactive;

import disposables.Disposable;

public interface Observer<T> {

    void onError(Throwable e);

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onComplete();
}
