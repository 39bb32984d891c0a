/*
 * Queries and updates use the Realm from RealmHelp on the calling thread and answer through their
 * callback before returning. cacheConversation is the write path. It parses the message's JSON
 * content, converts it in toModel and merges it with any stored row of the same UUID. It then
 * hands the row and the chat partner to LCChatLastConversationHelp. Read methods filter by
 * conversation and createTime and copy the results into a list, while update methods change every
 * matching row inside one transaction through update.
 */
package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel;
import com.pelvilin.module_im.leancloud.helper.db.IMUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMMessage;
import cn.leancloud.im.v2.messages.AVIMFileMessage;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

/**
 * The local chat log: every message sent or received is cached as an IMMessageModel (see there for the
 * messageType numbers) and put on its conversation's row of LCChatLastConversationHelp. A LeanCloud message
 * type maps to messageType as follows: text -1 → 1, image -2 → 2, audio -3 → 3, video -4 → 4, location -5 → 7, file -6 → 0 (none);
 * the custom types are registered under the messageType number itself. Queries answer synchronously; a page
 * holds up to PAGE_SIZE messages, oldest first.
 */
public class LCChatConversationHelp {
    /**
     * Used as the query limit of both paging methods.
     */
    public static final int PAGE_SIZE = 20;
    private static LCChatConversationHelp instance;
    /**
     * Only the application context is kept, so the singleton holds no Activity.
     */
    private final Context context;

    public interface QueryMessageCallBack {
        void onCallBack(List<IMMessageModel> models);
    }

    public interface QueryLastMessageCallBack {
        void onCallBack(IMMessageModel model);
    }

    public interface UpdateStatuSuccessCallBack {
        void onCallBack();
    }

