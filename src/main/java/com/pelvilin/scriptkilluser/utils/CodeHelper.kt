/*
 * Keeps two city records as JSON in the default MMKV store: the selected city under SELECT_CITY
 * and the last located city under location_city. Every read parses the stored string again with
 * Gson, so there is no in-memory copy and a write shows on the next read. A missing key reads as
 * "{}", which parses to a model with no fields filled rather than null.
 */
package com.pelvilin.scriptkilluser.utils

import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.pelvilin.scriptkilluser.home.city.bean.CityModel
import com.tencent.mmkv.MMKV

class CodeHelper {
    companion object {
        val pCode: String
            get() = Gson().fromJson(
                MMKV.defaultMMKV().getString(SELECT_CITY, "{}"),
                CityModel::class.java
            ).pcode

        val cCode: String?
            get() = Gson().fromJson(
                MMKV.defaultMMKV().getString(SELECT_CITY, "{}"),
                CityModel::class.java
            )?.ccode

        val city: String?
            get() = Gson().fromJson(
                MMKV.defaultMMKV().getString(SELECT_CITY, "{}"),
                CityModel::class.java
            )?.city

        val region: String
            get() = Gson().fromJson(
                MMKV.defaultMMKV().getString(SELECT_CITY, "{}"),
                CityModel::class.java
            ).region

        val rCode: String
            get() = Gson().fromJson(
                MMKV.defaultMMKV().getString(SELECT_CITY, "{}"),
                CityModel::class.java
            ).rcode


        /**
         * Reads the current location record, overwrites address, names, codes and coordinates from
         * the fix, and writes it back, so fields not set here keep earlier values. Coordinates are
         * stored as text, e.g. 31.3 becomes "31.3".
         */
        fun setLocationCityInfo(aMapLocation: AMapLocation) {
            val cacheModel: CityModel =
                Gson().fromJson(
                    MMKV.defaultMMKV().getString(location_city, "{}"),
                    CityModel::class.java
                )

            cacheModel.address = aMapLocation.address
            cacheModel.province = aMapLocation.province
            cacheModel.city = aMapLocation.city
            cacheModel.region = aMapLocation.district
            cacheModel.ccode = aMapLocation.cityCode
            cacheModel.adcode = aMapLocation.adCode
            cacheModel.longitude = aMapLocation.longitude.toString()
            cacheModel.latitude = aMapLocation.latitude.toString()

            MMKV.defaultMMKV().putString(location_city, Gson().toJson(cacheModel))
        }

        /**
         * Writes "{}" instead of removing the key, so getLocationCityInfo afterwards still parses
         * a model, just with no fields filled.
         */
        fun clearLocationCityInfo() {
            MMKV.defaultMMKV().putString(location_city, "{}")
        }


        fun getLocationCityInfo(): CityModel =
            Gson().fromJson(
                MMKV.defaultMMKV().getString(location_city, "{}"),
                CityModel::class.java
            )

        /**
         * Overwrites only city, region and their two codes in the selected record with fixed
         * values and sets the isSetDefaultCity flag, which nothing here ever resets.
         */
        fun setDedaultCityInfo() {
            val cacheModel: CityModel =
                Gson().fromJson(
                    MMKV.defaultMMKV().getString(SELECT_CITY, "{}"),
                    CityModel::class.java
                )
            cacheModel.city = "苏州"
            cacheModel.region = "姑苏区"
            cacheModel.ccode = "0512"
            cacheModel.rcode = "320508"
            MMKV.defaultMMKV().putString(SELECT_CITY, Gson().toJson(cacheModel))
            MMKV.defaultMMKV().putBoolean("isSetDefaultCity", true)
        }

        fun isSetDefaultCity(): Boolean {
            return MMKV.defaultMMKV().getBoolean("isSetDefaultCity", false)
        }
    }
}
