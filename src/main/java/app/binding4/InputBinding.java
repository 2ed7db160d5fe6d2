/*
 * Holds a text-input layout's input field, floating save button and root container for data
 * binding. Subclasses implement setText, which stores mText and schedules pushing it into the
 * input.
 */
package app.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InputBinding extends ViewDataBinding {
    public final TextInputEditText input;
    public final FloatingActionButton saveButton;
    public final ConstraintLayout container;
    /**
     * Last value given to setText, read by the subclass when it rebinds.
     */
    public String mText;
    public InputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText input, FloatingActionButton saveButton, ConstraintLayout container, AppCompatTextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.saveButton = saveButton;
        this.container = container;
    }
    public abstract void setText(String text);
}
