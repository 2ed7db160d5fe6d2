/*
 * Declares the notification settings bottom-sheet binding, whose final view references and
 * included heading binding are fixed at construction. Instances come from the static inflate and
 * bind helpers, which pass the sheet layout to DataBindingUtil or ViewDataBinding and cast the
 * result to this type. A nullable loading flag sits on the binding as plain state with a getter
 * and setter, separate from the views.
 */
package app.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.databinding3.TextPairBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class NotificationSettingsBottomSheetBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public final MaterialButton doneButton;

    public final AppCompatCheckBox flexibleHighMatchCheck;
    public final AppCompatCheckBox flexibleWeekendCheck;

    // RecyclerView.
    public final RecyclerView preferencesRecycler;

    // ImageView.
    public final AppCompatImageView dismissIcon;

    // Layout.
    public final TextPairBinding includedHeading;

    public final AppCompatTextView minusText;

    // TextView.
    public final AppCompatTextView noOfChatsText;

    public final AppCompatTextView plusText;

    /**
     * The three counter texts arrive last, in minus, count and plus order; each stored reference
     * is final and never reassigned.
     */
    public NotificationSettingsBottomSheetBinding(Object obj, View view, int mRoot,
                                                     MaterialButton doneBtn, AppCompatCheckBox flexibleHighMatch, AppCompatCheckBox flexibleWeekend,
                                                     LinearLayoutCompat minus, LinearLayoutCompat plus, AppCompatTextView noOfChatsTxt, RecyclerView prefRecycler,
                                                     AppCompatImageView dismiss, ConstraintLayout chatCounter,
                                                     TextPairBinding menuTemplate, AppCompatTextView minusTxt,AppCompatTextView noOfChats, AppCompatTextView plusTxt) {

        super(obj, view, mRoot);

        this.doneButton = doneBtn;

        this.flexibleHighMatchCheck = flexibleHighMatch;

        this.flexibleWeekendCheck = flexibleWeekend;

        this.preferencesRecycler = prefRecycler;

        this.dismissIcon = dismiss;

        includedHeading = menuTemplate;

        this.minusText = minusTxt;

        this.noOfChatsText = noOfChats;

        this.plusText = plusTxt;
    }

    public abstract void setFlexibleEnabled(Boolean isFlexEnabled);

    /**
     * Inflates the sheet layout under root; with attachToRoot false, root only supplies layout
     * parameters and the caller adds the view itself.
     */
    public static NotificationSettingsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.notification_settings_bottom_sheet, root, attachToRoot);
    }

    /** Whether the sheet's save is running; the sheet sets it, the layout does not read it. */
    @Nullable
    public Boolean mIsLoading;

    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
    }

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root gets no parent layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static NotificationSettingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.notification_settings_bottom_sheet, null, false);
    }

    /**
     * Binds a view already inflated from the sheet layout, passing no binding component, and casts
     * the result to this type.
     */
    @NonNull
    public static NotificationSettingsBottomSheetBinding bind(@NonNull View view) {
        return (NotificationSettingsBottomSheetBinding) ViewDataBinding.bind(null, view, R.layout.notification_settings_bottom_sheet);
    }
}
