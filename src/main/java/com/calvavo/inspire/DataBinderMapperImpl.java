/*
 * Resolves a layout resource id to one of fifteen local ids through layoutIds. It then checks that
 * the inflated view's tag equals "layout/<name>_0" for that layout and builds the matching
 * app.databinding binding. One binding is obtained through BindingByName.bind by class name, and
 * the rest by constructor. getLayoutId maps tag strings back to resource ids through the lazily
 * initialized InnerLayoutIdLookup.sKeys. The multi-view overload returns null after its tag check,
 * and collectDependencies returns seven mappers.
 */
package com.calvavo.inspire;

import util.BindingByName;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering from 1 leaves 0 free, which SparseIntArray.get returns for an unknown key, so
   * getDataBinder can tell a foreign layout from one of these fifteen.
   */
  private static final int LAYOUT_EMPTYVIEWFORCOMMENT = 1;

  private static final int LAYOUT_EMPTYVIEWFORPOST = 2;

  private static final int LAYOUT_FRAGMENTINSPIRE = 3;

  private static final int LAYOUT_FRAGMENTINSPIREIMAGEEXPANDED = 4;

  private static final int LAYOUT_FRAGMENTINSPIREPOST = 5;

  private static final int LAYOUT_FRAGMENTINSPIREPOSTDETAIL = 6;

  private static final int LAYOUT_INSPIRECHANNELITEM = 7;

  private static final int LAYOUT_INSPIREPOSTBOTTOMSHEET = 8;

  private static final int LAYOUT_ITEMCAROUSEL = 9;

  private static final int LAYOUT_ITEMCOMMENT = 10;

  private static final int LAYOUT_ITEMPOST = 11;

  private static final int LAYOUT_ITEMPOSTDETAILHEADER = 12;

  private static final int LAYOUT_ITEMPOSTFOOTER = 13;

  private static final int LAYOUT_ITEMSTORY = 14;

  private static final int LAYOUT_POSTACTIONSVIEW = 15;

  /**
   * Sized for the fifteen entries the static block below puts; it is filled at class
   * initialization, before any getDataBinder call can read it.
   */
  public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(15);

  static {
    // Keys are resource ids from com.calvavo.R. Values are the local ids the switch
    // dispatches on.
    layoutIds.put(com.calvavo.R.layout.empty_view_for_comment, LAYOUT_EMPTYVIEWFORCOMMENT);
    layoutIds.put(com.calvavo.R.layout.empty_view_for_post, LAYOUT_EMPTYVIEWFORPOST);
    layoutIds.put(com.calvavo.R.layout.fragment_inspire, LAYOUT_FRAGMENTINSPIRE);
    layoutIds.put(com.calvavo.R.layout.fragment_inspire_image_expanded, LAYOUT_FRAGMENTINSPIREIMAGEEXPANDED);
    layoutIds.put(com.calvavo.R.layout.fragment_inspire_post, LAYOUT_FRAGMENTINSPIREPOST);
    layoutIds.put(com.calvavo.R.layout.fragment_inspire_post_detail, LAYOUT_FRAGMENTINSPIREPOSTDETAIL);
    layoutIds.put(com.calvavo.R.layout.inspire_channel_item, LAYOUT_INSPIRECHANNELITEM);
    layoutIds.put(com.calvavo.R.layout.inspire_post_bottom_sheet, LAYOUT_INSPIREPOSTBOTTOMSHEET);
    layoutIds.put(com.calvavo.R.layout.item_carousel, LAYOUT_ITEMCAROUSEL);
    layoutIds.put(com.calvavo.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    layoutIds.put(com.calvavo.R.layout.item_post, LAYOUT_ITEMPOST);
    layoutIds.put(com.calvavo.R.layout.item_post_detail_header, LAYOUT_ITEMPOSTDETAILHEADER);
    layoutIds.put(com.calvavo.R.layout.item_post_footer, LAYOUT_ITEMPOSTFOOTER);
    layoutIds.put(com.calvavo.R.layout.item_story, LAYOUT_ITEMSTORY);
    layoutIds.put(com.calvavo.R.layout.post_actions_view, LAYOUT_POSTACTIONSVIEW);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view,
      int layoutId) {
    // Example: R.layout.item_comment gives LAYOUT_ITEMCOMMENT, 10, and the switch goes to that
    // case; a resource id from another module gives 0, and null is returned at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is compared below to pick the binding, so a view from one of this module's layouts
      // without a tag fails here with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each local id put in layoutIds has a case, and every case either returns or throws, so
      // none falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_EMPTYVIEWFORCOMMENT: {
          // The tag must equal the literal exactly. With "layout/empty_view_for_comment_0" this
          // yields EmptyPostTitleBinding; any other string, for instance one for
          // empty_view_for_post, reaches the IllegalArgumentException that reports the tag
          // received.
          if ("layout/empty_view_for_comment_0".equals(tag)) {
            return new app.databinding.EmptyPostTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_for_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEWFORPOST: {
          if ("layout/empty_view_for_post_0".equals(tag)) {
            return new app.databinding.EmptyPostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_for_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSPIRE: {
          if ("layout/fragment_inspire_0".equals(tag)) {
            return new app.databinding.InspireFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inspire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSPIREIMAGEEXPANDED: {
          if ("layout/fragment_inspire_image_expanded_0".equals(tag)) {
            return new app.databinding.ExpandedImageImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inspire_image_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSPIREPOST: {
          if ("layout/fragment_inspire_post_0".equals(tag)) {
            // Only this layout's binding is obtained through BindingByName.bind with a class name;
            // every other case here calls a constructor with the component and view.
            return BindingByName.bind("app.databinding.ChooseChannelBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inspire_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSPIREPOSTDETAIL: {
          if ("layout/fragment_inspire_post_detail_0".equals(tag)) {
            return new app.databinding.CommentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inspire_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPIRECHANNELITEM: {
          if ("layout/inspire_channel_item_0".equals(tag)) {
            return new app.databinding.ChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inspire_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPIREPOSTBOTTOMSHEET: {
          if ("layout/inspire_post_bottom_sheet_0".equals(tag)) {
            return new app.databinding.CloseDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inspire_post_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAROUSEL: {
          if ("layout/item_carousel_0".equals(tag)) {
            return new app.databinding.RecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new app.databinding.CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOST: {
          if ("layout/item_post_0".equals(tag)) {
            return new app.databinding.PostItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTDETAILHEADER: {
          // Class names here do not follow the layout names: item_post_detail_header gets
          // PostFooterBinding, and item_post_footer below gets PostStatsBinding.
          if ("layout/item_post_detail_header_0".equals(tag)) {
            return new app.databinding.PostFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTFOOTER: {
          if ("layout/item_post_footer_0".equals(tag)) {
            return new app.databinding.PostStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORY: {
          if ("layout/item_story_0".equals(tag)) {
            return new app.databinding.StoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTACTIONSVIEW: {
          if ("layout/post_actions_view_0".equals(tag)) {
            return new app.databinding.ReactionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_actions_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    // With no views there is no first tag to read, so null or empty input returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] carries the tag that is checked; no local id has a case in this overload, so
      // every call that passes the check returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, as an unknown one does below.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys initializes that nested class on first use, so its map is
    // built on the first getLayoutId call rather than with this class. Example:
    // "layout/item_story_0" returns R.layout.item_story; a tag not in the map returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added; a new instance of each is made per call, and the
    // list holds the same modules as the corners mapper.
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

  public static class InnerLayoutIdLookup {
    /**
     * Holds the reverse of the switch above, from each tag literal to its com.calvavo.R layout
     * resource id, with room for fifteen entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // The first twelve layouts go through util.LayoutTagMapFiller.fill four at a time, each call
      // given sKeys and four resource id and tag pairs.
      util.LayoutTagMapFiller.fill(com.calvavo.R.layout.empty_view_for_comment, sKeys, "layout/empty_view_for_comment_0", com.calvavo.R.layout.empty_view_for_post, "layout/empty_view_for_post_0", com.calvavo.R.layout.fragment_inspire, "layout/fragment_inspire_0", com.calvavo.R.layout.fragment_inspire_image_expanded, "layout/fragment_inspire_image_expanded_0");
      util.LayoutTagMapFiller.fill(com.calvavo.R.layout.fragment_inspire_post, sKeys, "layout/fragment_inspire_post_0", com.calvavo.R.layout.fragment_inspire_post_detail, "layout/fragment_inspire_post_detail_0", com.calvavo.R.layout.inspire_channel_item, "layout/inspire_channel_item_0", com.calvavo.R.layout.inspire_post_bottom_sheet, "layout/inspire_post_bottom_sheet_0");
      util.LayoutTagMapFiller.fill(com.calvavo.R.layout.item_carousel, sKeys, "layout/item_carousel_0", com.calvavo.R.layout.item_comment, "layout/item_comment_0", com.calvavo.R.layout.item_post, "layout/item_post_0", com.calvavo.R.layout.item_post_detail_header, "layout/item_post_detail_header_0");
      // The remaining three of the fifteen are put directly, with the tag as key and the resource
      // id as value.
      sKeys.put("layout/item_post_footer_0", com.calvavo.R.layout.item_post_footer);
      sKeys.put("layout/item_story_0", com.calvavo.R.layout.item_story);
      sKeys.put("layout/post_actions_view_0", com.calvavo.R.layout.post_actions_view);
    }
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
