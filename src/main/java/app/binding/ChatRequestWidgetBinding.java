/*
 * Holds typed references to the parts of the item_banner_card layout: a container, a main image, a
 * subtitle icon, a title text and a content text. The constructor also receives two guidelines but
 * keeps no field for them. inflate builds the binding through DataBindingUtil, which picks the
 * class registered for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class ChatRequestWidgetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Receives the container_parent view from slot 1, not the outer view that getRoot returns.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivMain;

    public final AppCompatImageView ivSubtitleIcon;

    public final TextView tvContent;

    public final TextView tvTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChatRequestWidgetBinding(Object component, View view, int i,
                                    ConstraintLayout root,
                                    Guideline guidelineForImage,
                                    Guideline guidelineForText,
                                    AppCompatImageView ivMain,
                                    AppCompatImageView ivSubtitleIcon,
                                    TextView tvContent,
                                    TextView tvTitle) {
        super(component, view, i);

        this.root = root;
        this.ivMain = ivMain;
        this.ivSubtitleIcon = ivSubtitleIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    public static ChatRequestWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type, so the class registered for item_banner_card must
        // extend it.
        return DataBindingUtil.inflate(inflater, R.layout.item_banner_card, root, attachToRoot);
    }
}
