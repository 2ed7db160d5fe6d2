package app.reflect

import kotlin.reflect.KDeclarationContainer

/**
 * Declaration container that gives access to its runtime Java class
 */
public interface ClassProvider : KDeclarationContainer {
    /**
     * Runtime Java class that this declaration container stands for.
     */
    public val jClass: Class<*>
}
