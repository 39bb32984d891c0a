/*
 * Keeps a Realm table of IMAtMeModel rows, one per received message that mentions the user.
 * cacheChatAtMe writes a row when such a message arrives, and queryConversationByReceiveId answers
 * with the newest unseen row (status 0) of a conversation. updateAtMessageStatus then marks a row
 * as seen, and deleteByConversationId drops a conversation's rows. Each call runs on the calling
 * thread with the Realm from RealmHelp, and queries answer through their callback before
 * returning.
 */
package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.pelvilin.module_im.leancloud.helper.db.IMAtMeModel;

import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMMessage;
import io.realm.Realm;
import io.realm.Sort;

/** Received group messages that mention the user, so the chat can point at the newest one not yet seen. */
public class LCChatAtMeCacheHelp {
    /**
     * Created lazily on the first getInstance call; the context is not kept.
     */
    private static LCChatAtMeCacheHelp instance;

    public interface QueryMessageCallBack {
        void onCallBack(IMAtMeModel model);
    }

    public static synchronized LCChatAtMeCacheHelp getInstance(Context context) {
        if (instance == null) {
            instance = new LCChatAtMeCacheHelp();
        }
        return instance;
    }

    private static Realm realm() {
        return RealmHelp.Companion.getRealmInstance();
    }

    public void cacheChatAtMe(AVIMConversation conversation, AVIMMessage message) {
        // A message without an id could never be marked or found later, so it is not cached.
        if (message == null || message.getMessageId() == null) return;
        // contentOf gives an empty object for unparsable content, in which case attrs is null and
        // the fallbacks below apply.
        JSONObject attrs = LCChatConversationHelp.contentOf(message).getJSONObject("_lcattrs");
        IMAtMeModel model = new IMAtMeModel();
        model.setMessageId(message.getMessageId());
        // The conversation may be null; the message's own conversation id is used then.
        model.setConversationId(conversation != null ? conversation.getConversationId() : message.getConversationId());
        // The sender comes from the id attribute, else from the message's from field.
        model.setSendId(attrs != null && attrs.getString("id") != null ? attrs.getString("id") : message.getFrom());
        model.setSendNickName(attrs == null ? null : attrs.getString("nickname"));
        model.setGroupNickName(attrs == null ? null : attrs.getString("groupNickName"));
        // A timestamp of 0 or less becomes the current time, so the newest-first sort still orders
        // the row.
        model.setCreateTime(message.getTimestamp() > 0 ? message.getTimestamp() : System.currentTimeMillis());
        // copyToRealmOrUpdate replaces a stored row with the same primary key instead of adding a
        // second one.
        realm().executeTransaction(r -> r.copyToRealmOrUpdate(model));
    }

    /** The newest mention in the conversation that was not seen yet (status 0), or null. */
    public void queryConversationByReceiveId(String conversationId, QueryMessageCallBack callBack) {
        // findFirst gives null when no unseen mention exists, and the callback receives that null.
        callBack.onCallBack(realm().where(IMAtMeModel.class).equalTo("conversationId", conversationId)
                .equalTo("status", 0).sort("createTime", Sort.DESCENDING).findFirst());
    }

    /** The mention was shown: status 1. */
    public void updateAtMessageStatus(String conversationId, String messageId) {
        // Every row matching both ids is set to 1; when none matches, the transaction changes
        // nothing.
        realm().executeTransaction(r -> {
            for (IMAtMeModel model : r.where(IMAtMeModel.class).equalTo("conversationId", conversationId)
                    .equalTo("messageId", messageId).findAll()) {
                model.setStatus(1);
            }
        });
    }

    public void deleteByConversationId(String conversationId) {
        realm().executeTransaction(r -> r.where(IMAtMeModel.class).equalTo("conversationId", conversationId)
                .findAll().deleteAllFromRealm());
    }
}
