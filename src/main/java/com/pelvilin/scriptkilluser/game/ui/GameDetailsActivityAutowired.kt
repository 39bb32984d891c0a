/*
 * Copies the "gameId" launch extra into a GameDetailsActivity when ARouter injects it.
 */
package com.pelvilin.scriptkilluser.game.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 按类名查找此注入器，类名不可更改
 */
class `GameDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null or non-GameDetailsActivity target makes this cast throw.
        val substitute = target as GameDetailsActivity
        // A missing extra keeps the field's existing value rather than writing null.
        substitute.gameId = substitute.intent.getStringExtra("gameId") ?: substitute.gameId
    }

}
