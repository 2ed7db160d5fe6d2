/*
 * Maps this module's 45 layouts to their data-binding classes in both directions. A layout
 * resource id becomes a local code from 1 to 45 through layoutIdToCode. The getDataBinder methods
 * switch on that code, check that the root view's tag reads layout/<name>_0, and build the binding
 * class for that layout; a layout id missing from the table yields null. getLayoutId goes the
 * other way, from that tag string back to the resource id, through InnerLayoutIdLookup.sKeys. Both
 * tables are static and filled once, so a layout must appear in both, with the same tag text as
 * its switch case, to bind by id and by tag.
 */
package com.calvavo.commonui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.ActionButtonBinding;
import app.databinding3.ActionLabelBinding;
import app.databinding3.BooleanTextBinding;
import app.databinding3.CheckBoxBinding;
import app.databinding3.ChatInputBinding;
import app.databinding3.ConnectBinding;
import app.databinding3.ContainerBinding;
import app.databinding3.DetailTextBinding;
import app.databinding3.DualButtonPanelBindingImpl;
import app.databinding3.DualTextBindingImpl;
import app.databinding3.FeedbackBinding;
import app.databinding3.FeedbackItemBinding;
import app.databinding3.ImageOnlyBinding;
import app.databinding3.ItemStatusBinding;
import app.databinding3.LabelTextBinding;
import app.databinding3.LoaderBinding;
import app.databinding3.LoaderBindingImpl;
import app.databinding3.LoaderTextBinding;
import app.databinding3.MarkerItemBinding;
import app.databinding3.MessageActionsBindingImpl;
import app.databinding3.MessageBubbleBinding;
import app.databinding3.NpsBinding;
import app.databinding3.PackItemBindingImpl;
import app.databinding3.PremiumMinBinding;
import app.databinding3.PremiumMinBinding2;
import app.databinding3.ProfileBinding;
import app.databinding3.ProgressButtonBindingImpl;
import app.databinding3.QuoteBinding;
import app.databinding3.QuoteBinding2;
import app.databinding3.QuoteCardBinding;
import app.databinding3.QuoteTabsBinding;
import app.databinding3.RatingScaleBinding;
import app.databinding3.ReportBottomSheetBinding;
import app.databinding3.ReportTagBinding;
import app.databinding3.SignupFormBinding;
import app.databinding3.SingleTextBinding;
import app.databinding3.SuccessBinding;
import app.databinding3.SuccessDialogBinding;
import app.databinding3.TextActionBindingImpl;
import app.databinding3.ToggleBinding;
import app.databinding3.ToolbarBinding2;
import app.databinding3.ToolbarBindingImpl;
import app.databinding3.TypingLoaderBinding;

import com.calvavo.R;

