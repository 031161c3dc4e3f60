/*
 * Keeps one process-wide Room database named notificationsManager, upgraded through migrations 1→2
 * and 2→3. Its methods pass straight to NotificationsDao. Room's default builder rejects queries
 * on the main thread, so callers run these methods off it.
 */
package com.genexus.android.notifications.local.database

import android.content.Context
import androidx.room.Room
import com.genexus.android.notifications.local.database.migrations.MigrateFrom1To2
import com.genexus.android.notifications.local.database.migrations.MigrateFrom2To3
import com.genexus.android.notifications.local.entities.Notification

class NotificationsModel private constructor(applicationContext: Context) {
	private val db: NotificationsDatabase = Room.databaseBuilder(applicationContext, NotificationsDatabase::class.java, "notificationsManager")
		.addMigrations(MigrateFrom1To2(), MigrateFrom2To3()).build()
	private val notificationsDao: NotificationsDao = db.notificationsDao()

	fun addNotification(notification: Notification): Int {
		// The DAO's Long row id is narrowed to Int and written back into the passed object.
		val notificationId = notificationsDao.insert(notification).toInt()
		notification.id = notificationId
		return notificationId
	}

	fun getAllNotifications(): List<Notification> {
		return notificationsDao.all
	}

	fun deleteNotification(id: Int) {
		// The lookup comes first, so an unknown id is a no-op.
		val notification = getNotification(id)
		if (notification != null) {
			notificationsDao.delete(notification)
		}
	}

	fun deleteAllNotifications() {
		notificationsDao.deleteAll()
	}

	fun getId(notification: Notification): Int {
		// A null text or date is matched as an empty string.
		return notificationsDao.getId(notification.text ?: "", notification.dateTime ?: "")
	}

	fun getNotification(uniqueId: Int): Notification? {
		return notificationsDao[uniqueId]
	}

	companion object {

		@Volatile
		private var instance: NotificationsModel? = null

		/**
		 * The volatile read skips locking once the instance exists. The second check inside
		 * synchronized stops two threads from building two databases. Only the first caller's
		 * context is used.
		 */
		fun get(context: Context): NotificationsModel = instance
			?: synchronized(this) {
				instance ?: NotificationsModel(context).also { instance = it }
			}
	}
}
