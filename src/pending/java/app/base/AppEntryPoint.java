/*
 * Combines MainActivityInjector with further entry-point interfaces in one abstract type.
 */
package app.base;

public abstract class AppEntryPoint implements MainActivityInjector, lg.a_2.a_3,
        dagger.hilt.android.internal.managers.FragmentComponentManager.a_2, ng.a_2 {
}