    private LCChatConversationHelp(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /**
     * The first caller's context is the one kept; later contexts are ignored.
     */
    public static synchronized LCChatConversationHelp getInstance(Context context) {
        if (instance == null) {
            instance = new LCChatConversationHelp(context);
        }
        return instance;
    }

    private static Realm realm() {
        return RealmHelp.Companion.getRealmInstance();
    }

    private static RealmQuery<IMMessageModel> messages() {
        return realm().where(IMMessageModel.class);
    }

    /**
     * Base query for one conversation, shared by the paging, lookup and update methods.
     */
    private static RealmQuery<IMMessageModel> of(String conversationId) {
        return messages().equalTo("conversationId", conversationId);
    }

    /**
     * The query runs inside the transaction, so the rows it finds can be changed; with no match
     * the transaction is empty.
     */
    private static void update(RealmQuery<IMMessageModel> query, Consumer<IMMessageModel> change) {
        realm().executeTransaction(r -> {
            for (IMMessageModel model : query.findAll()) {
                change.accept(model);
            }
        });
    }

    /**
     * Caches the message (replacing the row of the same UUID, e.g. the copy cached before sending) and makes it
     * the last message of its conversation row; isUnread counts it as unread there.
     */
    public void cacheConversation(AVIMConversation conversation, AVIMMessage message, boolean isUnread) {
        if (message == null) return;
        String conversationId = conversation != null ? conversation.getConversationId() : message.getConversationId();
        // Without a conversation id the row could not be found by any query here, so nothing is
        // cached.
        if (conversationId == null) return;
        JSONObject content = contentOf(message);
        JSONObject attrs = content.getJSONObject("_lcattrs");
        // An empty object makes the later getString and getInteger calls yield null instead of
        // failing.
        if (attrs == null) attrs = new JSONObject();
        IMMessageModel model = toModel(conversationId, message, content, attrs);
        realm().executeTransaction(r -> {
            // A stored row of the same UUID keeps its timer start and voice status. Its local
            // paths are kept only where the new model has none: an image sent from a local file
            // and later re-cached without a local path keeps its old imagePath.
            IMMessageModel old = r.where(IMMessageModel.class).equalTo("messageUUID", model.getMessageUUID()).findFirst();
            if (old != null) {
                model.setTimeClearStart(old.getTimeClearStart());
                model.setVoiceStatus(old.getVoiceStatus());
                if (model.getImagePath() == null) model.setImagePath(old.getImagePath());
                if (model.getAudioPath() == null) model.setAudioPath(old.getAudioPath());
                if (model.getVideoPath() == null) model.setVideoPath(old.getVideoPath());
            }
            // copyToRealmOrUpdate replaces a stored row with the same primary key.
            r.copyToRealmOrUpdate(model);
        });
        boolean mine = LCChatLastConversationHelp.currentUserId().equals(model.getCreateId());
        // Any chatType other than 0 or 2 sets group.
        boolean group = model.getChatType() != 0 && model.getChatType() != 2;
        String partnerId = group || mine ? attrs.getString("receiveId") : model.getCreateId();
        String partnerName = group || mine ? attrs.getString("receiveNickName") : model.getNickName();
        String partnerAvatar = group || mine ? attrs.getString("receiveAvatar") : model.getAvatar();
        LCChatLastConversationHelp.getInstance(context).cacheLastMessage(model, partnerId, partnerName, partnerAvatar, isUnread);
    }

    /**
     * Package-private so LCChatAtMeCacheHelp can use it too; null content and any parse failure
     * both give an empty object.
     */
    static JSONObject contentOf(AVIMMessage message) {
        try {
            JSONObject content = JSON.parseObject(message.getContent());
            return content == null ? new JSONObject() : content;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    private static IMMessageModel toModel(String conversationId, AVIMMessage message, JSONObject content, JSONObject attrs) {
        IMMessageModel model = new IMMessageModel();
        // The row key falls back from the UUID attribute to the server id, then to the unique
        // token, then to a random UUID. A random key means caching the same message again adds a
        // new row.
        String uuid = attrs.getString("UUID");
        if (uuid == null) uuid = message.getMessageId();
        if (uuid == null) uuid = message.getUniqueToken();
        model.setMessageUUID(uuid != null ? uuid : UUID.randomUUID().toString());
        model.setMessageId(message.getMessageId());
        model.setConversationId(conversationId);
        int type = content.getIntValue("_lctype");
        // getIntValue gives 0 when _lctype is missing, so the result is 0 then. Otherwise -1 → 1,
        // -3 → 3, -5 → 7, -6 → 0, and positive custom types stay as they are.
        model.setMessageType(type == -5 ? 7 : type == -6 ? 0 : type < 0 ? -type : type);
        // A missing conversationType gives 0, which cacheConversation treats as one-to-one.
        model.setChatType(attrs.getIntValue("conversationType"));
        model.setCreateId(attrs.getString("id") != null ? attrs.getString("id") : message.getFrom());
        model.setNickName(attrs.getString("nickname"));
        model.setAvatar(attrs.getString("avatar"));
        // The remark name comes from the cached IMUser of the sender and is null when that user is
        // not cached.
        IMUser sender = realm().where(IMUser.class).equalTo("userId", model.getCreateId()).findFirst();
        model.setRemarkNickName(sender == null ? null : sender.getRemarkNickName());
        model.setGroupInNickName(attrs.getString("groupNickName"));
        model.setReceiveId(attrs.getString("receiveId"));
        model.setTimestamp(message.getTimestamp());
        // createTime is the sort key of every query here; a zero timestamp becomes the current
        // time.
        model.setCreateTime(message.getTimestamp() > 0 ? message.getTimestamp() : System.currentTimeMillis());
        model.setStatus(message.getMessageStatus() == null ? null : message.getMessageStatus().getStatusCode());
        // The defaults are 0 for the clear flag and -1 for the period when the attributes are
        // absent.
        model.setTimeClearStatus(attrs.containsKey("isMessageClearEnable") ? attrs.getInteger("isMessageClearEnable") : 0);
        model.setTimeClearType(attrs.containsKey("messageClearTimePeriod") ? attrs.getInteger("messageClearTimePeriod") : -1);
        // Reset here; cacheConversation restores it from an existing row of the same UUID.
        model.setTimeClearStart(0L);
        model.setAtMessageEnable(attrs.getInteger("isAtMessageEnable"));
        model.setMessageText(content.getString("_lctext"));
        JSONObject file = content.getJSONObject("_lcfile");
        JSONObject meta = file == null ? null : file.getJSONObject("metaData");
        String url = file == null ? null : file.getString("url");
        // Only file messages carry a local path; others leave the path null.
        String localPath = message instanceof AVIMFileMessage ? ((AVIMFileMessage) message).getLocalFilePath() : null;
        switch (model.getMessageType()) {
            case 2:
                model.setImageUrl(url);
                model.setImagePath(localPath);
                model.setImageThumbnailUrl(attrs.getString("thumbnail_url"));
                model.setUseAsOrigin(attrs.getIntValue("useAsOrigin"));
                // The remote_file_size attribute wins over the file's metaData size; with neither,
                // the size is null.
                model.setImageRemoteSize(attrs.containsKey("remote_file_size") ? attrs.getLong("remote_file_size")
                        : meta == null ? null : meta.getLong("size"));
                model.setImageWidth(meta == null ? 0 : meta.getIntValue("width"));
                model.setImageHeight(meta == null ? 0 : meta.getIntValue("height"));
                break;
            case 3:
                model.setAudioUrl(url);
                model.setAudioPath(localPath);
                model.setDuration(meta == null ? 0 : meta.getDoubleValue("duration"));
                break;
            case 4:
                model.setVideoUrl(url);
                model.setVideoPath(localPath);
                model.setVideoThumableUrl(attrs.getString("thumbnail_url"));
                model.setVideoDuration(attrs.containsKey("duration") ? attrs.getLong("duration")
                        : meta == null ? 0L : (long) meta.getDoubleValue("duration"));
                break;
            case 5:
            case 6:
                model.setPocketJson(json(attrs.get("redPocketDetail")));
                break;
            case 7:
                model.setAddressJson(json(attrs.get("locationDetail")));
                break;
            case 8:
                model.setCardJson(json(attrs.get("userDetailModel")));
                break;
            case 10:
                model.setGifUrl(attrs.getString("stickerUrl"));
                break;
            case 12:
            case 13:
                model.setTransferJson(json(attrs.get("transferDetail")));
                break;
            case 15:
                model.setScreenShortStatus(attrs.getInteger("screenShortStatus"));
                break;
            case 17:
            case 18:
                model.setGroupMemberJson(json(attrs.get("editMemberData")));
                break;
            case 19:
                model.setChatRecordsJson(json(attrs.get("chatRecordsData")));
                break;
            case 20:
                model.setApplyToGroupState(attrs.getIntValue("handleState"));
                break;
            case 23:
                model.setThirdShareJson(json(attrs.get("thirdShareData")));
                break;
            case 25:
                model.setApplyAddFriendJson(json(attrs.get("applyAddFriendData")));
                break;
            case 26:
                model.setGameJson(json(attrs.get("shareGame")));
                break;
            // Other types keep only the fields set above, such as the text.
            default:
                break;
        }
        return model;
    }

    /** A detail attribute as JSON text (senders put either the text or the object itself). */
    private static String json(Object value) {
        // A string such as a JSON text is stored as it is; an object is serialized, and null stays
        // null.
        return value == null || value instanceof String ? (String) value : JSON.toJSONString(value);
    }

    private static List<IMMessageModel> list(RealmQuery<IMMessageModel> query) {
        // A mutable copy, which queryMessagePage needs in order to reverse it.
        return new ArrayList<>(query.findAll());
    }

    /** The newest PAGE_SIZE messages created before timeStamp, oldest first. */
    public void queryMessagePage(String conversationId, long timeStamp, QueryMessageCallBack callBack) {
        // With messages at times 1 to 50 and timeStamp 41, the descending limit gives 40 down to
        // 21, and reversing yields 21 to 40.
        List<IMMessageModel> page = list(of(conversationId).lessThan("createTime", timeStamp)
                .sort("createTime", Sort.DESCENDING).limit(PAGE_SIZE));
        Collections.reverse(page);
        callBack.onCallBack(page);
    }

    /** The oldest PAGE_SIZE messages created after timeStamp, oldest first. */
    public void queryGreaterMessagePage(String conversationId, long timeStamp, QueryMessageCallBack callBack) {
        // Strictly after timeStamp, so the message at timeStamp itself is not repeated.
        callBack.onCallBack(list(of(conversationId).greaterThan("createTime", timeStamp)
                .sort("createTime", Sort.ASCENDING).limit(PAGE_SIZE)));
    }

    /** Messages created from startTime up to (not including) endTime, oldest first. */
    public void queryMessageByStartAndEndTime(String conversationId, long startTime, long endTime, QueryMessageCallBack callBack) {
        // A half-open range: a message at exactly endTime falls into the next range.
        callBack.onCallBack(list(of(conversationId).greaterThanOrEqualTo("createTime", startTime)
                .lessThan("createTime", endTime).sort("createTime", Sort.ASCENDING)));
    }

    public void queryMessageByMessageId(String conversationId, String messageId, QueryMessageCallBack callBack) {
        callBack.onCallBack(list(of(conversationId).equalTo("messageId", messageId)));
    }

    /**
     * Text messages containing the keyword, newest first; an empty conversationId or createId (sender) and a
     * startTime of 0 do not narrow the search.
     */
    public void queryMessageByContent(String conversationId, String createId, long startTime, String keyword,
                                      QueryMessageCallBack callBack) {
        // A null keyword becomes an empty one, which every text message contains.
        RealmQuery<IMMessageModel> query = messages().equalTo("messageType", 1)
                .contains("messageText", keyword == null ? "" : keyword);
        if (conversationId != null && !conversationId.isEmpty()) query.equalTo("conversationId", conversationId);
        if (createId != null && !createId.isEmpty()) query.equalTo("createId", createId);
        if (startTime > 0) query.greaterThanOrEqualTo("createTime", startTime);
        callBack.onCallBack(list(query.sort("createTime", Sort.DESCENDING)));
    }

    /** The newest message, or null when the conversation has none. */
    public void queryLastMessage(String conversationId, QueryLastMessageCallBack callBack) {
        callBack.onCallBack(of(conversationId).sort("createTime", Sort.DESCENDING).findFirst());
    }

    /** The oldest message, or null when the conversation has none. */
    public void queryFirstOldMessage(String conversationId, QueryLastMessageCallBack callBack) {
        callBack.onCallBack(of(conversationId).sort("createTime", Sort.ASCENDING).findFirst());
    }

    public void updateMessageStatus(String conversationId, String messageUUID, int status) {
        // Keyed by UUID, which exists even before a message has a messageId (see toModel).
        update(of(conversationId).equalTo("messageUUID", messageUUID), m -> m.setStatus(status));
    }

    public void updateVoiceStatusByMessageId(String conversationId, String messageId, int status) {
        update(of(conversationId).equalTo("messageId", messageId), m -> m.setVoiceStatus(status));
    }

    public void updateTransferStatus(String conversationId, String messageId, int status) {
        update(of(conversationId).equalTo("messageId", messageId), m -> m.setTransferStatus(status));
    }

    public void updateApplyToGroupState(String conversationId, String messageId, int state) {
        update(of(conversationId).equalTo("messageId", messageId), m -> m.setApplyToGroupState(state));
    }

    public void updateTimeClearStartTime(String conversationId, String messageId, long timeClearStart,
                                         UpdateStatuSuccessCallBack callBack) {
        update(of(conversationId).equalTo("messageId", messageId), m -> m.setTimeClearStart(timeClearStart));
        // The callback runs after the transaction completes, even when no row matched.
        callBack.onCallBack();
    }

    /** Sets applyStatus of the friend applications of accountId. */
    public void updateApplyAddFriendStatus(String accountId, String applyStatus) {
        // Scans every type-25 row in all conversations and parses each; rows without JSON or for
        // another account stay unchanged.
        update(messages().equalTo("messageType", 25), m -> {
            JSONObject apply = m.getApplyAddFriendJson() == null ? null : JSON.parseObject(m.getApplyAddFriendJson());
            if (apply != null && accountId != null && accountId.equals(apply.getString("accountId"))) {
                apply.put("applyStatus", applyStatus);
                m.setApplyAddFriendJson(apply.toJSONString());
            }
        });
    }

    /** The group nickname of sendId on that user's messages in the group groupId. */
    public void updateGroupInNickName(String groupId, String sendId, String nickName) {
        // Matches by group receiveId and sender in every cached conversation of that group.
        update(messages().equalTo("receiveId", groupId).equalTo("createId", sendId), m -> m.setGroupInNickName(nickName));
    }

    /** Name, remark and avatar of accountId on that user's messages. */
    public void updateUserInfo(String accountId, String nickName, String remarkName, String avatar) {
        // Applies to the user's messages in every conversation.
        update(messages().equalTo("createId", accountId), m -> {
            m.setNickName(nickName);
            m.setRemarkNickName(remarkName);
            m.setAvatar(avatar);
        });
    }

    public void deleteByMessageId(String messageId) {
        realm().executeTransaction(r -> messages().equalTo("messageId", messageId).findAll().deleteAllFromRealm());
    }

    public void deleteByMessageUUID(String messageUUID) {
        realm().executeTransaction(r -> messages().equalTo("messageUUID", messageUUID).findAll().deleteAllFromRealm());
    }

    public void deleteAllByConversationId(String conversationId) {
        realm().executeTransaction(r -> of(conversationId).findAll().deleteAllFromRealm());
    }

    public void deleteAllConversation() {
        // Removes every cached message but leaves the conversation rows of
        // LCChatLastConversationHelp untouched.
        realm().executeTransaction(r -> messages().findAll().deleteAllFromRealm());
    }
}
