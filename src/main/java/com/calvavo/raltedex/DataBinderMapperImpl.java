/*
 * Builds the data-binding object for one of twelve raltedex layouts from a layout resource id and
 * its root view, and maps a root view's tag string back to its layout resource id. A resource id
 * first becomes a local index through layoutIds; that index picks the only tag string the view may
 * carry before a binding is created. getLayoutId uses the separate InnerLayoutIdLookup table, so
 * both tables and the switch have to be edited together. Unknown ids return null and unknown tags
 * return 0.
 */
package com.calvavo.raltedex;

import util.BindingByName;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.CopyDeleteBindingImpl;
import app.binding2.FeedbackOptionsBindingImpl;
import app.binding2.LoaderTextBindingImpl;
import app.binding2.RalteDexGuidelinesBinding;
import app.binding2.StickerBindingImpl;
import app.binding2.TextViewBindingImpl;
import app.binding2.WebViewLoaderBindingImpl;

import com.calvavo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local index from 1 to 12. Index 0 cannot be used, since
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not handled
   * here".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    layoutIds.put(R.layout.banner_raltedex_extension, 1);
    layoutIds.put(R.layout.chat_feedback, 2);
    layoutIds.put(R.layout.favorite_message, 3);
    layoutIds.put(R.layout.fragment_raltedex, 4);
    layoutIds.put(R.layout.fragment_webview_bottom_sheet, 5);
    layoutIds.put(R.layout.item_extend_session_duration, 6);
    layoutIds.put(R.layout.item_sticker, 7);
    layoutIds.put(R.layout.layout_loader_peer_chat, 8);
    layoutIds.put(R.layout.list_item_favorite, 9);
    layoutIds.put(R.layout.raltedex_guidelines, 10);
    layoutIds.put(R.layout.raltedex_guidelines_dialog, 11);
    layoutIds.put(R.layout.sticker_affirmation, 12);
  }

  /**
   * Returns the same seven dependency mappers as the profile module, each newly created on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvavo.analytics.DataBinderMapperImpl());
    result.add(new com.calvavo.base.DataBinderMapperImpl());
    result.add(new com.calvavo.commonui.DataBinderMapperImpl());
    result.add(new com.calvavo.core.DataBinderMapperImpl());
    result.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
    result.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
    return result;
  }

  /**
   * For example, R.layout.item_sticker maps to index 7. A view tagged "layout/item_sticker_0" then
   * gets a new StickerBindingImpl, and any other non-null tag throws IllegalArgumentException that
   * names item_sticker and includes the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A zero index skips all tag handling, so the view may be untagged when its layout is not one
    // of the twelve.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on a known layout gives a RuntimeException rather than the per-layout
      // IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/banner_raltedex_extension_0".equals(tag)) {
            // Cases that use BindingByName.bind name their class by a string literal, so a renamed
            // or moved binding class shows up only when that layout is bound, not at compile time.
            return BindingByName.bind("app.binding2.ChatExtendQuestionBindingImpl", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner_raltedex_extension is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/chat_feedback_0".equals(tag)) {
            return new FeedbackOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_feedback is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/favorite_message_0".equals(tag)) {
            return BindingByName.bind("app.binding2.StarredMessagesBindingImpl", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for favorite_message is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_raltedex_0".equals(tag)) {
            return BindingByName.bind("app.binding2.ChatFragmentBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_raltedex is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_webview_bottom_sheet_0".equals(tag)) {
            return new WebViewLoaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_bottom_sheet is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_extend_session_duration_0".equals(tag)) {
            return new TextViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_extend_session_duration is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_sticker_0".equals(tag)) {
            return new StickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/layout_loader_peer_chat_0".equals(tag)) {
            return new LoaderTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loader_peer_chat is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/list_item_favorite_0".equals(tag)) {
            return new CopyDeleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_favorite is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/raltedex_guidelines_0".equals(tag)) {
            return BindingByName.bind("app.binding2.RalteDexExtensionBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for raltedex_guidelines is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/raltedex_guidelines_dialog_0".equals(tag)) {
            return new RalteDexGuidelinesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for raltedex_guidelines_dialog is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/sticker_affirmation_0".equals(tag)) {
            return BindingByName.bind("app.binding2.StickerAffirmationBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sticker_affirmation is invalid. Received: " + tag);
        }
      }
    }
    // Only ids missing from layoutIds get here, because each of cases 1 to 12 returns or throws.
    return null;
  }

  /**
   * Returns null for a null or empty array, and throws only when a known layout's first view has
   * no tag. In every other case it still returns null, because none of these layouts is bound from
   * several root views here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Null and unknown tags both return 0. For example, "layout/chat_feedback_0" gives
   * R.layout.chat_feedback.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because this table is a static field of a nested class, it is filled when getLayoutId first
   * reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Its twelve keys must match the tags tested in getDataBinder, and its values must match the
     * keys of layoutIds, or a tag and its layout id would disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/banner_raltedex_extension_0", R.layout.banner_raltedex_extension);
      sKeys.put("layout/chat_feedback_0", R.layout.chat_feedback);
      sKeys.put("layout/favorite_message_0", R.layout.favorite_message);
      sKeys.put("layout/fragment_raltedex_0", R.layout.fragment_raltedex);
      sKeys.put("layout/fragment_webview_bottom_sheet_0", R.layout.fragment_webview_bottom_sheet);
      sKeys.put("layout/item_extend_session_duration_0", R.layout.item_extend_session_duration);
      sKeys.put("layout/item_sticker_0", R.layout.item_sticker);
      sKeys.put("layout/layout_loader_peer_chat_0", R.layout.layout_loader_peer_chat);
      sKeys.put("layout/list_item_favorite_0", R.layout.list_item_favorite);
      sKeys.put("layout/raltedex_guidelines_0", R.layout.raltedex_guidelines);
      sKeys.put("layout/raltedex_guidelines_dialog_0", R.layout.raltedex_guidelines_dialog);
      sKeys.put("layout/sticker_affirmation_0", R.layout.sticker_affirmation);
    }
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
