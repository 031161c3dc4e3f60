// Stand-in for the core runtime.
package com.genexus.android.core.base.services

import android.app.*
import android.content.Intent
import com.genexus.android.core.base.serialization.INodeCollection
import org.json.JSONObject

object Services {

	object Log {
		fun debug(message: String) = android.util.Log.d("Services", message)
	}

	object Notifications {
		fun showNotification(id: Int, title: String, text: String?, intent: Intent) {
			val context = ActivityThread.currentApplication()
			val manager = context.getSystemService(NotificationManager::class.java)!!
			manager.createNotificationChannel(NotificationChannel("local", title, NotificationManager.IMPORTANCE_DEFAULT))
			manager.notify(id, Notification.Builder(context, "local").setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title)
				.setContentText(text).setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE)).build())
		}
	}

	object Serializer {
		fun createCollection() = INodeCollection()
		fun createNode() = JSONObject()
	}
}
