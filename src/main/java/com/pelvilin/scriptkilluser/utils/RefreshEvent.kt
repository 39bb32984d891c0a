/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvilin.scriptkilluser.utils

class RefreshEvent
