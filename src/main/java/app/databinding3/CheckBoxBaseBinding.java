/*
 * Base binding that keeps the single check box handed in by a generated subclass and passes
 * everything else to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBaseBinding extends ViewDataBinding {
    public final CheckBox reportCheckBox;

    public CheckBoxBaseBinding(Object o2, View view, int id, CheckBox checkBox) {
        super(o2, view, id);
        reportCheckBox = checkBox;
    }
}
