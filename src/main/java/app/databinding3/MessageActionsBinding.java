/*
 * Declares the view references and the starred variable of the copy/resend bottom sheet and leaves
 * setStarred to a subclass. A static inflate returns the binding created for that layout.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvavo.R;

public abstract class MessageActionsBinding extends ViewDataBinding {

    public static final int sDefault = 0;

    public final AppCompatImageView starIcon;

    /**
     * The binding of the included reactions layout. The subclass runs, invalidates and forwards
     * the lifecycle owner to it alongside this binding.
     */
    public final AbstractContainerBinding reactionsBinding;

    public final LinearLayoutCompat copyLayout;

    public final LinearLayoutCompat resendLayout;

    public final LinearLayoutCompat starredLayout;

    public final TextView starredText;

    /**
     * A boxed value that may be null. MessageActionsBindingImpl reads null as false through
     * safeUnbox.
     */
    public Boolean starred;

    public MessageActionsBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatImageView copyIcon, AppCompatImageView replyIcon, AppCompatImageView resendIcon, AppCompatImageView starIcon,
                                 AbstractContainerBinding reactionsBinding, LinearLayoutCompat copyLayout,
                                 LinearLayoutCompat replyLayout, LinearLayoutCompat resendLayout,
                                 LinearLayoutCompat starredLayout, TextView copyText, TextView replyText, TextView resendText,
                                 TextView starredText) {
        super(bindingComponent, root, localFieldCount);
        this.starIcon = starIcon;
        this.reactionsBinding = reactionsBinding;
        this.copyLayout = copyLayout;
        this.resendLayout = resendLayout;
        this.starredLayout = starredLayout;
        this.starredText = starredText;
    }

    /**
     * MessageActionsBindingImpl implements this by storing the value, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setStarred(Boolean starred);

    /**
     * DataBindingUtil.inflate creates the binding registered for copy_resend_bottom_sheet, and the
     * return type is inferred from this method. When attachToRoot is false, root only supplies
     * layout params and the view is not added to it.
     */
    public static MessageActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.copy_resend_bottom_sheet, root, attachToRoot);
    }
}
