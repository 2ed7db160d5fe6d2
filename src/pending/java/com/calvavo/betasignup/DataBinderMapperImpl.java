/*
 * Maps this module's three fragment layouts to their binding classes, so a binding can be built
 * for an inflated view. A layout resource id is first turned into a local code from 1 to 3 through
 * layoutIds. The root view's tag string must then equal the expected "layout/..._0" value before
 * the matching binding is constructed. getLayoutId runs the other way, from tag to resource id,
 * through TagLookup. Layouts outside this module are left to the mappers listed in
 * collectDependencies.
 */
package com.calvavo.betasignup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import databinding.BetaRegistrationSuccessBinding;
import databinding.EnterEmailBinding;
import databinding.ValidateOtpBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so codes start at 1 and 0 means the layout
     * is not one of these three.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.fragment_beta_registration_success, 1);
        layoutIds.put(R.layout.fragment_enter_email, 2);
        layoutIds.put(R.layout.fragment_validate_otp, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvavo.base.DataBinderMapperImpl());
        result.add(new com.calvavo.commonui.DataBinderMapperImpl());
        result.add(new com.calvavo.core.DataBinderMapperImpl());
        result.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
        result.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_enter_email gives 2 and selects case 2. An id from
        // another module gives 0, skips the whole block and ends in null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // A known layout whose tag does not match throws below instead of returning
                    // null. Only unknown layouts fall through to null.
                    if ("layout/fragment_beta_registration_success_0".equals(tag)) {
                        return new BetaRegistrationSuccessBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_beta_registration_success is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_enter_email_0".equals(tag)) {
                        return new EnterEmailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enter_email is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_validate_otp_0".equals(tag)) {
                        return new ValidateOtpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_validate_otp is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty or null array gives null at once, before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout, only a missing tag on the first view throws. Otherwise no case
        // builds a binding, so the result is null.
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
        if (tag == null) {
            return 0;
        }
        // An unknown tag yields 0, the same as a null tag.
        Integer tmpCode = TagLookup.layoutTags.get(tag);
        return tmpCode == null ? 0 : tmpCode;
    }

    /**
     * Keys are the same tag strings checked in getDataBinder, and the values are layout resource
     * ids.
     */
    public static class TagLookup {
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(3);

        static {
            layoutTags.put("layout/fragment_beta_registration_success_0", R.layout.fragment_beta_registration_success);
            layoutTags.put("layout/fragment_enter_email_0", R.layout.fragment_enter_email);
            layoutTags.put("layout/fragment_validate_otp_0", R.layout.fragment_validate_otp);
        }
    }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
