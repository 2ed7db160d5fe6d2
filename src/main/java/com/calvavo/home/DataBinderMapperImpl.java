/*
 * Maps layout resource ids and layout tag strings to binding objects for 53 layouts, as an
 * androidx DataBinderMapper. A static SparseIntArray turns each layout resource id into a local
 * index from 1 to 53. getDataBinder switches on that index and checks that the root view's tag is
 * the exact expected string before it builds a binding. The binding is built either with a direct
 * constructor or through BindingByName.bind with a class name string. getLayoutId goes the other
 * way, from tag to resource id, through LayoutTagMap.KEYS. collectDependencies lists the mappers
 * of twelve other modules.
 */
package com.calvavo.home;

import util.BindingByName;

import app.binding.AdvertPointBinding;
import app.binding.ActionButtonsBinding2;
import app.binding.AdviserOptionBinding;
import app.binding.AvatarBinding;
import app.binding.AvatarBottomSheetBindingImpl;
import app.binding.BackgroundImageBinding;
import app.binding.BannerBinding;
import app.binding.BriefcaseValidateBinding;
import app.binding.CardContentBinding;
import app.binding.CarouselItemBinding;
import app.binding.ChatRequestBinding;
import app.binding.ChatRequestCardBinding;
import app.binding.ChatRequestWidgetBindingImpl;
import app.binding.ContinueButtonBindingImpl;
import app.binding.CongratsBinding;
import app.binding.CreateChatRequestBinding;
import app.binding.CriteriaStepsBinding;
import app.binding.DashboardHeaderBinding;
import app.binding.EmptyFrameBinding;
import app.binding.InspireWallLimitBindingImpl;
import app.binding.IssueTagBinding;
import app.binding.LoadingRecyclerBinding;
import app.binding.LogoHeadingBinding;
import app.binding.MainTabsBinding;
import app.binding.NewFeatureBinding;
import app.binding.NoNewChatRequestsBinding;
import app.binding.NoNotificationsBinding;
import app.binding.PremiumBannerBinding;
import app.binding.ProfileDetailsBinding;
import app.binding.RecyclerLoaderBinding;
import app.binding.ReconnectAvatarBinding;
import app.binding.RefreshableListBinding;
import app.binding.StatsBinding;
import app.binding.TextBinding;
import app.binding.TitleBannerBinding;
import app.binding.TitleViewBinding;
import app.binding.TwoLineBinding;
import app.binding.UserCardBinding;
import app.binding.ViewPairBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The two static tables and the switch in getDataBinder are keyed by the same 53 layouts, and all
 * three must stay in step. A layout that is in KEYS but not in INTERNAL_LAYOUT_ID_LOOKUP would
 * resolve in getLayoutId but get null from getDataBinder. A lookup index with no matching case
 * would also fall through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> local index used by getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  /**
   * Nested holder for the tag-to-id table, read only by getLayoutId. Its static block runs when
   * the class is first used, so the map exists before any lookup reads it. Its keys are the same
   * tag strings that getDataBinder compares against view tags, so the two must be edited together.
   */
  public static class LayoutTagMap {
    // Layout tag -> layout resource id
    public static final HashMap<String, Integer> KEYS;

    static {
      // The capacity hint of 53 equals the number of entries put below, one per layout in
      // INTERNAL_LAYOUT_ID_LOOKUP. Each value is an R.layout constant, so the map always resolves
      // to real resource ids of this module.
      KEYS = new HashMap<String, Integer>(53);
      // Every key has the form "layout/" plus the layout file name plus "_0". For example,
      // chat_request_fab becomes "layout/chat_request_fab_0". A tag without the prefix or the
      // suffix will not match.
      KEYS.put("layout/chat_request_fab_0", R.layout.chat_request_fab);
      KEYS.put("layout/dialog_org_id_lock_0", R.layout.dialog_org_id_lock);
      KEYS.put("layout/dialog_org_id_successful_0", R.layout.dialog_org_id_successful);
      KEYS.put("layout/feature_launching_bottom_sheet_0", R.layout.feature_launching_bottom_sheet);
      KEYS.put("layout/fragment_advisor_conversations_0", R.layout.fragment_advisor_conversations);
      KEYS.put("layout/fragment_chat_request_bottomsheet_0", R.layout.fragment_chat_request_bottomsheet);
      KEYS.put("layout/fragment_chat_request_error_0", R.layout.fragment_chat_request_error);
      KEYS.put("layout/fragment_chat_request_feelings_0", R.layout.fragment_chat_request_feelings);
      KEYS.put("layout/fragment_chat_request_finding_mwarrior_0", R.layout.fragment_chat_request_finding_mwarrior);
      KEYS.put("layout/fragment_chat_request_intro_0", R.layout.fragment_chat_request_intro);
      KEYS.put("layout/fragment_chat_request_issues_0", R.layout.fragment_chat_request_issues);
      KEYS.put("layout/fragment_chat_request_limit_0", R.layout.fragment_chat_request_limit);
      KEYS.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
      KEYS.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      KEYS.put("layout/fragment_fav_mwarriors_0", R.layout.fragment_fav_mwarriors);
      KEYS.put("layout/fragment_home_0", R.layout.fragment_home);
      KEYS.put("layout/fragment_home_adviser_0", R.layout.fragment_home_adviser);
      KEYS.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      KEYS.put("layout/fragment_profile_0", R.layout.fragment_profile);
      KEYS.put("layout/fragment_user_conversations_0", R.layout.fragment_user_conversations);
      KEYS.put("layout/include_chat_request_accepted_0", R.layout.include_chat_request_accepted);
      KEYS.put("layout/include_chat_request_processing_0", R.layout.include_chat_request_processing);
      KEYS.put("layout/include_chat_request_steps_title_0", R.layout.include_chat_request_steps_title);
      KEYS.put("layout/item_alert_card_0", R.layout.item_alert_card);
      KEYS.put("layout/item_banner_card_0", R.layout.item_banner_card);
      KEYS.put("layout/item_bottomsheet_chat_request_0", R.layout.item_bottomsheet_chat_request);
      KEYS.put("layout/item_carousel_card_0", R.layout.item_carousel_card);
      KEYS.put("layout/item_chat_request_bottomsheet_header_0", R.layout.item_chat_request_bottomsheet_header);
      KEYS.put("layout/item_feedback_0", R.layout.item_feedback);
      KEYS.put("layout/item_no_fab_mwarrior_0", R.layout.item_no_fab_mwarrior);
      KEYS.put("layout/item_no_new_chat_requests_0", R.layout.item_no_new_chat_requests);
      KEYS.put("layout/item_section_carousel_0", R.layout.item_section_carousel);
      KEYS.put("layout/item_section_footer_0", R.layout.item_section_footer);
      KEYS.put("layout/item_simple_section_0", R.layout.item_simple_section);
      KEYS.put("layout/item_stats_section_0", R.layout.item_stats_section);
      KEYS.put("layout/item_wallet_0", R.layout.item_wallet);
      KEYS.put("layout/layout_new_feature_detail_0", R.layout.layout_new_feature_detail);
      KEYS.put("layout/layout_unlock_reward_optional_0", R.layout.layout_unlock_reward_optional);
      KEYS.put("layout/list_item_advisor_become_0", R.layout.list_item_advisor_become);
      KEYS.put("layout/list_item_advisor_header_0", R.layout.list_item_advisor_header);
      KEYS.put("layout/list_item_advisor_opt_0", R.layout.list_item_advisor_opt);
      KEYS.put("layout/list_item_conversation_0", R.layout.list_item_conversation);
      KEYS.put("layout/list_item_empty_view_0", R.layout.list_item_empty_view);
      KEYS.put("layout/list_item_fav_mwarrior_0", R.layout.list_item_fav_mwarrior);
      KEYS.put("layout/list_item_feeling_0", R.layout.list_item_feeling);
      KEYS.put("layout/list_item_home_title_0", R.layout.list_item_home_title);
      KEYS.put("layout/list_item_issue_0", R.layout.list_item_issue);
      KEYS.put("layout/list_item_notification_0", R.layout.list_item_notification);
      KEYS.put("layout/list_item_past_chat_header_0", R.layout.list_item_past_chat_header);
      KEYS.put("layout/list_item_user_avatar_0", R.layout.list_item_user_avatar);
      KEYS.put("layout/mwarrior_criteria_bottom_sheet_0", R.layout.mwarrior_criteria_bottom_sheet);
      KEYS.put("layout/org_id_bottom_sheet_0", R.layout.org_id_bottom_sheet);
      KEYS.put("layout/user_avatar_bottom_sheet_0", R.layout.user_avatar_bottom_sheet);
    }
  }

  static {
    // Local indices run without gaps from 1 to 53, in the same order as KEYS and the switch cases.
    // Index 0 is never assigned because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder reads 0 as "not a layout of this mapper".
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);
    // Adding a layout takes three matching edits: a KEYS entry, a new index here, and a case for
    // that index in getDataBinder. Reusing an index would send two layouts to the same case, where
    // the tag check would then reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_request_fab, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_org_id_lock, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_org_id_successful, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_launching_bottom_sheet, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advisor_conversations, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_request_bottomsheet, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_request_error, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_request_feelings, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_request_finding_mwarrior, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_request_intro, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_request_issues, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_request_limit, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_list, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fav_mwarriors, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_adviser, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_conversations, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_chat_request_accepted, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_chat_request_processing, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_chat_request_steps_title, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alert_card, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_card, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottomsheet_chat_request, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_card, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_request_bottomsheet_header, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_fab_mwarrior, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_new_chat_requests, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_carousel, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_footer, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_section, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stats_section, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_feature_detail, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unlock_reward_optional, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_advisor_become, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_advisor_header, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_advisor_opt, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_conversation, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_empty_view, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_fav_mwarrior, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feeling, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_title, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_issue, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_past_chat_header, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_avatar, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mwarrior_criteria_bottom_sheet, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.org_id_bottom_sheet, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_avatar_bottom_sheet, 53);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The baseAdapters mapper comes from the androidx data binding library itself. Every other
    // entry is a com.calvavo module mapper with the same class name in a different package, so
    // each has to be written fully qualified here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvavo.analytics.DataBinderMapperImpl());
    result.add(new com.calvavo.base.DataBinderMapperImpl());
    result.add(new com.calvavo.commonui.DataBinderMapperImpl());
    result.add(new com.calvavo.core.DataBinderMapperImpl());
    result.add(new com.calvavo.corners.DataBinderMapperImpl());
    result.add(new com.calvavo.inspire.DataBinderMapperImpl());
    result.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
    result.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
    result.add(new com.calvavo.raltedex.DataBinderMapperImpl());
    result.add(new com.calvavo.settings.DataBinderMapperImpl());
    result.add(new com.calvavo.snugglesbot.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id this module does not know yields 0 here and goes straight to the final return null,
    // which signals that this mapper does not handle the id. For example, a layout id owned by the
    // settings module is never looked at further here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module, so views of other
      // modules never have their tags examined or rejected here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout with no tag is an error rather than a null result. The layout
        // id claims a layout of this module, but the view cannot prove it.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag and throws IllegalArgumentException with the layout name
      // and the received tag otherwise. For example, id R.layout.fragment_home gives index 16, and
      // the tag must equal "layout/fragment_home_0". A tag such as "layout/fragment_home_1" would
      // throw.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/chat_request_fab_0".equals(tag)) {
            // This is the only case that wraps the single view in a one-element array, because the
            // ViewPairBinding constructor used here takes View[]. The array overload below builds
            // the same class from all of its views.
            return new ViewPairBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for chat_request_fab is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_org_id_lock_0".equals(tag)) {
            return new BriefcaseValidateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_org_id_lock is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_org_id_successful_0".equals(tag)) {
            return new CongratsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_org_id_successful is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/feature_launching_bottom_sheet_0".equals(tag)) {
            return new NewFeatureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feature_launching_bottom_sheet is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_advisor_conversations_0".equals(tag)) {
            // This class is named with its full package, binding, and not imported. That package
            // differs from the imported app.binding classes, so moving it requires changing this
            // line.
            return new binding.AdvisorConversationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advisor_conversations is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_chat_request_bottomsheet_0".equals(tag)) {
            return new RecyclerLoaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_request_bottomsheet is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_chat_request_error_0".equals(tag)) {
            return new CreateChatRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_request_error is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_chat_request_feelings_0".equals(tag)) {
            // Built through BindingByName.bind from a class name held in a string, not by a
            // constructor call. The compiler cannot check that the string still names a class, so
            // renaming or moving that class will not update this literal.
            return BindingByName.bind("app.binding.ChatRequestStepsBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_request_feelings is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_chat_request_finding_mwarrior_0".equals(tag)) {
            // The string's package prefix here is binding., not app.binding. as in the other name
            // strings, so it has to match wherever that class actually lives.
            return BindingByName.bind("binding.ChatRequestFindingBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_request_finding_mwarrior is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_chat_request_intro_0".equals(tag)) {
            // Fully qualified and not imported, as with the other app.binding classes written in
            // full in this switch.
            return new app.binding.ChatRequestAvailableBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_request_intro is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_chat_request_issues_0".equals(tag)) {
            // The name string here ends in Impl. Whatever class name it holds is passed unchanged
            // to BindingByName.bind, so the exact spelling matters.
            return BindingByName.bind("app.binding.CreateChatRequestBindingImpl", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_request_issues is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_chat_request_limit_0".equals(tag)) {
            // One of several cases that construct an imported class whose name ends in Impl
            // directly, unlike case 11, which reaches its Impl class by name.
            return new InspireWallLimitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_request_limit is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_conversation_list_0".equals(tag)) {
            return new MainTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_fav_mwarriors_0".equals(tag)) {
            return new RefreshableListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fav_mwarriors is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_home_0".equals(tag)) {
            // Built by name, like cases 8, 9, 11, 18, 21, 22, 36 and 38. In each of these, the
            // result is whatever BindingByName.bind returns for the given string, component and
            // view.
            return BindingByName.bind("app.binding.NavTabsBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_home_adviser_0".equals(tag)) {
            return new LoadingRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_adviser is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return BindingByName.bind("app.binding.NotificationsBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_profile_0".equals(tag)) {
            // Fully qualified rather than imported. It stays separate from the other Profile-named
            // binding classes imported above.
            return new app.binding.ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_user_conversations_0".equals(tag)) {
            // This is the second class taken from the binding package, after case 5. Both are
            // written in full because they are not imported.
            return new binding.UserConversationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_conversations is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/include_chat_request_accepted_0".equals(tag)) {
            // The class name string is kept separate from the layout name in the tag check. Only
            // the tag decides which case runs, and only the string decides what gets built.
            return BindingByName.bind("app.binding.MwarriorProfileBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_chat_request_accepted is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/include_chat_request_processing_0".equals(tag)) {
            return BindingByName.bind("app.binding.ChatRequestAcceptedBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_chat_request_processing is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/include_chat_request_steps_title_0".equals(tag)) {
            return new TwoLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_chat_request_steps_title is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_alert_card_0".equals(tag)) {
            return new BannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alert_card is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_banner_card_0".equals(tag)) {
            // Constructed directly from an imported class. Whether a layout uses a constructor or
            // a name string has no effect on the tag check above it, which is the same in every
            // case.
            return new ChatRequestWidgetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_card is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_bottomsheet_chat_request_0".equals(tag)) {
            return new app.binding.ChatRequestItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bottomsheet_chat_request is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_carousel_card_0".equals(tag)) {
            return new CardContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_carousel_card is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_chat_request_bottomsheet_header_0".equals(tag)) {
            return new ChatRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_request_bottomsheet_header is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new PremiumBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_no_fab_mwarrior_0".equals(tag)) {
            return new NoNotificationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_no_fab_mwarrior is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_no_new_chat_requests_0".equals(tag)) {
            return new NoNewChatRequestsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_no_new_chat_requests is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_section_carousel_0".equals(tag)) {
            return new CarouselItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_carousel is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_section_footer_0".equals(tag)) {
            return new TitleBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_footer is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_simple_section_0".equals(tag)) {
            return new BackgroundImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_section is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_stats_section_0".equals(tag)) {
            return new StatsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_stats_section is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_wallet_0".equals(tag)) {
            // Another by-name case. If the named class cannot be found, what happens is up to
            // BindingByName.bind, not to this switch.
            return BindingByName.bind("app.binding.ProfileHeaderBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/layout_new_feature_detail_0".equals(tag)) {
            return new LogoHeadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_feature_detail is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/layout_unlock_reward_optional_0".equals(tag)) {
            // The name string ends in Impl, as in case 11. It must stay exact, since no import or
            // compile check covers it.
            return BindingByName.bind("app.binding.ErrorStateBindingImpl", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_unlock_reward_optional is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/list_item_advisor_become_0".equals(tag)) {
            return new ContinueButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_advisor_become is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/list_item_advisor_header_0".equals(tag)) {
            return new AdviserOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_advisor_header is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/list_item_advisor_opt_0".equals(tag)) {
            return new AdvertPointBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_advisor_opt is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/list_item_conversation_0".equals(tag)) {
            return new ProfileDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_conversation is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/list_item_empty_view_0".equals(tag)) {
            return new EmptyFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_empty_view is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/list_item_fav_mwarrior_0".equals(tag)) {
            return new ReconnectAvatarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_fav_mwarrior is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/list_item_feeling_0".equals(tag)) {
            return new UserCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feeling is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/list_item_home_title_0".equals(tag)) {
            return new TitleViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_title is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/list_item_issue_0".equals(tag)) {
            return new IssueTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_issue is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/list_item_notification_0".equals(tag)) {
            // Uses the imported ActionButtonsBinding2, whose name carries a digit suffix. The
            // identifier is used as written.
            return new ActionButtonsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/list_item_past_chat_header_0".equals(tag)) {
            return new TextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_past_chat_header is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/list_item_user_avatar_0".equals(tag)) {
            return new AvatarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user_avatar is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/mwarrior_criteria_bottom_sheet_0".equals(tag)) {
            return new CriteriaStepsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mwarrior_criteria_bottom_sheet is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/org_id_bottom_sheet_0".equals(tag)) {
            return new ChatRequestCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for org_id_bottom_sheet is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/user_avatar_bottom_sheet_0".equals(tag)) {
            // Last of the 53 cases. Every index from 1 to 53 in INTERNAL_LAYOUT_ID_LOOKUP has a
            // case, so a positive index always reaches either a return or a throw.
            return new AvatarBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_avatar_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. Every positive index returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. This also guards the views[0] read
    // below, which would otherwise throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are passed on to the
      // binding without being checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/chat_request_fab_0".equals(tag)) {
            // The whole array goes to the binding unchanged. For example, two root views tagged by
            // chat_request_fab give a ViewPairBinding over both, while the single-view overload
            // passes a one-element array.
            return new ViewPairBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for chat_request_fab is invalid. Received: " + tag);
        }
      }
    }
    // Returned both for ids outside this module and for this module's layouts other than
    // chat_request_fab. Only the index 1 case exists in this switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.KEYS.get(tag);
    // The null check comes before the Integer is unboxed to int. Without it, an unknown tag would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to a name. Every other value, positive or negative, yields null.
    return localId == 0 ? "_all" : null;
  }
}
