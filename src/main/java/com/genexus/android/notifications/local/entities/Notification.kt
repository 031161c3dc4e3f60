package com.genexus.android.notifications.local.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.genexus.android.core.base.serialization.INodeCollection
import com.genexus.android.core.base.services.Services
import com.genexus.android.core.base.utils.NameMap

@Entity(tableName = "notifications")
data class Notification(
	@ColumnInfo(name = "text") var text: String? = null,
	@ColumnInfo(name = "datetime") var dateTime: String? = null
) {

	/**
	 * Stays null until insertion; addNotification then copies the generated value back.
	 */
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "id")
	var id: Int? = null

	@Embedded
	var event: Event? = null

	data class Event(
		@ColumnInfo("event") val name: String,
		@ColumnInfo("parameters") val parameters: Parameters?
	) {
		class Parameters : NameMap() {
			/**
			 * Puts every map entry into a single node inside a new collection; for example, {a=1}
			 * becomes a collection with one node holding a=1.
			 */
			fun asNodeCollection(): INodeCollection {
				return Services.Serializer.createCollection().apply {
					put(Services.Serializer.createNode().apply {
						entries.forEach { put(it.key, it.value) }
					})
				}
			}
		}
	}
}
