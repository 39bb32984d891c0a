package com.pelvilin.module_im.leancloud.help.db;

import com.pelvilin.module_im.leancloud.helper.db.IMUser;

/** Answer of LCChatProfileCacheHelp.queryUser: the cached user, or null when none is cached. */
public interface LCChatProfilesCallBack {
    void done(IMUser user, Exception e);

    /** The same answer as a two-argument function. */
    interface LCChatSingleCallback extends LCChatProfilesCallBack {
        void result(IMUser user, Exception e);

        @Override
        default void done(IMUser user, Exception e) {
            result(user, e);
        }
    }
}
