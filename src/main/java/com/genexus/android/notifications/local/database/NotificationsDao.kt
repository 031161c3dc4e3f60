/*
 * Room access to the notifications table: insert gives the new row id; rows are read all together,
 * by id, or by text and datetime; and they are deleted one at a time or all at once.
 */
package com.genexus.android.notifications.local.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.genexus.android.notifications.local.entities.Notification

@Dao
interface NotificationsDao {

	@Insert
	fun insert(notification: Notification): Long

	@get:Query("SELECT * FROM notifications")
	val all: List<Notification>

	@Delete
	fun delete(notification: Notification)

	@Query("DELETE FROM notifications")
	fun deleteAll()

	@Query("SELECT id FROM notifications WHERE text = :text AND datetime = :dateTime")
	fun getId(text: String, dateTime: String): Int

	@Query("SELECT * FROM notifications WHERE id = :id")
	operator fun get(id: Int): Notification?
}
