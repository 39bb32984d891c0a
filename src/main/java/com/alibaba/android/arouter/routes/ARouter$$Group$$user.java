/*
 * Registers two activity routes of the "user" group into the caller's map, keyed by path, each
 * with a RouteMeta carrying the target class, a lowercased path, the group name and
 * parameter-name-to-integer entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvilin.scriptkilluser.game.ui.GameDetailsActivity;
import com.pelvilin.scriptkilluser.me.ui.HomePageActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while RouteMeta stores the lowercased path; reusing a key
    // would replace the earlier entry.
    atlas.put("/user/GameActivity", RouteMeta.build(RouteType.ACTIVITY, GameDetailsActivity.class, "/user/gameactivity", "user", new java.util.HashMap<String, Integer>(){{put("gameId", 8); }}, -1, Integer.MIN_VALUE));
    // Declares two parameters, "type" and "userId", with differing integer codes.
    atlas.put("/user/HomePageActivity", RouteMeta.build(RouteType.ACTIVITY, HomePageActivity.class, "/user/homepageactivity", "user", new java.util.HashMap<String, Integer>(){{put("type", 3); put("userId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
