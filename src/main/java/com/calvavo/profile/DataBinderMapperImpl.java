/*
 * Builds the data-binding object for a profile layout from its layout resource id and inflated
 * root view, and maps a root view's tag string back to its layout resource id. getDataBinder turns
 * the resource id into a local index through layoutIds, then checks the view's tag against the one
 * string that index accepts. It then creates the binding, either through a constructor or by
 * passing a class name to BindingByName.bind. getLayoutId reads the separate InnerLayoutIdLookup
 * table, so both static tables and the switch must list the same layouts. Ids and tags this class
 * does not know yield null or 0.
 */
package com.calvavo.profile;

import util.BindingByName;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.FeedbackBinding;
import app.binding3.EducationStepBinding;
import app.binding3.FeedbackTextBinding;
import app.binding3.ImageHeadingBinding;
import app.binding3.NoTransactionBinding;
import app.binding3.PersonalDetailsIntroBinding;
import app.binding3.ProfessionStepBinding;
import app.binding3.ProgressItemBinding;
import app.binding3.RoundedTextBinding;
import app.binding3.ShareScreenBinding;
import app.binding3.SwitchBinding;
import app.binding3.TextItemBindingImpl;
import app.binding3.UserDetailBinding;
import app.binding3.UserDetailBinding2;
import app.binding3.UserMantraBindingImpl;

