// Stand-in for the Amazon IVS chat messaging SDK (com.amazonaws.ivs.chat.messaging), which no registry serves; the app holds its ChatRoom.
package com.amazonaws.ivs.chat.messaging.parser

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/** The chat protocol's JSON: field names in UpperCamelCase ("RequestId", "Content"), times in ISO 8601 UTC. */
object JsonParser {
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        .create()

    fun toJson(value: Any): String = gson.toJson(value)

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type) ?: throw IllegalArgumentException("Empty JSON")
}
