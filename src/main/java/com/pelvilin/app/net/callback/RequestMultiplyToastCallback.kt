/*
 * Adds no methods and only restricts the two-way callback to non-null types.
 */
package com.pelvilin.app.net.callback

interface RequestMultiplyToastCallback<T: Any> : RequestMultiplyCallback<T>