import com.calvavo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the two static tables, which this class fills once
 * in static initializers and does not write again.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids; values are the local indices 1 to 22 that the switch in
   * getDataBinder dispatches on. Index 0 is never assigned because SparseIntArray.get returns 0
   * for a missing key, and the code reads 0 as "not a layout of this module". The argument 22 only
   * sets the starting capacity.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(22);

  static {
    // Adding a layout here needs a new positive index, a case with that number in getDataBinder
    // and a tag entry in InnerLayoutIdLookup. If the case is missing, the switch falls through to
    // the final return null even though the index is positive.
    layoutIds.put(R.layout.fragment_background_theme, 1);
    layoutIds.put(R.layout.fragment_cash_redeem, 2);
    layoutIds.put(R.layout.fragment_feedbacks, 3);
    layoutIds.put(R.layout.fragment_mantra, 4);
    layoutIds.put(R.layout.fragment_personal_info_age, 5);
    layoutIds.put(R.layout.fragment_personal_info_education, 6);
    layoutIds.put(R.layout.fragment_personal_info_intro, 7);
    layoutIds.put(R.layout.fragment_personal_info_issues, 8);
    layoutIds.put(R.layout.fragment_personal_info_profession, 9);
    layoutIds.put(R.layout.fragment_wallet_transactions, 10);
    layoutIds.put(R.layout.item_issues_title, 11);
    layoutIds.put(R.layout.item_mantra_pager, 12);
    layoutIds.put(R.layout.item_redeem_amount, 13);
    layoutIds.put(R.layout.item_suggested_usernames, 14);
    layoutIds.put(R.layout.item_user_issue, 15);
    layoutIds.put(R.layout.list_item_feedback, 16);
    layoutIds.put(R.layout.list_item_no_transaction, 17);
    layoutIds.put(R.layout.list_item_theme_image, 18);
    layoutIds.put(R.layout.list_item_user_detail, 19);
    layoutIds.put(R.layout.list_item_user_details_step, 20);
    layoutIds.put(R.layout.list_item_user_info, 21);
    layoutIds.put(R.layout.list_item_wallet_transaction, 22);
  }

  /**
   * Returns seven mappers, one per dependency module, each newly created on this call; the list
   * does not include this class itself.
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
   * Works in two steps: the resource id becomes a local index, then the index selects one accepted
   * tag. For example, R.layout.fragment_mantra gives index 4, and a root view tagged
   * "layout/fragment_mantra_0" yields a new MantraBinding. Any other non-null tag throws
   * IllegalArgumentException naming fragment_mantra and including the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An index of 0 means the id is absent from layoutIds, so the tag check is skipped and the
    // method returns null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so a view of an unknown layout
      // reaches return null even when it has no tag.
      final Object tag = view.getTag();
      // A null tag fails here with a generic RuntimeException, not the layout-specific
      // IllegalArgumentException the cases throw for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as "layout/<name>_0". The
      // comparison is string equality, so a tag of another type, or one with a different suffix,
      // fails the same way as a wrong name.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_background_theme_0".equals(tag)) {
            // This case and a few others pass a fully qualified class name as a string to
            // BindingByName.bind instead of calling a constructor. Renaming or moving that class
            // is therefore not caught when this file compiles.
            return BindingByName.bind("app.binding3.ThemeScreenBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_theme is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_cash_redeem_0".equals(tag)) {
            return BindingByName.bind("app.binding3.WalletCashRedeemBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_redeem is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_feedbacks_0".equals(tag)) {
            return new FeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedbacks is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_mantra_0".equals(tag)) {
            return new app.binding3.MantraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mantra is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_personal_info_age_0".equals(tag)) {
            return new app.binding3.AgeRangeStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info_age is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_personal_info_education_0".equals(tag)) {
            return new EducationStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info_education is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_personal_info_intro_0".equals(tag)) {
            return new PersonalDetailsIntroBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info_intro is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_personal_info_issues_0".equals(tag)) {
            return BindingByName.bind("app.binding3.FragmentPersonalInfoIssuesBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info_issues is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_personal_info_profession_0".equals(tag)) {
            return new ProfessionStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info_profession is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_wallet_transactions_0".equals(tag)) {
            return BindingByName.bind("app.binding3.SubscriptionTransactionsBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_transactions is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_issues_title_0".equals(tag)) {
            return new ImageHeadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_issues_title is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_mantra_pager_0".equals(tag)) {
            return new UserMantraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mantra_pager is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_redeem_amount_0".equals(tag)) {
            return new TextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_redeem_amount is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_suggested_usernames_0".equals(tag)) {
            return new RoundedTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_suggested_usernames is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_user_issue_0".equals(tag)) {
            return new FeedbackTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_issue is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/list_item_feedback_0".equals(tag)) {
            return new ShareScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feedback is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/list_item_no_transaction_0".equals(tag)) {
            return new NoTransactionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_no_transaction is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/list_item_theme_image_0".equals(tag)) {
            return new SwitchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_theme_image is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/list_item_user_detail_0".equals(tag)) {
            return new UserDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user_detail is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/list_item_user_details_step_0".equals(tag)) {
            return new ProgressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user_details_step is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/list_item_user_info_0".equals(tag)) {
            return new UserDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user_info is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/list_item_wallet_transaction_0".equals(tag)) {
            return BindingByName.bind("app.binding3.TransactionItemBinding", bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wallet_transaction is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds, because every index from 1 to 22 either returns
    // a binding or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once. For a known layout the first
   * view must carry a tag, or a RuntimeException is thrown. Even with a tag, the method returns
   * null, because no layout in this class is bound from several root views.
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
   * Reverse lookup from a root view's tag to its layout resource id. A null tag or an unknown tag
   * gives 0. For example, "layout/fragment_mantra_0" returns R.layout.fragment_mantra, while
   * "layout/fragment_mantra_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; the conditional that follows turns this into 0,
    // so unboxing cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping this table in a nested class means its HashMap is filled when sKeys is first read,
   * such as by getLayoutId, rather than when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that getDataBinder accepts; values are R.layout
     * ids, which are the keys of layoutIds. The 22 is an initial capacity, not a limit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/fragment_background_theme_0", R.layout.fragment_background_theme);
      sKeys.put("layout/fragment_cash_redeem_0", R.layout.fragment_cash_redeem);
      sKeys.put("layout/fragment_feedbacks_0", R.layout.fragment_feedbacks);
      sKeys.put("layout/fragment_mantra_0", R.layout.fragment_mantra);
      sKeys.put("layout/fragment_personal_info_age_0", R.layout.fragment_personal_info_age);
      sKeys.put("layout/fragment_personal_info_education_0", R.layout.fragment_personal_info_education);
      sKeys.put("layout/fragment_personal_info_intro_0", R.layout.fragment_personal_info_intro);
      sKeys.put("layout/fragment_personal_info_issues_0", R.layout.fragment_personal_info_issues);
      sKeys.put("layout/fragment_personal_info_profession_0", R.layout.fragment_personal_info_profession);
      sKeys.put("layout/fragment_wallet_transactions_0", R.layout.fragment_wallet_transactions);
      sKeys.put("layout/item_issues_title_0", R.layout.item_issues_title);
      sKeys.put("layout/item_mantra_pager_0", R.layout.item_mantra_pager);
      sKeys.put("layout/item_redeem_amount_0", R.layout.item_redeem_amount);
      sKeys.put("layout/item_suggested_usernames_0", R.layout.item_suggested_usernames);
      sKeys.put("layout/item_user_issue_0", R.layout.item_user_issue);
      sKeys.put("layout/list_item_feedback_0", R.layout.list_item_feedback);
      sKeys.put("layout/list_item_no_transaction_0", R.layout.list_item_no_transaction);
      sKeys.put("layout/list_item_theme_image_0", R.layout.list_item_theme_image);
      sKeys.put("layout/list_item_user_detail_0", R.layout.list_item_user_detail);
      sKeys.put("layout/list_item_user_details_step_0", R.layout.list_item_user_details_step);
      sKeys.put("layout/list_item_user_info_0", R.layout.list_item_user_info);
      sKeys.put("layout/list_item_wallet_transaction_0", R.layout.list_item_wallet_transaction);
    }
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
