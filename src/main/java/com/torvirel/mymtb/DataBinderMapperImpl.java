/*
 * Turns Android layout resource ids and view tags into binding objects for 60 data-bound layouts,
 * and turns binding-variable ids into names. A resource id first becomes a small positive local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then switches on that local id,
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding class. getLayoutId works the other way, from a tag string back to a resource
 * id, and convertBrIdToString maps variable ids to names. All tables are filled in static
 * initialisers and only read afterwards.
 */
package com.torvirel.mymtb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.databinding.ActivityContainerBindingImpl;
import com.torvirel.mymtb.databinding.ActivityCountryListBindingImpl;
import com.torvirel.mymtb.databinding.ActivityExpenseBindingImpl;
import com.torvirel.mymtb.databinding.ActivityGuestUserHomeBindingImpl;
import com.torvirel.mymtb.databinding.ActivityIndustryBeatsBindingImpl;
import com.torvirel.mymtb.databinding.ActivityLoginBindingImpl;
import com.torvirel.mymtb.databinding.ActivityMkaHomeBindingImpl;
import com.torvirel.mymtb.databinding.ActivityMkaSignUpBindingImpl;
import com.torvirel.mymtb.databinding.ActivityMyAssistantBindingImpl;
import com.torvirel.mymtb.databinding.ActivityMyFleetBindingImpl;
import com.torvirel.mymtb.databinding.ActivityNotificationBindingImpl;
import com.torvirel.mymtb.databinding.ActivityOtpBindingImpl;
import com.torvirel.mymtb.databinding.ActivityQuickPinLoginBindingImpl;
import com.torvirel.mymtb.databinding.ActivitySplashBindingImpl;
import com.torvirel.mymtb.databinding.ActivityVirtualSeriveManagerBindingImpl;
import com.torvirel.mymtb.databinding.ActivityWebViewBindingImpl;
import com.torvirel.mymtb.databinding.FragmentAddExpenseBindingImpl;
import com.torvirel.mymtb.databinding.FragmentAddLedgerBindingImpl;
import com.torvirel.mymtb.databinding.FragmentAddRemindPeopleBindingImpl;
import com.torvirel.mymtb.databinding.FragmentAmcRateCalculateBindingImpl;
import com.torvirel.mymtb.databinding.FragmentCallMahindraBindingImpl;
import com.torvirel.mymtb.databinding.FragmentChangePinBindingImpl;
import com.torvirel.mymtb.databinding.FragmentCompletedBindingImpl;
import com.torvirel.mymtb.databinding.FragmentExpenseBindingImpl;
import com.torvirel.mymtb.databinding.FragmentExpenseListBindingImpl;
import com.torvirel.mymtb.databinding.FragmentFilterLocateDealerBindingImpl;
import com.torvirel.mymtb.databinding.FragmentFilterMyfleetBindingImpl;
import com.torvirel.mymtb.databinding.FragmentGetInTouchBindingImpl;
import com.torvirel.mymtb.databinding.FragmentIndustryBeatsDetailsBindingImpl;
import com.torvirel.mymtb.databinding.FragmentInvoiceViewBindingImpl;
import com.torvirel.mymtb.databinding.FragmentLocateDealerBindingImpl;
import com.torvirel.mymtb.databinding.FragmentMyFleetAddLabelBindingImpl;
import com.torvirel.mymtb.databinding.FragmentMyFleetDetailBindingImpl;
import com.torvirel.mymtb.databinding.FragmentNeedSupportBindingImpl;
import com.torvirel.mymtb.databinding.FragmentNotificationBroadcastBindingImpl;
import com.torvirel.mymtb.databinding.FragmentNotificationImageBindingImpl;
import com.torvirel.mymtb.databinding.FragmentOtpVerifyBindingImpl;
import com.torvirel.mymtb.databinding.FragmentQuickPinBindingImpl;
import com.torvirel.mymtb.databinding.FragmentRemindPeopleListBindingImpl;
import com.torvirel.mymtb.databinding.FragmentReminderListBindingImpl;
import com.torvirel.mymtb.databinding.FragmentScheduleABindingImpl;
import com.torvirel.mymtb.databinding.FragmentScheduledBindingImpl;
import com.torvirel.mymtb.databinding.FragmentServiceBindingImpl;
import com.torvirel.mymtb.databinding.FragmentSetReminderBindingImpl;
import com.torvirel.mymtb.databinding.FragmentSetUpPinBindingImpl;
import com.torvirel.mymtb.databinding.FragmentSettingsBindingImpl;
import com.torvirel.mymtb.databinding.FragmentSignUpBindingImpl;
import com.torvirel.mymtb.databinding.FragmentSparePartsBindingImpl;
import com.torvirel.mymtb.databinding.FragmentVehicleLedgerListBindingImpl;
import com.torvirel.mymtb.databinding.FragmentVirtualServiceManagerDetailBindingImpl;
import com.torvirel.mymtb.databinding.FragmentWarrantyPeriodBindingImpl;
import com.torvirel.mymtb.databinding.FragmentWarrantyPolicyBindingImpl;
import com.torvirel.mymtb.databinding.FragmnetOtpVerifyBindingImpl;
import com.torvirel.mymtb.databinding.ItemVehicleLedgerBindingImpl;
import com.torvirel.mymtb.databinding.ItemVirtualServiceManagerBindingImpl;
import com.torvirel.mymtb.databinding.MenuDrawerBindingImpl;
import com.torvirel.mymtb.databinding.MkaSignUpBindingImpl;
import com.torvirel.mymtb.databinding.MlamSignUpBindingImpl;
import com.torvirel.mymtb.databinding.SendFeedbackFragmentBindingImpl;
import com.torvirel.mymtb.databinding.SetMasterPinFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getDataBinder ends in one of three ways: a new binding, null when the layout is not in the
 * tables, or an exception when the layout is known but its root tag is missing or different.
 * Adding a layout means changing four places together: a new positive constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag string, and the same tag string in
 * InnerLayoutIdLookup. Leaving any one out makes the tag-to-layout and layout-to-binding
 * directions disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids must stay above zero. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not in the table", so a layout given the value 0 would quietly
   * produce null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYCONTAINER = 1;

  private static final int LAYOUT_ACTIVITYCOUNTRYLIST = 2;

  private static final int LAYOUT_ACTIVITYEXPENSE = 3;

  private static final int LAYOUT_ACTIVITYGUESTUSERHOME = 4;

  private static final int LAYOUT_ACTIVITYINDUSTRYBEATS = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMKAHOME = 7;

  private static final int LAYOUT_ACTIVITYMKASIGNUP = 8;

  private static final int LAYOUT_ACTIVITYMYASSISTANT = 9;

  private static final int LAYOUT_ACTIVITYMYFLEET = 10;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 11;

  private static final int LAYOUT_ACTIVITYOTP = 12;

  private static final int LAYOUT_ACTIVITYQUICKPINLOGIN = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYVIRTUALSERIVEMANAGER = 15;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  /**
   * Values continue from 16 with no gaps, so every number from 1 to 60 is used exactly once across
   * these constants.
   */
  private static final int LAYOUT_FRAGMENTADDEXPENSE = 17;

  private static final int LAYOUT_FRAGMENTADDLEDGER = 18;

  private static final int LAYOUT_FRAGMENTADDREMINDPEOPLE = 19;

  private static final int LAYOUT_FRAGMENTAMCRATECALCULATE = 20;

  private static final int LAYOUT_FRAGMENTCALLMAHINDRA = 21;

  private static final int LAYOUT_FRAGMENTCHANGEPIN = 22;

  private static final int LAYOUT_FRAGMENTCOMPLETED = 23;

  private static final int LAYOUT_FRAGMENTEXPENSE = 24;

  private static final int LAYOUT_FRAGMENTEXPENSELIST = 25;

  private static final int LAYOUT_FRAGMENTFILTERLOCATEDEALER = 26;

  private static final int LAYOUT_FRAGMENTFILTERMYFLEET = 27;

  private static final int LAYOUT_FRAGMENTGETINTOUCH = 28;

  private static final int LAYOUT_FRAGMENTINDUSTRYBEATSDETAILS = 29;

  private static final int LAYOUT_FRAGMENTINVOICEVIEW = 30;

  private static final int LAYOUT_FRAGMENTLOCATEDEALER = 31;

  private static final int LAYOUT_FRAGMENTMYFLEETADDLABEL = 32;

  private static final int LAYOUT_FRAGMENTMYFLEETDETAIL = 33;

  private static final int LAYOUT_FRAGMENTNEEDSUPPORT = 34;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONBROADCAST = 35;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONIMAGE = 36;

  private static final int LAYOUT_FRAGMENTOTPVERIFY = 37;

  private static final int LAYOUT_FRAGMENTQUICKPIN = 38;

  /**
   * This constant is 40 while the next one is 39, so declaration order and numeric order differ
   * here. Only the values matter, because the lookup table and the switch refer to the constants
   * by name. Each value must be unique, and it need not follow the order of the lines.
   */
  private static final int LAYOUT_FRAGMENTREMINDERLIST = 40;

  private static final int LAYOUT_FRAGMENTREMINDPEOPLELIST = 39;

  private static final int LAYOUT_FRAGMENTSCHEDULEA = 41;

  private static final int LAYOUT_FRAGMENTSCHEDULED = 42;

  private static final int LAYOUT_FRAGMENTSERVICE = 43;

  private static final int LAYOUT_FRAGMENTSETREMINDER = 44;

  /**
   * As with the reminder pair above, 46 is declared before 45. A duplicate value would not
   * compile, because Java rejects two case labels in one switch with the same constant value.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 46;

  private static final int LAYOUT_FRAGMENTSETUPPIN = 45;

  private static final int LAYOUT_FRAGMENTSIGNUP = 47;

  private static final int LAYOUT_FRAGMENTSPAREPARTS = 48;

  private static final int LAYOUT_FRAGMENTVEHICLELEDGERLIST = 49;

  private static final int LAYOUT_FRAGMENTVIRTUALSERVICEMANAGERDETAIL = 50;

  private static final int LAYOUT_FRAGMENTWARRANTYPERIOD = 51;

  private static final int LAYOUT_FRAGMENTWARRANTYPOLICY = 52;

  private static final int LAYOUT_FRAGMNETOTPVERIFY = 53;

  private static final int LAYOUT_ITEMVEHICLELEDGER = 54;

  private static final int LAYOUT_ITEMVIRTUALSERVICEMANAGER = 55;

  private static final int LAYOUT_MENUDRAWER = 56;

  private static final int LAYOUT_MKASIGNUP = 57;

  private static final int LAYOUT_MLAMSIGNUP = 58;

  private static final int LAYOUT_SENDFEEDBACKFRAGMENT = 59;

  /**
   * 60 is both the highest local id and the number of entries, which is why
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are both sized for 60.
   */
  private static final int LAYOUT_SETMASTERPINFRAGMENT = 60;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 60
   * matches the 60 puts, so the backing arrays hold every entry without growing. The static block
   * below fills the table once, and nothing writes to it afterwards; class initialisation
   * completes before any other thread can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // SparseIntArray keeps its keys sorted and binary-searches them on get, so the order of these
    // puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_list, LAYOUT_ACTIVITYCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expense, LAYOUT_ACTIVITYEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guest_user_home, LAYOUT_ACTIVITYGUESTUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_industry_beats, LAYOUT_ACTIVITYINDUSTRYBEATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mka_home, LAYOUT_ACTIVITYMKAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mka_sign_up, LAYOUT_ACTIVITYMKASIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_assistant, LAYOUT_ACTIVITYMYASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fleet, LAYOUT_ACTIVITYMYFLEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_pin_login, LAYOUT_ACTIVITYQUICKPINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_serive_manager, LAYOUT_ACTIVITYVIRTUALSERIVEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_expense, LAYOUT_FRAGMENTADDEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_ledger, LAYOUT_FRAGMENTADDLEDGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_remind_people, LAYOUT_FRAGMENTADDREMINDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amc_rate_calculate, LAYOUT_FRAGMENTAMCRATECALCULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_mahindra, LAYOUT_FRAGMENTCALLMAHINDRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pin, LAYOUT_FRAGMENTCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_completed, LAYOUT_FRAGMENTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expense, LAYOUT_FRAGMENTEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expense_list, LAYOUT_FRAGMENTEXPENSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_locate_dealer, LAYOUT_FRAGMENTFILTERLOCATEDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_myfleet, LAYOUT_FRAGMENTFILTERMYFLEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_in_touch, LAYOUT_FRAGMENTGETINTOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry_beats_details, LAYOUT_FRAGMENTINDUSTRYBEATSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_view, LAYOUT_FRAGMENTINVOICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locate_dealer, LAYOUT_FRAGMENTLOCATEDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_fleet_add_label, LAYOUT_FRAGMENTMYFLEETADDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_fleet_detail, LAYOUT_FRAGMENTMYFLEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_need_support, LAYOUT_FRAGMENTNEEDSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_broadcast, LAYOUT_FRAGMENTNOTIFICATIONBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_image, LAYOUT_FRAGMENTNOTIFICATIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_verify, LAYOUT_FRAGMENTOTPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_pin, LAYOUT_FRAGMENTQUICKPIN);
    // fragment_remind_people_list gets 39 and fragment_reminder_list gets 40. Those are the
    // constants' values, even though the constants were declared in the opposite order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remind_people_list, LAYOUT_FRAGMENTREMINDPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder_list, LAYOUT_FRAGMENTREMINDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_a, LAYOUT_FRAGMENTSCHEDULEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduled, LAYOUT_FRAGMENTSCHEDULED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_reminder, LAYOUT_FRAGMENTSETREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_up_pin, LAYOUT_FRAGMENTSETUPPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spare_parts, LAYOUT_FRAGMENTSPAREPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_ledger_list, LAYOUT_FRAGMENTVEHICLELEDGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virtual_service_manager_detail, LAYOUT_FRAGMENTVIRTUALSERVICEMANAGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warranty_period, LAYOUT_FRAGMENTWARRANTYPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warranty_policy, LAYOUT_FRAGMENTWARRANTYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmnet_otp_verify, LAYOUT_FRAGMNETOTPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_ledger, LAYOUT_ITEMVEHICLELEDGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_virtual_service_manager, LAYOUT_ITEMVIRTUALSERVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_drawer, LAYOUT_MENUDRAWER);
    // mka_sign_up here and activity_mka_sign_up earlier are separate resources with separate local
    // ids, 57 and 8, and separate binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mka_sign_up, LAYOUT_MKASIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mlam_sign_up, LAYOUT_MLAMSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_feedback_fragment, LAYOUT_SENDFEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_master_pin_fragment, LAYOUT_SETMASTERPINFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.activity_login looks up local id
   * 6. The root view's tag must then be exactly "layout/activity_login_0", and an
   * ActivityLoginBindingImpl wrapping component and view is returned. A layoutId missing from the
   * table returns null without the view being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 when layoutId was never put, which is the signal that the layout is not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts in the table reach the tag checks; every other id goes straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read once here and then compared inside whichever case matches.
      final Object tag = view.getTag();
      // A layout in the table whose root view has no tag fails here with RuntimeException. This
      // happens before the switch, so a null tag never reaches the string comparisons and never
      // produces the IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 60 cases, one per local id from 1 to 60, either returns a new binding or
      // throws. No case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTAINER: {
          // The string literal is on the left of equals, so a tag of any type can be compared
          // without a cast. A non-String tag, or a different string such as
          // "layout/activity_container_1", fails the test and reaches the throw.
          if ("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which calls its
          // toString, so the value actually found on the view appears in the error.
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYLIST: {
          if ("layout/activity_country_list_0".equals(tag)) {
            return new ActivityCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPENSE: {
          if ("layout/activity_expense_0".equals(tag)) {
            return new ActivityExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESTUSERHOME: {
          if ("layout/activity_guest_user_home_0".equals(tag)) {
            return new ActivityGuestUserHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guest_user_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDUSTRYBEATS: {
          if ("layout/activity_industry_beats_0".equals(tag)) {
            return new ActivityIndustryBeatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_industry_beats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMKAHOME: {
          if ("layout/activity_mka_home_0".equals(tag)) {
            return new ActivityMkaHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mka_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMKASIGNUP: {
          if ("layout/activity_mka_sign_up_0".equals(tag)) {
            return new ActivityMkaSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mka_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYASSISTANT: {
          if ("layout/activity_my_assistant_0".equals(tag)) {
            return new ActivityMyAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFLEET: {
          if ("layout/activity_my_fleet_0".equals(tag)) {
            return new ActivityMyFleetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fleet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKPINLOGIN: {
          if ("layout/activity_quick_pin_login_0".equals(tag)) {
            return new ActivityQuickPinLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_pin_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The tag must match the layout name exactly as spelled here, character for character; the
        // binding class name uses the same spelling.
        case  LAYOUT_ACTIVITYVIRTUALSERIVEMANAGER: {
          if ("layout/activity_virtual_serive_manager_0".equals(tag)) {
            return new ActivityVirtualSeriveManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_virtual_serive_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEXPENSE: {
          if ("layout/fragment_add_expense_0".equals(tag)) {
            return new FragmentAddExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDLEDGER: {
          if ("layout/fragment_add_ledger_0".equals(tag)) {
            return new FragmentAddLedgerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_ledger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDREMINDPEOPLE: {
          if ("layout/fragment_add_remind_people_0".equals(tag)) {
            return new FragmentAddRemindPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_remind_people is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMCRATECALCULATE: {
          if ("layout/fragment_amc_rate_calculate_0".equals(tag)) {
            return new FragmentAmcRateCalculateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amc_rate_calculate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLMAHINDRA: {
          if ("layout/fragment_call_mahindra_0".equals(tag)) {
            return new FragmentCallMahindraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_mahindra is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPIN: {
          if ("layout/fragment_change_pin_0".equals(tag)) {
            return new FragmentChangePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETED: {
          if ("layout/fragment_completed_0".equals(tag)) {
            return new FragmentCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPENSE: {
          if ("layout/fragment_expense_0".equals(tag)) {
            return new FragmentExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPENSELIST: {
          if ("layout/fragment_expense_list_0".equals(tag)) {
            return new FragmentExpenseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expense_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERLOCATEDEALER: {
          if ("layout/fragment_filter_locate_dealer_0".equals(tag)) {
            return new FragmentFilterLocateDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_locate_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERMYFLEET: {
          if ("layout/fragment_filter_myfleet_0".equals(tag)) {
            return new FragmentFilterMyfleetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_myfleet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETINTOUCH: {
          if ("layout/fragment_get_in_touch_0".equals(tag)) {
            return new FragmentGetInTouchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_in_touch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDUSTRYBEATSDETAILS: {
          if ("layout/fragment_industry_beats_details_0".equals(tag)) {
            return new FragmentIndustryBeatsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_industry_beats_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEVIEW: {
          if ("layout/fragment_invoice_view_0".equals(tag)) {
            return new FragmentInvoiceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATEDEALER: {
          if ("layout/fragment_locate_dealer_0".equals(tag)) {
            return new FragmentLocateDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locate_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFLEETADDLABEL: {
          if ("layout/fragment_my_fleet_add_label_0".equals(tag)) {
            return new FragmentMyFleetAddLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_fleet_add_label is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFLEETDETAIL: {
          if ("layout/fragment_my_fleet_detail_0".equals(tag)) {
            return new FragmentMyFleetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_fleet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEEDSUPPORT: {
          if ("layout/fragment_need_support_0".equals(tag)) {
            return new FragmentNeedSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_need_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONBROADCAST: {
          if ("layout/fragment_notification_broadcast_0".equals(tag)) {
            return new FragmentNotificationBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONIMAGE: {
          if ("layout/fragment_notification_image_0".equals(tag)) {
            return new FragmentNotificationImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPVERIFY: {
          if ("layout/fragment_otp_verify_0".equals(tag)) {
            return new FragmentOtpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKPIN: {
          if ("layout/fragment_quick_pin_0".equals(tag)) {
            return new FragmentQuickPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_pin is invalid. Received: " + tag);
        }
        // Case order follows declaration order rather than numeric value (39 here, 40 next). A
        // switch matches by value, so case order never changes which case runs.
        case  LAYOUT_FRAGMENTREMINDPEOPLELIST: {
          if ("layout/fragment_remind_people_list_0".equals(tag)) {
            return new FragmentRemindPeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remind_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERLIST: {
          if ("layout/fragment_reminder_list_0".equals(tag)) {
            return new FragmentReminderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEA: {
          if ("layout/fragment_schedule_a_0".equals(tag)) {
            return new FragmentScheduleABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_a is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULED: {
          if ("layout/fragment_scheduled_0".equals(tag)) {
            return new FragmentScheduledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scheduled is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETREMINDER: {
          if ("layout/fragment_set_reminder_0".equals(tag)) {
            return new FragmentSetReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_reminder is invalid. Received: " + tag);
        }
        // Local id 45 comes before 46 for fragment_settings. As with the reminder pair, the order
        // of the cases has no effect.
        case  LAYOUT_FRAGMENTSETUPPIN: {
          if ("layout/fragment_set_up_pin_0".equals(tag)) {
            return new FragmentSetUpPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_up_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPAREPARTS: {
          if ("layout/fragment_spare_parts_0".equals(tag)) {
            return new FragmentSparePartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spare_parts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLELEDGERLIST: {
          if ("layout/fragment_vehicle_ledger_list_0".equals(tag)) {
            return new FragmentVehicleLedgerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_ledger_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIRTUALSERVICEMANAGERDETAIL: {
          if ("layout/fragment_virtual_service_manager_detail_0".equals(tag)) {
            return new FragmentVirtualServiceManagerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_service_manager_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARRANTYPERIOD: {
          if ("layout/fragment_warranty_period_0".equals(tag)) {
            return new FragmentWarrantyPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warranty_period is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARRANTYPOLICY: {
          if ("layout/fragment_warranty_policy_0".equals(tag)) {
            return new FragmentWarrantyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warranty_policy is invalid. Received: " + tag);
        }
        // fragmnet_otp_verify, spelled as here, is a separate layout from fragment_otp_verify at
        // local id 37. Each has its own tag string and binding class, and a tag meant for one
        // never matches the other.
        case  LAYOUT_FRAGMNETOTPVERIFY: {
          if ("layout/fragmnet_otp_verify_0".equals(tag)) {
            return new FragmnetOtpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmnet_otp_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLELEDGER: {
          if ("layout/item_vehicle_ledger_0".equals(tag)) {
            return new ItemVehicleLedgerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_ledger is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIRTUALSERVICEMANAGER: {
          if ("layout/item_virtual_service_manager_0".equals(tag)) {
            return new ItemVirtualServiceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_virtual_service_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUDRAWER: {
          if ("layout/menu_drawer_0".equals(tag)) {
            return new MenuDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_MKASIGNUP: {
          if ("layout/mka_sign_up_0".equals(tag)) {
            return new MkaSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mka_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_MLAMSIGNUP: {
          if ("layout/mlam_sign_up_0".equals(tag)) {
            return new MlamSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mlam_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDFEEDBACKFRAGMENT: {
          if ("layout/send_feedback_fragment_0".equals(tag)) {
            return new SendFeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_feedback_fragment is invalid. Received: " + tag);
        }
        // Local id 60 is the highest case. A new put whose local id had no matching case would
        // skip every case and end at return null.
        case  LAYOUT_SETMASTERPINFRAGMENT: {
          if ("layout/set_master_pin_fragment_0".equals(tag)) {
            return new SetMasterPinFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_master_pin_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every local id in
    // the table has a case that returns or throws.
    return null;
  }

  /**
   * Array form of getDataBinder, identified by the first view's tag. A null or empty array returns
   * null before any lookup. The switch below has no cases, so for a layout in the table the method
   * returns null once the tag check passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on any later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a layout in the table still throws when views[0] has no tag,
        // even though no binding is built afterwards.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string maps back to its R.layout id. Example:
   * "layout/activity_splash_0" returns R.layout.activity_splash, while "layout/activity_splash_1"
   * or any other unknown string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets, so callers cannot tell the two
    // cases apart from the result.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initialiser.
    // The 60-entry map is therefore built on the first call here, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map. The null check turns it into 0 instead of letting
    // auto-unboxing throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Ids 0 to 14 are registered, so 11 gives "viewModel"
   * and 0 gives "_all". Any other id, such as 15, gives null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, the first call here runs InnerBrLookup's static initialiser and
    // builds the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. Here there is exactly one: the base-adapters
   * mapper from the androidx data binding library, which the framework consults alongside this
   * class. A new list and a new mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because its simple name, DataBinderMapperImpl, is the
    // same as this class's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table. As a nested static class, it is initialised only when sKeys is
   * first used, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 16 leaves room above the 15 entries put below. SparseArray keeps keys
     * sorted and binary-searches them, so put order does not affect lookups.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 names "_all", and ids 1 to 14 follow without gaps, so every id from 0 to 14 has
      // exactly one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "setUpPinViewModel");
      sKeys.put(2, "mkaSignUpViewModel");
      sKeys.put(3, "needSupportViewModel");
      sKeys.put(4, "vehicleLedgerList");
      sKeys.put(5, "listener");
      sKeys.put(6, "virtualServiceManagerList");
      sKeys.put(7, "myFleetData");
      sKeys.put(8, "gustUserViewModel");
      // "pos" at 9 and "position" at 13 are distinct names with distinct ids; no name appears
      // twice in this table.
      sKeys.put(9, "pos");
      sKeys.put(10, "scheduleServiceViewModel");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "signUpViewModel");
      sKeys.put(13, "position");
      sKeys.put(14, "otpVerifyViewModel");
    }
  }

  /**
   * Holds the tag-to-resource map used by getLayoutId. Like InnerBrLookup, it is built when sKeys
   * is first accessed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * new HashMap(60) rounds up to 64 buckets. With the default load factor of 0.75 the threshold
     * is 48, so the 49th put resizes the table to 128 buckets, which then holds all 60 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key is the exact string that the matching switch case in getDataBinder expects, and
      // each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's local id.
      // This keeps the two lookup directions inverse to each other.
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_country_list_0", R.layout.activity_country_list);
      sKeys.put("layout/activity_expense_0", R.layout.activity_expense);
      sKeys.put("layout/activity_guest_user_home_0", R.layout.activity_guest_user_home);
      sKeys.put("layout/activity_industry_beats_0", R.layout.activity_industry_beats);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mka_home_0", R.layout.activity_mka_home);
      sKeys.put("layout/activity_mka_sign_up_0", R.layout.activity_mka_sign_up);
      sKeys.put("layout/activity_my_assistant_0", R.layout.activity_my_assistant);
      sKeys.put("layout/activity_my_fleet_0", R.layout.activity_my_fleet);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_quick_pin_login_0", R.layout.activity_quick_pin_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_virtual_serive_manager_0", R.layout.activity_virtual_serive_manager);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/fragment_add_expense_0", R.layout.fragment_add_expense);
      sKeys.put("layout/fragment_add_ledger_0", R.layout.fragment_add_ledger);
      sKeys.put("layout/fragment_add_remind_people_0", R.layout.fragment_add_remind_people);
      sKeys.put("layout/fragment_amc_rate_calculate_0", R.layout.fragment_amc_rate_calculate);
      sKeys.put("layout/fragment_call_mahindra_0", R.layout.fragment_call_mahindra);
      sKeys.put("layout/fragment_change_pin_0", R.layout.fragment_change_pin);
      sKeys.put("layout/fragment_completed_0", R.layout.fragment_completed);
      sKeys.put("layout/fragment_expense_0", R.layout.fragment_expense);
      sKeys.put("layout/fragment_expense_list_0", R.layout.fragment_expense_list);
      sKeys.put("layout/fragment_filter_locate_dealer_0", R.layout.fragment_filter_locate_dealer);
      sKeys.put("layout/fragment_filter_myfleet_0", R.layout.fragment_filter_myfleet);
      sKeys.put("layout/fragment_get_in_touch_0", R.layout.fragment_get_in_touch);
      sKeys.put("layout/fragment_industry_beats_details_0", R.layout.fragment_industry_beats_details);
      sKeys.put("layout/fragment_invoice_view_0", R.layout.fragment_invoice_view);
      sKeys.put("layout/fragment_locate_dealer_0", R.layout.fragment_locate_dealer);
      sKeys.put("layout/fragment_my_fleet_add_label_0", R.layout.fragment_my_fleet_add_label);
      sKeys.put("layout/fragment_my_fleet_detail_0", R.layout.fragment_my_fleet_detail);
      sKeys.put("layout/fragment_need_support_0", R.layout.fragment_need_support);
      sKeys.put("layout/fragment_notification_broadcast_0", R.layout.fragment_notification_broadcast);
      sKeys.put("layout/fragment_notification_image_0", R.layout.fragment_notification_image);
      sKeys.put("layout/fragment_otp_verify_0", R.layout.fragment_otp_verify);
      sKeys.put("layout/fragment_quick_pin_0", R.layout.fragment_quick_pin);
      sKeys.put("layout/fragment_remind_people_list_0", R.layout.fragment_remind_people_list);
      sKeys.put("layout/fragment_reminder_list_0", R.layout.fragment_reminder_list);
      sKeys.put("layout/fragment_schedule_a_0", R.layout.fragment_schedule_a);
      sKeys.put("layout/fragment_scheduled_0", R.layout.fragment_scheduled);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/fragment_set_reminder_0", R.layout.fragment_set_reminder);
      sKeys.put("layout/fragment_set_up_pin_0", R.layout.fragment_set_up_pin);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_spare_parts_0", R.layout.fragment_spare_parts);
      sKeys.put("layout/fragment_vehicle_ledger_list_0", R.layout.fragment_vehicle_ledger_list);
      sKeys.put("layout/fragment_virtual_service_manager_detail_0", R.layout.fragment_virtual_service_manager_detail);
      sKeys.put("layout/fragment_warranty_period_0", R.layout.fragment_warranty_period);
      sKeys.put("layout/fragment_warranty_policy_0", R.layout.fragment_warranty_policy);
      // Both spellings, fragmnet_otp_verify and fragment_otp_verify, have their own key, so each
      // tag resolves to its own resource id.
      sKeys.put("layout/fragmnet_otp_verify_0", R.layout.fragmnet_otp_verify);
      sKeys.put("layout/item_vehicle_ledger_0", R.layout.item_vehicle_ledger);
      sKeys.put("layout/item_virtual_service_manager_0", R.layout.item_virtual_service_manager);
      sKeys.put("layout/menu_drawer_0", R.layout.menu_drawer);
      sKeys.put("layout/mka_sign_up_0", R.layout.mka_sign_up);
      sKeys.put("layout/mlam_sign_up_0", R.layout.mlam_sign_up);
      sKeys.put("layout/send_feedback_fragment_0", R.layout.send_feedback_fragment);
      // Last of 60 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and the switch but not
      // here would still bind from its tag, yet getLayoutId would return 0 for that same tag.
      sKeys.put("layout/set_master_pin_fragment_0", R.layout.set_master_pin_fragment);
    }
  }
}
