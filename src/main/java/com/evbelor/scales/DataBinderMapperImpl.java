/*
 * Builds data-binding objects for the app's layouts. getDataBinder turns a layout resource id into
 * a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one
 * string that layout accepts, and constructs the matching binding class. getLayoutId runs the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup. convertBrIdToString
 * turns a variable id into its name through InnerBrLookup. All lookups are static and filled once
 * in static initializers, so every instance shares them. collectDependencies returns one further
 * mapper from the androidx base adapters library.
 */
package com.evbelor.scales;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.databinding.ActivityLoginBindingImpl;
import com.evbelor.scales.databinding.ActivityLoginInvalidBindingImpl;
import com.evbelor.scales.databinding.ActivityMainBindingImpl;
import com.evbelor.scales.databinding.ActivityPresortMainBindingImpl;
import com.evbelor.scales.databinding.ActivityPresortTaskListBindingImpl;
import com.evbelor.scales.databinding.ActivitySetServerAddressBindingImpl;
import com.evbelor.scales.databinding.ActivitySettingsBindingImpl;
import com.evbelor.scales.databinding.ActivitySortEntranceBindingImpl;
import com.evbelor.scales.databinding.ActivitySplashBindingImpl;
import com.evbelor.scales.databinding.ActivityTaskListBindingImpl;
import com.evbelor.scales.databinding.ActivityUpgradeBindingImpl;
import com.evbelor.scales.databinding.ErrorMsgPopUpBindingImpl;
import com.evbelor.scales.databinding.FragmentDebugBindingImpl;
import com.evbelor.scales.databinding.FragmentDetailRecordBindingImpl;
import com.evbelor.scales.databinding.FragmentGoodsListBindingImpl;
import com.evbelor.scales.databinding.FragmentPresortFlowRecordBindingImpl;
import com.evbelor.scales.databinding.FragmentPresortTaskMainBindingImpl;
import com.evbelor.scales.databinding.FragmentProcessingRecordBindingImpl;
import com.evbelor.scales.databinding.FragmentSortingListBindingImpl;
import com.evbelor.scales.databinding.FragmentSysBindingImpl;
import com.evbelor.scales.databinding.FragmentTaskMainBindingImpl;
import com.evbelor.scales.databinding.ItemDebugSettingBindingImpl;
import com.evbelor.scales.databinding.ItemDetailsRecordBindingImpl;
import com.evbelor.scales.databinding.ItemMainBindingImpl;
import com.evbelor.scales.databinding.ItemMainGoodsBindingImpl;
import com.evbelor.scales.databinding.ItemMenuBindingImpl;
import com.evbelor.scales.databinding.ItemPresortFlowRecordBindingImpl;
import com.evbelor.scales.databinding.ItemPresortTaskListBindingImpl;
import com.evbelor.scales.databinding.ItemPsgGoodsListBindingImpl;
import com.evbelor.scales.databinding.ItemPsgRelatePoListBindingImpl;
import com.evbelor.scales.databinding.ItemSortListBindingImpl;
import com.evbelor.scales.databinding.ItemTaskListBindingImpl;
import com.evbelor.scales.databinding.ItemTaskListTitleBindingImpl;
import com.evbelor.scales.databinding.ItemUsbFileBindingImpl;
import com.evbelor.scales.databinding.PopUpAppUpdateBindingImpl;
import com.evbelor.scales.databinding.PopUpNormalBindingImpl;
import com.evbelor.scales.databinding.PopUpPresortGoodsListBindingImpl;
import com.evbelor.scales.databinding.PopUpPrintMultipleLabelsBindingImpl;
import com.evbelor.scales.databinding.PopUpPromptBindingImpl;
import com.evbelor.scales.databinding.PopUpPsgRelatePoListBindingImpl;
import com.evbelor.scales.databinding.PopUpUploadFlowCheckBindingImpl;
import com.evbelor.scales.databinding.SettingInformationFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds this module's 42 layouts. Three tables must agree here. INTERNAL_LAYOUT_ID_LOOKUP runs
 * from resource id to local number. The switch in getDataBinder runs from local number to tag
 * check and binding class. InnerLayoutIdLookup runs from tag to resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 42 with no gaps and no repeats. None may be 0, because 0 is
   * what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout, so a layout numbered 0 could
   * never be bound. Each number here must match one put in the static block and one case in the
   * view-based getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  /**
   * The numbers follow the alphabetical order of the layout names. Order has no effect on lookup,
   * because the values serve only as table values and case labels; only their uniqueness matters.
   */
  private static final int LAYOUT_ACTIVITYLOGININVALID = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPRESORTMAIN = 4;

  private static final int LAYOUT_ACTIVITYPRESORTTASKLIST = 5;

  private static final int LAYOUT_ACTIVITYSETSERVERADDRESS = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYSORTENTRANCE = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTASKLIST = 10;

  private static final int LAYOUT_ACTIVITYUPGRADE = 11;

  private static final int LAYOUT_ERRORMSGPOPUP = 12;

  private static final int LAYOUT_FRAGMENTDEBUG = 13;

  private static final int LAYOUT_FRAGMENTDETAILRECORD = 14;

  private static final int LAYOUT_FRAGMENTGOODSLIST = 15;

  private static final int LAYOUT_FRAGMENTPRESORTFLOWRECORD = 16;

  private static final int LAYOUT_FRAGMENTPRESORTTASKMAIN = 17;

  private static final int LAYOUT_FRAGMENTPROCESSINGRECORD = 18;

  private static final int LAYOUT_FRAGMENTSORTINGLIST = 19;

  private static final int LAYOUT_FRAGMENTSYS = 20;

  private static final int LAYOUT_FRAGMENTTASKMAIN = 21;

  private static final int LAYOUT_ITEMDEBUGSETTING = 22;

  private static final int LAYOUT_ITEMDETAILSRECORD = 23;

  private static final int LAYOUT_ITEMMAIN = 24;

  private static final int LAYOUT_ITEMMAINGOODS = 25;

  private static final int LAYOUT_ITEMMENU = 26;

  private static final int LAYOUT_ITEMPRESORTFLOWRECORD = 27;

  private static final int LAYOUT_ITEMPRESORTTASKLIST = 28;

  private static final int LAYOUT_ITEMPSGGOODSLIST = 29;

  private static final int LAYOUT_ITEMPSGRELATEPOLIST = 30;

  private static final int LAYOUT_ITEMSORTLIST = 31;

  private static final int LAYOUT_ITEMTASKLIST = 32;

  private static final int LAYOUT_ITEMTASKLISTTITLE = 33;

  private static final int LAYOUT_ITEMUSBFILE = 34;

  private static final int LAYOUT_POPUPAPPUPDATE = 35;

  private static final int LAYOUT_POPUPNORMAL = 36;

  private static final int LAYOUT_POPUPPRESORTGOODSLIST = 37;

  private static final int LAYOUT_POPUPPRINTMULTIPLELABELS = 38;

  private static final int LAYOUT_POPUPPROMPT = 39;

  private static final int LAYOUT_POPUPPSGRELATEPOLIST = 40;

  private static final int LAYOUT_POPUPUPLOADFLOWCHECK = 41;

  /**
   * This is the highest number. Adding a layout takes a constant 43, a put in each static block
   * and a new switch case. Leaving out any one of these makes that layout impossible to bind or
   * its tag impossible to resolve.
   */
  private static final int LAYOUT_SETTINGINFORMATIONFRAGMENT = 42;

  /**
   * Maps an R.layout resource id to the local number above, so the switch in getDataBinder can use
   * the constant LAYOUT_* values as case labels. The capacity hint of 42 equals the number of puts
   * below, so the array should not need to grow while the block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not matter. Putting the same resource id twice would keep only the later local
    // number, so each R.layout id may appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_login_invalid, LAYOUT_ACTIVITYLOGININVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_presort_main, LAYOUT_ACTIVITYPRESORTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_presort_task_list, LAYOUT_ACTIVITYPRESORTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_set_server_address, LAYOUT_ACTIVITYSETSERVERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_sort_entrance, LAYOUT_ACTIVITYSORTENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_task_list, LAYOUT_ACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.error_msg_pop_up, LAYOUT_ERRORMSGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_detail_record, LAYOUT_FRAGMENTDETAILRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_goods_list, LAYOUT_FRAGMENTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_presort_flow_record, LAYOUT_FRAGMENTPRESORTFLOWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_presort_task_main, LAYOUT_FRAGMENTPRESORTTASKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_processing_record, LAYOUT_FRAGMENTPROCESSINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_sorting_list, LAYOUT_FRAGMENTSORTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_sys, LAYOUT_FRAGMENTSYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.fragment_task_main, LAYOUT_FRAGMENTTASKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_debug_setting, LAYOUT_ITEMDEBUGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_details_record, LAYOUT_ITEMDETAILSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_main, LAYOUT_ITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_main_goods, LAYOUT_ITEMMAINGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_presort_flow_record, LAYOUT_ITEMPRESORTFLOWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_presort_task_list, LAYOUT_ITEMPRESORTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_psg_goods_list, LAYOUT_ITEMPSGGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_psg_relate_po_list, LAYOUT_ITEMPSGRELATEPOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_sort_list, LAYOUT_ITEMSORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_task_list, LAYOUT_ITEMTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_task_list_title, LAYOUT_ITEMTASKLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.item_usb_file, LAYOUT_ITEMUSBFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_app_update, LAYOUT_POPUPAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_normal, LAYOUT_POPUPNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_presort_goods_list, LAYOUT_POPUPPRESORTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_print_multiple_labels, LAYOUT_POPUPPRINTMULTIPLELABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_prompt, LAYOUT_POPUPPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_psg_relate_po_list, LAYOUT_POPUPPSGRELATEPOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.pop_up_upload_flow_check, LAYOUT_POPUPUPLOADFLOWCHECK);
    // This is the last put, so the table now holds 42 entries, one for each constant from 1 to 42.
    // No other code writes to it after this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evbelor.scales.R.layout.setting_information_fragment, LAYOUT_SETTINGINFORMATIONFRAGMENT);
  }

  /**
   * Returns a new binding for a single inflated root view, or null when layoutId is not one of
   * this module's layouts. It throws when a known layout's root has no tag or the wrong one. For
   * example, R.layout.item_menu looks up 26, the switch reaches that case, and a root tagged
   * "layout/item_menu_0" yields an ItemMenuBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and every local constant is 1 or
    // more. A result of 0 therefore means the layout id is not one of the 42 layouts listed here,
    // and the method skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only inside this branch, so an untagged view passed with an unknown layout
    // id still returns null rather than throwing.
    if(localizedLayoutId > 0) {
      // A null view would fail here with a NullPointerException, but only once the layout id has
      // been found in the table.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag gets a plain RuntimeException. This is separate from the
        // IllegalArgumentException each case throws for a tag that is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Every number from 1 to 42 has a case below, and each case either returns or throws. The
      // switch has no default, so no known layout ever reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The tag has to equal this exact string, which is also the key for the same layout in
          // InnerLayoutIdLookup. Only the "_0" form is accepted. A root that carries any other tag
          // for activity_login, even one with the same prefix, is rejected just below rather than
          // falling back to null.
          if ("layout/activity_login_0".equals(tag)) {
            // Each call constructs a new binding object from the given component and view; this
            // method keeps no cache of earlier results.
            return new ActivityLoginBindingImpl(component, view);
          }
          // Each failing case reports the layout name and the tag it received. For example, a view
          // tagged "layout/activity_main_0" but looked up as activity_login fails here with that
          // tag in the message. This makes a mismatch between the inflated view and the requested
          // layout id visible.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_login_invalid begins with the same text as activity_login, but equals compares
        // whole strings. So "layout/activity_login_0" fails here, and
        // "layout/activity_login_invalid_0" fails the case above.
        case  LAYOUT_ACTIVITYLOGININVALID: {
          if ("layout/activity_login_invalid_0".equals(tag)) {
            return new ActivityLoginInvalidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_invalid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESORTMAIN: {
          if ("layout/activity_presort_main_0".equals(tag)) {
            return new ActivityPresortMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_presort_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESORTTASKLIST: {
          if ("layout/activity_presort_task_list_0".equals(tag)) {
            return new ActivityPresortTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_presort_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETSERVERADDRESS: {
          if ("layout/activity_set_server_address_0".equals(tag)) {
            return new ActivitySetServerAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_server_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSORTENTRANCE: {
          if ("layout/activity_sort_entrance_0".equals(tag)) {
            return new ActivitySortEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sort_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKLIST: {
          if ("layout/activity_task_list_0".equals(tag)) {
            return new ActivityTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORMSGPOPUP: {
          if ("layout/error_msg_pop_up_0".equals(tag)) {
            return new ErrorMsgPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_msg_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUG: {
          if ("layout/fragment_debug_0".equals(tag)) {
            return new FragmentDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILRECORD: {
          if ("layout/fragment_detail_record_0".equals(tag)) {
            return new FragmentDetailRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSLIST: {
          if ("layout/fragment_goods_list_0".equals(tag)) {
            return new FragmentGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESORTFLOWRECORD: {
          if ("layout/fragment_presort_flow_record_0".equals(tag)) {
            return new FragmentPresortFlowRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_presort_flow_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESORTTASKMAIN: {
          if ("layout/fragment_presort_task_main_0".equals(tag)) {
            return new FragmentPresortTaskMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_presort_task_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCESSINGRECORD: {
          if ("layout/fragment_processing_record_0".equals(tag)) {
            return new FragmentProcessingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_processing_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORTINGLIST: {
          if ("layout/fragment_sorting_list_0".equals(tag)) {
            return new FragmentSortingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sorting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYS: {
          if ("layout/fragment_sys_0".equals(tag)) {
            return new FragmentSysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sys is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKMAIN: {
          if ("layout/fragment_task_main_0".equals(tag)) {
            return new FragmentTaskMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEBUGSETTING: {
          if ("layout/item_debug_setting_0".equals(tag)) {
            return new ItemDebugSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_debug_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSRECORD: {
          if ("layout/item_details_record_0".equals(tag)) {
            return new ItemDetailsRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_details_record is invalid. Received: " + tag);
        }
        // item_main (24) and item_main_goods (25) are separate layouts with their own numbers and
        // binding classes. A root tagged for one but passed with the other's id throws here rather
        // than building the wrong class.
        case  LAYOUT_ITEMMAIN: {
          if ("layout/item_main_0".equals(tag)) {
            return new ItemMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINGOODS: {
          if ("layout/item_main_goods_0".equals(tag)) {
            return new ItemMainGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESORTFLOWRECORD: {
          if ("layout/item_presort_flow_record_0".equals(tag)) {
            return new ItemPresortFlowRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_presort_flow_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRESORTTASKLIST: {
          if ("layout/item_presort_task_list_0".equals(tag)) {
            return new ItemPresortTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_presort_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPSGGOODSLIST: {
          if ("layout/item_psg_goods_list_0".equals(tag)) {
            return new ItemPsgGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_psg_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPSGRELATEPOLIST: {
          if ("layout/item_psg_relate_po_list_0".equals(tag)) {
            return new ItemPsgRelatePoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_psg_relate_po_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTLIST: {
          if ("layout/item_sort_list_0".equals(tag)) {
            return new ItemSortListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKLIST: {
          if ("layout/item_task_list_0".equals(tag)) {
            return new ItemTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_list is invalid. Received: " + tag);
        }
        // Like the item_main pair, item_task_list (32) and item_task_list_title (33) differ only
        // in a suffix. The exact-string test keeps each tag bound to its own class.
        case  LAYOUT_ITEMTASKLISTTITLE: {
          if ("layout/item_task_list_title_0".equals(tag)) {
            return new ItemTaskListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSBFILE: {
          if ("layout/item_usb_file_0".equals(tag)) {
            return new ItemUsbFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_usb_file is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAPPUPDATE: {
          if ("layout/pop_up_app_update_0".equals(tag)) {
            return new PopUpAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNORMAL: {
          if ("layout/pop_up_normal_0".equals(tag)) {
            return new PopUpNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRESORTGOODSLIST: {
          if ("layout/pop_up_presort_goods_list_0".equals(tag)) {
            return new PopUpPresortGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_presort_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRINTMULTIPLELABELS: {
          if ("layout/pop_up_print_multiple_labels_0".equals(tag)) {
            return new PopUpPrintMultipleLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_print_multiple_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPROMPT: {
          if ("layout/pop_up_prompt_0".equals(tag)) {
            return new PopUpPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_prompt is invalid. Received: " + tag);
        }
        // item_psg_relate_po_list (30) and this layout (40) share most of their names. Only the
        // prefix of the tag string tells them apart, and each builds its own binding class.
        case  LAYOUT_POPUPPSGRELATEPOLIST: {
          if ("layout/pop_up_psg_relate_po_list_0".equals(tag)) {
            return new PopUpPsgRelatePoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_psg_relate_po_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPUPLOADFLOWCHECK: {
          if ("layout/pop_up_upload_flow_check_0".equals(tag)) {
            return new PopUpUploadFlowCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up_upload_flow_check is invalid. Received: " + tag);
        }
        // This is the last case, number 42. A new layout needs its own case here, using the same
        // tag string as its key in InnerLayoutIdLookup.
        case  LAYOUT_SETTINGINFORMATIONFRAGMENT: {
          if ("layout/setting_information_fragment_0".equals(tag)) {
            return new SettingInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_information_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id outside this module's table.
    // Callers get null instead of an exception.
    return null;
  }

  /**
   * Takes several root views for one layout. It returns null for a null or empty array and checks
   * that the first view has a tag when the layout id is known. In every other case it returns
   * null, so this path builds no binding for these 42 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on any later views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Follows the same rule as the single-view form: a known layout whose first root has no
        // tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works as the reverse of the tag check in getDataBinder. It returns the R.layout id for a tag
   * string, or 0 when the tag is null or not among the 42 keys. For example,
   * "layout/fragment_sys_0" gives R.layout.fragment_sys, while "layout/fragment_sys_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also means a null tag never causes InnerLayoutIdLookup to be initialised.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static block, filling all 42 entries
    // once; later calls only do the HashMap lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    if (tmpVal == null) {
      return 0;
    } else {
      // The Integer is unboxed only after the null check, so an absent key never causes a
      // NullPointerException here.
      return tmpVal;
    }
  }

  /**
   * Turns a variable id into its name. Id 0 gives "_all", id 1 gives "settingVM", and any other
   * id, such as 2, gives null, because SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call to this method runs InnerBrLookup's static block; later calls only search its
    // two sorted keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mapper of the one library in the build whose layouts can also be bound. A new list
   * is built on each call, with its capacity of 1 matching the add below. Layouts that this mapper
   * answers with null can only be bound through it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library mapper is constructed anew on each call, not kept in a field, so callers must
    // not rely on getting the same instance twice.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class whose two entries are built only when convertBrIdToString first reads sKeys.
   * Loading the outer class alone does not fill it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys are variable ids and values are their names. Putting an id twice would keep only the
      // later name, so each id appears once here.
      sKeys.put(0, "_all");
      sKeys.put(1, "settingVM");
    }
  }

  /**
   * Also a holder class, so its 42 string keys are only built on the first getLayoutId call. Its
   * keys must be exactly the strings tested in getDataBinder. A key that differs by one character
   * would make getLayoutId return 0 for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout: the 42 keys below, one for each local constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the exact string getDataBinder tests for the same layout, and each value is
      // the resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into a local number. So
      // "layout/activity_login_0" gives R.layout.activity_login here, and that id gives 1 there.
      sKeys.put("layout/activity_login_0", com.evbelor.scales.R.layout.activity_login);
      sKeys.put("layout/activity_login_invalid_0", com.evbelor.scales.R.layout.activity_login_invalid);
      sKeys.put("layout/activity_main_0", com.evbelor.scales.R.layout.activity_main);
      sKeys.put("layout/activity_presort_main_0", com.evbelor.scales.R.layout.activity_presort_main);
      sKeys.put("layout/activity_presort_task_list_0", com.evbelor.scales.R.layout.activity_presort_task_list);
      sKeys.put("layout/activity_set_server_address_0", com.evbelor.scales.R.layout.activity_set_server_address);
      sKeys.put("layout/activity_settings_0", com.evbelor.scales.R.layout.activity_settings);
      sKeys.put("layout/activity_sort_entrance_0", com.evbelor.scales.R.layout.activity_sort_entrance);
      sKeys.put("layout/activity_splash_0", com.evbelor.scales.R.layout.activity_splash);
      sKeys.put("layout/activity_task_list_0", com.evbelor.scales.R.layout.activity_task_list);
      sKeys.put("layout/activity_upgrade_0", com.evbelor.scales.R.layout.activity_upgrade);
      sKeys.put("layout/error_msg_pop_up_0", com.evbelor.scales.R.layout.error_msg_pop_up);
      sKeys.put("layout/fragment_debug_0", com.evbelor.scales.R.layout.fragment_debug);
      sKeys.put("layout/fragment_detail_record_0", com.evbelor.scales.R.layout.fragment_detail_record);
      sKeys.put("layout/fragment_goods_list_0", com.evbelor.scales.R.layout.fragment_goods_list);
      sKeys.put("layout/fragment_presort_flow_record_0", com.evbelor.scales.R.layout.fragment_presort_flow_record);
      sKeys.put("layout/fragment_presort_task_main_0", com.evbelor.scales.R.layout.fragment_presort_task_main);
      sKeys.put("layout/fragment_processing_record_0", com.evbelor.scales.R.layout.fragment_processing_record);
      sKeys.put("layout/fragment_sorting_list_0", com.evbelor.scales.R.layout.fragment_sorting_list);
      sKeys.put("layout/fragment_sys_0", com.evbelor.scales.R.layout.fragment_sys);
      sKeys.put("layout/fragment_task_main_0", com.evbelor.scales.R.layout.fragment_task_main);
      sKeys.put("layout/item_debug_setting_0", com.evbelor.scales.R.layout.item_debug_setting);
      sKeys.put("layout/item_details_record_0", com.evbelor.scales.R.layout.item_details_record);
      sKeys.put("layout/item_main_0", com.evbelor.scales.R.layout.item_main);
      sKeys.put("layout/item_main_goods_0", com.evbelor.scales.R.layout.item_main_goods);
      sKeys.put("layout/item_menu_0", com.evbelor.scales.R.layout.item_menu);
      sKeys.put("layout/item_presort_flow_record_0", com.evbelor.scales.R.layout.item_presort_flow_record);
      sKeys.put("layout/item_presort_task_list_0", com.evbelor.scales.R.layout.item_presort_task_list);
      sKeys.put("layout/item_psg_goods_list_0", com.evbelor.scales.R.layout.item_psg_goods_list);
      sKeys.put("layout/item_psg_relate_po_list_0", com.evbelor.scales.R.layout.item_psg_relate_po_list);
      sKeys.put("layout/item_sort_list_0", com.evbelor.scales.R.layout.item_sort_list);
      sKeys.put("layout/item_task_list_0", com.evbelor.scales.R.layout.item_task_list);
      sKeys.put("layout/item_task_list_title_0", com.evbelor.scales.R.layout.item_task_list_title);
      sKeys.put("layout/item_usb_file_0", com.evbelor.scales.R.layout.item_usb_file);
      sKeys.put("layout/pop_up_app_update_0", com.evbelor.scales.R.layout.pop_up_app_update);
      sKeys.put("layout/pop_up_normal_0", com.evbelor.scales.R.layout.pop_up_normal);
      sKeys.put("layout/pop_up_presort_goods_list_0", com.evbelor.scales.R.layout.pop_up_presort_goods_list);
      sKeys.put("layout/pop_up_print_multiple_labels_0", com.evbelor.scales.R.layout.pop_up_print_multiple_labels);
      sKeys.put("layout/pop_up_prompt_0", com.evbelor.scales.R.layout.pop_up_prompt);
      sKeys.put("layout/pop_up_psg_relate_po_list_0", com.evbelor.scales.R.layout.pop_up_psg_relate_po_list);
      sKeys.put("layout/pop_up_upload_flow_check_0", com.evbelor.scales.R.layout.pop_up_upload_flow_check);
      // This is the last of 42 puts. HashMap rounds the requested capacity of 42 up to a 64-slot
      // table that resizes only past 48 entries at its 0.75 load factor, so these puts fit without
      // a resize.
      sKeys.put("layout/setting_information_fragment_0", com.evbelor.scales.R.layout.setting_information_fragment);
    }
  }
}
