/*
 * Base for single-value sources: subscribe calls subscribeActual and rethrows failures as
 * NullPointerException.
 */
package reactive;

import app.mapping.Mappers;

public abstract class Single<T> implements SingleSource<T> {

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Unlike Observable, there is no null check on the observer and no global error hook
            // before wrapping.
            Mappers.rethrowFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
