/*
 * Combines two entry-point interfaces in one abstract type with no members.
 */
package app.base;

public abstract class FragmentFactoryEntryPoint implements lg.b_2.b_3, ng.a_2 {
}
