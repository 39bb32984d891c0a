package com.pelvilin.app.uiframework.base

/**
 * Where the backend lives. Both addresses are settings read on each call, so a test or the start
 * command can point the app at the server on this machine.
 */
object ApiManager {

    @JvmStatic
    fun getClientApiAddress(): String =
        System.getProperty("torvavex.api.address", "http://127.0.0.1:8686/")

    /**
     * Uploads go to their own address; without one they go to the client address.
     */
    @JvmStatic
    fun getUploadClientApiAddress(): String =
        System.getProperty("torvavex.upload.address") ?: getClientApiAddress()
}
