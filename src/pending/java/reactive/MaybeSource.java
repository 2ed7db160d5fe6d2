/*
 * Source that delivers its outcome to a MaybeObserver on subscribe.
 */
package reactive;

public interface MaybeSource<T> {

    void subscribe(MaybeObserver<? super T> observer);
}
