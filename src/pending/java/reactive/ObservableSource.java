/*
 * Anything an Observer can subscribe to.
 */
package reactive;

public interface ObservableSource<T> {

    void subscribe(Observer<? super T> observer);
}
