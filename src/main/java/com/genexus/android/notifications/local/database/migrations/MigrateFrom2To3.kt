/*
 * Migrates schema 2 to 3 by adding a nullable parameters text column, which is left null on
 * existing rows.
 */
package com.genexus.android.notifications.local.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrateFrom2To3 : Migration(2, 3) {

	override fun migrate(db: SupportSQLiteDatabase) = db.execSQL("ALTER TABLE notifications ADD COLUMN parameters TEXT")
}
