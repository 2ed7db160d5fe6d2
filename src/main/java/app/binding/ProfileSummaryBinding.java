/*
 * Holds typed references to a profile summary layout: two buttons, an avatar image, name, title
 * and subtitle texts, and three stat texts. It also holds a ChatRequestNotificationItemHeader view
 * model, set through an abstract setter. The constructor takes fifteen view arguments but keeps
 * nine of them as fields. The text container, the guideline and the four other views only fill
 * their positions in the call.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.conversations.ChatRequestNotificationItemHeader;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileSummaryBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final ShapeableImageView avatar;

    public final AppCompatTextView tvName;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final TextView tvStat1;

    public final TextView tvStat2;

    public final TextView tvStat3;

    /**
     * A plain public field; how it is stored and whether a rebind follows depend on the subclass's
     * setViewModel.
     */
    public ChatRequestNotificationItemHeader viewModel;

    public ProfileSummaryBinding(Object component, View view, int i,
                                 AppCompatButton primaryButton,
                                 AppCompatButton secondaryButton,
                                 ConstraintLayout layoutTextContainer,
                                 Guideline guidelineForImage,
                                 ShapeableImageView avatar,
                                 AppCompatTextView tvName,
                                 TextView tvTitle,
                                 AppCompatTextView unused,
                                 AppCompatImageView unused2,
                                 TextView unused3,
                                 TextView tvSubtitle,
                                 TextView unused4,
                                 TextView tvStat1,
                                 TextView tvStat2,
                                 TextView tvStat3) {
        // The int passed on is handed to ViewDataBinding unchanged.
        super(component, view, i);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.avatar = avatar;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvStat1 = tvStat1;
        this.tvStat2 = tvStat2;
        this.tvStat3 = tvStat3;
    }

    public abstract void setViewModel(ChatRequestNotificationItemHeader viewModel);
}
