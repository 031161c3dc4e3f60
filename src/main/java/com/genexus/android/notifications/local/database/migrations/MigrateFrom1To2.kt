/*
 * Migrates schema 1 to 2 by adding a nullable event text column, which is null on existing rows.
 */
package com.genexus.android.notifications.local.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrateFrom1To2 : Migration(1, 2) {

	override fun migrate(db: SupportSQLiteDatabase) = db.execSQL("ALTER TABLE notifications ADD COLUMN event TEXT")
}
