/*
 * Maps each data-bound layout of this package to its binding class, and maps tag strings and
 * variable ids back to layout ids and names. getDataBinder turns a layout resource id into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding; ids
 * missing from the table give null. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. The local
 * constants, the first table, the switch cases and the tag table must all list the same 64 layouts
 * with identical names and tags, or the two directions stop agreeing.
 */
package com.pelvilin.scriptkilluser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.databinding.ActivityBillDetailsBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityBindMobileBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityBusinessDetailBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityBusinessSearchBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityCityPickerBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityColloctionBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityComplaintBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityComplaintCategoryBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityCreateDynamicBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityCreateGameBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityDynamicDetailBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityEditNicknameBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityFollowBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityGameDetailsBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityHomepageBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityLoginBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityMainBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityMessageListBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityMyDynamicBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityMyGameBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityNoticeBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityPerfectUserinfoBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityPersonInfoBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityRegisterBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityResetPasswordBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityScriptDetailBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivitySelectBusinessBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivitySelectRoomBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivitySettingBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityToPayBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivityWaitApproveBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ActivivtyLocalWebviewBindingImpl;
import com.pelvilin.scriptkilluser.databinding.FragmentBusinessBindingImpl;
import com.pelvilin.scriptkilluser.databinding.FragmentDynamicListBindingImpl;
import com.pelvilin.scriptkilluser.databinding.FragmentFollowListBindingImpl;
import com.pelvilin.scriptkilluser.databinding.FragmentGameListBindingImpl;
import com.pelvilin.scriptkilluser.databinding.FragmentGameOrderListBindingImpl;
import com.pelvilin.scriptkilluser.databinding.FragmentHomeBindingImpl;
import com.pelvilin.scriptkilluser.databinding.FragmentImBindingImpl;
import com.pelvilin.scriptkilluser.databinding.FragmentMeBindingImpl;
import com.pelvilin.scriptkilluser.databinding.FragmentNoticeChildBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemBlackBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemBusinessBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemBusinessGameBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemBusinessRoomBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemBusinessScriptBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemCollotionBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemComplainImageBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemComplaintcategoryBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemDynamicdetailCommentBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemFollowBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemGameBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemGamePersonHeadPicBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemHomeDynamicBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemHourBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemMyDynamicBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemNoticeBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemOrderBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemPlayerBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemSelectBusinessBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemSelectRoomBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemTimeBindingImpl;
import com.pelvilin.scriptkilluser.databinding.ItemWaitApproveBindingImpl;
import com.pelvilin.scriptkilluser.databinding.LayoutHomeMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance answers the same way. Each method reads
 * static tables that are filled once in static blocks, and nothing in this class writes to them
 * afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 through 64 with no gaps, one per layout. 0 is never used and
   * must stay unused: SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
   * "not a layout of this mapper". Adding a layout needs a fresh positive number here, a put in
   * the static block, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBILLDETAILS = 1;

  private static final int LAYOUT_ACTIVITYBINDMOBILE = 2;

  private static final int LAYOUT_ACTIVITYBUSINESSDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBUSINESSSEARCH = 4;

  private static final int LAYOUT_ACTIVITYCITYPICKER = 5;

  private static final int LAYOUT_ACTIVITYCOLLOCTION = 6;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 7;

  private static final int LAYOUT_ACTIVITYCOMPLAINTCATEGORY = 8;

  private static final int LAYOUT_ACTIVITYCREATEDYNAMIC = 9;

  private static final int LAYOUT_ACTIVITYCREATEGAME = 10;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 11;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 12;

  private static final int LAYOUT_ACTIVITYFOLLOW = 13;

  private static final int LAYOUT_ACTIVITYGAMEDETAILS = 14;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 18;

  private static final int LAYOUT_ACTIVITYMYDYNAMIC = 19;

  private static final int LAYOUT_ACTIVITYMYGAME = 20;

  private static final int LAYOUT_ACTIVITYNOTICE = 21;

  private static final int LAYOUT_ACTIVITYPERFECTUSERINFO = 22;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 23;

  private static final int LAYOUT_ACTIVITYREGISTER = 24;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 25;

  private static final int LAYOUT_ACTIVITYSCRIPTDETAIL = 26;

  private static final int LAYOUT_ACTIVITYSELECTBUSINESS = 27;

  private static final int LAYOUT_ACTIVITYSELECTROOM = 28;

  private static final int LAYOUT_ACTIVITYSETTING = 29;

  private static final int LAYOUT_ACTIVITYTOPAY = 30;

  private static final int LAYOUT_ACTIVITYWAITAPPROVE = 31;

  /**
   * This name keeps the spelling of the layout resource activivty_local_webview. The tag literal
   * in its switch case and the key in InnerLayoutIdLookup use the same spelling, so changing only
   * one of them makes the tag comparison fail.
   */
  private static final int LAYOUT_ACTIVIVTYLOCALWEBVIEW = 32;

  /**
   * Fragment layouts take 33 to 41, item layouts take 42 to 63, and layout_home_menu takes 64.
   * Within the whole list the numbers follow the alphabetical order of the layout names, but the
   * switch matches each number exactly and does not depend on that order.
   */
  private static final int LAYOUT_FRAGMENTBUSINESS = 33;

  private static final int LAYOUT_FRAGMENTDYNAMICLIST = 34;

  private static final int LAYOUT_FRAGMENTFOLLOWLIST = 35;

  private static final int LAYOUT_FRAGMENTGAMELIST = 36;

  private static final int LAYOUT_FRAGMENTGAMEORDERLIST = 37;

  private static final int LAYOUT_FRAGMENTHOME = 38;

  private static final int LAYOUT_FRAGMENTIM = 39;

  private static final int LAYOUT_FRAGMENTME = 40;

  private static final int LAYOUT_FRAGMENTNOTICECHILD = 41;

  private static final int LAYOUT_ITEMBLACK = 42;

  private static final int LAYOUT_ITEMBUSINESS = 43;

  private static final int LAYOUT_ITEMBUSINESSGAME = 44;

  private static final int LAYOUT_ITEMBUSINESSROOM = 45;

  private static final int LAYOUT_ITEMBUSINESSSCRIPT = 46;

  private static final int LAYOUT_ITEMCOLLOTION = 47;

  private static final int LAYOUT_ITEMCOMPLAINIMAGE = 48;

  private static final int LAYOUT_ITEMCOMPLAINTCATEGORY = 49;

  private static final int LAYOUT_ITEMDYNAMICDETAILCOMMENT = 50;

  private static final int LAYOUT_ITEMFOLLOW = 51;

  private static final int LAYOUT_ITEMGAME = 52;

  private static final int LAYOUT_ITEMGAMEPERSONHEADPIC = 53;

  private static final int LAYOUT_ITEMHOMEDYNAMIC = 54;

  private static final int LAYOUT_ITEMHOUR = 55;

  private static final int LAYOUT_ITEMMYDYNAMIC = 56;

  private static final int LAYOUT_ITEMNOTICE = 57;

  private static final int LAYOUT_ITEMORDER = 58;

  private static final int LAYOUT_ITEMPLAYER = 59;

  private static final int LAYOUT_ITEMSELECTBUSINESS = 60;

  private static final int LAYOUT_ITEMSELECTROOM = 61;

  private static final int LAYOUT_ITEMTIME = 62;

  private static final int LAYOUT_ITEMWAITAPPROVE = 63;

  /**
   * The highest local number, 64, equals the number of layouts. That is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to the tag table below.
   */
  private static final int LAYOUT_LAYOUTHOMEMENU = 64;

  /**
   * Keys are R.layout resource ids, which are large and sparse, and values are the dense numbers 1
   * to 64 above. This lets the switch in getDataBinder use small constant case labels. A capacity
   * of 64 holds all 64 puts without the arrays growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each put pairs one resource id with its local number. Resource ids differ per layout, so no
    // put overwrites another and the table ends with 64 entries. The block runs once at class
    // initialization, before any method of this class can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_details, LAYOUT_ACTIVITYBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_detail, LAYOUT_ACTIVITYBUSINESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_search, LAYOUT_ACTIVITYBUSINESSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_picker, LAYOUT_ACTIVITYCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_colloction, LAYOUT_ACTIVITYCOLLOCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_category, LAYOUT_ACTIVITYCOMPLAINTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_dynamic, LAYOUT_ACTIVITYCREATEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_game, LAYOUT_ACTIVITYCREATEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_details, LAYOUT_ACTIVITYGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homepage, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_dynamic, LAYOUT_ACTIVITYMYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_game, LAYOUT_ACTIVITYMYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_userinfo, LAYOUT_ACTIVITYPERFECTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_script_detail, LAYOUT_ACTIVITYSCRIPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_business, LAYOUT_ACTIVITYSELECTBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_room, LAYOUT_ACTIVITYSELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_pay, LAYOUT_ACTIVITYTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_approve, LAYOUT_ACTIVITYWAITAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activivty_local_webview, LAYOUT_ACTIVIVTYLOCALWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business, LAYOUT_FRAGMENTBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_list, LAYOUT_FRAGMENTDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_list, LAYOUT_FRAGMENTFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_order_list, LAYOUT_FRAGMENTGAMEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_im, LAYOUT_FRAGMENTIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_child, LAYOUT_FRAGMENTNOTICECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black, LAYOUT_ITEMBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business, LAYOUT_ITEMBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_game, LAYOUT_ITEMBUSINESSGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_room, LAYOUT_ITEMBUSINESSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_script, LAYOUT_ITEMBUSINESSSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collotion, LAYOUT_ITEMCOLLOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complain_image, LAYOUT_ITEMCOMPLAINIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complaintcategory, LAYOUT_ITEMCOMPLAINTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamicdetail_comment, LAYOUT_ITEMDYNAMICDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_person_head_pic, LAYOUT_ITEMGAMEPERSONHEADPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_dynamic, LAYOUT_ITEMHOMEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hour, LAYOUT_ITEMHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_dynamic, LAYOUT_ITEMMYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player, LAYOUT_ITEMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_business, LAYOUT_ITEMSELECTBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_room, LAYOUT_ITEMSELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time, LAYOUT_ITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wait_approve, LAYOUT_ITEMWAITAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_menu, LAYOUT_LAYOUTHOMEMENU);
  }

  /**
   * Builds the binding for one root view inflated from layoutId. For example, R.layout.item_game
   * looks up to 52, which selects the LAYOUT_ITEMGAME case; a tag of "layout/item_game_0" then
   * gives a new ItemGameBindingImpl(component, view). Under that same id, a view tagged
   * "layout/item_hour_0" throws IllegalArgumentException. A null result tells the caller that this
   * mapper has no binding for the id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table reads as 0 rather than throwing. That covers layouts from other
    // packages and any layout without a binding here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. An unknown id skips the tag check and the
    // switch and goes straight to return null, and on that path view is never dereferenced.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by the comparison in whichever case runs. Checking for
      // null first separates two failures: a missing tag gives RuntimeException with "view must
      // have a tag", while a tag that does not match gives IllegalArgumentException naming the
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // one. There is no default branch because the lookup can only yield 0, which is excluded
      // above, or a number from 1 to 64, and each of those has its own case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILLDETAILS: {
          // equals is called on the string literal rather than on tag. A tag that is not a String,
          // such as an Integer, therefore just fails the match and reaches the throw, instead of
          // being cast. Only an exact, case-sensitive match of the full string creates the
          // binding.
          if ("layout/activity_bill_details_0".equals(tag)) {
            return new ActivityBillDetailsBindingImpl(component, view);
          }
          // The message joins the layout name with the received tag by string concatenation, which
          // uses the tag's toString. A tag for a different layout, say "layout/activity_login_0"
          // arriving here, is shown as received.
          throw new IllegalArgumentException("The tag for activity_bill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMOBILE: {
          if ("layout/activity_bind_mobile_0".equals(tag)) {
            return new ActivityBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSDETAIL: {
          if ("layout/activity_business_detail_0".equals(tag)) {
            return new ActivityBusinessDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSSEARCH: {
          if ("layout/activity_business_search_0".equals(tag)) {
            return new ActivityBusinessSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYPICKER: {
          if ("layout/activity_city_picker_0".equals(tag)) {
            return new ActivityCityPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLOCTION: {
          if ("layout/activity_colloction_0".equals(tag)) {
            return new ActivityColloctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_colloction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTCATEGORY: {
          if ("layout/activity_complaint_category_0".equals(tag)) {
            return new ActivityComplaintCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEDYNAMIC: {
          if ("layout/activity_create_dynamic_0".equals(tag)) {
            return new ActivityCreateDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGAME: {
          if ("layout/activity_create_game_0".equals(tag)) {
            return new ActivityCreateGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
          if ("layout/activity_dynamic_detail_0".equals(tag)) {
            return new ActivityDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nickname_0".equals(tag)) {
            return new ActivityEditNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOW: {
          if ("layout/activity_follow_0".equals(tag)) {
            return new ActivityFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAILS: {
          if ("layout/activity_game_details_0".equals(tag)) {
            return new ActivityGameDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGE: {
          if ("layout/activity_homepage_0".equals(tag)) {
            return new ActivityHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDYNAMIC: {
          if ("layout/activity_my_dynamic_0".equals(tag)) {
            return new ActivityMyDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGAME: {
          if ("layout/activity_my_game_0".equals(tag)) {
            return new ActivityMyGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFECTUSERINFO: {
          if ("layout/activity_perfect_userinfo_0".equals(tag)) {
            return new ActivityPerfectUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if ("layout/activity_person_info_0".equals(tag)) {
            return new ActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTDETAIL: {
          if ("layout/activity_script_detail_0".equals(tag)) {
            return new ActivityScriptDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTBUSINESS: {
          if ("layout/activity_select_business_0".equals(tag)) {
            return new ActivitySelectBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTROOM: {
          if ("layout/activity_select_room_0".equals(tag)) {
            return new ActivitySelectRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPAY: {
          if ("layout/activity_to_pay_0".equals(tag)) {
            return new ActivityToPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITAPPROVE: {
          if ("layout/activity_wait_approve_0".equals(tag)) {
            return new ActivityWaitApproveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_approve is invalid. Received: " + tag);
        }
        // The literal keeps the spelling activivty, the same as the resource name and the
        // InnerLayoutIdLookup key. The root view's tag must carry that exact spelling to match.
        case  LAYOUT_ACTIVIVTYLOCALWEBVIEW: {
          if ("layout/activivty_local_webview_0".equals(tag)) {
            return new ActivivtyLocalWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activivty_local_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESS: {
          if ("layout/fragment_business_0".equals(tag)) {
            return new FragmentBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICLIST: {
          if ("layout/fragment_dynamic_list_0".equals(tag)) {
            return new FragmentDynamicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWLIST: {
          if ("layout/fragment_follow_list_0".equals(tag)) {
            return new FragmentFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELIST: {
          if ("layout/fragment_game_list_0".equals(tag)) {
            return new FragmentGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEORDERLIST: {
          if ("layout/fragment_game_order_list_0".equals(tag)) {
            return new FragmentGameOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIM: {
          if ("layout/fragment_im_0".equals(tag)) {
            return new FragmentImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICECHILD: {
          if ("layout/fragment_notice_child_0".equals(tag)) {
            return new FragmentNoticeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_child is invalid. Received: " + tag);
        }
        // Item layouts are checked the same way as activity and fragment roots. Each inflated item
        // root view must carry its own "layout/<name>_0" tag, or this case throws.
        case  LAYOUT_ITEMBLACK: {
          if ("layout/item_black_0".equals(tag)) {
            return new ItemBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_black is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESS: {
          if ("layout/item_business_0".equals(tag)) {
            return new ItemBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSGAME: {
          if ("layout/item_business_game_0".equals(tag)) {
            return new ItemBusinessGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSROOM: {
          if ("layout/item_business_room_0".equals(tag)) {
            return new ItemBusinessRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSSCRIPT: {
          if ("layout/item_business_script_0".equals(tag)) {
            return new ItemBusinessScriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_script is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLOTION: {
          if ("layout/item_collotion_0".equals(tag)) {
            return new ItemCollotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLAINIMAGE: {
          if ("layout/item_complain_image_0".equals(tag)) {
            return new ItemComplainImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complain_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLAINTCATEGORY: {
          if ("layout/item_complaintcategory_0".equals(tag)) {
            return new ItemComplaintcategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complaintcategory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICDETAILCOMMENT: {
          if ("layout/item_dynamicdetail_comment_0".equals(tag)) {
            return new ItemDynamicdetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamicdetail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOW: {
          if ("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        // Worked path: an id whose table value is 52 ends up here. Only the tag
        // "layout/item_game_0" passes; "layout/item_game_1" or "item_game" both fail the equals
        // and throw.
        case  LAYOUT_ITEMGAME: {
          if ("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEPERSONHEADPIC: {
          if ("layout/item_game_person_head_pic_0".equals(tag)) {
            return new ItemGamePersonHeadPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_person_head_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEDYNAMIC: {
          if ("layout/item_home_dynamic_0".equals(tag)) {
            return new ItemHomeDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOUR: {
          if ("layout/item_hour_0".equals(tag)) {
            return new ItemHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDYNAMIC: {
          if ("layout/item_my_dynamic_0".equals(tag)) {
            return new ItemMyDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYER: {
          if ("layout/item_player_0".equals(tag)) {
            return new ItemPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTBUSINESS: {
          if ("layout/item_select_business_0".equals(tag)) {
            return new ItemSelectBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTROOM: {
          if ("layout/item_select_room_0".equals(tag)) {
            return new ItemSelectRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIME: {
          if ("layout/item_time_0".equals(tag)) {
            return new ItemTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWAITAPPROVE: {
          if ("layout/item_wait_approve_0".equals(tag)) {
            return new ItemWaitApproveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wait_approve is invalid. Received: " + tag);
        }
        // This is the case for 64, the highest local number. After it the switch ends, and because
        // every case returns or throws, no known id gets past the switch.
        case  LAYOUT_LAYOUTHOMEMENU: {
          if ("layout/layout_home_menu_0".equals(tag)) {
            return new LayoutHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_menu is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup gave 0, that is, for an id unknown to this mapper.
    // It returns null rather than throwing, so the caller can treat the id as belonging elsewhere.
    return null;
  }

  /**
   * This is the overload for a layout whose binding spans several root views. It returns null for
   * a null or empty array. For a known id it throws if the first view has no tag. Otherwise it
   * returns null for every id, because no layout here has a case in this overload, so this
   * package's layouts resolve only through the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read. Without it an empty array would throw
    // ArrayIndexOutOfBoundsException instead of giving null.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same table lookup as in the single-view method, with the same 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that did not throw above. For example, a known layout id with a
    // tagged first view still returns null, as does any unknown id.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, returning 0 when the tag is null or not
   * listed. For example, "layout/item_order_0" gives R.layout.item_order, while
   * "layout/item_order_1" gives 0 because that key is absent.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here and never touches InnerLayoutIdLookup. Its table is therefore only
    // loaded for a non-null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, so all 64 entries
    // are present before get runs. Later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional checks for null before unboxing. A missing key yields null from the HashMap,
    // and unboxing null directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name: ids 0 to 10 have names, and any other id, negatives
   * included, gives null because SparseArray.get returns null for a missing key. For example, 10
   * gives "viewModel" and 11 gives null. Reading sKeys here is what loads InnerBrLookup's table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Every call builds a fresh ArrayList with new mapper instances, in the order added below.
   * Callers that keep the list can change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of mappers added, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Every class added here is also named DataBinderMapperImpl, so each is written with its full
    // package name. A simple name would resolve to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.common.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.uiframework.DataBinderMapperImpl());
    result.add(new com.pelvilin.module_im.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable names keyed by id. As a static nested class it is initialized on its first use,
   * which only convertBrIdToString makes, so these names load only when first asked for.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 11 covers keys 0 to 10, the exact number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Key 0 maps to "_all". Keys 1 to 10 follow the names in alphabetical order, and the ids run
      // without gaps, so each id from 0 to 10 has exactly one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "atScrollListener");
      sKeys.put(2, "avatarListener");
      sKeys.put(3, "chatKeyListener");
      sKeys.put(4, "contactsViewModel");
      sKeys.put(5, "emojiListener");
      sKeys.put(6, "friend");
      sKeys.put(7, "info");
      sKeys.put(8, "listener");
      sKeys.put(9, "urlListener");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId; it is initialized only on the first
   * lookup with a non-null tag. Each key must equal the literal that getDataBinder compares for
   * the same layout. That way a tag accepted for a layout maps back to that layout's id here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 64 with HashMap's default load factor of 0.75 gives a resize threshold of
     * 48. Inserting the 49th of the 64 entries therefore grows the table once, to 128 buckets,
     * during this static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Values name R with its full package, yet they are the same resource ids used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP. So a tag here and the matching switch case point at the same
      // layout.
      sKeys.put("layout/activity_bill_details_0", com.pelvilin.scriptkilluser.R.layout.activity_bill_details);
      sKeys.put("layout/activity_bind_mobile_0", com.pelvilin.scriptkilluser.R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_business_detail_0", com.pelvilin.scriptkilluser.R.layout.activity_business_detail);
      sKeys.put("layout/activity_business_search_0", com.pelvilin.scriptkilluser.R.layout.activity_business_search);
      sKeys.put("layout/activity_city_picker_0", com.pelvilin.scriptkilluser.R.layout.activity_city_picker);
      sKeys.put("layout/activity_colloction_0", com.pelvilin.scriptkilluser.R.layout.activity_colloction);
      sKeys.put("layout/activity_complaint_0", com.pelvilin.scriptkilluser.R.layout.activity_complaint);
      sKeys.put("layout/activity_complaint_category_0", com.pelvilin.scriptkilluser.R.layout.activity_complaint_category);
      sKeys.put("layout/activity_create_dynamic_0", com.pelvilin.scriptkilluser.R.layout.activity_create_dynamic);
      sKeys.put("layout/activity_create_game_0", com.pelvilin.scriptkilluser.R.layout.activity_create_game);
      sKeys.put("layout/activity_dynamic_detail_0", com.pelvilin.scriptkilluser.R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_edit_nickname_0", com.pelvilin.scriptkilluser.R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_follow_0", com.pelvilin.scriptkilluser.R.layout.activity_follow);
      sKeys.put("layout/activity_game_details_0", com.pelvilin.scriptkilluser.R.layout.activity_game_details);
      sKeys.put("layout/activity_homepage_0", com.pelvilin.scriptkilluser.R.layout.activity_homepage);
      sKeys.put("layout/activity_login_0", com.pelvilin.scriptkilluser.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.pelvilin.scriptkilluser.R.layout.activity_main);
      sKeys.put("layout/activity_message_list_0", com.pelvilin.scriptkilluser.R.layout.activity_message_list);
      sKeys.put("layout/activity_my_dynamic_0", com.pelvilin.scriptkilluser.R.layout.activity_my_dynamic);
      sKeys.put("layout/activity_my_game_0", com.pelvilin.scriptkilluser.R.layout.activity_my_game);
      sKeys.put("layout/activity_notice_0", com.pelvilin.scriptkilluser.R.layout.activity_notice);
      sKeys.put("layout/activity_perfect_userinfo_0", com.pelvilin.scriptkilluser.R.layout.activity_perfect_userinfo);
      sKeys.put("layout/activity_person_info_0", com.pelvilin.scriptkilluser.R.layout.activity_person_info);
      sKeys.put("layout/activity_register_0", com.pelvilin.scriptkilluser.R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", com.pelvilin.scriptkilluser.R.layout.activity_reset_password);
      sKeys.put("layout/activity_script_detail_0", com.pelvilin.scriptkilluser.R.layout.activity_script_detail);
      sKeys.put("layout/activity_select_business_0", com.pelvilin.scriptkilluser.R.layout.activity_select_business);
      sKeys.put("layout/activity_select_room_0", com.pelvilin.scriptkilluser.R.layout.activity_select_room);
      sKeys.put("layout/activity_setting_0", com.pelvilin.scriptkilluser.R.layout.activity_setting);
      sKeys.put("layout/activity_to_pay_0", com.pelvilin.scriptkilluser.R.layout.activity_to_pay);
      sKeys.put("layout/activity_wait_approve_0", com.pelvilin.scriptkilluser.R.layout.activity_wait_approve);
      // The key keeps the activivty spelling, matching the literal in the getDataBinder case for
      // LAYOUT_ACTIVIVTYLOCALWEBVIEW.
      sKeys.put("layout/activivty_local_webview_0", com.pelvilin.scriptkilluser.R.layout.activivty_local_webview);
      sKeys.put("layout/fragment_business_0", com.pelvilin.scriptkilluser.R.layout.fragment_business);
      sKeys.put("layout/fragment_dynamic_list_0", com.pelvilin.scriptkilluser.R.layout.fragment_dynamic_list);
      sKeys.put("layout/fragment_follow_list_0", com.pelvilin.scriptkilluser.R.layout.fragment_follow_list);
      sKeys.put("layout/fragment_game_list_0", com.pelvilin.scriptkilluser.R.layout.fragment_game_list);
      sKeys.put("layout/fragment_game_order_list_0", com.pelvilin.scriptkilluser.R.layout.fragment_game_order_list);
      sKeys.put("layout/fragment_home_0", com.pelvilin.scriptkilluser.R.layout.fragment_home);
      sKeys.put("layout/fragment_im_0", com.pelvilin.scriptkilluser.R.layout.fragment_im);
      sKeys.put("layout/fragment_me_0", com.pelvilin.scriptkilluser.R.layout.fragment_me);
      sKeys.put("layout/fragment_notice_child_0", com.pelvilin.scriptkilluser.R.layout.fragment_notice_child);
      sKeys.put("layout/item_black_0", com.pelvilin.scriptkilluser.R.layout.item_black);
      sKeys.put("layout/item_business_0", com.pelvilin.scriptkilluser.R.layout.item_business);
      sKeys.put("layout/item_business_game_0", com.pelvilin.scriptkilluser.R.layout.item_business_game);
      sKeys.put("layout/item_business_room_0", com.pelvilin.scriptkilluser.R.layout.item_business_room);
      sKeys.put("layout/item_business_script_0", com.pelvilin.scriptkilluser.R.layout.item_business_script);
      sKeys.put("layout/item_collotion_0", com.pelvilin.scriptkilluser.R.layout.item_collotion);
      sKeys.put("layout/item_complain_image_0", com.pelvilin.scriptkilluser.R.layout.item_complain_image);
      sKeys.put("layout/item_complaintcategory_0", com.pelvilin.scriptkilluser.R.layout.item_complaintcategory);
      sKeys.put("layout/item_dynamicdetail_comment_0", com.pelvilin.scriptkilluser.R.layout.item_dynamicdetail_comment);
      sKeys.put("layout/item_follow_0", com.pelvilin.scriptkilluser.R.layout.item_follow);
      sKeys.put("layout/item_game_0", com.pelvilin.scriptkilluser.R.layout.item_game);
      sKeys.put("layout/item_game_person_head_pic_0", com.pelvilin.scriptkilluser.R.layout.item_game_person_head_pic);
      sKeys.put("layout/item_home_dynamic_0", com.pelvilin.scriptkilluser.R.layout.item_home_dynamic);
      sKeys.put("layout/item_hour_0", com.pelvilin.scriptkilluser.R.layout.item_hour);
      sKeys.put("layout/item_my_dynamic_0", com.pelvilin.scriptkilluser.R.layout.item_my_dynamic);
      sKeys.put("layout/item_notice_0", com.pelvilin.scriptkilluser.R.layout.item_notice);
      sKeys.put("layout/item_order_0", com.pelvilin.scriptkilluser.R.layout.item_order);
      sKeys.put("layout/item_player_0", com.pelvilin.scriptkilluser.R.layout.item_player);
      sKeys.put("layout/item_select_business_0", com.pelvilin.scriptkilluser.R.layout.item_select_business);
      sKeys.put("layout/item_select_room_0", com.pelvilin.scriptkilluser.R.layout.item_select_room);
      sKeys.put("layout/item_time_0", com.pelvilin.scriptkilluser.R.layout.item_time);
      sKeys.put("layout/item_wait_approve_0", com.pelvilin.scriptkilluser.R.layout.item_wait_approve);
      // This is the last of 64 entries, the same count as the local constants, the
      // INTERNAL_LAYOUT_ID_LOOKUP puts and the switch cases. A layout added to only one of these
      // lists resolves in one direction but not the other.
      sKeys.put("layout/layout_home_menu_0", com.pelvilin.scriptkilluser.R.layout.layout_home_menu);
    }
  }
}
