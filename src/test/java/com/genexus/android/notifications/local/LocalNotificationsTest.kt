/*
 * Robolectric test that builds a version-1 database by hand, then expects NotificationsModel to
 * open it with its old row intact. It exercises the stored-notification operations and broadcasts
 * a reboot. It then waits for two alarms at the stored datetime and fires them. Finally it checks
 * that the table empties and that the shown notifications have the expected text and params
 * extras.
 */
package com.genexus.android.notifications.local

import android.app.*
import android.content.Intent
import com.genexus.android.notifications.local.database.NotificationsModel
import com.genexus.android.notifications.local.entities.Notification
import java.sql.Timestamp
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalNotificationsTest {

	private val context = RuntimeEnvironment.getApplication()
	/**
	 * Each call gives the same text and datetime, which is the pair getId matches on.
	 */
	private fun stored(event: Notification.Event? = null) = Notification("text", "2031-05-06T07:08:09").also { it.event = event }
	private fun <T> model(block: NotificationsModel.() -> T) = runBlocking(Dispatchers.IO) { NotificationsModel.get(context).block() }

	private fun await(condition: () -> Boolean) {
		// It makes up to 500 tries, 20 ms apart (about 10 s), and idles the main looper between
		// them so queued work can run.
		repeat(500) { if (!condition()) Thread.sleep(20).also { shadowOf(context.mainLooper).idle() } }
		assertTrue(condition())
	}

	@Test
	fun storesAfterUpgradeAndShowsEachOnceAfterReboot() {
		// Version-1 layout: there is no event or parameters column, and the one row has a null
		// datetime.
		context.openOrCreateDatabase("notificationsManager", 0, null).run {
			execSQL("CREATE TABLE notifications (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, datetime TEXT)")
			execSQL("INSERT INTO notifications (text) VALUES (?)", arrayOf("old"))
			version = 1
			close()
		}
		model {
			assertEquals("old", getNotification(1)!!.text)
			val id = addNotification(stored())
			assertEquals(id, getId(stored()))
			deleteNotification(id)
			assertEquals(1, getAllNotifications().size)
			deleteAllNotifications()
			addNotification(stored())
			addNotification(stored(Notification.Event("open", Notification.Event.Parameters().apply { put("a", 1) })))
		}
		context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
		val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
		await { alarms.scheduledAlarms.size == 2 }
		// Timestamp.valueOf reads this as local time, which gives the expected trigger instant in
		// milliseconds.
		val time = Timestamp.valueOf("2031-05-06 07:08:09").time
		assertEquals(listOf(time, time), alarms.scheduledAlarms.map { it.operation!!.send(); it.triggerAtMs })
		await { model { getAllNotifications().isEmpty() } }
		assertEquals(setOf("Notifications text null", "Notifications text [{\"a\":1}]"), shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.map {
			"${it.extras["android.title"]} ${it.extras["android.text"]} ${shadowOf(it.contentIntent).savedIntent.getStringExtra("params")}"
		}.toSet())
	}
}
