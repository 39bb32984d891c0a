package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig;
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel;
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel;
import com.pelvilin.module_im.leancloud.helper.db.IMUser;
import com.pelvilin.scriptkilluser.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

/**
 * The conversation list of the signed-in user: one row per conversation with its partner or group, the last
 * message, the unread count, the draft and the list settings. Rows are kept per user (createId), so a second
 * account on the device has its own list. Every query answers synchronously, newest conversation first.
 */
public class LCChatLastConversationHelp {
    private static LCChatLastConversationHelp instance;

    public interface QueryAllMessageByCreateIdCallBack {
        void onCallBack(List<IMConversationModel> conversations);
    }

    public interface QueryMessageByConversationIdCallBack {
        void onCallBack(IMConversationModel conversation);

        default void onError() {
        }
    }

    public interface QueryMessageByReceiveIdCallBack {
        void onCallBack(IMConversationModel conversation);
    }

    public static synchronized LCChatLastConversationHelp getInstance(Context context) {
        if (instance == null) {
            instance = new LCChatLastConversationHelp();
        }
        return instance;
    }

    static String currentUserId() {
        return UserInfoUtils.Companion.getUserId();
    }

    private static Realm realm() {
        return RealmHelp.Companion.getRealmInstance();
    }

    private RealmQuery<IMConversationModel> mine() {
        return realm().where(IMConversationModel.class).equalTo("createId", currentUserId());
    }

    private List<IMConversationModel> newestFirst(RealmQuery<IMConversationModel> query) {
        return new ArrayList<>(query.sort("lastMessageTime", Sort.DESCENDING).findAll());
    }

    private void update(RealmQuery<IMConversationModel> query, java.util.function.Consumer<IMConversationModel> change) {
        realm().executeTransaction(r -> {
            for (IMConversationModel model : query.findAll()) {
                change.accept(model);
            }
        });
    }

    /**
     * Puts a cached message on its conversation's row, creating the row when there is none. For a private chat
     * the partner is the sender of a received message and the addressee of a sent one; the row takes its follow
     * state from the cached partner and its top and disturb settings from the cached chat config.
     */
    void cacheLastMessage(IMMessageModel message, String partnerId, String partnerName, String partnerAvatar,
                          boolean isUnread) {
        String owner = currentUserId();
        realm().executeTransaction(r -> {
            IMConversationModel row = mine().equalTo("conversationId", message.getConversationId()).findFirst();
            if (row == null) {
                row = new IMConversationModel();
                row.setId(owner + "_" + message.getConversationId());
                row.setCreateId(owner);
                row.setConversationId(message.getConversationId());
                IMUser partner = r.where(IMUser.class).equalTo("userId", partnerId).findFirst();
                if (partner != null) {
                    row.setFriendAndSelfFollow(partner.getFriendAndSelfFollow());
                    row.setSelfAndFriendRelation(partner.getSelfAndFriendRelation());
                    row.setRemarkNickName(partner.getRemarkNickName());
                }
                IMChatConfig config = r.where(IMChatConfig.class).equalTo("receiveId", partnerId).findFirst();
                row.setTopStatus(config == null || config.getTopStatus() == null ? 0 : config.getTopStatus());
                row.setDisturbStatus(config == null || config.getDisturbStatus() == null ? 0 : config.getDisturbStatus());
            }
            row.setChatType(message.getChatType());
            row.setReceiveId(partnerId);
            if (partnerName != null) row.setReceiveNickName(partnerName);
            if (partnerAvatar != null) row.setReceiveAvatar(partnerAvatar);
            row.setTimeClearStatus(message.getTimeClearStatus());
            row.setTimeClearType(message.getTimeClearType());
            setLast(row, message);
            if (isUnread) row.setUnreadCount(row.getUnreadCount() + 1);
            r.copyToRealmOrUpdate(row);
        });
    }

    private static void setLast(IMConversationModel row, IMMessageModel message) {
        row.setLastMessageId(message == null ? null : message.getMessageId());
        row.setLastMessageUUID(message == null ? null : message.getMessageUUID());
        row.setLastMessageType(message == null ? 0 : message.getMessageType());
        row.setLastMessageText(message == null ? "" : message.getMessageText());
        if (message != null && message.getCreateTime() != null) row.setLastMessageTime(message.getCreateTime());
        row.setSendUserId(message == null ? null : message.getCreateId());
        row.setSendNickName(message == null ? null : message.getNickName());
        row.setSendReNickName(message == null ? null : message.getRemarkNickName());
    }

    /** Rows of one chat type whose partner the user follows (isFollow) or not; groups are never followed. */
    public void queryMessageConversation(int chatType, boolean isFollow, QueryAllMessageByCreateIdCallBack callBack) {
        callBack.onCallBack(newestFirst(mine().equalTo("chatType", chatType).equalTo("friendAndSelfFollow", isFollow)));
    }

