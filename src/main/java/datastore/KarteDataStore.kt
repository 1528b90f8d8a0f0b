/*
 * Keeps a process-wide SQLite store of table entries, with an in-memory cache keyed by row id.
 * init registers tables with the helper and builds the single instance once. The companion then
 * serves as both the StoreAccess and the TransactionCallback given to each new StoreSession. Reads
 * check the cache before the database and cache every row they load; update, insert and delete
 * write to the database and keep the cache in step. Every companion call reads the lateinit
 * instance, so init must run first.
 */
package datastore

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteBlobTooBigException
import android.database.sqlite.SQLiteException
import io.karte.android.core.logger.Logger as KarteLogger

class KarteDataStore private constructor(context: Context) {
    private val helper = KarteDatabaseHelper(context)
    /**
     * Cache of entries by row id; query, update and insert fill it, and delete removes single ids.
     */
    private val entries = mutableMapOf<Long, KarteEntry>()
    private val pendingIds = mutableSetOf<Long>()
    /**
     * Upper bound on an entry's size; insert refuses anything larger.
     */
    private val maxSize = KarteLimits.maxSize()

    companion object : StoreAccess, TransactionCallback {
        private lateinit var instance: KarteDataStore

        // Tables are added to the helper's shared list on every call, but only the first call
        // builds the instance, under a lock on the companion.
        fun init(context: Context, vararg tables: Table) {
            tables.forEach {
                KarteDatabaseHelper.tables.add(it)
            }
            synchronized(this) {
                if (!::instance.isInitialized) {
                    instance = KarteDataStore(context)
                }
            }
        }

        fun newSession(): StoreSession {
            // The companion is passed in both roles, so every session works on the same instance
            // and database.
            return StoreSession(this, this)
        }

        override fun query(table: Table, conditions: List<Triple<String, QueryOperator, String>>, order: String?): List<KarteEntry> {
            // The cache is checked first for entries of this table, comparing each value through
            // toString. Any non-empty match returns without touching the database.
            val entries = instance.entries.filterValues { entry ->
                entry.table.name == table.name && conditions.all { it.second.matches(entry.values[it.first].toString(), it.third) }
            }
            if (entries.isNotEmpty()) {
                return entries.values.toList()
            }
            // Conditions ("a", op1, "1") and ("b", op2, "x") give "a <op1.string> ? AND b
            // <op2.string> ?" with args ["1", "x"]; no conditions give an empty clause.
            val where: String? = conditions.joinToString(" AND ") { "${it.first} ${it.second.string} ?" }
            val args: Array<String> = conditions.map { it.third }.toTypedArray()

            // read from db
            KarteLogger.d("Karte.DataStore", "read from db, $where, ${args.joinToString("")}")
            val results = mutableListOf<KarteEntry>()
            // Without an explicit order, rows come back by ascending _id.
            instance.helper.readableDatabase.query(table.name, null, where, args, null, null, order ?: "_id ASC")
                .use { cursor ->
                    try {
                        for (index in 0 until cursor.count) {
                            cursor.moveToPosition(index)
                            // The table's type code for each column picks the getter: 4 blob, 1
                            // int, 2 double, 3 string; any other or missing code stores null.
                            val row: Map<String, Any?> = cursor.columnNames.mapIndexed { i, s ->
                                s to if (i == -1) null else when (table.columnTypes[s]) {
                                    4 -> cursor.getBlob(i)
                                    1 -> cursor.getInt(i)
                                    2 -> cursor.getDouble(i)
                                    3 -> cursor.getString(i)
                                    else -> null
                                }
                            }.toMap()
                            val entry = table.createEntry(row)
                            entry.id = cursor.getLong(cursor.getColumnIndex("_id"))
                            results.add(entry)
                            instance.entries[entry.id] = entry
                        }
                    } catch (e: SQLiteBlobTooBigException) {
                        KarteLogger.w("Karte.DataStore", "drop table:${table.name}, because too big row and cannot read.")
                        instance.helper.writableDatabase.delete(table.name, null, null)
                    } catch (e: Exception) {
                        // Other failures are only logged, and the rows collected so far are
                        // returned.
                        KarteLogger.e("Karte.DataStore", "Error occurred: ${e.message}", e)
                    }
                }
            return results
        }

        // Callers pair beginTransaction with endTransaction and call success in between to commit;
        // ending without success rolls the writes back.
        override fun beginTransaction() {
            instance.helper.writableDatabase.beginTransaction()
        }

        override fun success() {
            instance.helper.writableDatabase.setTransactionSuccessful()
        }

        override fun endTransaction() {
            instance.helper.writableDatabase.endTransaction()
        }

        override fun update(entry: KarteEntry): Int {
            var rowsAffected = 0
            try {
                // The update matches on _id; the cache is refreshed only when no SQLiteException
                // occurs, and failures return 0.
                rowsAffected = instance.helper.writableDatabase.update(
                    entry.table.name, with(instance) { entry.toContentValues() }, "_id = ?", arrayOf(entry.id.toString())
                )
                instance.entries[entry.id] = entry
            } catch (e: SQLiteException) {
                // do nothing
            }
            return rowsAffected
        }

        fun delete(entry: KarteEntry) {
            instance.entries.remove(entry.id)
            instance.helper.writableDatabase.delete(entry.table.name, "_id = ?", arrayOf(entry.id.toString()))
        }

        fun insert(entry: KarteEntry): Long {
            // Oversized entries are refused before reaching the database, with the same -1 that a
            // failed insert returns.
            if (entry.size > instance.maxSize) {
                // too big
                KarteLogger.i("Karte.DataStore", "Too big: persistable size: ${entry.size}.")
                return -1
            }
            var id: Long = -1L
            try {
                id = instance.helper.writableDatabase.insert(entry.table.name, null, with(instance) { entry.toContentValues() })
            } catch (e: SQLiteException) {
                // do nothing
            }
            // Only a successful insert sets the entry's id and caches it.
            if (id != -1L) {
                entry.id = id
                instance.entries[entry.id] = entry
                instance.pendingIds.forEach {
                }
            }

            return id // new row id
        }
    }

    private fun KarteEntry.toContentValues(): ContentValues {
        val values = ContentValues()
        // The column type code picks how each value is stored; keys without a known code are
        // stored as NULL, and a value whose type does not match its code fails the cast.
        this.persistableValues.forEach { (key, value) ->
            when (this.table.columnTypes[key]) {
                4 -> values.put(key, value as ByteArray)
                1 -> values.put(key, value as Int)
                2 -> values.put(key, value as Double)
                3 -> values.put(key, value as String)
                else -> values.putNull(key)
            }
        }

        return values
    }
}
