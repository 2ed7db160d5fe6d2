/*
 * Builds an AppComponent from nine providers, which the constructor only stores in fields. Each
 * call to get does all the work: it takes the context from the context provider, calls get on five
 * other providers, and passes the remaining three through Providers.lazy rather than calling get
 * on them. A new AppComponent is built on every call, so any sharing between calls depends on what
 * the providers themselves return.
 */
package app.mapping;

import android.content.Context;
import inject.Provider2;
import inject.Providers;

public final class AppComponentFactory implements Provider2 {
    public final Provider2 contextProvider;
    public final Provider2 packStoreProvider;
    public final Provider2 tagStoreProvider;
    public final Provider2 firstLazyProvider;
    public final Provider2 counterMapProvider;
    public final Provider2 countAdapterProvider;
    public final Provider2 secondLazyProvider;
    public final Provider2 thirdLazyProvider;
    public final Provider2 componentSourceProvider;

    public AppComponentFactory(Provider2 contextProvider, Provider2 packStoreProvider, Provider2 tagStoreProvider, Provider2 firstLazyProvider, Provider2 counterMapProvider, Provider2 countAdapterProvider, Provider2 secondLazyProvider, Provider2 thirdLazyProvider, Provider2 componentSourceProvider)
    {
        this.contextProvider = contextProvider;
        this.packStoreProvider = packStoreProvider;
        this.tagStoreProvider = tagStoreProvider;
        this.firstLazyProvider = firstLazyProvider;
        this.counterMapProvider = counterMapProvider;
        this.countAdapterProvider = countAdapterProvider;
        this.secondLazyProvider = secondLazyProvider;
        this.thirdLazyProvider = thirdLazyProvider;
        this.componentSourceProvider = componentSourceProvider;
    }

    @Override
    public Object get()
    {
        // The context provider is cast to ContextHolder instead of being asked through get, so it
        // must be a ContextHolder instance or this line throws ClassCastException.
        Context context = ((ContextHolder) this.contextProvider).getContext();
        // Arguments follow the AppComponent constructor's order. Each cast throws
        // ClassCastException if a provider returns an object of a different type.
        return new AppComponent(
                context,
                (PackStore) this.packStoreProvider.get(),
                (TagStore) this.tagStoreProvider.get(),
                Providers.lazy(this.firstLazyProvider),
                (CounterMap) this.counterMapProvider.get(),
                (CountAdapter) this.countAdapterProvider.get(),
                Providers.lazy(this.secondLazyProvider),
                Providers.lazy(this.thirdLazyProvider),
                (ComponentSource) this.componentSourceProvider.get()
        );
    }
}
