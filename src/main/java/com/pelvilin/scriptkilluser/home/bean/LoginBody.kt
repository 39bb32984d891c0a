/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.pelvilin.scriptkilluser.home.bean

class LoginBody {
}
