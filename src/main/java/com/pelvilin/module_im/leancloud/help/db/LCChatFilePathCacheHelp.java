/*
 * Caches, for each chat message, where its image or video lives on the device and on the server,
 * along with the sender's id, name and avatar and the message's conversation. Each cache call
 * builds a fresh IMFilePathModel through row(), adds the media fields, and writes it in one Realm
 * transaction with copyToRealmOrUpdate, so writing again for the same row replaces it. Deletes
 * remove one message's row, all rows of a conversation, or the whole table.
 */
package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import com.pelvilin.module_im.leancloud.helper.db.IMFilePathModel;

import io.realm.Realm;

/** Local and remote locations of the images and videos of chat messages, one row per message. */
public class LCChatFilePathCacheHelp {
    private static LCChatFilePathCacheHelp instance;

    /**
     * Synchronized so that two threads calling it at the same first moment cannot each build an
     * instance.
     */
    public static synchronized LCChatFilePathCacheHelp getInstance(Context context) {
        if (instance == null) {
            instance = new LCChatFilePathCacheHelp();
        }
        return instance;
    }

    private static Realm realm() {
        return RealmHelp.Companion.getRealmInstance();
    }

    /**
     * Fills the fields that image and video rows share; callers add the media fields before
     * saving.
     */
    private static IMFilePathModel row(String conversationId, String messageId, String type, String userId,
                                       String nickName, String avatar) {
        IMFilePathModel model = new IMFilePathModel();
        model.setConversationId(conversationId);
        model.setMessageId(messageId);
        model.setType(type);
        model.setUserId(userId);
        model.setNickName(nickName);
        model.setAvatar(avatar);
        return model;
    }

    public void cacheImageInfo(String conversationId, String messageId, String localPath, String url, Integer width,
                               Integer height, String type, String userId, String nickName, String avatar) {
        // A null messageId writes nothing, so no row is ever stored without its message id.
        if (messageId == null) return;
        IMFilePathModel model = row(conversationId, messageId, type, userId, nickName, avatar);
        model.setLocalPath(localPath);
        model.setUrl(url);
        model.setWidth(width);
        model.setHeight(height);
        realm().executeTransaction(r -> r.copyToRealmOrUpdate(model));
    }

    public void cacheVideoInfo(String conversationId, String messageId, String thumbPath, String thumbUrl, String url,
                               Long duration, String type, String userId, String nickName, String avatar) {
        if (messageId == null) return;
        IMFilePathModel model = row(conversationId, messageId, type, userId, nickName, avatar);
        // For a video, the local path column holds the thumbnail's path, not the path of the video
        // file.
        model.setLocalPath(thumbPath);
        model.setThumbUrl(thumbUrl);
        model.setUrl(url);
        model.setDuration(duration);
        realm().executeTransaction(r -> r.copyToRealmOrUpdate(model));
    }

    /**
     * Deletes every row that matches both ids; if nothing matches, nothing is deleted.
     */
    public void deleteFilePath(String conversationId, String messageId) {
        realm().executeTransaction(r -> r.where(IMFilePathModel.class).equalTo("conversationId", conversationId)
                .equalTo("messageId", messageId).findAll().deleteAllFromRealm());
    }

    public void deleteFilePathByConversationId(String conversationId) {
        realm().executeTransaction(r -> r.where(IMFilePathModel.class).equalTo("conversationId", conversationId)
                .findAll().deleteAllFromRealm());
    }

    public void deleteAllConversation() {
        realm().executeTransaction(r -> r.where(IMFilePathModel.class).findAll().deleteAllFromRealm());
    }
}
