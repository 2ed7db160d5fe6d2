/*
 * Source that delivers one outcome to a SingleObserver on subscribe.
 */
package reactive;

public interface SingleSource<T> {

    void subscribe(SingleObserver<? super T> observer);
}
