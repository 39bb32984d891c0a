package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import com.pelvilin.app.uiframework.vos.UserInfo;
import com.pelvilin.module_im.leancloud.helper.db.IMUser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.realm.Realm;

/** Cached chat partners (IMUser): their names and avatars, the follow state and the friend relations. */
public class LCChatProfileCacheHelp {
    private static LCChatProfileCacheHelp instance;

    public interface LCChatProfileListCallBack {
        void done(List<IMUser> users);
    }

    public static synchronized LCChatProfileCacheHelp getInstance() {
        if (instance == null) {
            instance = new LCChatProfileCacheHelp();
        }
        return instance;
    }

    private static Realm realm() {
        return RealmHelp.Companion.getRealmInstance();
    }

    /** Changes the cached user, caching one with just its id when there is none. */
    private void update(String userId, Consumer<IMUser> change) {
        if (userId == null) return;
        realm().executeTransaction(r -> {
            IMUser user = r.where(IMUser.class).equalTo("userId", userId).findFirst();
            if (user == null) {
                user = new IMUser();
                user.setUserId(userId);
            }
            change.accept(user);
            r.copyToRealmOrUpdate(user);
        });
    }

    /** Caches or refreshes the partner of a chat; isFollow is kept only for a partner not cached yet. */
    public void cacheUser(String userId, String name, String avatar, String conversationId, int chatType, boolean isFollow) {
        boolean isNew = realm().where(IMUser.class).equalTo("userId", userId).findFirst() == null;
        update(userId, user -> {
            if (name != null) user.setName(name);
            if (avatar != null) user.setAvatar(avatar);
            if (conversationId != null) user.setConversationId(conversationId);
            user.setChatType(chatType);
            if (isNew) user.setFriendAndSelfFollow(isFollow);
        });
    }

    public void queryUser(String userId, LCChatProfilesCallBack callBack) {
        callBack.done(realm().where(IMUser.class).equalTo("userId", userId).findFirst(), null);
    }

    /** Users of the chat type whose name or remark contains the keyword. */
    public void queryUsersByName(String keyword, int chatType, LCChatProfileListCallBack callBack) {
        String key = keyword == null ? "" : keyword;
        callBack.done(new ArrayList<>(realm().where(IMUser.class).equalTo("chatType", chatType)
                .beginGroup().contains("name", key).or().contains("remarkNickName", key).endGroup().findAll()));
    }

    public void updateUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        update(userInfo.getId(), user -> {
            user.setName(userInfo.getNickName());
            user.setAvatar(userInfo.getAvatar());
            user.setRemarkNickName(userInfo.getRemarkName());
        });
    }

    /** The user follows (or stops following) userId; the conversation list follows the change. */
    public void updateSelfAndFriendFollow(Context context, String userId, boolean isFollow) {
        update(userId, user -> user.setFriendAndSelfFollow(isFollow));
        LCChatLastConversationHelp.getInstance(context).updateSelfAndFriendFollow(userId, isFollow);
    }

    /** The user's relation to userId changed (0 deleted, 1 friend, 2 blocked). */
    public void updateSelfAndFriendRelation(Context context, String userId, int relation) {
        update(userId, user -> user.setSelfAndFriendRelation(relation));
        LCChatLastConversationHelp.getInstance(context).updateSelfAndFriendRelation(userId, relation);
    }

    /** userId's relation to the user changed (0 deleted, 1 friend, 2 blocked). */
    public void updateFriendAndSelfRelation(String userId, int relation) {
        update(userId, user -> user.setFriendAndSelfRelation(relation));
    }

    public void deleteByUserId(String userId) {
        realm().executeTransaction(r -> r.where(IMUser.class).equalTo("userId", userId).findAll().deleteAllFromRealm());
    }
}
