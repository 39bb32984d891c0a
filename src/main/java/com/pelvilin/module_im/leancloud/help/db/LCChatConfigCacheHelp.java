package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig;
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel;

import java.util.Map;

import io.realm.Realm;

/**
 * Cached chat settings per partner or group id (see IMChatConfig for the setting codes). A setting changed by
 * conversation id is stored under that conversation's partner; top and disturb also go to the conversation
 * list row.
 */
public class LCChatConfigCacheHelp {
    private static LCChatConfigCacheHelp instance;
    private final Context context;

    private LCChatConfigCacheHelp(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized LCChatConfigCacheHelp getInstance(Context context) {
        if (instance == null) {
            instance = new LCChatConfigCacheHelp(context);
        }
        return instance;
    }

    private static Realm realm() {
        return RealmHelp.Companion.getRealmInstance();
    }

    public void queryChatConfig(String receiveId, LCChatConfigCallBack callBack) {
        callBack.done(realm().where(IMChatConfig.class).equalTo("receiveId", receiveId).findFirst(), null);
    }

    /** Stores the settings given by code ("0" top, "1" disturb, "2" screenshot, …). */
    public void cacheChatConfig(String receiveId, Map<String, Integer> config) {
        for (Map.Entry<String, Integer> entry : config.entrySet()) {
            if (entry.getValue() != null) updateChatStatus(receiveId, entry.getKey(), entry.getValue());
        }
    }

    /** Sets one setting of the chat id (a partner or group id, or a conversation id). */
    public void updateChatStatus(String id, String type, int status) {
        Realm realm = realm();
        IMConversationModel row = realm.where(IMConversationModel.class)
                .equalTo("createId", LCChatLastConversationHelp.currentUserId()).equalTo("conversationId", id).findFirst();
        String receiveId = row != null && row.getReceiveId() != null ? row.getReceiveId() : id;
        realm.executeTransaction(r -> {
            IMChatConfig config = r.where(IMChatConfig.class).equalTo("receiveId", receiveId).findFirst();
            if (config == null) {
                config = new IMChatConfig();
                config.setReceiveId(receiveId);
            }
            switch (type) {
                case "0": config.setTopStatus(status); break;
                case "1": config.setDisturbStatus(status); break;
                case "2": config.setScreenshotStatus(status); break;
                case "3": config.setTimerClearStatus(status); break;
                case "4": config.setForbiddenStatus(status); break;
                case "5": config.setMemberProtectionStatus(status); break;
                case "6": config.setApproveStatus(status); break;
                default: return;
            }
            r.copyToRealmOrUpdate(config);
        });
        LCChatLastConversationHelp.getInstance(context).updateStatus(receiveId, type, status);
    }
}
