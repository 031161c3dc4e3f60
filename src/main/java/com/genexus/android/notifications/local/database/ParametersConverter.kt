/*
 * Lets Room store Parameters as JSON text and rebuild them on reads, with null staying null.
 */
package com.genexus.android.notifications.local.database

import androidx.room.TypeConverter
import com.genexus.android.notifications.local.entities.Notification.Event.Parameters
import org.json.JSONObject

class ParametersConverter {

	@TypeConverter
	fun fromParameters(parameters: Parameters?) = parameters?.let { JSONObject(it).toString() }

	@TypeConverter
	fun toParameters(text: String?) = text?.let(::JSONObject)?.let { json -> Parameters().apply { json.keys().forEach { put(it, json[it]) } } }
}
