package com.pelvilin.module_im.leancloud.help.db;

import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig;

/** Answer of LCChatConfigCacheHelp.queryChatConfig: the cached config, or null when none is cached. */
public interface LCChatConfigCallBack {
    void done(IMChatConfig config, Exception e);

    /** The same answer as the config and the id it is cached under. */
    interface LCChatSingleCallback extends LCChatConfigCallBack {
        void result(IMChatConfig chatConfig, String configId);

        @Override
        default void done(IMChatConfig config, Exception e) {
            result(config, config == null ? null : config.getReceiveId());
        }
    }
}
