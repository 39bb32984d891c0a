package cn.leo.messenger;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MagicMessenger (cn.leo, not served), which hands a Bundle to another app's process.
 * There is no other app here: post keeps the last Bundle of each key, where a test can read it.
 */
public class MagicMessenger {
    public static final Map<String, Bundle> posted = new HashMap<>();

    public static void post(String key, Bundle bundle) {
        posted.put(key, bundle);
    }
}
