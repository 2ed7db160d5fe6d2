/*
 * Callback that receives each value pushed by a source.
 */
package reactive;

public interface ObservableEmitter<T> {

    void onNext(Object value);
}
