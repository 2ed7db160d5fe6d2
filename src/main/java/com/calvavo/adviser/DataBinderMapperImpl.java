/*
 * Turns the adviser module's nine layout ids into binding objects and names the mappers this
 * module depends on. getDataBinder converts a layout id to a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP and checks the root view's tag against the expected "layout/<name>_0"
 * string. It then builds the matching binding: eight cases call a constructor, and one goes
 * through BindingByName.bind with a class name string. AdviserLayoutTags maps in the reverse
 * direction, from tag to layout id, for getLayoutId. The nine LAYOUT_ constants, the lookup table,
 * the switch cases and the tag map must stay in step.
 */
package com.calvavo.adviser;

import util.BindingByName;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.AdvCardBindingImpl;
import app.ui.binding.OptionListBindingImpl;
import app.ui.binding.ProgressSliderBindingImpl;
import app.ui.binding.SheetContentBindingImpl;
import app.ui.binding.StatusTextBindingImpl;
import app.ui.binding.StepsListBindingImpl;
import app.ui.binding.TagCardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local case numbers run from 1 to 9 without gaps, and 0 is left unused because the lookup
     * table returns 0 for an unknown layout.
     */
    private static final int LAYOUT_BECOMEMWORRIORCHOOSETAGSBOTTOMSHEET = 1;

    private static final int LAYOUT_FRAGMENTBAMWCONGRATULATIONS = 2;

    private static final int LAYOUT_FRAGMENTBECOMEAMWARRIORPROGRESS = 3;

    private static final int LAYOUT_FRAGMENTBECOMEMWARRIOROPTIONS = 4;

    private static final int LAYOUT_ITEMBECOMEMWORRIOROPTION = 5;

    private static final int LAYOUT_ITEMISSUE = 6;

    private static final int LAYOUT_LISTITEMBAMWCHOOSETAG = 7;

    private static final int LAYOUT_LISTITEMBAMWCOMPLETEYOURPROFILE = 8;

    private static final int LAYOUT_LISTITEMGUIDELINE = 9;

    /**
     * Sized for the nine entries put below; a layout id missing here is never bound by this
     * mapper.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(9);

    static {
        // The values written here are the literals 1 to 9 rather than the constants, so
        // renumbering a constant means editing this block too.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.become_mworrior_choose_tags_bottom_sheet, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bamw_congratulations, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_become_a_mwarrior_progress, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_become_mwarrior_options, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_become_mworrior_option, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_issue, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bamw_choose_tag, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bamw_complete_your_profile, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_guideline, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the entries added. This list names eight mappers, fewer than
        // the list in com.calvavo.DataBinderMapperImpl.
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(8);
        // Each call returns new instances; the list holds nine mappers and ends with
        // w8.AdviserBindingMapper, which the root module's list does not include.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.calvavo.analytics.DataBinderMapperImpl());
        list.add(new com.calvavo.base.DataBinderMapperImpl());
        list.add(new com.calvavo.commonui.DataBinderMapperImpl());
        list.add(new com.calvavo.core.DataBinderMapperImpl());
        list.add(new com.calvavo.home.DataBinderMapperImpl());
        list.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
        list.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
        list.add(new w8.AdviserBindingMapper());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example R.layout.item_issue maps to 6, so the ITEMISSUE case runs; a layout from
        // another module maps to 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper knows, and a null tag throws
            // RuntimeException before any case is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BECOMEMWORRIORCHOOSETAGSBOTTOMSHEET: {
                    // Each case tests "...".equals(tag), so a tag of another type or text throws
                    // IllegalArgumentException that includes the received tag.
                    if("layout/become_mworrior_choose_tags_bottom_sheet_0".equals(tag)) {
                        return new SheetContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for become_mworrior_choose_tags_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBAMWCONGRATULATIONS: {
                    if("layout/fragment_bamw_congratulations_0".equals(tag)) {
                        return new StepsListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bamw_congratulations is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBECOMEAMWARRIORPROGRESS: {
                    if("layout/fragment_become_a_mwarrior_progress_0".equals(tag)) {
                        return new ProgressSliderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_become_a_mwarrior_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBECOMEMWARRIOROPTIONS: {
                    if("layout/fragment_become_mwarrior_options_0".equals(tag)) {
                        return new OptionListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_become_mwarrior_options is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBECOMEMWORRIOROPTION: {
                    if("layout/item_become_mworrior_option_0".equals(tag)) {
                        return new AdvCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_become_mworrior_option is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMISSUE: {
                    if("layout/item_issue_0".equals(tag)) {
                        return new StatusTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_issue is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMBAMWCHOOSETAG: {
                    if("layout/list_item_bamw_choose_tag_0".equals(tag)) {
                        return new TagCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_bamw_choose_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMBAMWCOMPLETEYOURPROFILE: {
                    if("layout/list_item_bamw_complete_your_profile_0".equals(tag)) {
                        // This case hands a class name string and the same two arguments to
                        // BindingByName.bind instead of calling a constructor as the other cases
                        // do.
                        return BindingByName.bind("app.ui.binding.ListItemBamwCompleteYourProfileBinding", bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_bamw_complete_your_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGUIDELINE: {
                    if("layout/list_item_guideline_0".equals(tag)) {
                        // Written with its full package name because this class is not among the
                        // imports.
                        return new app.ui.binding.ListItemGuidelineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_guideline is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; each known layout
        // either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An absent or empty array yields null before the lookup table is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and with no case for several roots the method
            // ends in null even for a known layout.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example "layout/item_issue_0" gives R.layout.item_issue, while an unknown tag gives
        // 0, so callers cannot tell it apart from a null tag.
        Integer tmpVal = AdviserLayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Each key is the tag string that one case of getDataBinder accepts, and each value is the
     * R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static class AdviserLayoutTags {

        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            // Filled once in this static block on first use of the class; keys must match the tag
            // literals in getDataBinder character for character.
            tagToLayoutId = new HashMap<String, Integer>(9);
            tagToLayoutId.put("layout/become_mworrior_choose_tags_bottom_sheet_0", R.layout.become_mworrior_choose_tags_bottom_sheet);
            tagToLayoutId.put("layout/fragment_bamw_congratulations_0", R.layout.fragment_bamw_congratulations);
            tagToLayoutId.put("layout/fragment_become_a_mwarrior_progress_0", R.layout.fragment_become_a_mwarrior_progress);
            tagToLayoutId.put("layout/fragment_become_mwarrior_options_0", R.layout.fragment_become_mwarrior_options);
            tagToLayoutId.put("layout/item_become_mworrior_option_0", R.layout.item_become_mworrior_option);
            tagToLayoutId.put("layout/item_issue_0", R.layout.item_issue);
            tagToLayoutId.put("layout/list_item_bamw_choose_tag_0", R.layout.list_item_bamw_choose_tag);
            tagToLayoutId.put("layout/list_item_bamw_complete_your_profile_0", R.layout.list_item_bamw_complete_your_profile);
            tagToLayoutId.put("layout/list_item_guideline_0", R.layout.list_item_guideline);
        }
    }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
