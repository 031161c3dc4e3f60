// Stand-in for the core runtime.
package com.genexus.android.core.activities

import android.content.Context
import android.content.Intent

object IntentFactory {

	fun getStartupActivity(context: Context) = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)

	fun createNotificationActionIntent(context: Context, action: String, params: String, obj: String, forceNewTask: Boolean) = getStartupActivity(context)
		.putExtra("action", action).putExtra("params", params).putExtra("object", obj).addFlags(if (forceNewTask) Intent.FLAG_ACTIVITY_NEW_TASK else 0)
}
