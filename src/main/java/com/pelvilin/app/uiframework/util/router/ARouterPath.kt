/*
 * Route path strings for the two user activities, as constant values.
 */
package com.pelvilin.app.uiframework.util.router

const val USER_GAMECTIVITY = "/user/GameActivity"
const val USER_HOMECTIVITY = "/user/HomePageActivity"
