/*
 * Class reference compared only by jClass: equality and hash ignore moduleName, and toString notes
 * that Kotlin reflection is unavailable.
 */
package app.reflect

public class ClassReferenceImpl(
    override val jClass: Class<*>,
    moduleName: String
) : ClassProvider {

    override fun equals(other: Any?): Boolean =
        other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
