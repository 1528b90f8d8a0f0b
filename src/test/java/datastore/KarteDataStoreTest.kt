/*
 * Exercises KarteDataStore's insert, query, update and delete against the database that
 * KarteDatabaseHelper opens. Each step is checked with raw SQL on that second handle. Two tables
 * with the same columns are registered through init before any call. Rows written straight into
 * SQLite check that query reads the database. The last insert holds a value one past
 * KarteLimits.maxSize() and must return -1.
 */
package datastore

import android.app.Application
import android.content.ContentValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Karte data store keeps rows in SQLite and reads them back, by condition and in row order; a row too big is not kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KarteDataStoreTest {
    @Test
    fun rowsAreKeptReadUpdatedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        val events = Table("events", mapOf("name" to 3, "state" to 1))
        val logs = Table("logs", mapOf("name" to 3, "state" to 1))
        KarteDataStore.init(app, events, logs)
        val db = KarteDatabaseHelper(app).writableDatabase

        val first = KarteEntry(events, mapOf("name" to "view", "state" to 0))
        // The returned row id is kept to predict the ids of later rows and to target the update.
        val id = KarteDataStore.insert(first)
        assertEquals(listOf("view" to 0L), db.rawQuery("SELECT name, state FROM events", null).use { it.moveToFirst(); listOf(it.getString(0) to it.getLong(1)) })

        // Rows written outside this process's cache are read from the database, not a cached row of another table.
        KarteDataStore.insert(KarteEntry(logs, mapOf("name" to "open", "state" to 1)))
        // These rows bypass the store. SQLite gives them the next row ids, id + 1 and id + 2,
        // because the insert into logs goes to a different table.
        db.insert("events", null, ContentValues().apply { put("name", "track"); put("state", 1) })
        db.insert("events", null, ContentValues().apply { put("name", "identify"); put("state", 1) })
        // Each condition is a column, an operator and a value given as a string; only the two
        // state-1 rows match.
        val sent = KarteDataStore.query(events, listOf(Triple("state", QueryOperator.EQUAL, "1")), null)
        assertEquals(listOf("track", "identify"), sent.map { it.values["name"] })
        // Results come back in row order, so the first direct insert is first.
        assertEquals(listOf(id + 1, id + 2), sent.map { it.id })

        val updated = KarteEntry(events, mapOf("name" to "view", "state" to 2)).apply { this.id = id }
        // update returns the number of rows it changed, one for the matching _id.
        assertEquals(1, KarteDataStore.update(updated))
        assertEquals(2L, db.rawQuery("SELECT state FROM events WHERE _id = ?", arrayOf(id.toString())).use { it.moveToFirst(); it.getLong(0) })

        KarteDataStore.delete(updated)
        // Deleting the first row leaves the two rows written directly.
        assertEquals(2L, db.rawQuery("SELECT COUNT(*) FROM events", null).use { it.moveToFirst(); it.getLong(0) })

        // -1 means the oversized row was not written.
        assertEquals(-1L, KarteDataStore.insert(KarteEntry(events, mapOf("name" to "x".repeat(KarteLimits.maxSize() + 1)))))
        db.close()
    }
}
