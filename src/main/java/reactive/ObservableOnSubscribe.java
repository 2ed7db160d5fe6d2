/*
 * Hook handed an emitter at subscription time; it may throw any Exception.
 */
package reactive;

public interface ObservableOnSubscribe<T> {

    void subscribe(ObservableEmitter<T> e) throws Exception;
}
