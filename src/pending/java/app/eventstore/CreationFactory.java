/*
 * Builds a new EventDatabaseHelper on every get() call from the values its three providers give at
 * that moment: the context, then the string, then the int.
 */
package app.eventstore;

import android.content.Context;

import providers.Provider;

public final class CreationFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Integer> intProvider;
    public final Provider<String> stringProvider;

    public CreationFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // intValue() unboxes the Integer from the provider, so a null value there throws
        // NullPointerException before the helper is built.
        return new EventDatabaseHelper(context, this.stringProvider.get(), this.intProvider.get().intValue());
    }
}
