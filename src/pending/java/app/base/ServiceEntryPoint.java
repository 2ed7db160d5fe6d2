/*
 * Combines several entry-point interfaces in one abstract type with no members.
 */
package app.base;

public abstract class ServiceEntryPoint implements ig.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3
        , ng.a_2 {
}
