/*
 * Opens a horizontal bottom choice dialog built from the activity's shareIcons and acts on the
 * type string of the picked item. Types "0" and "1" share the current game through ShareHelper
 * with platform codes 1 and 2. Both use share type 103 and a web link carrying the game id. Type
 * "2" opens the chat picker with the game's details, and other type strings do nothing.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.view.View
import com.pelvilin.android.util.share.ShareHelper
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.module_im.chat.activity.ChooseChatActivity

internal class SharePopupClick(private val activity: GameDetailsActivity) : View.OnClickListener {

    /**
     * Game data is read from activity.mGameBean at the moment of the click, so a tap before it is
     * set works with null fields.
     */
    override fun onClick(view: View?) {
        // The dialog and its listener are created again on each click, and the view argument is
        // not used.
        BottomChoiceHorizontalDialog(activity, 3)
                .setList(activity.shareIcons)
                .setOnItemClickListener(object : BottomChoiceHorizontalDialog.OnItemClickListener {
                    override fun onItemClick(type: String) {
                        when (type) {
                            "0" -> {
                                // Each builder call is null-safe, so a null builder skips the
                                // share entirely. A missing title, description or cover is passed
                                // on as null.
                                ShareHelper.builder(activity)?.setPlatform(1)
                                        ?.setTitle(activity.mGameBean?.title)
                                        ?.setWebUrl("https://h5.share.example?gameId=${activity.gameId}")
                                        ?.setDesc(activity.mGameBean?.description)
                                        ?.setImageUrl(activity.mGameBean?.cover)
                                        ?.setShareType(103)
                                        ?.share()
                            }

                            "1" -> {
                                // This matches the "0" branch except that it uses platform 2.
                                ShareHelper.builder(activity)?.setPlatform(2)
                                        ?.setTitle(activity.mGameBean?.title)
                                        ?.setWebUrl("https://h5.share.example?gameId=${activity.gameId}")
                                        ?.setDesc(activity.mGameBean?.description)
                                        ?.setImageUrl(activity.mGameBean?.cover)
                                        ?.setShareType(103)
                                        ?.share()
                            }

                        // 私信
                            "2" -> {
                                // Unlike the share branches, this needs every field: with a null
                                // mGameBean or any null field the tap is ignored, and the
                                // chat picker does not open.
                                ChooseChatActivity.start(
                                        activity,
                                        activity.mGameBean?.cover ?: return,
                                        activity.mGameBean?.title ?: return,
                                        activity.mGameBean?.startTime ?: return,
                                        activity.mGameBean?.roomName ?: return,
                                        activity.mGameBean?.status ?: return,
                                        activity.mGameBean?.currPeopleNum ?: return,
                                        activity.mGameBean?.peopleNum ?: return,
                                        activity.mGameBean?.id ?: return
                                )
                            }
                        }
                    }
                }).show()
    }
}
