/*
 * Handles an alarm broadcast that carries a stored notification id. It loads that record from the
 * local database on a background thread, posts it titled with the app name, and picks the tap
 * intent from its event. It then deletes the record, so each stored alert fires at most once.
 */
package com.genexus.android.notifications.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.genexus.android.R
import com.genexus.android.core.activities.IntentFactory
import com.genexus.android.core.base.services.Services
import com.genexus.android.notifications.local.database.NotificationsModel

class NotificationAlert : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		// A missing extras bundle or id throws here, on the receiving thread.
		val extras = requireNotNull(intent.extras) { "No extras found in NotificationAlert" }
		val id = extras.getInt(ID, -1)
		require(id != -1) { "Id extra is missing" }
		// onReceive returns before this database work finishes.
		Thread {
			val database = NotificationsModel.get(context)
			// If the record is already gone, nothing is shown or deleted.
			val notification = database.getNotification(id) ?: return@Thread
			Services.Notifications.showNotification(id, context.getString(R.string.app_name), notification.text, when (val event = notification.event) {
				// With no event, tapping opens the startup activity. Otherwise the event name and
				// its serialized parameters build an action intent.
				null -> IntentFactory.getStartupActivity(context)
				else -> IntentFactory.createNotificationActionIntent(context, event.name, event.parameters?.asNodeCollection().toString(), "", false)
			})
			database.deleteNotification(id)
		}.start()
	}

	companion object {

		const val ID = "notificationId"
	}
}
