package com.pelvilin.scriptkilluser.home.city.helper

import com.pelvilin.scriptkilluser.home.city.bean.CityModel

/**
 * The index letter of a city: the first letter of its pinyin, upper case, or "#" when it has none.
 */
class GaoDeCityIIndexBarDataHelper {
    fun getTag(city: CityModel): String {
        val c = city.pinyin?.trim()?.firstOrNull()?.uppercaseChar()
        return if (c != null && c in 'A'..'Z') c.toString() else "#"
    }

    /** The letters of [cities] in their order, each once. */
    fun getIndexTags(cities: List<CityModel>): List<String> = cities.map { getTag(it) }.distinct()
}
