/*
 * Maps the settings module's nine layouts to their binding classes and tag strings for the
 * androidx DataBinderMapper lookup. The static layoutIds table turns a layout resource id into a
 * local index from 1 to 9. getDataBinder switches on that index and checks the view's tag before
 * it constructs the matching binding. getLayoutId goes the other way, from tag to layout id,
 * through LayoutTagLookup's map. Both tables are filled once in static initializers and are only
 * read afterwards.
 */
package com.calvavo.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding4.CardItemBindingImpl;
import app.binding4.FeedbackBindingImpl;
import app.binding4.HeaderBindingImpl;
import app.binding4.ImageBindingImpl;
import app.binding4.InputBindingImpl;
import app.binding4.NotificationSettingsBottomSheetBindingImpl;
import app.binding4.ProgressBindingImpl;
import app.binding4.SocialSettingsBindingImpl;
import app.binding4.TitleBindingImpl;
import util.LayoutTagMapFiller;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local case indexes 1 to 9. SparseIntArray.get
   * returns 0 for an absent key, so 0 cannot serve as an index and instead means the layout is not
   * registered here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.fragment_feedback, 1);
    layoutIds.put(R.layout.fragment_settings, 2);
    layoutIds.put(R.layout.list_item_app_version, 3);
    layoutIds.put(R.layout.list_item_divider, 4);
    layoutIds.put(R.layout.list_item_edit_nickname, 5);
    layoutIds.put(R.layout.list_item_footer, 6);
    layoutIds.put(R.layout.list_item_notification_time_slot, 7);
    layoutIds.put(R.layout.list_item_setting, 8);
    layoutIds.put(R.layout.notification_settings_bottom_sheet, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call, sized to exactly the eight mappers added. The first is
    // the androidx base-adapters mapper and the rest belong to other modules of the app.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvavo.analytics.DataBinderMapperImpl());
    result.add(new com.calvavo.base.DataBinderMapperImpl());
    result.add(new com.calvavo.beldaza.DataBinderMapperImpl());
    result.add(new com.calvavo.commonui.DataBinderMapperImpl());
    result.add(new com.calvavo.core.DataBinderMapperImpl());
    result.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
    result.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: R.layout.list_item_footer gives 6, so the tag must equal
    // "layout/list_item_footer_0" and a HeaderBindingImpl is returned. An id missing from the
    // table gives 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout that is registered here but whose view has no tag throws rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only its _0 tag. Any other tag for a known layout throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/list_item_app_version_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_app_version is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/list_item_divider_0".equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_divider is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/list_item_edit_nickname_0".equals(tag)) {
            return new InputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_edit_nickname is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/list_item_footer_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_footer is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/list_item_notification_time_slot_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification_time_slot is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/list_item_setting_0".equals(tag)) {
            return new SocialSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_setting is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/notification_settings_bottom_sheet_0".equals(tag)) {
            return new NotificationSettingsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_settings_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not register.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only views[0]'s tag is checked, and no branch builds a binding, so this overload returns
    // null whenever it does not throw.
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

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutTagLookup's static field runs its static initializer, so the tag map
    // is built on the first getLayoutId call.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagLookup {
    /**
     * Maps each tag string back to its layout resource id, the reverse of the tag checks in
     * getDataBinder.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(9);

    static {
      // Eight layout and tag pairs go to LayoutTagMapFiller in two calls of four, with the map as
      // the second argument. The ninth pair is put directly below.
      LayoutTagMapFiller.fill(R.layout.fragment_feedback, tagToLayoutId, "layout/fragment_feedback_0",
      R.layout.fragment_settings, "layout/fragment_settings_0",
      R.layout.list_item_app_version, "layout/list_item_app_version_0",
      R.layout.list_item_divider, "layout/list_item_divider_0");
      LayoutTagMapFiller.fill(R.layout.list_item_edit_nickname, tagToLayoutId, "layout/list_item_edit_nickname_0",
      R.layout.list_item_footer, "layout/list_item_footer_0",
      R.layout.list_item_notification_time_slot, "layout/list_item_notification_time_slot_0",
      R.layout.list_item_setting, "layout/list_item_setting_0");
      tagToLayoutId.put("layout/notification_settings_bottom_sheet_0", R.layout.notification_settings_bottom_sheet);
    }
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
