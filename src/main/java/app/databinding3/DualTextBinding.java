/*
 * Declares an abstract binding that holds two views and two loosely typed values, all typed as
 * Object so either constructor can fill them. One constructor takes two image views and two text
 * views; the other takes only two text views and leaves first and second null.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    public final Object firstView;

    public DualTextBinding(Object component, View view, int localFieldCount, AppCompatImageView imageView, AppCompatImageView overFlow, AppCompatTextView marketChange, AppCompatTextView sharePrice) {
        super(component, view, localFieldCount);
        this.firstView = imageView;
        this.secondView = overFlow;
        this.first = marketChange;
        this.second = sharePrice;
    }

    /**
     * The implementation class reads these as Boolean flags, so they must hold a Boolean or null.
     */
    public Object first;

    public Object second;
    public final Object secondView;

    public DualTextBinding(Object component, View view, int localFieldCount, TextView textView, TextView textView1) {
        super(component, view, localFieldCount);
        this.firstView = textView;
        this.secondView = textView1;
    }
}