    public void queryMessageConversation(QueryAllMessageByCreateIdCallBack callBack) {
        callBack.onCallBack(newestFirst(mine()));
    }

    /** Rows with unread messages. */
    public void queryMessageConversationY(QueryAllMessageByCreateIdCallBack callBack) {
        callBack.onCallBack(newestFirst(mine().greaterThan("unreadCount", 0)));
    }

    /** Rows whose partner or group name or remark contains the keyword; chatType -1 means any type. */
    public void queryConversationByName(String keyword, int chatType, QueryAllMessageByCreateIdCallBack callBack) {
        RealmQuery<IMConversationModel> query = mine().beginGroup().contains("receiveNickName", keyword == null ? "" : keyword)
                .or().contains("remarkNickName", keyword == null ? "" : keyword).endGroup();
        if (chatType >= 0) query.equalTo("chatType", chatType);
        callBack.onCallBack(newestFirst(query));
    }

    public void queryGroupByName(String keyword, QueryAllMessageByCreateIdCallBack callBack) {
        queryConversationByName(keyword, 1, callBack);
    }

    public void queryConversation(String conversationId, QueryMessageByConversationIdCallBack callBack) {
        callBack.onCallBack(mine().equalTo("conversationId", conversationId).findFirst());
    }

    public void queryConversationByReceiveId(String receiveId, QueryMessageByReceiveIdCallBack callBack) {
        callBack.onCallBack(mine().equalTo("receiveId", receiveId).findFirst());
    }

    public void updateUnreadCount(String conversationId, int count) {
        update(mine().equalTo("conversationId", conversationId), row -> row.setUnreadCount(count));
    }

    public void updateLastDraftMessage(String conversationId, String draft) {
        update(mine().equalTo("conversationId", conversationId), row -> row.setDraftMessage(draft));
    }

    public void updateLastMessage(String conversationId, IMMessageModel message) {
        update(mine().equalTo("conversationId", conversationId), row -> setLast(row, message));
    }

    /** The conversation has no messages left: its last message is cleared. */
    public void updateNoChatLog(String conversationId) {
        updateLastMessage(conversationId, null);
    }

    /** The chat log was cleared: no last message and nothing unread. */
    public void clearLastMessage(String conversationId) {
        update(mine().equalTo("conversationId", conversationId), row -> {
            setLast(row, null);
            row.setUnreadCount(0);
        });
    }

    public void updateFriendAvatarByReceiveId(String receiveId, String avatar) {
        update(mine().equalTo("receiveId", receiveId), row -> row.setReceiveAvatar(avatar));
    }

    public void updateFriendNickName(String receiveId, String nickName) {
        update(mine().equalTo("receiveId", receiveId), row -> row.setReceiveNickName(nickName));
    }

    public void updateFriendRemarkNickName(String receiveId, String remarkNickName) {
        update(mine().equalTo("receiveId", receiveId), row -> row.setRemarkNickName(remarkNickName));
    }

    /** In the group receiveId, the remark name of the last message's sender userId. */
    public void updateFriendRemarkNickName(String receiveId, String userId, String remarkNickName) {
        update(mine().equalTo("receiveId", receiveId).equalTo("sendUserId", userId),
                row -> row.setSendReNickName(remarkNickName));
    }

    public void updateGroupAvatar(String conversationId, String groupAvatar) {
        update(mine().equalTo("conversationId", conversationId), row -> row.setGroupAvatar(groupAvatar));
    }

    public void updateSelfAndFriendFollow(String userId, boolean isFollow) {
        update(mine().equalTo("receiveId", userId).equalTo("chatType", 0), row -> row.setFriendAndSelfFollow(isFollow));
    }

    public void updateSelfAndFriendRelation(String userId, int relation) {
        update(mine().equalTo("receiveId", userId).equalTo("chatType", 0), row -> row.setSelfAndFriendRelation(relation));
    }

    /** Top ("0") and disturb ("1") settings of the rows of a chat, found by conversation id or partner id. */
    void updateStatus(String id, String type, int status) {
        update(mine().beginGroup().equalTo("conversationId", id).or().equalTo("receiveId", id).endGroup(), row -> {
            if ("0".equals(type)) row.setTopStatus(status);
            if ("1".equals(type)) row.setDisturbStatus(status);
        });
    }

    public void deleteByConversationId(String conversationId) {
        realm().executeTransaction(r -> mine().equalTo("conversationId", conversationId).findAll().deleteAllFromRealm());
    }

    public void deleteAllConversation() {
        realm().executeTransaction(r -> mine().findAll().deleteAllFromRealm());
    }
}
