/*
 * Re-registers the stored local notification alerts each time this receiver gets a broadcast. It
 * passes the application context, so the work does not keep the receiver's short-lived context.
 */
package com.genexus.android.notifications.local.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.genexus.android.core.base.services.Services
import com.genexus.android.notifications.local.LocalNotificationsAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoreBootReceiverLocalNotifications : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		Services.Log.debug("ResetAlertsInAlarmManager")

		// Above UPSIDE_DOWN_CAKE, the reset runs in a coroutine on the IO dispatcher. On older
		// versions it runs synchronously inside onReceive.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			CoroutineScope(Dispatchers.IO).launch {
				LocalNotificationsAPI.resetAlerts(context.applicationContext)
			}
		} else {
			LocalNotificationsAPI.resetAlerts(context.applicationContext)
		}
	}
}
