package util;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Lets a module mapper bind a layout whose binding class is not in the build yet (it names a screen's
 * types that are still pending): the class is named, and built once it is in the build.
 */
public final class BindingByName {

    private BindingByName() {
    }

    /** The binding [className] builds on [view], or null while that class is not in the build. */
    public static ViewDataBinding bind(String className, DataBindingComponent component, View view) {
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
