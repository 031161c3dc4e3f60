/*
 * Room database at schema version 3 whose only entity is Notification; event parameters are stored
 * as text through ParametersConverter, and NotificationsDao is its one accessor.
 */
package com.genexus.android.notifications.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.genexus.android.notifications.local.entities.Notification

@Database(entities = [Notification::class], version = 3, exportSchema = false)
@TypeConverters(ParametersConverter::class)
abstract class NotificationsDatabase : RoomDatabase() {

	abstract fun notificationsDao(): NotificationsDao
}
