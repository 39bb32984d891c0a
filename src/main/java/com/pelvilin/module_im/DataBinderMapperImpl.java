/*
 * Maps this module's layout resources to their view-binding classes for the androidx data binding
 * runtime. A layout resource id is first turned into a local number from 1 to 115 through a sparse
 * table. That number picks one of three switch methods, and each of them checks the root view's
 * tag string before it builds the matching binding. getLayoutId works in the other direction, from
 * tag string back to resource id, and convertBrIdToString turns a binding-variable number into its
 * name. collectDependencies returns four further mappers for layouts that do not belong to this
 * module, and all lookup tables are filled in static initializers before any method here reads
 * them.
 */
package com.pelvilin.module_im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.module_im.databinding.ActivityAddFriendsBindingImpl;
import com.pelvilin.module_im.databinding.ActivityAddGroupApplyBindingImpl;
import com.pelvilin.module_im.databinding.ActivityAddGroupCheckBindingImpl;
import com.pelvilin.module_im.databinding.ActivityAlbumDetailsBindingImpl;
import com.pelvilin.module_im.databinding.ActivityAlbumSpaceBindingImpl;
import com.pelvilin.module_im.databinding.ActivityBrowerListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityBrowserWebBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatGroupManagerBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatP2gDetailsBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatP2pDetailsBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChatRecordDetailBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChooseChatBindingImpl;
import com.pelvilin.module_im.databinding.ActivityChooseFriendsListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityColloctionChatBindingImpl;
import com.pelvilin.module_im.databinding.ActivityComplainBindingImpl;
import com.pelvilin.module_im.databinding.ActivityComplainListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityComplainNoticeBindingImpl;
import com.pelvilin.module_im.databinding.ActivityForbidMemberReceivePocketBindingImpl;
import com.pelvilin.module_im.databinding.ActivityFriendCheckBindingImpl;
import com.pelvilin.module_im.databinding.ActivityFriendInfoBindingImpl;
import com.pelvilin.module_im.databinding.ActivityGroupChatPageBindingImpl;
import com.pelvilin.module_im.databinding.ActivityGroupMemberListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityGroupPicBindingImpl;
import com.pelvilin.module_im.databinding.ActivityGroupQrCodeBindingImpl;
import com.pelvilin.module_im.databinding.ActivityMobileContactsListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityModifyNameBindingImpl;
import com.pelvilin.module_im.databinding.ActivityNewFriendListBindingImpl;
import com.pelvilin.module_im.databinding.ActivityNoActiveGroupMemberBindingImpl;
import com.pelvilin.module_im.databinding.ActivityPermissionExplainBindingImpl;
import com.pelvilin.module_im.databinding.ActivityPersonAlbumBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQrCodeBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryChatHistoryBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryChatHistoryByMemberBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryCompositeBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryImgvideoBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQueryOfDateBindingImpl;
import com.pelvilin.module_im.databinding.ActivityQuickGroupMemberBindingImpl;
import com.pelvilin.module_im.databinding.ActivityRedpocketDetailsBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySearchLocationBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySeeFriendAlbumBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySettingAmountBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySettingGroupManagerBindingImpl;
import com.pelvilin.module_im.databinding.ActivitySettingRemarkBindingImpl;
import com.pelvilin.module_im.databinding.DialogBottomDeleteContactsBindingImpl;
import com.pelvilin.module_im.databinding.DialogCardSendBindingImpl;
import com.pelvilin.module_im.databinding.DialogSelectClearTimerBindingImpl;
import com.pelvilin.module_im.databinding.DialogVoiceTipsBindingImpl;
import com.pelvilin.module_im.databinding.FooterGroupChatPageBindingImpl;
import com.pelvilin.module_im.databinding.FragmentContactsBindingImpl;
import com.pelvilin.module_im.databinding.FragmentFriendsListBindingImpl;
import com.pelvilin.module_im.databinding.FragmentGroupChatPageBindingImpl;
import com.pelvilin.module_im.databinding.FragmentMessageBindingImpl;
import com.pelvilin.module_im.databinding.HeaderChatPageBindingImpl;
import com.pelvilin.module_im.databinding.HeaderChooseChatBindingImpl;
import com.pelvilin.module_im.databinding.HeaderContactItemBindingImpl;
import com.pelvilin.module_im.databinding.HeaderQueryCompositeBindingImpl;
import com.pelvilin.module_im.databinding.HeaderQueryCompositeTitleBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatApplyAddFriendBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatApplyToGroupBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatContentBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatGroupVoteBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatJoinRedPocketBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatJoinVoteBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatKeyBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineAudioBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineCardBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineGameBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineGifBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineImgBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineReceiveTranferBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineRecordBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineRedBagBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineTextBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineThirdShareBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineTransferBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineVideoBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatMineVoteBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatNormalBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherAudioBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherCardBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherGameBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherGifBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherImgBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherReceiveTranferBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherRecordBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherRedBagBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherTextBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherThirdShareBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherTransferBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherVideoBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatOtherVoteBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatRecallBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatSearchBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatSystemBindingImpl;
import com.pelvilin.module_im.databinding.ItemChatTimeBindingImpl;
import com.pelvilin.module_im.databinding.ItemChooseChatBindingImpl;
import com.pelvilin.module_im.databinding.ItemColloctionChatImgBindingImpl;
import com.pelvilin.module_im.databinding.ItemColloctionChatTextBindingImpl;
import com.pelvilin.module_im.databinding.ItemComplainImageBindingImpl;
import com.pelvilin.module_im.databinding.ItemEmojiGifBindingImpl;
import com.pelvilin.module_im.databinding.ItemFriendAvatarBindingImpl;
import com.pelvilin.module_im.databinding.ItemGroupChatPageBindingImpl;
import com.pelvilin.module_im.databinding.ItemGroupQuitBindingImpl;
import com.pelvilin.module_im.databinding.ItemQueryChatBindingImpl;
import com.pelvilin.module_im.databinding.ItemQueryChatGroupBindingImpl;
import com.pelvilin.module_im.databinding.ItemQueryHeaderBindingImpl;
import com.pelvilin.module_im.databinding.ItemWithoutReceiveRedpocketBindingImpl;
import com.pelvilin.module_im.databinding.LayoutChatKeyBindingImpl;
import com.pelvilin.module_im.databinding.LayoutEmoijsBindingImpl;
import com.pelvilin.module_im.databinding.LayoutEmojisGifBindingImpl;
import com.pelvilin.module_im.databinding.LayoutHomeMenuBindingImpl;
import com.pelvilin.module_im.databinding.LayoutMessageOtherBindingImpl;
import com.pelvilin.module_im.databinding.NimItemChatRecordTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the runtime's questions about this module's layouts. An unknown layout id, tag or
 * variable number gives null or 0 rather than an exception. The checks in this class throw only
 * when a layout is known here but its root view has no tag, or has a tag that does not match the
 * expected string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats any value not above 0 as an unknown layout, so a layout
   * numbered 0 could never be bound. The numbers run without gaps up to 115 in alphabetical order
   * of layout name. Each number must agree with its lookup entry and with its switch case.
   */
  private static final int LAYOUT_ACTIVITYADDFRIENDS = 1;

  private static final int LAYOUT_ACTIVITYADDGROUPAPPLY = 2;

  private static final int LAYOUT_ACTIVITYADDGROUPCHECK = 3;

  private static final int LAYOUT_ACTIVITYALBUMDETAILS = 4;

  private static final int LAYOUT_ACTIVITYALBUMSPACE = 5;

  private static final int LAYOUT_ACTIVITYBROWERLIST = 6;

  private static final int LAYOUT_ACTIVITYBROWSERWEB = 7;

  /**
   * Number 8 falls in the first group: (8 - 1) / 50 = 0, so getDataBinder sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 8;

  private static final int LAYOUT_ACTIVITYCHATGROUPMANAGER = 9;

  private static final int LAYOUT_ACTIVITYCHATP2GDETAILS = 10;

  private static final int LAYOUT_ACTIVITYCHATP2PDETAILS = 11;

  private static final int LAYOUT_ACTIVITYCHATRECORDDETAIL = 12;

  private static final int LAYOUT_ACTIVITYCHOOSECHAT = 13;

  private static final int LAYOUT_ACTIVITYCHOOSEFRIENDSLIST = 14;

  private static final int LAYOUT_ACTIVITYCOLLOCTIONCHAT = 15;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 16;

  private static final int LAYOUT_ACTIVITYCOMPLAINLIST = 17;

  private static final int LAYOUT_ACTIVITYCOMPLAINNOTICE = 18;

  private static final int LAYOUT_ACTIVITYFORBIDMEMBERRECEIVEPOCKET = 19;

  private static final int LAYOUT_ACTIVITYFRIENDCHECK = 20;

  private static final int LAYOUT_ACTIVITYFRIENDINFO = 21;

  private static final int LAYOUT_ACTIVITYGROUPCHATPAGE = 22;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERLIST = 23;

  private static final int LAYOUT_ACTIVITYGROUPPIC = 24;

  private static final int LAYOUT_ACTIVITYGROUPQRCODE = 25;

  private static final int LAYOUT_ACTIVITYMOBILECONTACTSLIST = 26;

  private static final int LAYOUT_ACTIVITYMODIFYNAME = 27;

  private static final int LAYOUT_ACTIVITYNEWFRIENDLIST = 28;

  private static final int LAYOUT_ACTIVITYNOACTIVEGROUPMEMBER = 29;

  private static final int LAYOUT_ACTIVITYPERMISSIONEXPLAIN = 30;

  private static final int LAYOUT_ACTIVITYPERSONALBUM = 31;

  private static final int LAYOUT_ACTIVITYQRCODE = 32;

  private static final int LAYOUT_ACTIVITYQUERYCHATHISTORY = 33;

  private static final int LAYOUT_ACTIVITYQUERYCHATHISTORYBYMEMBER = 34;

  private static final int LAYOUT_ACTIVITYQUERYCOMPOSITE = 35;

  private static final int LAYOUT_ACTIVITYQUERYIMGVIDEO = 36;

  private static final int LAYOUT_ACTIVITYQUERYOFDATE = 37;

  private static final int LAYOUT_ACTIVITYQUICKGROUPMEMBER = 38;

  private static final int LAYOUT_ACTIVITYREDPOCKETDETAILS = 39;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATION = 40;

  private static final int LAYOUT_ACTIVITYSEEFRIENDALBUM = 41;

  private static final int LAYOUT_ACTIVITYSETTINGAMOUNT = 42;

  private static final int LAYOUT_ACTIVITYSETTINGGROUPMANAGER = 43;

  private static final int LAYOUT_ACTIVITYSETTINGREMARK = 44;

  /**
   * The dialog layouts 45 to 48 share the first group with the activity layouts. Grouping goes by
   * number alone, not by the kind of layout.
   */
  private static final int LAYOUT_DIALOGBOTTOMDELETECONTACTS = 45;

  private static final int LAYOUT_DIALOGCARDSEND = 46;

  private static final int LAYOUT_DIALOGSELECTCLEARTIMER = 47;

  private static final int LAYOUT_DIALOGVOICETIPS = 48;

  private static final int LAYOUT_FOOTERGROUPCHATPAGE = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. If
   * a renumbering moves a layout across this boundary, its case must also move to the other switch
   * method.
   */
  private static final int LAYOUT_FRAGMENTCONTACTS = 50;

  /**
   * 51 starts the second group: (51 - 1) / 50 = 1, so this layout and the following ones up to 100
   * are built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTFRIENDSLIST = 51;

  private static final int LAYOUT_FRAGMENTGROUPCHATPAGE = 52;

  private static final int LAYOUT_FRAGMENTMESSAGE = 53;

  private static final int LAYOUT_HEADERCHATPAGE = 54;

  private static final int LAYOUT_HEADERCHOOSECHAT = 55;

  private static final int LAYOUT_HEADERCONTACTITEM = 56;

  private static final int LAYOUT_HEADERQUERYCOMPOSITE = 57;

  private static final int LAYOUT_HEADERQUERYCOMPOSITETITLE = 58;

  private static final int LAYOUT_ITEMCHAT = 59;

  private static final int LAYOUT_ITEMCHATAPPLYADDFRIEND = 60;

  private static final int LAYOUT_ITEMCHATAPPLYTOGROUP = 61;

  private static final int LAYOUT_ITEMCHATCONTENT = 62;

  private static final int LAYOUT_ITEMCHATGROUPVOTE = 63;

  private static final int LAYOUT_ITEMCHATJOINREDPOCKET = 64;

  private static final int LAYOUT_ITEMCHATJOINVOTE = 65;

  private static final int LAYOUT_ITEMCHATKEY = 66;

  /**
   * Layouts named mine and other are separate layouts with separate numbers and binding classes.
   * This one is 67 and LAYOUT_ITEMCHATOTHERAUDIO is 81, and both are in the second group.
   */
  private static final int LAYOUT_ITEMCHATMINEAUDIO = 67;

  private static final int LAYOUT_ITEMCHATMINECARD = 68;

  private static final int LAYOUT_ITEMCHATMINEGAME = 69;

  private static final int LAYOUT_ITEMCHATMINEGIF = 70;

  private static final int LAYOUT_ITEMCHATMINEIMG = 71;

  private static final int LAYOUT_ITEMCHATMINERECEIVETRANFER = 72;

  private static final int LAYOUT_ITEMCHATMINERECORD = 73;

  private static final int LAYOUT_ITEMCHATMINEREDBAG = 74;

  private static final int LAYOUT_ITEMCHATMINETEXT = 75;

  private static final int LAYOUT_ITEMCHATMINETHIRDSHARE = 76;

  private static final int LAYOUT_ITEMCHATMINETRANSFER = 77;

  private static final int LAYOUT_ITEMCHATMINEVIDEO = 78;

  private static final int LAYOUT_ITEMCHATMINEVOTE = 79;

  /**
   * item_chat_normal (80) sits between the mine run (67 to 79) and the other run (81 to 93) only
   * because of alphabetical order.
   */
  private static final int LAYOUT_ITEMCHATNORMAL = 80;

  private static final int LAYOUT_ITEMCHATOTHERAUDIO = 81;

  private static final int LAYOUT_ITEMCHATOTHERCARD = 82;

  private static final int LAYOUT_ITEMCHATOTHERGAME = 83;

  private static final int LAYOUT_ITEMCHATOTHERGIF = 84;

  private static final int LAYOUT_ITEMCHATOTHERIMG = 85;

  private static final int LAYOUT_ITEMCHATOTHERRECEIVETRANFER = 86;

  private static final int LAYOUT_ITEMCHATOTHERRECORD = 87;

  private static final int LAYOUT_ITEMCHATOTHERREDBAG = 88;

  private static final int LAYOUT_ITEMCHATOTHERTEXT = 89;

  private static final int LAYOUT_ITEMCHATOTHERTHIRDSHARE = 90;

  private static final int LAYOUT_ITEMCHATOTHERTRANSFER = 91;

  private static final int LAYOUT_ITEMCHATOTHERVIDEO = 92;

  private static final int LAYOUT_ITEMCHATOTHERVOTE = 93;

  private static final int LAYOUT_ITEMCHATRECALL = 94;

  private static final int LAYOUT_ITEMCHATSEARCH = 95;

  private static final int LAYOUT_ITEMCHATSYSTEM = 96;

  private static final int LAYOUT_ITEMCHATTIME = 97;

  private static final int LAYOUT_ITEMCHOOSECHAT = 98;

  private static final int LAYOUT_ITEMCOLLOCTIONCHATIMG = 99;

  /**
   * 100 is the last number in the second group, as (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMCOLLOCTIONCHATTEXT = 100;

  /**
   * 101 opens the third group: (101 - 1) / 50 = 2, which routes it to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMCOMPLAINIMAGE = 101;

  private static final int LAYOUT_ITEMEMOJIGIF = 102;

  private static final int LAYOUT_ITEMFRIENDAVATAR = 103;

  private static final int LAYOUT_ITEMGROUPCHATPAGE = 104;

  private static final int LAYOUT_ITEMGROUPQUIT = 105;

  private static final int LAYOUT_ITEMQUERYCHAT = 106;

  private static final int LAYOUT_ITEMQUERYCHATGROUP = 107;

  private static final int LAYOUT_ITEMQUERYHEADER = 108;

  private static final int LAYOUT_ITEMWITHOUTRECEIVEREDPOCKET = 109;

  private static final int LAYOUT_LAYOUTCHATKEY = 110;

  private static final int LAYOUT_LAYOUTEMOIJS = 111;

  private static final int LAYOUT_LAYOUTEMOJISGIF = 112;

  private static final int LAYOUT_LAYOUTHOMEMENU = 113;

  private static final int LAYOUT_LAYOUTMESSAGEOTHER = 114;

  /**
   * 115 is the highest number and matches the capacity given to the lookup tables below. A layout
   * appended as 116 still lands in group 2, since (116 - 1) / 50 = 2. Any number from 151 up gives
   * group 3, which getDataBinder has no case for, so it would return null for that layout.
   */
  private static final int LAYOUT_NIMITEMCHATRECORDTEXT = 115;

  /**
   * Turns R.layout resource ids, which are large and scattered, into the dense local numbers
   * above. SparseIntArray keeps its keys sorted and finds them by binary search without boxing.
   * The 115 passed to the constructor is an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(115);

  static {
    // Each put links one resource id to its local number. If an R.layout id is left out here,
    // getDataBinder returns null for that layout even when a switch case exists for it. A second
    // put with the same key would replace the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_add_friends, LAYOUT_ACTIVITYADDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_add_group_apply, LAYOUT_ACTIVITYADDGROUPAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_add_group_check, LAYOUT_ACTIVITYADDGROUPCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_album_details, LAYOUT_ACTIVITYALBUMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_album_space, LAYOUT_ACTIVITYALBUMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_brower_list, LAYOUT_ACTIVITYBROWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_browser_web, LAYOUT_ACTIVITYBROWSERWEB);
    // Example trace: R.layout.activity_chat maps to 8, which getDataBinder routes to group 0 and
    // then to the LAYOUT_ACTIVITYCHAT case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_chat_group_manager, LAYOUT_ACTIVITYCHATGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_chat_p2g_details, LAYOUT_ACTIVITYCHATP2GDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_chat_p2p_details, LAYOUT_ACTIVITYCHATP2PDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_chat_record_detail, LAYOUT_ACTIVITYCHATRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_choose_chat, LAYOUT_ACTIVITYCHOOSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_choose_friends_list, LAYOUT_ACTIVITYCHOOSEFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_colloction_chat, LAYOUT_ACTIVITYCOLLOCTIONCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_complain_list, LAYOUT_ACTIVITYCOMPLAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_complain_notice, LAYOUT_ACTIVITYCOMPLAINNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_forbid_member_receive_pocket, LAYOUT_ACTIVITYFORBIDMEMBERRECEIVEPOCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_friend_check, LAYOUT_ACTIVITYFRIENDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_friend_info, LAYOUT_ACTIVITYFRIENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_group_chat_page, LAYOUT_ACTIVITYGROUPCHATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_group_member_list, LAYOUT_ACTIVITYGROUPMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_group_pic, LAYOUT_ACTIVITYGROUPPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_group_qr_code, LAYOUT_ACTIVITYGROUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_mobile_contacts_list, LAYOUT_ACTIVITYMOBILECONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_modify_name, LAYOUT_ACTIVITYMODIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_new_friend_list, LAYOUT_ACTIVITYNEWFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_no_active_group_member, LAYOUT_ACTIVITYNOACTIVEGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_permission_explain, LAYOUT_ACTIVITYPERMISSIONEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_person_album, LAYOUT_ACTIVITYPERSONALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_query_chat_history, LAYOUT_ACTIVITYQUERYCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_query_chat_history_by_member, LAYOUT_ACTIVITYQUERYCHATHISTORYBYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_query_composite, LAYOUT_ACTIVITYQUERYCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_query_imgvideo, LAYOUT_ACTIVITYQUERYIMGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_query_of_date, LAYOUT_ACTIVITYQUERYOFDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_quick_group_member, LAYOUT_ACTIVITYQUICKGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_redpocket_details, LAYOUT_ACTIVITYREDPOCKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_see_friend_album, LAYOUT_ACTIVITYSEEFRIENDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_setting_amount, LAYOUT_ACTIVITYSETTINGAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_setting_group_manager, LAYOUT_ACTIVITYSETTINGGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.activity_setting_remark, LAYOUT_ACTIVITYSETTINGREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.dialog_bottom_delete_contacts, LAYOUT_DIALOGBOTTOMDELETECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.dialog_card_send, LAYOUT_DIALOGCARDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.dialog_select_clear_timer, LAYOUT_DIALOGSELECTCLEARTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.dialog_voice_tips, LAYOUT_DIALOGVOICETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.footer_group_chat_page, LAYOUT_FOOTERGROUPCHATPAGE);
    // fragment_contacts is number 50, the last layout served by the first switch method;
    // fragment_friends_list on the next line begins the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.fragment_friends_list, LAYOUT_FRAGMENTFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.fragment_group_chat_page, LAYOUT_FRAGMENTGROUPCHATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.header_chat_page, LAYOUT_HEADERCHATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.header_choose_chat, LAYOUT_HEADERCHOOSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.header_contact_item, LAYOUT_HEADERCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.header_query_composite, LAYOUT_HEADERQUERYCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.header_query_composite_title, LAYOUT_HEADERQUERYCOMPOSITETITLE);
    // item_chat (59) and the item_chat_* layouts after it are separate resources with separate
    // keys. Matching is by exact resource id, never by name prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_apply_add_friend, LAYOUT_ITEMCHATAPPLYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_apply_to_group, LAYOUT_ITEMCHATAPPLYTOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_content, LAYOUT_ITEMCHATCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_group_vote, LAYOUT_ITEMCHATGROUPVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_join_red_pocket, LAYOUT_ITEMCHATJOINREDPOCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_join_vote, LAYOUT_ITEMCHATJOINVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_key, LAYOUT_ITEMCHATKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_audio, LAYOUT_ITEMCHATMINEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_card, LAYOUT_ITEMCHATMINECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_game, LAYOUT_ITEMCHATMINEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_gif, LAYOUT_ITEMCHATMINEGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_img, LAYOUT_ITEMCHATMINEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_receive_tranfer, LAYOUT_ITEMCHATMINERECEIVETRANFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_record, LAYOUT_ITEMCHATMINERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_red_bag, LAYOUT_ITEMCHATMINEREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_text, LAYOUT_ITEMCHATMINETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_third_share, LAYOUT_ITEMCHATMINETHIRDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_transfer, LAYOUT_ITEMCHATMINETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_video, LAYOUT_ITEMCHATMINEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_mine_vote, LAYOUT_ITEMCHATMINEVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_normal, LAYOUT_ITEMCHATNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_audio, LAYOUT_ITEMCHATOTHERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_card, LAYOUT_ITEMCHATOTHERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_game, LAYOUT_ITEMCHATOTHERGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_gif, LAYOUT_ITEMCHATOTHERGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_img, LAYOUT_ITEMCHATOTHERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_receive_tranfer, LAYOUT_ITEMCHATOTHERRECEIVETRANFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_record, LAYOUT_ITEMCHATOTHERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_red_bag, LAYOUT_ITEMCHATOTHERREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_text, LAYOUT_ITEMCHATOTHERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_third_share, LAYOUT_ITEMCHATOTHERTHIRDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_transfer, LAYOUT_ITEMCHATOTHERTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_video, LAYOUT_ITEMCHATOTHERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_other_vote, LAYOUT_ITEMCHATOTHERVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_recall, LAYOUT_ITEMCHATRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_search, LAYOUT_ITEMCHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_system, LAYOUT_ITEMCHATSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_chat_time, LAYOUT_ITEMCHATTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_choose_chat, LAYOUT_ITEMCHOOSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_colloction_chat_img, LAYOUT_ITEMCOLLOCTIONCHATIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_colloction_chat_text, LAYOUT_ITEMCOLLOCTIONCHATTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_complain_image, LAYOUT_ITEMCOMPLAINIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_emoji_gif, LAYOUT_ITEMEMOJIGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_friend_avatar, LAYOUT_ITEMFRIENDAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_group_chat_page, LAYOUT_ITEMGROUPCHATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_group_quit, LAYOUT_ITEMGROUPQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_query_chat, LAYOUT_ITEMQUERYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_query_chat_group, LAYOUT_ITEMQUERYCHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_query_header, LAYOUT_ITEMQUERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.item_without_receive_redpocket, LAYOUT_ITEMWITHOUTRECEIVEREDPOCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.layout_chat_key, LAYOUT_LAYOUTCHATKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.layout_emoijs, LAYOUT_LAYOUTEMOIJS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.layout_emojis_gif, LAYOUT_LAYOUTEMOJISGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.layout_home_menu, LAYOUT_LAYOUTHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.layout_message_other, LAYOUT_LAYOUTMESSAGEOTHER);
    // Last mapping, to 115. Every LAYOUT_ constant needs an entry in this table, or its switch
    // case can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.module_im.R.layout.nim_item_chat_record_text, LAYOUT_NIMITEMCHATRECORDTEXT);
  }

  /**
   * Builds bindings for local numbers 1 to 50. The caller has already found the number and
   * rejected a null tag. Here the tag must equal the exact string recorded for that layout, and
   * only then is the layout's binding class built over the given view and component. A number
   * outside 1 to 50 matches no case and gives null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // R.layout fields in an Android library module are not compile-time constants, so they cannot
    // serve as case labels; the local numbers declared in this class can.
    switch(internalId) {
      // Every case has the same two steps: compare the tag, then either build the binding or
      // throw. Each branch ends in return or throw, so no case falls through to the next.
      case  LAYOUT_ACTIVITYADDFRIENDS: {
        // The literal is on the left of equals, so a tag that is not a String, such as an Integer,
        // simply compares false and reaches the exception. It does not cause a ClassCastException
        // or NullPointerException.
        if ("layout/activity_add_friends_0".equals(tag)) {
          return new ActivityAddFriendsBindingImpl(component, view);
        }
        // A tag that exists but names another layout ends here, for example
        // "layout/activity_chat_0" on a view that reached this case. String concatenation calls
        // the tag's toString to put the received value in the message.
        throw new IllegalArgumentException("The tag for activity_add_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGROUPAPPLY: {
        if ("layout/activity_add_group_apply_0".equals(tag)) {
          return new ActivityAddGroupApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_group_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGROUPCHECK: {
        if ("layout/activity_add_group_check_0".equals(tag)) {
          return new ActivityAddGroupCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_group_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMDETAILS: {
        if ("layout/activity_album_details_0".equals(tag)) {
          return new ActivityAlbumDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMSPACE: {
        if ("layout/activity_album_space_0".equals(tag)) {
          return new ActivityAlbumSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWERLIST: {
        if ("layout/activity_brower_list_0".equals(tag)) {
          return new ActivityBrowerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brower_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSERWEB: {
        if ("layout/activity_browser_web_0".equals(tag)) {
          return new ActivityBrowserWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser_web is invalid. Received: " + tag);
      }
      // Continuing the activity_chat example: the tag "layout/activity_chat_0" builds the binding.
      // Any other tag, even one that differs only in the trailing number, throws below.
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGROUPMANAGER: {
        if ("layout/activity_chat_group_manager_0".equals(tag)) {
          return new ActivityChatGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_manager is invalid. Received: " + tag);
      }
      // activity_chat_p2g_details and activity_chat_p2p_details differ by one letter. Each has its
      // own number (10 and 11), tag string and binding class, so swapping them in a case would
      // build the wrong binding or throw on the tag.
      case  LAYOUT_ACTIVITYCHATP2GDETAILS: {
        if ("layout/activity_chat_p2g_details_0".equals(tag)) {
          return new ActivityChatP2gDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_p2g_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATP2PDETAILS: {
        if ("layout/activity_chat_p2p_details_0".equals(tag)) {
          return new ActivityChatP2pDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_p2p_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATRECORDDETAIL: {
        if ("layout/activity_chat_record_detail_0".equals(tag)) {
          return new ActivityChatRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSECHAT: {
        if ("layout/activity_choose_chat_0".equals(tag)) {
          return new ActivityChooseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEFRIENDSLIST: {
        if ("layout/activity_choose_friends_list_0".equals(tag)) {
          return new ActivityChooseFriendsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_friends_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLOCTIONCHAT: {
        if ("layout/activity_colloction_chat_0".equals(tag)) {
          return new ActivityColloctionChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_colloction_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAIN: {
        if ("layout/activity_complain_0".equals(tag)) {
          return new ActivityComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINLIST: {
        if ("layout/activity_complain_list_0".equals(tag)) {
          return new ActivityComplainListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINNOTICE: {
        if ("layout/activity_complain_notice_0".equals(tag)) {
          return new ActivityComplainNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORBIDMEMBERRECEIVEPOCKET: {
        if ("layout/activity_forbid_member_receive_pocket_0".equals(tag)) {
          return new ActivityForbidMemberReceivePocketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forbid_member_receive_pocket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDCHECK: {
        if ("layout/activity_friend_check_0".equals(tag)) {
          return new ActivityFriendCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDINFO: {
        if ("layout/activity_friend_info_0".equals(tag)) {
          return new ActivityFriendInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPCHATPAGE: {
        if ("layout/activity_group_chat_page_0".equals(tag)) {
          return new ActivityGroupChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMEMBERLIST: {
        if ("layout/activity_group_member_list_0".equals(tag)) {
          return new ActivityGroupMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPPIC: {
        if ("layout/activity_group_pic_0".equals(tag)) {
          return new ActivityGroupPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPQRCODE: {
        if ("layout/activity_group_qr_code_0".equals(tag)) {
          return new ActivityGroupQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOBILECONTACTSLIST: {
        if ("layout/activity_mobile_contacts_list_0".equals(tag)) {
          return new ActivityMobileContactsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobile_contacts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYNAME: {
        if ("layout/activity_modify_name_0".equals(tag)) {
          return new ActivityModifyNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWFRIENDLIST: {
        if ("layout/activity_new_friend_list_0".equals(tag)) {
          return new ActivityNewFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOACTIVEGROUPMEMBER: {
        if ("layout/activity_no_active_group_member_0".equals(tag)) {
          return new ActivityNoActiveGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_active_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONEXPLAIN: {
        if ("layout/activity_permission_explain_0".equals(tag)) {
          return new ActivityPermissionExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALBUM: {
        if ("layout/activity_person_album_0".equals(tag)) {
          return new ActivityPersonAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qr_code_0".equals(tag)) {
          return new ActivityQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYCHATHISTORY: {
        if ("layout/activity_query_chat_history_0".equals(tag)) {
          return new ActivityQueryChatHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_chat_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYCHATHISTORYBYMEMBER: {
        if ("layout/activity_query_chat_history_by_member_0".equals(tag)) {
          return new ActivityQueryChatHistoryByMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_chat_history_by_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYCOMPOSITE: {
        if ("layout/activity_query_composite_0".equals(tag)) {
          return new ActivityQueryCompositeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_composite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYIMGVIDEO: {
        if ("layout/activity_query_imgvideo_0".equals(tag)) {
          return new ActivityQueryImgvideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_imgvideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERYOFDATE: {
        if ("layout/activity_query_of_date_0".equals(tag)) {
          return new ActivityQueryOfDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_of_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUICKGROUPMEMBER: {
        if ("layout/activity_quick_group_member_0".equals(tag)) {
          return new ActivityQuickGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDPOCKETDETAILS: {
        if ("layout/activity_redpocket_details_0".equals(tag)) {
          return new ActivityRedpocketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redpocket_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLOCATION: {
        if ("layout/activity_search_location_0".equals(tag)) {
          return new ActivitySearchLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEEFRIENDALBUM: {
        if ("layout/activity_see_friend_album_0".equals(tag)) {
          return new ActivitySeeFriendAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_see_friend_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGAMOUNT: {
        if ("layout/activity_setting_amount_0".equals(tag)) {
          return new ActivitySettingAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGGROUPMANAGER: {
        if ("layout/activity_setting_group_manager_0".equals(tag)) {
          return new ActivitySettingGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_group_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGREMARK: {
        if ("layout/activity_setting_remark_0".equals(tag)) {
          return new ActivitySettingRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMDELETECONTACTS: {
        if ("layout/dialog_bottom_delete_contacts_0".equals(tag)) {
          return new DialogBottomDeleteContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_delete_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARDSEND: {
        if ("layout/dialog_card_send_0".equals(tag)) {
          return new DialogCardSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_card_send is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCLEARTIMER: {
        if ("layout/dialog_select_clear_timer_0".equals(tag)) {
          return new DialogSelectClearTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_clear_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICETIPS: {
        if ("layout/dialog_voice_tips_0".equals(tag)) {
          return new DialogVoiceTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERGROUPCHATPAGE: {
        if ("layout/footer_group_chat_page_0".equals(tag)) {
          return new FooterGroupChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_group_chat_page is invalid. Received: " + tag);
      }
      // Last case of this method, number 50; the next layout in order is handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case in this switch. getDataBinder sends 1 to 50 here
    // and each of those has a case, so a null from here means the routing and the cases no longer
    // agree.
    return null;
  }

  /**
   * Same tag-then-build logic for local numbers 51 to 100. These hold the remaining fragment
   * layouts, the header layouts and every layout whose name starts with item_chat.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first this method handles, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTFRIENDSLIST: {
        if ("layout/fragment_friends_list_0".equals(tag)) {
          return new FragmentFriendsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCHATPAGE: {
        if ("layout/fragment_group_chat_page_0".equals(tag)) {
          return new FragmentGroupChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCHATPAGE: {
        if ("layout/header_chat_page_0".equals(tag)) {
          return new HeaderChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCHOOSECHAT: {
        if ("layout/header_choose_chat_0".equals(tag)) {
          return new HeaderChooseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_choose_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCONTACTITEM: {
        if ("layout/header_contact_item_0".equals(tag)) {
          return new HeaderContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERQUERYCOMPOSITE: {
        if ("layout/header_query_composite_0".equals(tag)) {
          return new HeaderQueryCompositeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_query_composite is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERQUERYCOMPOSITETITLE: {
        if ("layout/header_query_composite_title_0".equals(tag)) {
          return new HeaderQueryCompositeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_query_composite_title is invalid. Received: " + tag);
      }
      // item_chat (59) is a layout of its own. Its tag "layout/item_chat_0" matches none of the
      // longer item_chat_* tags, because equals compares the whole string.
      case  LAYOUT_ITEMCHAT: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATAPPLYADDFRIEND: {
        if ("layout/item_chat_apply_add_friend_0".equals(tag)) {
          return new ItemChatApplyAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_apply_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATAPPLYTOGROUP: {
        if ("layout/item_chat_apply_to_group_0".equals(tag)) {
          return new ItemChatApplyToGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_apply_to_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENT: {
        if ("layout/item_chat_content_0".equals(tag)) {
          return new ItemChatContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATGROUPVOTE: {
        if ("layout/item_chat_group_vote_0".equals(tag)) {
          return new ItemChatGroupVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_group_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATJOINREDPOCKET: {
        if ("layout/item_chat_join_red_pocket_0".equals(tag)) {
          return new ItemChatJoinRedPocketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_join_red_pocket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATJOINVOTE: {
        if ("layout/item_chat_join_vote_0".equals(tag)) {
          return new ItemChatJoinVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_join_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATKEY: {
        if ("layout/item_chat_key_0".equals(tag)) {
          return new ItemChatKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_key is invalid. Received: " + tag);
      }
      // The mine cases (67 to 79) and the other cases (81 to 93) build different binding classes
      // even where the layouts share a suffix. A view inflated from a mine layout therefore fails
      // the tag check in its other counterpart's case.
      case  LAYOUT_ITEMCHATMINEAUDIO: {
        if ("layout/item_chat_mine_audio_0".equals(tag)) {
          return new ItemChatMineAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINECARD: {
        if ("layout/item_chat_mine_card_0".equals(tag)) {
          return new ItemChatMineCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEGAME: {
        if ("layout/item_chat_mine_game_0".equals(tag)) {
          return new ItemChatMineGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEGIF: {
        if ("layout/item_chat_mine_gif_0".equals(tag)) {
          return new ItemChatMineGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEIMG: {
        if ("layout/item_chat_mine_img_0".equals(tag)) {
          return new ItemChatMineImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_img is invalid. Received: " + tag);
      }
      // tranfer is spelled this way in the layout name. The tag string must repeat the name letter
      // for letter, or a view inflated from this layout throws here.
      case  LAYOUT_ITEMCHATMINERECEIVETRANFER: {
        if ("layout/item_chat_mine_receive_tranfer_0".equals(tag)) {
          return new ItemChatMineReceiveTranferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_receive_tranfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINERECORD: {
        if ("layout/item_chat_mine_record_0".equals(tag)) {
          return new ItemChatMineRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEREDBAG: {
        if ("layout/item_chat_mine_red_bag_0".equals(tag)) {
          return new ItemChatMineRedBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_red_bag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINETEXT: {
        if ("layout/item_chat_mine_text_0".equals(tag)) {
          return new ItemChatMineTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINETHIRDSHARE: {
        if ("layout/item_chat_mine_third_share_0".equals(tag)) {
          return new ItemChatMineThirdShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_third_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINETRANSFER: {
        if ("layout/item_chat_mine_transfer_0".equals(tag)) {
          return new ItemChatMineTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEVIDEO: {
        if ("layout/item_chat_mine_video_0".equals(tag)) {
          return new ItemChatMineVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMINEVOTE: {
        if ("layout/item_chat_mine_vote_0".equals(tag)) {
          return new ItemChatMineVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mine_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATNORMAL: {
        if ("layout/item_chat_normal_0".equals(tag)) {
          return new ItemChatNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERAUDIO: {
        if ("layout/item_chat_other_audio_0".equals(tag)) {
          return new ItemChatOtherAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERCARD: {
        if ("layout/item_chat_other_card_0".equals(tag)) {
          return new ItemChatOtherCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERGAME: {
        if ("layout/item_chat_other_game_0".equals(tag)) {
          return new ItemChatOtherGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERGIF: {
        if ("layout/item_chat_other_gif_0".equals(tag)) {
          return new ItemChatOtherGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERIMG: {
        if ("layout/item_chat_other_img_0".equals(tag)) {
          return new ItemChatOtherImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERRECEIVETRANFER: {
        if ("layout/item_chat_other_receive_tranfer_0".equals(tag)) {
          return new ItemChatOtherReceiveTranferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_receive_tranfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERRECORD: {
        if ("layout/item_chat_other_record_0".equals(tag)) {
          return new ItemChatOtherRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERREDBAG: {
        if ("layout/item_chat_other_red_bag_0".equals(tag)) {
          return new ItemChatOtherRedBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_red_bag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERTEXT: {
        if ("layout/item_chat_other_text_0".equals(tag)) {
          return new ItemChatOtherTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERTHIRDSHARE: {
        if ("layout/item_chat_other_third_share_0".equals(tag)) {
          return new ItemChatOtherThirdShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_third_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERTRANSFER: {
        if ("layout/item_chat_other_transfer_0".equals(tag)) {
          return new ItemChatOtherTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERVIDEO: {
        if ("layout/item_chat_other_video_0".equals(tag)) {
          return new ItemChatOtherVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERVOTE: {
        if ("layout/item_chat_other_vote_0".equals(tag)) {
          return new ItemChatOtherVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATRECALL: {
        if ("layout/item_chat_recall_0".equals(tag)) {
          return new ItemChatRecallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_recall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSEARCH: {
        if ("layout/item_chat_search_0".equals(tag)) {
          return new ItemChatSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSYSTEM: {
        if ("layout/item_chat_system_0".equals(tag)) {
          return new ItemChatSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTIME: {
        if ("layout/item_chat_time_0".equals(tag)) {
          return new ItemChatTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSECHAT: {
        if ("layout/item_choose_chat_0".equals(tag)) {
          return new ItemChooseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLOCTIONCHATIMG: {
        if ("layout/item_colloction_chat_img_0".equals(tag)) {
          return new ItemColloctionChatImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colloction_chat_img is invalid. Received: " + tag);
      }
      // Number 100 closes this method's range; 101 and above go to internalGetViewDataBinding2.
      case  LAYOUT_ITEMCOLLOCTIONCHATTEXT: {
        if ("layout/item_colloction_chat_text_0".equals(tag)) {
          return new ItemColloctionChatTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colloction_chat_text is invalid. Received: " + tag);
      }
    }
    // Null for any number without a case here. With the current routing, each of 51 to 100
    // produces either a binding or an exception instead.
    return null;
  }

  /**
   * Covers local numbers 101 to 115, the remaining item, layout_ and nim_item layouts. Its range
   * of 101 to 150 is only partly filled, so numbers 116 to 150 could be added here without
   * changing the routing in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 101; (101 - 1) / 50 = 2 selects this method.
      case  LAYOUT_ITEMCOMPLAINIMAGE: {
        if ("layout/item_complain_image_0".equals(tag)) {
          return new ItemComplainImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complain_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJIGIF: {
        if ("layout/item_emoji_gif_0".equals(tag)) {
          return new ItemEmojiGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDAVATAR: {
        if ("layout/item_friend_avatar_0".equals(tag)) {
          return new ItemFriendAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATPAGE: {
        if ("layout/item_group_chat_page_0".equals(tag)) {
          return new ItemGroupChatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPQUIT: {
        if ("layout/item_group_quit_0".equals(tag)) {
          return new ItemGroupQuitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_quit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUERYCHAT: {
        if ("layout/item_query_chat_0".equals(tag)) {
          return new ItemQueryChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_query_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUERYCHATGROUP: {
        if ("layout/item_query_chat_group_0".equals(tag)) {
          return new ItemQueryChatGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_query_chat_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUERYHEADER: {
        if ("layout/item_query_header_0".equals(tag)) {
          return new ItemQueryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_query_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHOUTRECEIVEREDPOCKET: {
        if ("layout/item_without_receive_redpocket_0".equals(tag)) {
          return new ItemWithoutReceiveRedpocketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_without_receive_redpocket is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATKEY: {
        if ("layout/layout_chat_key_0".equals(tag)) {
          return new LayoutChatKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_key is invalid. Received: " + tag);
      }
      // layout_emoijs and layout_emojis_gif are spelled differently. Each tag string here must
      // repeat its own layout name letter for letter, or the case throws for a correctly inflated
      // view.
      case  LAYOUT_LAYOUTEMOIJS: {
        if ("layout/layout_emoijs_0".equals(tag)) {
          return new LayoutEmoijsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emoijs is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMOJISGIF: {
        if ("layout/layout_emojis_gif_0".equals(tag)) {
          return new LayoutEmojisGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emojis_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEMENU: {
        if ("layout/layout_home_menu_0".equals(tag)) {
          return new LayoutHomeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEOTHER: {
        if ("layout/layout_message_other_0".equals(tag)) {
          return new LayoutMessageOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_other is invalid. Received: " + tag);
      }
      // Number 115, the highest in use and the last case that any of the switch methods holds.
      case  LAYOUT_NIMITEMCHATRECORDTEXT: {
        if ("layout/nim_item_chat_record_text_0".equals(tag)) {
          return new NimItemChatRecordTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_chat_record_text is invalid. Received: " + tag);
      }
    }
    // Returned for a number outside 101 to 115 that still reaches this method, such as 116 added
    // to the lookup without a matching case.
    return null;
  }

  /**
   * Called with the resource id of the layout that a view was inflated from. The id goes through
   * INTERNAL_LAYOUT_ID_LOOKUP, then through one of three switch methods chosen by its local
   * number, and comes back as a binding or as null. Null means the layout is not one of this
   * module's; a known layout with a missing or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from another module gives 0
    // here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are known layouts. A 0 skips all tag work and falls through to the
    // null return at the end of the method.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this module, so views built from other
      // modules' layouts are never inspected here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected string,
      // so the method throws RuntimeException rather than guess a binding. The check comes before
      // the group switch, so it applies to all 115 layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one lookup method per group
      int callbackIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: local 8 gives (8 - 1) / 50 = 0, local 59 gives 58 / 50 = 1, and local 115
      // gives 114 / 50 = 2. Subtracting 1 first keeps 50 in group 0 and 100 in group 1. Without
      // it, 50 / 50 = 1 would send number 50 to a method that has no case for it.
      switch(callbackIndex) {
        // Numbers 1 to 50: activities, dialogs, the group chat page footer and fragment_contacts.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 115. Group 2 is the last, so a callbackIndex of 3 or more matches no case
        // and the method returns null below.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layout id this module does not own, and for a known number whose group has
    // no case.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null at once for a null or
   * empty array and applies the same unknown-layout test as the single-view version. For a known
   * layout it throws if the first view has no tag. Every path that does not throw returns null, so
   * this overload builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 again means the layout is not this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags on the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout whose first view has a tag and an unknown layout both end here with null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout id of the layout it names, giving 0
   * when the tag is null or unknown. The strings are the same ones the switch methods compare
   * against. Passing the result to getDataBinder with a view that carries that tag therefore
   * builds the binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialized on this first access, so its map of 115 entries is
    // built only when a tag lookup is first made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer only when one was found; the null check avoids a NullPointerException
    // from unboxing a missing entry. Example: "layout/item_chat_0" gives R.layout.item_chat, while
    // "layout/item_chat_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into its name through InnerBrLookup, for example 10 into
   * "viewModel". A number with no entry, such as 11, gives null, because SparseArray.get returns
   * null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of InnerBrLookup here runs its static initializer, which fills in the 11
    // names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, creating four new mapper objects each time with nothing
   * cached. The returned list is a mutable ArrayList that the caller owns.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls below, so the list does not grow while it is being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first three entries are mappers from androidx data binding, the com.chad.library package
    // and the com.pelvilin.app.common package. This module's layouts can rely on bindings those
    // mappers handle.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The fully qualified names are needed because each of these classes has the simple name
    // DataBinderMapperImpl, the same as this class.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.common.DataBinderMapperImpl());
    // The last dependency is the com.pelvilin.app.uiframework mapper. Adding a module whose layouts
    // this one uses means adding its mapper here and raising the list capacity.
    result.add(new com.pelvilin.app.uiframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. As a nested static class it is initialized only
   * when sKeys is first touched, which in this file happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray maps int keys to objects without boxing. The keys 0 to 10 are dense, and 11 is
     * the initial capacity for exactly these entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Number 0 maps to "_all", the name the data binding library uses for the id that stands for
      // every variable at once.
      sKeys.put(0, "_all");
      // The names are stored in alphabetical order under the consecutive numbers 1 to 10. listener
      // and the several names ending in Listener are separate entries, looked up by number, never
      // by name.
      sKeys.put(1, "atScrollListener");
      sKeys.put(2, "avatarListener");
      sKeys.put(3, "chatKeyListener");
      sKeys.put(4, "contactsViewModel");
      sKeys.put(5, "emojiListener");
      sKeys.put(6, "friend");
      sKeys.put(7, "info");
      sKeys.put(8, "listener");
      sKeys.put(9, "urlListener");
      // viewModel is 10, the highest key, so convertBrIdToString returns null for 11 and above.
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id table that getLayoutId uses. Like InnerBrLookup it is loaded
   * on the first use of sKeys, so its 115 string keys are built only when first needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings and values are the R.layout ids boxed as Integer. The 115 is
     * the initial capacity, and the map grows as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // Each key must be identical to the tag string tested in that layout's switch case, and each
      // value must be the resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. If the two drift
      // apart, getLayoutId can return an id whose binding then throws on the tag check or is not
      // found at all.
      sKeys.put("layout/activity_add_friends_0", com.pelvilin.module_im.R.layout.activity_add_friends);
      sKeys.put("layout/activity_add_group_apply_0", com.pelvilin.module_im.R.layout.activity_add_group_apply);
      sKeys.put("layout/activity_add_group_check_0", com.pelvilin.module_im.R.layout.activity_add_group_check);
      sKeys.put("layout/activity_album_details_0", com.pelvilin.module_im.R.layout.activity_album_details);
      sKeys.put("layout/activity_album_space_0", com.pelvilin.module_im.R.layout.activity_album_space);
      sKeys.put("layout/activity_brower_list_0", com.pelvilin.module_im.R.layout.activity_brower_list);
      sKeys.put("layout/activity_browser_web_0", com.pelvilin.module_im.R.layout.activity_browser_web);
      sKeys.put("layout/activity_chat_0", com.pelvilin.module_im.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_group_manager_0", com.pelvilin.module_im.R.layout.activity_chat_group_manager);
      sKeys.put("layout/activity_chat_p2g_details_0", com.pelvilin.module_im.R.layout.activity_chat_p2g_details);
      sKeys.put("layout/activity_chat_p2p_details_0", com.pelvilin.module_im.R.layout.activity_chat_p2p_details);
      sKeys.put("layout/activity_chat_record_detail_0", com.pelvilin.module_im.R.layout.activity_chat_record_detail);
      sKeys.put("layout/activity_choose_chat_0", com.pelvilin.module_im.R.layout.activity_choose_chat);
      sKeys.put("layout/activity_choose_friends_list_0", com.pelvilin.module_im.R.layout.activity_choose_friends_list);
      sKeys.put("layout/activity_colloction_chat_0", com.pelvilin.module_im.R.layout.activity_colloction_chat);
      sKeys.put("layout/activity_complain_0", com.pelvilin.module_im.R.layout.activity_complain);
      sKeys.put("layout/activity_complain_list_0", com.pelvilin.module_im.R.layout.activity_complain_list);
      sKeys.put("layout/activity_complain_notice_0", com.pelvilin.module_im.R.layout.activity_complain_notice);
      sKeys.put("layout/activity_forbid_member_receive_pocket_0", com.pelvilin.module_im.R.layout.activity_forbid_member_receive_pocket);
      sKeys.put("layout/activity_friend_check_0", com.pelvilin.module_im.R.layout.activity_friend_check);
      sKeys.put("layout/activity_friend_info_0", com.pelvilin.module_im.R.layout.activity_friend_info);
      sKeys.put("layout/activity_group_chat_page_0", com.pelvilin.module_im.R.layout.activity_group_chat_page);
      sKeys.put("layout/activity_group_member_list_0", com.pelvilin.module_im.R.layout.activity_group_member_list);
      sKeys.put("layout/activity_group_pic_0", com.pelvilin.module_im.R.layout.activity_group_pic);
      sKeys.put("layout/activity_group_qr_code_0", com.pelvilin.module_im.R.layout.activity_group_qr_code);
      sKeys.put("layout/activity_mobile_contacts_list_0", com.pelvilin.module_im.R.layout.activity_mobile_contacts_list);
      sKeys.put("layout/activity_modify_name_0", com.pelvilin.module_im.R.layout.activity_modify_name);
      sKeys.put("layout/activity_new_friend_list_0", com.pelvilin.module_im.R.layout.activity_new_friend_list);
      sKeys.put("layout/activity_no_active_group_member_0", com.pelvilin.module_im.R.layout.activity_no_active_group_member);
      sKeys.put("layout/activity_permission_explain_0", com.pelvilin.module_im.R.layout.activity_permission_explain);
      sKeys.put("layout/activity_person_album_0", com.pelvilin.module_im.R.layout.activity_person_album);
      sKeys.put("layout/activity_qr_code_0", com.pelvilin.module_im.R.layout.activity_qr_code);
      sKeys.put("layout/activity_query_chat_history_0", com.pelvilin.module_im.R.layout.activity_query_chat_history);
      sKeys.put("layout/activity_query_chat_history_by_member_0", com.pelvilin.module_im.R.layout.activity_query_chat_history_by_member);
      sKeys.put("layout/activity_query_composite_0", com.pelvilin.module_im.R.layout.activity_query_composite);
      sKeys.put("layout/activity_query_imgvideo_0", com.pelvilin.module_im.R.layout.activity_query_imgvideo);
      sKeys.put("layout/activity_query_of_date_0", com.pelvilin.module_im.R.layout.activity_query_of_date);
      sKeys.put("layout/activity_quick_group_member_0", com.pelvilin.module_im.R.layout.activity_quick_group_member);
      sKeys.put("layout/activity_redpocket_details_0", com.pelvilin.module_im.R.layout.activity_redpocket_details);
      sKeys.put("layout/activity_search_location_0", com.pelvilin.module_im.R.layout.activity_search_location);
      sKeys.put("layout/activity_see_friend_album_0", com.pelvilin.module_im.R.layout.activity_see_friend_album);
      sKeys.put("layout/activity_setting_amount_0", com.pelvilin.module_im.R.layout.activity_setting_amount);
      sKeys.put("layout/activity_setting_group_manager_0", com.pelvilin.module_im.R.layout.activity_setting_group_manager);
      sKeys.put("layout/activity_setting_remark_0", com.pelvilin.module_im.R.layout.activity_setting_remark);
      sKeys.put("layout/dialog_bottom_delete_contacts_0", com.pelvilin.module_im.R.layout.dialog_bottom_delete_contacts);
      sKeys.put("layout/dialog_card_send_0", com.pelvilin.module_im.R.layout.dialog_card_send);
      sKeys.put("layout/dialog_select_clear_timer_0", com.pelvilin.module_im.R.layout.dialog_select_clear_timer);
      sKeys.put("layout/dialog_voice_tips_0", com.pelvilin.module_im.R.layout.dialog_voice_tips);
      sKeys.put("layout/footer_group_chat_page_0", com.pelvilin.module_im.R.layout.footer_group_chat_page);
      sKeys.put("layout/fragment_contacts_0", com.pelvilin.module_im.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_friends_list_0", com.pelvilin.module_im.R.layout.fragment_friends_list);
      sKeys.put("layout/fragment_group_chat_page_0", com.pelvilin.module_im.R.layout.fragment_group_chat_page);
      sKeys.put("layout/fragment_message_0", com.pelvilin.module_im.R.layout.fragment_message);
      sKeys.put("layout/header_chat_page_0", com.pelvilin.module_im.R.layout.header_chat_page);
      sKeys.put("layout/header_choose_chat_0", com.pelvilin.module_im.R.layout.header_choose_chat);
      sKeys.put("layout/header_contact_item_0", com.pelvilin.module_im.R.layout.header_contact_item);
      sKeys.put("layout/header_query_composite_0", com.pelvilin.module_im.R.layout.header_query_composite);
      sKeys.put("layout/header_query_composite_title_0", com.pelvilin.module_im.R.layout.header_query_composite_title);
      // Example round trip: "layout/item_chat_0" gives R.layout.item_chat, which the outer table
      // maps to 59. That number is routed to internalGetViewDataBinding1, where the same string
      // passes the tag check.
      sKeys.put("layout/item_chat_0", com.pelvilin.module_im.R.layout.item_chat);
      sKeys.put("layout/item_chat_apply_add_friend_0", com.pelvilin.module_im.R.layout.item_chat_apply_add_friend);
      sKeys.put("layout/item_chat_apply_to_group_0", com.pelvilin.module_im.R.layout.item_chat_apply_to_group);
      sKeys.put("layout/item_chat_content_0", com.pelvilin.module_im.R.layout.item_chat_content);
      sKeys.put("layout/item_chat_group_vote_0", com.pelvilin.module_im.R.layout.item_chat_group_vote);
      sKeys.put("layout/item_chat_join_red_pocket_0", com.pelvilin.module_im.R.layout.item_chat_join_red_pocket);
      sKeys.put("layout/item_chat_join_vote_0", com.pelvilin.module_im.R.layout.item_chat_join_vote);
      sKeys.put("layout/item_chat_key_0", com.pelvilin.module_im.R.layout.item_chat_key);
      sKeys.put("layout/item_chat_mine_audio_0", com.pelvilin.module_im.R.layout.item_chat_mine_audio);
      sKeys.put("layout/item_chat_mine_card_0", com.pelvilin.module_im.R.layout.item_chat_mine_card);
      sKeys.put("layout/item_chat_mine_game_0", com.pelvilin.module_im.R.layout.item_chat_mine_game);
      sKeys.put("layout/item_chat_mine_gif_0", com.pelvilin.module_im.R.layout.item_chat_mine_gif);
      sKeys.put("layout/item_chat_mine_img_0", com.pelvilin.module_im.R.layout.item_chat_mine_img);
      sKeys.put("layout/item_chat_mine_receive_tranfer_0", com.pelvilin.module_im.R.layout.item_chat_mine_receive_tranfer);
      sKeys.put("layout/item_chat_mine_record_0", com.pelvilin.module_im.R.layout.item_chat_mine_record);
      sKeys.put("layout/item_chat_mine_red_bag_0", com.pelvilin.module_im.R.layout.item_chat_mine_red_bag);
      sKeys.put("layout/item_chat_mine_text_0", com.pelvilin.module_im.R.layout.item_chat_mine_text);
      sKeys.put("layout/item_chat_mine_third_share_0", com.pelvilin.module_im.R.layout.item_chat_mine_third_share);
      sKeys.put("layout/item_chat_mine_transfer_0", com.pelvilin.module_im.R.layout.item_chat_mine_transfer);
      sKeys.put("layout/item_chat_mine_video_0", com.pelvilin.module_im.R.layout.item_chat_mine_video);
      sKeys.put("layout/item_chat_mine_vote_0", com.pelvilin.module_im.R.layout.item_chat_mine_vote);
      sKeys.put("layout/item_chat_normal_0", com.pelvilin.module_im.R.layout.item_chat_normal);
      sKeys.put("layout/item_chat_other_audio_0", com.pelvilin.module_im.R.layout.item_chat_other_audio);
      sKeys.put("layout/item_chat_other_card_0", com.pelvilin.module_im.R.layout.item_chat_other_card);
      sKeys.put("layout/item_chat_other_game_0", com.pelvilin.module_im.R.layout.item_chat_other_game);
      sKeys.put("layout/item_chat_other_gif_0", com.pelvilin.module_im.R.layout.item_chat_other_gif);
      sKeys.put("layout/item_chat_other_img_0", com.pelvilin.module_im.R.layout.item_chat_other_img);
      sKeys.put("layout/item_chat_other_receive_tranfer_0", com.pelvilin.module_im.R.layout.item_chat_other_receive_tranfer);
      sKeys.put("layout/item_chat_other_record_0", com.pelvilin.module_im.R.layout.item_chat_other_record);
      sKeys.put("layout/item_chat_other_red_bag_0", com.pelvilin.module_im.R.layout.item_chat_other_red_bag);
      sKeys.put("layout/item_chat_other_text_0", com.pelvilin.module_im.R.layout.item_chat_other_text);
      sKeys.put("layout/item_chat_other_third_share_0", com.pelvilin.module_im.R.layout.item_chat_other_third_share);
      sKeys.put("layout/item_chat_other_transfer_0", com.pelvilin.module_im.R.layout.item_chat_other_transfer);
      sKeys.put("layout/item_chat_other_video_0", com.pelvilin.module_im.R.layout.item_chat_other_video);
      sKeys.put("layout/item_chat_other_vote_0", com.pelvilin.module_im.R.layout.item_chat_other_vote);
      sKeys.put("layout/item_chat_recall_0", com.pelvilin.module_im.R.layout.item_chat_recall);
      sKeys.put("layout/item_chat_search_0", com.pelvilin.module_im.R.layout.item_chat_search);
      sKeys.put("layout/item_chat_system_0", com.pelvilin.module_im.R.layout.item_chat_system);
      sKeys.put("layout/item_chat_time_0", com.pelvilin.module_im.R.layout.item_chat_time);
      sKeys.put("layout/item_choose_chat_0", com.pelvilin.module_im.R.layout.item_choose_chat);
      sKeys.put("layout/item_colloction_chat_img_0", com.pelvilin.module_im.R.layout.item_colloction_chat_img);
      sKeys.put("layout/item_colloction_chat_text_0", com.pelvilin.module_im.R.layout.item_colloction_chat_text);
      sKeys.put("layout/item_complain_image_0", com.pelvilin.module_im.R.layout.item_complain_image);
      sKeys.put("layout/item_emoji_gif_0", com.pelvilin.module_im.R.layout.item_emoji_gif);
      sKeys.put("layout/item_friend_avatar_0", com.pelvilin.module_im.R.layout.item_friend_avatar);
      sKeys.put("layout/item_group_chat_page_0", com.pelvilin.module_im.R.layout.item_group_chat_page);
      sKeys.put("layout/item_group_quit_0", com.pelvilin.module_im.R.layout.item_group_quit);
      sKeys.put("layout/item_query_chat_0", com.pelvilin.module_im.R.layout.item_query_chat);
      sKeys.put("layout/item_query_chat_group_0", com.pelvilin.module_im.R.layout.item_query_chat_group);
      sKeys.put("layout/item_query_header_0", com.pelvilin.module_im.R.layout.item_query_header);
      sKeys.put("layout/item_without_receive_redpocket_0", com.pelvilin.module_im.R.layout.item_without_receive_redpocket);
      sKeys.put("layout/layout_chat_key_0", com.pelvilin.module_im.R.layout.layout_chat_key);
      sKeys.put("layout/layout_emoijs_0", com.pelvilin.module_im.R.layout.layout_emoijs);
      sKeys.put("layout/layout_emojis_gif_0", com.pelvilin.module_im.R.layout.layout_emojis_gif);
      sKeys.put("layout/layout_home_menu_0", com.pelvilin.module_im.R.layout.layout_home_menu);
      sKeys.put("layout/layout_message_other_0", com.pelvilin.module_im.R.layout.layout_message_other);
      // Last entry; with it the map holds one key for each of the 115 layouts in the outer lookup
      // table.
      sKeys.put("layout/nim_item_chat_record_text_0", com.pelvilin.module_im.R.layout.nim_item_chat_record_text);
    }
  }
}
