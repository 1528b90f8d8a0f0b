// Stand-in for the Karte SDK's data store internals (not served), in the package where this copy of its KarteDataStore
// names them: the database, with a table for each one registered (an _id row id and a column each).
package datastore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class KarteDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "karte_datastore.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    // Tables registered after the database was made are added when it next opens.
    override fun onOpen(db: SQLiteDatabase) {
        tables.forEach { table ->
            val columns = table.columnTypes.entries.joinToString("") { ", ${it.key} ${columnTypes[it.value]}" }
            db.execSQL("CREATE TABLE IF NOT EXISTS ${table.name} (_id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        }
    }

    companion object {
        val tables = mutableSetOf<Table>()
        private val columnTypes = mapOf(1 to "INTEGER", 2 to "REAL", 3 to "TEXT", 4 to "BLOB")
    }
}
