/*
 * Binds the extension bottom-sheet layout to twelve bindable values: six strings, two click
 * listeners, a Boolean, a banner item, a view state and a config. Each setter, called directly or
 * through setVariable, stores its value, marks its own bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, works out visibility, colors, backgrounds and texts
 * only for the groups whose bits are set, and writes them to the views held here and in the base.
 * Bit 0x80000, set by invalidateAll, is in every mask, so the first pass after construction writes
 * every view. The included loader layout is a child binding: it gets its visibility, message,
 * lifecycle owner and invalidation from this one, and it is executed at the end of each pass.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.chat3.BannerType;
import app.chat3.ConversationDetail;
import app.databinding3.LoaderBinding3;
import app.raltedex.ChatExtensionBannerViewState;
import app.raltedex.RalteDexConfig;
import app.raltedex.RalteDexSheetViews;
import app.raltedex.RalteDexViewState;
import app.view.util.DrawableUtils;
import app.view.util.ViewUtils;
import deque.Lists;
import kotlin.jvm.internal.Intrinsics;
import payment.SubscriptionItem;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapters;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvavo.R;
import com.nex3z.flowlayout.FlowLayout;

public class RalteDexExtensionBinding extends ChatScreenBinding2 {

    /**
     * The table has 38 slots. The layout_loader include sits inside the view at slot 1, and its
     * binding is placed at slot 30, which the constructor reads as loaderLayout.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(38);
        INCLUDES.setIncludes(1, new String[]{"layout_loader"}, new int[]{30}, new int[]{R.layout.layout_loader});
        // Views found by id rather than by binding tag go to slots 31 to 37, and the constructor
        // passes them straight to the base.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.guidelines_recycler_view, 31);
        VIEW_ID_MAP.put(R.id.iv_change_extension_status, 32);
        VIEW_ID_MAP.put(R.id.iv_main, 33);
        VIEW_ID_MAP.put(R.id.iv_peer_wallet, 34);
        VIEW_ID_MAP.put(R.id.extension_session_options_container, 35);
        VIEW_ID_MAP.put(R.id.barrier, 36);
        VIEW_ID_MAP.put(R.id.gudiline_cta_container, 37);
    }

    /**
     * This view lives only in slot 21. It is shown only for an ongoing conversation while nothing
     * is loading.
     */
    public final AppCompatImageView ivPeerIcon;
    /**
     * Lives in slot 23. It is visible whenever the details flag from the model is true, the same
     * flag that drives detailsLayout.
     */
    public final ConstraintLayout extensionContainer;
    /**
     * Lives in slot 26. Its background and its clickability both follow whether the model has a
     * subscription.
     */
    public final RelativeLayout peerWalletButton;
    public final LoaderBinding3 loaderLayout;
    public final ConstraintLayout quotaExhaustedLayout;
    public final ConstraintLayout extensionAvailableLayout;
    public final AppCompatTextView extensionTitleText;
    public final AppCompatTextView extensionDesc2Text;
    public final AppCompatTextView headerText;
    public final AppCompatTextView extensionDescText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView quotaExhaustedTitleText;
    public final AppCompatTextView quotaExhaustedDescText;
    /**
     * Setters OR their bits into this field under the object lock. The constructor's invalidateAll
     * call replaces the initial all-ones value with 0x80000.
     */
    public long dirtyFlags = -1L;

    public RalteDexExtensionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root once and returns the 38-slot array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, INCLUDES, VIEW_ID_MAP));
    }

    private RalteDexExtensionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the shared views by slot, with one local field. Each cast must match
        // the view type found at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1,
                (Barrier) bindings[36],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[13],
                (AppCompatCheckBox) bindings[24],
                (ConstraintLayout) bindings[15],
                (FlowLayout) bindings[35],
                (LinearLayoutCompat) bindings[37],
                (ConstraintLayout) bindings[7],
                (RecyclerView) bindings[31],
                (AppCompatImageView) bindings[32],
                (FloatingActionButton) bindings[3],
                (AppCompatImageView) bindings[33],
                (AppCompatImageView) bindings[34],
                (LinearLayoutCompat) bindings[4],
                (LoaderBinding3) bindings[30],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[18],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[28],
                (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[27],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[25]);
        // The base names these slots after another screen; this binding holds them under its own
        // names (same slots, so the views are the ones passed above). loaderLayout is the included
        // loader's binding (the base's banner), not the base's container view.
        this.loaderLayout = (LoaderBinding3) bindings[30];
        this.quotaExhaustedLayout = (ConstraintLayout) bindings[9];
        this.extensionAvailableLayout = (ConstraintLayout) bindings[18];
        this.extensionTitleText = (AppCompatTextView) bindings[6];
        this.extensionDesc2Text = (AppCompatTextView) bindings[5];
        this.headerText = (AppCompatTextView) bindings[28];
        this.extensionDescText = (AppCompatTextView) bindings[29];
        this.summaryText = (AppCompatTextView) bindings[17];
        this.subtitleText = (AppCompatTextView) bindings[12];
        this.hintText = (AppCompatTextView) bindings[8];
        this.labelText = (AppCompatTextView) bindings[19];
        this.quotaExhaustedTitleText = (AppCompatTextView) bindings[22];
        this.quotaExhaustedDescText = (AppCompatTextView) bindings[16];

        // Clears the layout tags that mapBindings used to locate the bound views, so those tags
        // are not left on the views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.checkBox.setTag(null);
        this.quotaExhaustedLayout.setTag(null);
        this.peerLayout.setTag(null);
        this.fab.setTag(null);
        this.bottomBar.setTag(null);

        // Registers the loader binding as a child of this one. Its lifecycle owner, invalidation
        // and execution are all forwarded from the methods below.
        setContainedBinding(this.loaderLayout);

        // Slot 0 is the root scroll view. It needs no field, only its tag cleared.
        NestedScrollView scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);

        this.ivPeerIcon = (AppCompatImageView) bindings[21];
        this.ivPeerIcon.setTag(null);

        this.extensionContainer = (ConstraintLayout) bindings[23];
        this.extensionContainer.setTag(null);

        this.peerWalletButton = (RelativeLayout) bindings[26];
        this.peerWalletButton.setTag(null);

        this.extensionAvailableLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.infoText.setTag(null);
        this.tagText.setTag(null);
        this.hintText.setTag(null);
        this.headerText.setTag(null);
        this.quotaExhaustedDescText.setTag(null);
        this.extensionDescText.setTag(null);
        this.extensionDesc2Text.setTag(null);
        this.extensionTitleText.setTag(null);
        this.actionText.setTag(null);
        this.statusText.setTag(null);
        this.extraText.setTag(null);
        this.summaryText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.quotaExhaustedTitleText.setTag(null);
        this.labelText.setTag(null);

        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x80000 and schedules the first pass, which writes every view.
        invalidateAll();
    }

    @Override
    public void setTitle(String value) {
        // Every setter follows the same order. It stores the value, sets its bit under the lock
        // that executeBindings also takes, notifies with the id that setVariable matches, then
        // requests a rebind. Title uses bit 0x400 and ends up in headerText.
        this.title = value;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean value) {
        // Bit 0x800 feeds only the titleView visibility rule, where a null value unboxes to false.
        this.enabled = value;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener value) {
        // Bit 0x200. This listener is attached to subtitleView, which is clickable only while the
        // banner item is rejected.
        this.clickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(121);
        requestRebind();
    }

    @Override
    public void setLongClickListener(View.OnClickListener value) {
        // Bit 0x2. This listener is attached to titleView with setOnClickListener, and titleView
        // is clickable only while the item is not rejected.
        this.longClickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    public void setViewModel(RalteDexConfig value) {
        // Stored in data under bit 0x8000. executeBindings reads six texts from it, five by key
        // and one through a helper.
        this.data = value;
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(138);
        requestRebind();
    }

    @Override
    public void setModel(RalteDexViewState value) {
        // Bit 0x4000. Every view written under the 0x84000 mask takes its value from this state.
        this.model = value;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(139);
        requestRebind();
    }

    @Override
    public void setSubtitle(String value) {
        // Bit 0x2000. The value is written to subtitleText.
        this.subtitle = value;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }

    @Override
    public void setCaption(String value) {
        // The value is kept in the summary field under bit 0x10000, and executeBindings writes it
        // to summaryText.
        this.summary = value;
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(162);
        requestRebind();
    }

    @Override
    public void setLabel(String value) {
        // The value is kept in the caption field under bit 0x1000 and written to captionText.
        this.caption = value;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(186);
        requestRebind();
    }

    @Override
    public void setFooter(String value) {
        // The value is kept in the hint field under bit 0x8 and written to hintText. The
        // visibility of hintText follows the subscription, not this value.
        this.hint = value;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(189);
        requestRebind();
    }

    @Override
    public void setDescription(String value) {
        // The value is kept in the label field under bit 0x10 and written to labelText.
        this.label = value;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reads the pending bits and clears them in one locked step. A setter that runs during
        // this pass then marks its bit for the next pass, so its change is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Every bindable field is read once into a local, so the whole pass works on one
        // consistent set of values even if a setter changes a field meanwhile.
        View.OnClickListener longClick = this.longClickListener;
        String hint = this.hint;
        String label = this.label;
        ChatExtensionBannerViewState item = this.item;
        View.OnClickListener click = this.clickListener;
        String title = this.title;
        Boolean enabled = this.enabled;
        String caption = this.caption;
        String subtitle = this.subtitle;
        RalteDexViewState model = this.model;
        RalteDexConfig data = this.data;
        String summary = this.summary;

        // These banner-item results keep false, zero or null when their bits are clean. The write
        // steps use them only under the same masks they were computed under.
        int itemExtensionTitleColor;
        Drawable itemExtensionSubtitleBg;
        Drawable itemExtensionTitleBg;
        boolean isTitleClickable;
        int itemExtensionSubtitleColor;
        boolean isExtensionRejected;

        // This block runs when invalidateAll, the item or either listener is dirty; the second
        // mask lies inside the first. safeUnbox turns a null item or a null isExtensionRejected
        // into false, so a missing item counts as not rejected.
        if ((flags & 0x80a22L) != 0L && (flags & 0x80222L) != 0L) {
            isExtensionRejected = safeUnbox(item != null ? item.isExtensionRejected : null);
            if ((flags & 0x80020L) != 0L) {
                if (isExtensionRejected) {
                    flags |= 0x2000000L;
                    flags |= 0x8000000L;
                    flags |= 0x80000000L;
                } else {
                    flags |= 0x1000000L;
                    flags |= 0x4000000L;
                    flags |= 0x40000000L;
                }
                flags |= isExtensionRejected ? 0x200000000L : 0x100000000L;
            }

            if ((flags & 0x80020L) != 0L) {
                // Rejection swaps the styling pair. A rejected item gets a filled title in
                // colorOnPrimary and an outlined subtitle in textColorSecondary. Otherwise the
                // title is outlined in textColorSecondary and the subtitle filled in
                // colorOnPrimary.
                itemExtensionTitleBg = DrawableUtils.getDrawable(titleView.getContext(), isExtensionRejected
                        ? R.drawable.bg_rect_rounded_blue_25
                        : R.drawable.bg_rect_rounded_blue_25_outline);
                itemExtensionSubtitleColor = getColorFromResource(subtitleView, isExtensionRejected
                        ? R.color.textColorSecondary : R.color.colorOnPrimary);
                itemExtensionSubtitleBg = DrawableUtils.getDrawable(subtitleView.getContext(), isExtensionRejected
                        ? R.drawable.bg_rect_rounded_blue_25_outline
                        : R.drawable.bg_rect_rounded_blue_25);
                itemExtensionTitleColor = getColorFromResource(titleView, isExtensionRejected
                        ? R.color.colorOnPrimary : R.color.textColorSecondary);
            } else {
                itemExtensionSubtitleBg = null;
                itemExtensionTitleColor = 0;
                itemExtensionSubtitleColor = 0;
                itemExtensionTitleBg = null;
            }

            if ((flags & 0x80022L) != 0L) {
                // The title accepts clicks only while the item is not rejected, and the subtitle
                // below does the opposite. The two are never clickable at the same time.
                isTitleClickable = safeUnbox(!isExtensionRejected);
            } else {
                isTitleClickable = false;
            }
        } else {
            isTitleClickable = false;
            isExtensionRejected = false;
            itemExtensionSubtitleBg = null;
            itemExtensionTitleBg = null;
            itemExtensionTitleColor = 0;
            itemExtensionSubtitleColor = 0;
        }

        boolean isTitleVisible;
        // Title visibility needs both the item and the enabled flag. With no item, the title is
        // hidden. An accepted banner always hides it. Otherwise it needs a non-null secondary
        // type. When enabled, that type must be ENABLED, PENDING, ACCEPTED or REJECTED. When not
        // enabled, hasEnoughBalanceForExtension must be true and the type must not be ACCEPTED.
        if ((flags & 0x80820L) != 0L) {
            boolean isEnabled = safeUnbox(enabled);
            if (item != null) {
                BannerType accepted = BannerType.CHAT_EXTENSION_ACCEPTED;
                // An accepted banner means not enabled, isExtensionAccepted true, and a secondary
                // type other than quota-exhausted. Example: enabled is null (so false), accepted
                // is true and the type is PENDING, so this is an accepted banner and the title is
                // hidden. With enabled true, the same item is not an accepted banner, PENDING is
                // in the list, and the title shows. areEqual treats a null Boolean as not true.
                boolean isAcceptedBanner = !isEnabled
                        && Intrinsics.areEqual(item.isExtensionAccepted, Boolean.TRUE)
                        && !(!isEnabled && item.getSecondaryBannerType() == BannerType.CHAT_EXTENSION_QUOTA_EXHAUSTED);
                if (!isAcceptedBanner && item.getSecondaryBannerType() != null && (isEnabled
                        ? kotlin.collections.CollectionsKt.listOf(new BannerType[]{BannerType.CHAT_EXTENSION_ENABLED,
                        BannerType.CHAT_EXTENSION_PENDING, accepted,
                        BannerType.CHAT_EXTENSION_REJECTED}).contains(item.getSecondaryBannerType())
                        : Intrinsics.areEqual(item.getHasEnoughBalanceForExtension(), Boolean.TRUE) && item.getSecondaryBannerType() != accepted)) {
                    isTitleVisible = true;
                } else {
                    isTitleVisible = false;
                }
            } else {
                isTitleVisible = false;
            }
        } else {
            isTitleVisible = false;
        }

        // Model-derived values are recomputed only when the model bit or the invalidateAll bit is
        // set.
        long modelFlags = flags & 0x84000L;
        boolean isCheckBoxEnabled;
        boolean isExtensionAvailableVisible;
        String info;
        String loaderMessage;
        boolean hasSubscription;
        boolean hasInfo;
        boolean hasTag;
        Drawable walletBackground;
        boolean isPeerLayoutVisible;
        String tag;
        boolean isOngoing;
        boolean isLoading;
        boolean isQuotaExhaustedVisible;
        boolean isChecked;
        boolean isFabVisible;
        boolean isDetailsVisible;
        boolean isWalletInfoVisible;
        if (modelFlags != 0L) {
            ConversationDetail conversation;
            SubscriptionItem subscription;
            // With a model, each value comes from a RalteDexSheetViews helper. A null model leaves
            // every flag false and every text, the conversation and the subscription null.
            if (model != null) {
                isQuotaExhaustedVisible = RalteDexSheetViews.isQuotaExhaustedVisible(model);
                isPeerLayoutVisible = RalteDexSheetViews.isPeerLayoutVisible(model);
                isCheckBoxEnabled = RalteDexSheetViews.isCheckBoxEnabled(model);
                isExtensionAvailableVisible = RalteDexSheetViews.isExtensionAvailableVisible(model);
                isLoading = RalteDexSheetViews.isLoading(model);
                info = RalteDexSheetViews.info(model);
                isDetailsVisible = RalteDexSheetViews.isDetailsVisible(model);
                isChecked = RalteDexSheetViews.isChecked(model);
                loaderMessage = RalteDexSheetViews.loaderMessage(model);
                conversation = model.conversation;
                tag = RalteDexSheetViews.tag(model);
                subscription = RalteDexSheetViews.subscription(model);
            } else {
                isLoading = false;
                tag = null;
                conversation = null;
                isCheckBoxEnabled = false;
                isPeerLayoutVisible = false;
                isExtensionAvailableVisible = false;
                isQuotaExhaustedVisible = false;
                info = null;
                isDetailsVisible = false;
                isChecked = false;
                loaderMessage = null;
                subscription = null;
            }
            // The fab and actionText show whenever nothing is loading. A null model leaves
            // isLoading false, so they show in that case too.
            isFabVisible = !isLoading;
            // The info, tag and subscription values are tested only for presence. hasInfo and
            // hasTag also set the visibility of infoText and tagText.
            hasInfo = info != null;
            hasTag = tag != null;
            hasSubscription = subscription != null;
            if (modelFlags != 0L) {
                flags |= hasInfo ? 0x200000L : 0x100000L;
            }
            if ((flags & 0x84000L) != 0L) {
                if (hasSubscription) {
                    flags |= 0x20000000L;
                    flags |= 0x800000000L;
                } else {
                    flags |= 0x10000000L;
                    flags |= 0x400000000L;
                }
            }
            // A null conversation counts as not ongoing.
            if (conversation != null) {
                isOngoing = conversation.isOngoing();
            } else {
                isOngoing = false;
            }
            if ((flags & 0x84000L) != 0L) {
                flags |= isOngoing ? 0x800000L : 0x400000L;
            }
            // A subscription selects bg_rect_rounded_blue_10 and makes the wallet button
            // clickable. Without one, the button gets bg_rect_rounded_black_alpha10 and is not
            // clickable.
            walletBackground = DrawableUtils.getDrawable(peerWalletButton.getContext(), hasSubscription
                    ? R.drawable.bg_rect_rounded_blue_10
                    : R.drawable.bg_rect_rounded_black_alpha10);
            // hintText, extraText and summaryText all show or hide with this value.
            isWalletInfoVisible = hasSubscription;
        } else {
            isQuotaExhaustedVisible = false;
            isOngoing = false;
            isChecked = false;
            hasInfo = false;
            isCheckBoxEnabled = false;
            tag = null;
            walletBackground = null;
            isLoading = false;
            isPeerLayoutVisible = false;
            isExtensionAvailableVisible = false;
            info = null;
            isDetailsVisible = false;
            loaderMessage = null;
            hasSubscription = false;
            isWalletInfoVisible = false;
            isFabVisible = false;
            hasTag = false;
        }

        // The config texts are reloaded only when the config bit or the invalidateAll bit is set.
        // A null config still reaches the write step, so all six text views get null.
        long dataFlags = flags & 0x88000L;
        String extensionTitle;
        String statusLabel;
        String quotaDesc;
        String quotaTitle;
        String extensionDesc2;
        String extensionDesc;
        if (dataFlags != 0L && data != null) {
            extensionDesc2 = data.getText("peer_chat__extension_available_desc2_bottomsheet");
            quotaDesc = data.getText("peer_chat__extension_quota_exhaust_desc");
            extensionDesc = data.getText("peer_chat__extension_available_desc_bottomsheet");
            quotaTitle = data.getText("peer_chat__extension_quota_exhaust_title");
            // Unlike the other five texts, the status label comes from a helper that reads the
            // whole config rather than a single key.
            statusLabel = RalteDexSheetViews.statusText(data);
            extensionTitle = data.getText("peer_chat__extension_available_title_bottomsheet");
        } else {
            extensionDesc2 = null;
            extensionDesc = null;
            quotaDesc = null;
            extensionTitle = null;
            statusLabel = null;
            quotaTitle = null;
        }

        long summaryFlags = flags & 0x90000L;
        long rowFlags = flags & 0x84000L;
        boolean isBottomBarVisible;
        boolean isOngoingViewVisible;
        if (rowFlags != 0L) {
            // The bottom bar shows when either info or tag is present. For example, info null and
            // tag set gives true, and both null gives false.
            isBottomBarVisible = !hasInfo ? hasTag : true;
            // ivPeerIcon and captionText show only for an ongoing conversation that is not
            // loading. Ongoing with isLoading true gives false.
            isOngoingViewVisible = isOngoing ? isFabVisible : false;
        } else {
            isOngoingViewVisible = false;
            isBottomBarVisible = false;
        }

        // Each write step uses the same mask as the values it writes, so a pass touches only the
        // views whose inputs changed. Bit 0x80000 is in every mask, so a full pass writes them
        // all.
        if ((flags & 0x80820L) != 0L) {
            ViewUtils.setVisible(titleView, isTitleVisible);
        }
        if ((flags & 0x80020L) != 0L) {
            ViewUtils.setBackground(titleView, itemExtensionTitleBg);
            titleView.setTextColor(itemExtensionTitleColor);
            ViewUtils.setBackground(subtitleView, itemExtensionSubtitleBg);
            subtitleView.setTextColor(itemExtensionSubtitleColor);
        }
        if ((flags & 0x80022L) != 0L) {
            // setOnClickListener makes a view clickable, so setClickable must come after it to
            // leave the state worked out above.
            titleView.setOnClickListener(longClick);
            titleView.setClickable(isTitleClickable);
        }
        if ((0x80220L & flags) != 0L) {
            subtitleView.setOnClickListener(click);
            subtitleView.setClickable(isExtensionRejected);
        }
        if (rowFlags != 0L) {
            // All these writes come from the model. They run together whenever the model or the
            // invalidateAll bit is set, even if only one derived value changed.
            ViewUtils.setEnabled(checkBox, isCheckBoxEnabled);
            CheckedBindingAdapter.setChecked(checkBox, isChecked);
            ViewUtils.setVisible(quotaExhaustedLayout, isQuotaExhaustedVisible);
            ViewUtils.setVisible(peerLayout, isPeerLayoutVisible);
            ViewUtils.setVisible(fab, isFabVisible);
            ViewUtils.setVisible(bottomBar, isBottomBarVisible);
            // The loader is shown or hidden through the root of its included binding. Its message
            // is set on that binding and reaches its views when the binding is executed at the end
            // of this pass.
            ViewUtils.setVisible(loaderLayout.getRoot(), isLoading);
            loaderLayout.setText(loaderMessage);
            ViewUtils.setVisible(ivPeerIcon, isOngoingViewVisible);
            ViewUtils.setVisible(extensionContainer, isDetailsVisible);
            ViewUtils.setBackground(peerWalletButton, walletBackground);
            peerWalletButton.setClickable(hasSubscription);
            ViewUtils.setVisible(extensionAvailableLayout, isExtensionAvailableVisible);
            ViewUtils.setVisible(detailsLayout, isDetailsVisible);
            ViewUtils.setVisible(infoText, hasInfo);
            TextBindingAdapters.setText(infoText, info);
            ViewUtils.setVisible(tagText, hasTag);
            TextBindingAdapters.setText(tagText, tag);
            ViewUtils.setVisible(hintText, isWalletInfoVisible);
            ViewUtils.setVisible(actionText, isFabVisible);
            ViewUtils.setVisible(extraText, isWalletInfoVisible);
            ViewUtils.setVisible(summaryText, isWalletInfoVisible);
            ViewUtils.setVisible(captionText, isOngoingViewVisible);
            // The enabled state of labelText follows the checkbox's enabled state.
            ViewUtils.setEnabled(labelText, isCheckBoxEnabled);
        }
        // The remaining texts come from the plain string setters, each under its own bit plus
        // 0x80000.
        if ((0x80008L & flags) != 0L) {
            TextBindingAdapters.setText(hintText, hint);
        }
        if ((0x80400L & flags) != 0L) {
            TextBindingAdapters.setText(headerText, title);
        }
        if (dataFlags != 0L) {
            TextBindingAdapters.setText(quotaExhaustedDescText, quotaDesc);
            TextBindingAdapters.setText(extensionDescText, extensionDesc);
            TextBindingAdapters.setText(extensionDesc2Text, extensionDesc2);
            TextBindingAdapters.setText(extensionTitleText, extensionTitle);
            TextBindingAdapters.setText(statusText, statusLabel);
            TextBindingAdapters.setText(quotaExhaustedTitleText, quotaTitle);
        }
        if (summaryFlags != 0L) {
            TextBindingAdapters.setText(summaryText, summary);
        }
        if ((0x82000L & flags) != 0L) {
            TextBindingAdapters.setText(subtitleText, subtitle);
        }
        if ((0x81000L & flags) != 0L) {
            TextBindingAdapters.setText(captionText, caption);
        }
        if ((flags & 0x80010L) != 0L) {
            TextBindingAdapters.setText(labelText, label);
        }
        // Runs the loader binding's pending work now, so the visibility and message set above take
        // effect within this same pass.
        executeBindingsOn(loaderLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bits or the included loader has
        // pending work of its own.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x80000 alone is in every mask and forces a full
            // rewrite. The loader is invalidated as well so that its own views are rewritten too.
            dirtyFlags = 0x80000L;
        }
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Forwards the owner so the loader binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(owner);
        loaderLayout.setLifecycleOwner(owner);
    }

    @Override
    public void setItem(ChatExtensionBannerViewState value) {
        // Bit 0x20. The banner item drives the colors, backgrounds, clickability and visibility of
        // titleView and subtitleView.
        this.item = value;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * This setter and the four that follow change no field and set no bit, so calling them has no
     * effect on the views.
     */
    @Override
    public void setSelected(Boolean value) {
    }

    @Override
    public void setSecondClickListener(View.OnClickListener listener) {
    }

    @Override
    public void setHint(String value) {
    }

    @Override
    public void setSummary(String value) {
    }

    @Override
    public void setVisible(Boolean value) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the same ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (30 == variableId) {
            setTitle((String) variable);
        } else if (69 == variableId) {
            setEnabled((Boolean) variable);
        } else if (121 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (122 == variableId) {
            setLongClickListener((View.OnClickListener) variable);
        } else if (138 == variableId) {
            setViewModel((RalteDexConfig) variable);
        } else if (139 == variableId) {
            setModel((RalteDexViewState) variable);
        } else if (140 == variableId) {
            setSubtitle((String) variable);
        } else if (162 == variableId) {
            setCaption((String) variable);
        } else if (186 == variableId) {
            setLabel((String) variable);
        } else if (189 == variableId) {
            setFooter((String) variable);
        } else if (203 == variableId) {
            setDescription((String) variable);
        } else if (19 == variableId) {
            setItem((ChatExtensionBannerViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change and never triggers a
        // rebind.
        return false;
    }
}