import util.BindingByName;
import util.LayoutTagMapFiller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, because both lookup tables are static. Every instance therefore answers
 * the same way, and creating extra instances costs only the object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local codes 1 to 45 that the getDataBinder
   * switches use. SparseIntArray.get returns 0 for a missing key, so no code may be 0: zero is
   * read as a layout this mapper does not own. The initial capacity of 45 equals the number of
   * puts below, so the static block fills the array without growing it.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(45);


  static {
    // Each code must match a case label in getDataBinder, and codes 41, 42 and 45 also in
    // getDataBinder(component, views, layoutId). Renumbering an entry without changing its case makes that layout bind
    // to a different class or to none.
    layoutIdToCode.put(R.layout.copy_resend_bottom_sheet, 1);
    layoutIdToCode.put(R.layout.dialog_post_positive_feedback_nps, 2);
    layoutIdToCode.put(R.layout.header_create_chat_request, 3);
    layoutIdToCode.put(R.layout.include_item_heading_h1, 4);
    layoutIdToCode.put(R.layout.include_item_heading_h2, 5);
    layoutIdToCode.put(R.layout.include_item_heading_h3, 6);
    layoutIdToCode.put(R.layout.include_item_heading_h4, 7);
    layoutIdToCode.put(R.layout.include_item_cytevia_message, 8);
    layoutIdToCode.put(R.layout.include_mantra_on_screen, 9);
    layoutIdToCode.put(R.layout.item_ask_query, 10);
    layoutIdToCode.put(R.layout.item_profile_feedback_card, 11);
    layoutIdToCode.put(R.layout.item_cytevia_response, 12);
    layoutIdToCode.put(R.layout.item_cytevia_user_input, 13);
    layoutIdToCode.put(R.layout.layout_active_subscription, 14);
    layoutIdToCode.put(R.layout.layout_add_to_fav_nudge, 15);
    layoutIdToCode.put(R.layout.layout_available_prem_mins, 16);
    layoutIdToCode.put(R.layout.layout_general_dialog, 17);
    layoutIdToCode.put(R.layout.layout_general_dialog_rev_cta, 18);
    // Codes 18 and 19 are two different layouts, layout_general_dialog_rev_cta and
    // layout_general_dialog_reverse_cta, each with its own tag and binding class. Swapping their
    // codes would pair each layout with the other's binding.
    layoutIdToCode.put(R.layout.layout_general_dialog_reverse_cta, 19);
    layoutIdToCode.put(R.layout.layout_item_quote, 20);
    layoutIdToCode.put(R.layout.layout_loader, 21);
    layoutIdToCode.put(R.layout.layout_nps, 22);
    layoutIdToCode.put(R.layout.layout_raltedex_reactions, 23);
    layoutIdToCode.put(R.layout.layout_premium_min_balance, 24);
    layoutIdToCode.put(R.layout.layout_quote_card, 25);
    layoutIdToCode.put(R.layout.layout_report_user_dialog, 26);
    layoutIdToCode.put(R.layout.layout_success_dialog, 27);
    layoutIdToCode.put(R.layout.layout_text_input_dialog, 28);
    layoutIdToCode.put(R.layout.list_item_become_mwarrior_criteria, 29);
    // Codes 30 and 31 are the only cases that get their binding from BindingByName with a
    // class-name string instead of calling a constructor.
    layoutIdToCode.put(R.layout.list_item_chat_message_received, 30);
    layoutIdToCode.put(R.layout.list_item_chat_message_sent, 31);
    layoutIdToCode.put(R.layout.list_item_chat_message_warning, 32);
    layoutIdToCode.put(R.layout.list_item_chat_transparent_resource, 33);
    layoutIdToCode.put(R.layout.list_item_guideline_accept, 34);
    layoutIdToCode.put(R.layout.list_item_mwarrior_criteria, 35);
    layoutIdToCode.put(R.layout.list_item_payment_nudge_peer_chat, 36);
    layoutIdToCode.put(R.layout.list_item_raltedex_guideline, 37);
    layoutIdToCode.put(R.layout.list_item_report_user_tags, 38);
    layoutIdToCode.put(R.layout.list_item_cytevia_typing, 39);
    layoutIdToCode.put(R.layout.profile_bottom_sheet, 40);
    layoutIdToCode.put(R.layout.view_app_bar, 41);
    layoutIdToCode.put(R.layout.view_chat_app_bar, 42);
    // Codes 43 and 44 sit next to the array-taking codes 41, 42 and 45, but they bind from a
    // single view and have no case in the View[] getDataBinder, so a View[] request for them
    // returns null.
    layoutIdToCode.put(R.layout.view_progress_loader, 43);
    layoutIdToCode.put(R.layout.view_progress_loader_overlay, 44);
    layoutIdToCode.put(R.layout.view_round_button, 45);
  }

  /**
   * Builds a new list holding one new mapper per dependency module, eight in all; the data-binding
   * library's base adapter mapper comes first. Layouts owned by those modules are resolved by
   * their own mappers, not by the tables in this class, so a module left off this list is not
   * reached through this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of add calls below; a ninth entry would only make the
    // list grow once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvavo.analytics.DataBinderMapperImpl());
    result.add(new com.calvavo.base.DataBinderMapperImpl());
    result.add(new com.calvavo.beldaza.DataBinderMapperImpl());
    result.add(new com.calvavo.core.DataBinderMapperImpl());
    result.add(new com.calvavo.datastore.DataBinderMapperImpl());
    result.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
    result.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns layoutId into a local code, requires the view's tag to be exactly layout/<name>_0 for
   * that layout, and then builds the matching binding from the component and the view. There are
   * three outcomes: a binding, null when the layout is not in the table, or an exception when the
   * tag is missing or names another layout. The three array-taking bindings are reached here too,
   * with the single view wrapped.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table reads as 0, so the > 0 test sends it straight to the
    // final return null without touching the view or its tag. This is why codes start at 1.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the code is known. A view without a tag therefore throws only
      // for layouts this mapper owns; for any other id the method returns null even when the view
      // has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names. For example, code 2,
      // dialog_post_positive_feedback_nps, builds QuoteCardBinding, and code 25,
      // layout_quote_card, builds QuoteTabsBinding. Go by this switch, not by names, when tracing
      // which class serves a layout.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/copy_resend_bottom_sheet_0".equals(tag)) {
            return new MessageActionsBindingImpl(component, view);
          }
          // Worked case: R.layout.copy_resend_bottom_sheet gives code 1. A view tagged
          // layout/layout_nps_0 passes the null check but fails equals, so this line throws, and
          // the message carries the tag that was received.
          throw new IllegalArgumentException("The tag for copy_resend_bottom_sheet is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_post_positive_feedback_nps_0".equals(tag)) {
            return new QuoteCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_positive_feedback_nps is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/header_create_chat_request_0".equals(tag)) {
            return new TextActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_create_chat_request is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/include_item_heading_h1_0".equals(tag)) {
            return new DualTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_heading_h1 is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/include_item_heading_h2_0".equals(tag)) {
            return new ToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_heading_h2 is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/include_item_heading_h3_0".equals(tag)) {
            return new BooleanTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_heading_h3 is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/include_item_heading_h4_0".equals(tag)) {
            return new DetailTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_heading_h4 is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/include_item_cytevia_message_0".equals(tag)) {
            return new MessageBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_cytevia_message is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/include_mantra_on_screen_0".equals(tag)) {
            // QuoteBinding2 serves include_mantra_on_screen here, while QuoteBinding serves
            // layout_item_quote at code 20. The two similar names belong to different layouts.
            return new QuoteBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_mantra_on_screen is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_ask_query_0".equals(tag)) {
            return new ActionLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_query is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/item_profile_feedback_card_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_feedback_card is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/item_cytevia_response_0".equals(tag)) {
            return new LabelTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cytevia_response is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_cytevia_user_input_0".equals(tag)) {
            return new ChatInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cytevia_user_input is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/layout_active_subscription_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_active_subscription is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/layout_add_to_fav_nudge_0".equals(tag)) {
            return new ConnectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_to_fav_nudge is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/layout_available_prem_mins_0".equals(tag)) {
            return new PackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_available_prem_mins is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/layout_general_dialog_0".equals(tag)) {
            // Codes 17 to 19 are the three general dialog variants, and each is bound by a
            // different class: NpsBinding, DualButtonPanelBindingImpl and SuccessBinding.
            return new NpsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_general_dialog is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/layout_general_dialog_rev_cta_0".equals(tag)) {
            return new DualButtonPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_general_dialog_rev_cta is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/layout_general_dialog_reverse_cta_0".equals(tag)) {
            return new SuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_general_dialog_reverse_cta is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/layout_item_quote_0".equals(tag)) {
            return new QuoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_quote is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/layout_loader_0".equals(tag)) {
            return new LoaderTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loader is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/layout_nps_0".equals(tag)) {
            return new RatingScaleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nps is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/layout_raltedex_reactions_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_raltedex_reactions is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/layout_premium_min_balance_0".equals(tag)) {
            // PremiumMinBinding2 belongs to code 24, while PremiumMinBinding belongs to code 36,
            // list_item_payment_nudge_peer_chat. Both are built from the single view.
            return new PremiumMinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_min_balance is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/layout_quote_card_0".equals(tag)) {
            return new QuoteTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_card is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/layout_report_user_dialog_0".equals(tag)) {
            return new ReportBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_user_dialog is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/layout_success_dialog_0".equals(tag)) {
            return new SuccessDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_success_dialog is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/layout_text_input_dialog_0".equals(tag)) {
            return new SignupFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_input_dialog is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/list_item_become_mwarrior_criteria_0".equals(tag)) {
            return new FeedbackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_become_mwarrior_criteria is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/list_item_chat_message_received_0".equals(tag)) {
            // ImageTextItemBinding names the chat screen's received-message state and comes in with
            // the chat: named by class until it lands.
            return BindingByName.bind("app.databinding3.ImageTextItemBinding", component, view);
          }
          // As in every case, a tag other than the expected one throws here before BindingByName
          // is reached, so the lookup by class name runs only when the tag matches.
          throw new IllegalArgumentException("The tag for list_item_chat_message_received is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/list_item_chat_message_sent_0".equals(tag)) {
            // MediaItemBindingImpl names the chat screen's sent-message state: named by class until
            // it lands with the chat.
            return BindingByName.bind("app.databinding3.MediaItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_message_sent is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/list_item_chat_message_warning_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_message_warning is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/list_item_chat_transparent_resource_0".equals(tag)) {
            return new ImageOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_transparent_resource is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/list_item_guideline_accept_0".equals(tag)) {
            return new CheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_guideline_accept is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/list_item_mwarrior_criteria_0".equals(tag)) {
            return new MarkerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_mwarrior_criteria is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/list_item_payment_nudge_peer_chat_0".equals(tag)) {
            return new PremiumMinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_nudge_peer_chat is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/list_item_raltedex_guideline_0".equals(tag)) {
            return new ItemStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_raltedex_guideline is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/list_item_report_user_tags_0".equals(tag)) {
            return new ReportTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_report_user_tags is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/list_item_cytevia_typing_0".equals(tag)) {
            return new TypingLoaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cytevia_typing is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/profile_bottom_sheet_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_bottom_sheet is invalid. Received: " + tag);
        }
        // These three bindings take an array of root views. A single view is wrapped in a
        // one-element array, and the same three codes are handled in the View[] getDataBinder.
        case  41: {
          if("layout/view_app_bar_0".equals(tag)) {
            // The one-element array gives this binding the same input it would get if the View[]
            // method were called with a single view.
            return new ToolbarBinding2(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_app_bar is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/view_chat_app_bar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_chat_app_bar is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/view_progress_loader_0".equals(tag)) {
            // LoaderBinding for view_progress_loader and LoaderBindingImpl for
            // view_progress_loader_overlay are two classes for two layouts, and each is built from
            // the single view.
            return new LoaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_progress_loader is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/view_progress_loader_overlay_0".equals(tag)) {
            return new LoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_progress_loader_overlay is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/view_round_button_0".equals(tag)) {
            // ProgressButtonBindingImpl is the third binding that takes its views as an array. The
            // same construction appears under code 45 in the View[] method, so a change to its
            // constructor touches both places.
            return new ProgressButtonBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_round_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, since every code from 1 to 45 has a case that returns or
    // throws. A new put in the static table without a matching case would also end here and return
    // null instead of throwing.
    return null;
  }

  /**
   * Uses the same table lookup as the single-view method, but only codes 41, 42 and 45 have cases,
   * and each passes the whole array to its binding. Only views[0] has its tag checked; the other
   * views reach the constructor without any check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, which keeps views[0] below from
    // indexing into an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Codes 1 to 40, 43 and 44 are in the table but have no case here. They still need a
      // non-null tag, or the line above throws, and then they fall through to return null. For
      // example, layout_loader, code 21, with a tagged array gives null.
      switch(localizedLayoutId) {
        case  41: {
          if("layout/view_app_bar_0".equals(tag)) {
            return new ToolbarBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_app_bar is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/view_chat_app_bar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_chat_app_bar is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/view_round_button_0".equals(tag)) {
            return new ProgressButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_round_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a layout tag string back to its resource id through InnerLayoutIdLookup.sKeys. The match
   * is exact: layout/layout_nps_0 gives R.layout.layout_nps, while layout/layout_nps_1 gives 0. A
   * null tag and an unknown tag both return 0, and neither throws.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initialiser, so the map is filled
    // before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing the null Integer that get returns for
    // a missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the tag table in a nested class means its 45 entries are built only when getLayoutId
   * first reads sKeys, not when DataBinderMapperImpl itself is initialised.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 45 makes HashMap round its table up to 64 slots, with a resize
     * threshold of 48 at the default 0.75 load factor, so all 45 tags fit without a resize. The
     * keys are the same layout/<name>_0 strings that the getDataBinder switches compare against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each call registers four layout tags with their layout ids.
      LayoutTagMapFiller.fill(
              R.layout.copy_resend_bottom_sheet,
              sKeys,
              "layout/copy_resend_bottom_sheet_0",
              R.layout.dialog_post_positive_feedback_nps,
              "layout/dialog_post_positive_feedback_nps_0",
              R.layout.header_create_chat_request,
              "layout/header_create_chat_request_0",
              R.layout.include_item_heading_h1,
              "layout/include_item_heading_h1_0"
      );
      // The arguments run in this order: the first layout id, the map, that layout's tag, then
      // three id-and-tag pairs. The map sits second, so keep each id directly before its own tag,
      // as every call here does.
      LayoutTagMapFiller.fill(
              R.layout.include_item_heading_h2,
              sKeys,
              "layout/include_item_heading_h2_0",
              R.layout.include_item_heading_h3,
              "layout/include_item_heading_h3_0",
              R.layout.include_item_heading_h4,
              "layout/include_item_heading_h4_0",
              R.layout.include_item_cytevia_message,
              "layout/include_item_cytevia_message_0"
      );
      LayoutTagMapFiller.fill(
              R.layout.include_mantra_on_screen,
              sKeys,
              "layout/include_mantra_on_screen_0",
              R.layout.item_ask_query,
              "layout/item_ask_query_0",
              R.layout.item_profile_feedback_card,
              "layout/item_profile_feedback_card_0",
              R.layout.item_cytevia_response,
              "layout/item_cytevia_response_0"
      );
      LayoutTagMapFiller.fill(
              R.layout.item_cytevia_user_input,
              sKeys,
              "layout/item_cytevia_user_input_0",
              R.layout.layout_active_subscription,
              "layout/layout_active_subscription_0",
              R.layout.layout_add_to_fav_nudge,
              "layout/layout_add_to_fav_nudge_0",
              R.layout.layout_available_prem_mins,
              "layout/layout_available_prem_mins_0"
      );
      LayoutTagMapFiller.fill(
              R.layout.layout_general_dialog,
              sKeys,
              "layout/layout_general_dialog_0",
              R.layout.layout_general_dialog_rev_cta,
              "layout/layout_general_dialog_rev_cta_0",
              R.layout.layout_general_dialog_reverse_cta,
              "layout/layout_general_dialog_reverse_cta_0",
              R.layout.layout_item_quote,
              "layout/layout_item_quote_0"
      );
      LayoutTagMapFiller.fill(
              R.layout.layout_loader,
              sKeys,
              "layout/layout_loader_0",
              R.layout.layout_nps,
              "layout/layout_nps_0",
              R.layout.layout_raltedex_reactions,
              "layout/layout_raltedex_reactions_0",
              R.layout.layout_premium_min_balance,
              "layout/layout_premium_min_balance_0"
      );
      LayoutTagMapFiller.fill(
              R.layout.layout_quote_card,
              sKeys,
              "layout/layout_quote_card_0",
              R.layout.layout_report_user_dialog,
              "layout/layout_report_user_dialog_0",
              R.layout.layout_success_dialog,
              "layout/layout_success_dialog_0",
              R.layout.layout_text_input_dialog,
              "layout/layout_text_input_dialog_0"
      );
      LayoutTagMapFiller.fill(
              R.layout.list_item_become_mwarrior_criteria,
              sKeys,
              "layout/list_item_become_mwarrior_criteria_0",
              R.layout.list_item_chat_message_received,
              "layout/list_item_chat_message_received_0",
              R.layout.list_item_chat_message_sent,
              "layout/list_item_chat_message_sent_0",
              R.layout.list_item_chat_message_warning,
              "layout/list_item_chat_message_warning_0"
      );
      LayoutTagMapFiller.fill(
              R.layout.list_item_chat_transparent_resource,
              sKeys,
              "layout/list_item_chat_transparent_resource_0",
              R.layout.list_item_guideline_accept,
              "layout/list_item_guideline_accept_0",
              R.layout.list_item_mwarrior_criteria,
              "layout/list_item_mwarrior_criteria_0",
              R.layout.list_item_payment_nudge_peer_chat,
              "layout/list_item_payment_nudge_peer_chat_0"
      );
      LayoutTagMapFiller.fill(
              R.layout.list_item_raltedex_guideline,
              sKeys,
              "layout/list_item_raltedex_guideline_0",
              R.layout.list_item_report_user_tags,
              "layout/list_item_report_user_tags_0",
              R.layout.list_item_cytevia_typing,
              "layout/list_item_cytevia_typing_0",
              R.layout.profile_bottom_sheet,
              "layout/profile_bottom_sheet_0"
      );
      // Eleven calls of four tags each cover 44 layouts. view_round_button, the 45th, is added on
      // its own below because no full group of four remains.
      LayoutTagMapFiller.fill(
              R.layout.view_app_bar,
              sKeys,
              "layout/view_app_bar_0",
              R.layout.view_chat_app_bar,
              "layout/view_chat_app_bar_0",
              R.layout.view_progress_loader,
              "layout/view_progress_loader_0",
              R.layout.view_progress_loader_overlay,
              "layout/view_progress_loader_overlay_0"
      );
      // Here the tag is the key and the layout id the value, the reverse of the fill calls, where
      // each id is written before its tag.
      sKeys.put("layout/view_round_button_0", R.layout.view_round_button);
    }
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    // No table is consulted, so every nonzero id maps to null, and callers receive null rather
    // than an exception.
    return localId == 0 ? "_all" : null;
  }
}
