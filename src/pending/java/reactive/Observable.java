/*
 * Base for push sources: subscribe checks the observer, calls subscribeActual, and turns failures
 * into NullPointerException.
 */
package reactive;

import app.mapping.Mappers;
import plugins.RxJavaPlugins;

import java.util.Objects;

public abstract class Observable<T> implements ObservableSource<T> {

    @Override
    public final void subscribe(Observer<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            // A NullPointerException from subscribeActual passes through as is, without being
            // wrapped again.
            throw ex;
        } catch (Throwable e) {
            Mappers.rethrowFatal(e);
            // Other throwables go first to Mappers.rethrowFatal, then to the global error hook,
            // then out as the cause of a new NullPointerException.
            RxJavaPlugins.onError(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(Observer<? super T> observer);
}
