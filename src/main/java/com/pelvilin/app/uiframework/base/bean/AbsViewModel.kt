package com.pelvilin.app.uiframework.base.bean

/**
 * Base of the item view models a data-bound list shows.
 */
abstract class AbsViewModel
