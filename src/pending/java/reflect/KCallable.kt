/*
 * Declares a callable element: invoking it with positional or mapped arguments, and reading its
 * parameters, return type and modifiers.
 */
package reflect

public interface KCallable<out R> : KElement {

    public fun call(vararg args: Any?): R

    public fun callBy(args: Map<Any, Any?>): R
    public val parameters: List<Any>
    public val returnType: KType
    public val typeParameters: List<Any>
    public val visibility: KVisibility?
    public val isAbstract: Boolean
    public val isFinal: Boolean
    public val isOpen: Boolean
    public val isSuspend: Boolean
}
