package com.pelvilin.app.uiframework.base.event

/**
 * Posted on the EventBus when the network connection changes.
 */
class NetworkChangeEvent
