/*
 * Abstract binding for a text view plus typing loader layout; it hands its arguments to
 * ViewDataBinding and keeps no view fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvavo.commonui.TypingLoader;

public abstract class TypingLoaderBaseBinding extends ViewDataBinding {
    public TypingLoaderBaseBinding(Object o2, View view, int id, TextView text, TypingLoader typingLoader) {
        super(o2, view, id);
    }
}
