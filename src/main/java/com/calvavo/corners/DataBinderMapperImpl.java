/*
 * Turns views inflated from this module's eleven layouts into their ViewDataBinding classes. A
 * resource id is first translated through layoutIds to a local id from 1 to 11. The view's tag
 * must then equal the "layout/<name>_0" string for that layout before the matching binding is
 * built, either by constructor or through BindingByName.bind with a class name. getLayoutId does
 * the reverse step, tag string to resource id, from InnerLayoutIdLookup.sKeys.
 */
package com.calvavo.corners;

import util.BindingByName;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, so 0, which SparseIntArray.get returns for a missing key, can mean "not
   * this module's layout".
   */
  private static final int LAYOUT_FRAGMENTCOMICCORNER = 1;

  private static final int LAYOUT_FRAGMENTCORNERS = 2;

  private static final int LAYOUT_FRAGMENTFLOWCORNER = 3;

  private static final int LAYOUT_FRAGMENTFLOWCORNERMOOD = 4;

  private static final int LAYOUT_FRAGMENTSOUNDCORNER = 5;

  private static final int LAYOUT_LAYOUTMCORNERCARDDATAITEM = 6;

  private static final int LAYOUT_LAYOUTREACTIONS = 7;

  private static final int LAYOUT_LISTITEMCOMICSTORY = 8;

  private static final int LAYOUT_LISTITEMMCORNER = 9;

  private static final int LAYOUT_LISTITEMMOODOPTION = 10;

  private static final int LAYOUT_LISTITEMSOUNDCORNER = 11;

  /**
   * Maps com.calvavo.R layout resource ids to the local ids above; it is filled once in the static
   * block below when the class is initialized, with eleven entries to match its capacity.
   */
  public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(11);

  static {
    layoutIds.put(com.calvavo.R.layout.fragment_comic_corner, LAYOUT_FRAGMENTCOMICCORNER);
    layoutIds.put(com.calvavo.R.layout.fragment_corners, LAYOUT_FRAGMENTCORNERS);
    layoutIds.put(com.calvavo.R.layout.fragment_flow_corner, LAYOUT_FRAGMENTFLOWCORNER);
    layoutIds.put(com.calvavo.R.layout.fragment_flow_corner_mood, LAYOUT_FRAGMENTFLOWCORNERMOOD);
    layoutIds.put(com.calvavo.R.layout.fragment_sound_corner, LAYOUT_FRAGMENTSOUNDCORNER);
    layoutIds.put(com.calvavo.R.layout.layout_mcorner_card_dataitem, LAYOUT_LAYOUTMCORNERCARDDATAITEM);
    layoutIds.put(com.calvavo.R.layout.layout_reactions, LAYOUT_LAYOUTREACTIONS);
    layoutIds.put(com.calvavo.R.layout.list_item_comic_story, LAYOUT_LISTITEMCOMICSTORY);
    layoutIds.put(com.calvavo.R.layout.list_item_mcorner, LAYOUT_LISTITEMMCORNER);
    layoutIds.put(com.calvavo.R.layout.list_item_mood_option, LAYOUT_LISTITEMMOODOPTION);
    layoutIds.put(com.calvavo.R.layout.list_item_sound_corner, LAYOUT_LISTITEMSOUNDCORNER);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view,
      int layoutId) {
    // Example: a view inflated from fragment_corners looks up LAYOUT_FRAGMENTCORNERS, 2; an id
    // from another module gives 0, and the method skips to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from one of this module's layouts without a tag cannot be matched to a binding, so
      // this fails with a RuntimeException before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id put in layoutIds has a case here. Each case returns a binding only on an
      // exact tag match; otherwise it throws IllegalArgumentException naming the layout and the
      // tag it got.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMICCORNER: {
          // Example: tag "layout/fragment_comic_corner_0" yields StoriesBindingImpl; any other tag
          // reaches the throw below.
          if ("layout/fragment_comic_corner_0".equals(tag)) {
            return new app.ui.binding2.StoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comic_corner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORNERS: {
          if ("layout/fragment_corners_0".equals(tag)) {
            return new app.ui.binding2.CornersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_corners is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOWCORNER: {
          if ("layout/fragment_flow_corner_0".equals(tag)) {
            // This binding is obtained by class name through BindingByName.bind instead of a
            // constructor call; the same route is used for the reactions, comic story and sound
            // corner item layouts.
            return BindingByName.bind("app.ui.binding2.FlowCornerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flow_corner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOWCORNERMOOD: {
          if ("layout/fragment_flow_corner_mood_0".equals(tag)) {
            return new app.ui.binding2.TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flow_corner_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDCORNER: {
          if ("layout/fragment_sound_corner_0".equals(tag)) {
            return new app.ui.binding2.RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_corner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMCORNERCARDDATAITEM: {
          if ("layout/layout_mcorner_card_dataitem_0".equals(tag)) {
            return new app.ui.binding2.ComingSoonCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mcorner_card_dataitem is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREACTIONS: {
          if ("layout/layout_reactions_0".equals(tag)) {
            return BindingByName.bind("app.ui.binding2.ReactionsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reactions is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMICSTORY: {
          if ("layout/list_item_comic_story_0".equals(tag)) {
            return BindingByName.bind("app.ui.binding2.StoryBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_comic_story is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMCORNER: {
          if ("layout/list_item_mcorner_0".equals(tag)) {
            return new app.ui.binding2.TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_mcorner is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMOODOPTION: {
          if ("layout/list_item_mood_option_0".equals(tag)) {
            return new app.ui.binding2.FeelingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_mood_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSOUNDCORNER: {
          if ("layout/list_item_sound_corner_0".equals(tag)) {
            return BindingByName.bind("app.ui.binding2.VideoItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sound_corner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    // With no views there is nothing to read a tag from, so null is returned before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no layout has a case in this overload, so after the
      // check the method returns null for every id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys first initializes InnerLayoutIdLookup and runs its static block, so the map is
    // built on the first call here. Example: "layout/list_item_mcorner_0" gives
    // R.layout.list_item_mcorner; an unknown tag gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added: the base adapters mapper plus six
    // calvavo module mappers, each created fresh on every call.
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
     * Maps each layout tag string to its com.calvavo.R layout resource id, the inverse of the tags
     * tested in getDataBinder; sized for eleven entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // The first eight layouts are passed through util.LayoutTagMapFiller.fill together with
      // sKeys, four resource id and tag pairs per call.
      util.LayoutTagMapFiller.fill(com.calvavo.R.layout.fragment_comic_corner, sKeys, "layout/fragment_comic_corner_0", com.calvavo.R.layout.fragment_corners, "layout/fragment_corners_0", com.calvavo.R.layout.fragment_flow_corner, "layout/fragment_flow_corner_0", com.calvavo.R.layout.fragment_flow_corner_mood, "layout/fragment_flow_corner_mood_0");
      util.LayoutTagMapFiller.fill(com.calvavo.R.layout.fragment_sound_corner, sKeys, "layout/fragment_sound_corner_0", com.calvavo.R.layout.layout_mcorner_card_dataitem, "layout/layout_mcorner_card_dataitem_0", com.calvavo.R.layout.layout_reactions, "layout/layout_reactions_0", com.calvavo.R.layout.list_item_comic_story, "layout/list_item_comic_story_0");
      // The last three layouts are put directly as tag to resource id.
      sKeys.put("layout/list_item_mcorner_0", com.calvavo.R.layout.list_item_mcorner);
      sKeys.put("layout/list_item_mood_option_0", com.calvavo.R.layout.list_item_mood_option);
      sKeys.put("layout/list_item_sound_corner_0", com.calvavo.R.layout.list_item_sound_corner);
    }
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
