package com.genexus.android.notifications.local

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.genexus.android.notifications.local.database.NotificationsModel
import java.time.LocalDateTime
import java.time.ZoneId

object LocalNotificationsAPI {

	// Room refuses queries on the main thread.
	fun resetAlerts(context: Context) = Thread {
		val alarmManager = context.getSystemService(AlarmManager::class.java)!!
		for (notification in NotificationsModel.get(context).getAllNotifications()) {
			val id = notification.id!!
			// Rows without a dateTime are skipped; the stored local time is read in the device
			// zone as epoch milliseconds.
			val time = LocalDateTime.parse(notification.dateTime ?: continue).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
			val intent = Intent(context, NotificationAlert::class.java).putExtra(NotificationAlert.ID, id)
			// The row id as request code gives each notification its own alarm.
			alarmManager.set(AlarmManager.RTC_WAKEUP, time, PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE))
		}
	}.start()
}
