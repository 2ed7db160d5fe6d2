/*
 * Combines ApplicationInjector with further entry-point interfaces in one abstract type.
 */
package app.base;

public abstract class ReceiverEntryPoint implements ApplicationInjector, jg.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, ng.a_2 {
}
