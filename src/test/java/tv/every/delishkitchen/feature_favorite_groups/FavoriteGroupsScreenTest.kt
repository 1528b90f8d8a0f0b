/*
 * Tests the favorite groups screen against the backend the launched app uses. Before each test,
 * two groups are created through the API from Koin, and the groups activity is run. shownFolders
 * polls the list, laid out tall so every row binds, until the wanted number of group names shows.
 * The delete test calls the adapter's listener as the row menu would and confirms the dialog. It
 * then checks both the backend and the list for the one remaining group.
 */
package tv.every.delishkitchen.feature_favorite_groups

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.api.FavoriteApi
import app.favorite2.FavoriteGroupsAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup

/** The favorite groups screen lists the user's folders, in their order, as the backend keeps them, and deletes one from its menu. */
@RunWith(HostRunner::class)
class FavoriteGroupsScreenTest {
    private lateinit var favoriteApi: FavoriteApi
    private lateinit var list: RecyclerView

    @Before
    fun openTheScreen() {
        Screen.launch("", 2000)
        // The API comes from the Koin graph the launch started, so the groups created here are the
        // ones the screen loads.
        favoriteApi = GlobalContext.get().get()
        runBlocking {
            favoriteApi.createFavoriteGroup(PutFavoriteGroup(null, "作り置き", null))
            favoriteApi.createFavoriteGroup(PutFavoriteGroup(null, "お弁当", null))
        }
        val activity = Screen.run(Intent(RuntimeEnvironment.getApplication(), FavoriteGroupsActivity::class.java), 300)
        list = activity.findViewById(R.id.recyclerView)!!
    }

    /** The rows' folder names once exactly [count] are shown (the list loads and changes in the background). */
    private fun shownFolders(count: Int): List<String> {
        val shown = mutableListOf<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0)
            list.layout(0, 0, 1080, 20000)
            shown.clear()
            for (p in 0 until list.childCount) {
                list.getChildAt(p).findViewById<TextView>(R.id.groupName)?.let { shown.add(it.text.toString()) }
            }
            // If count is never reached within 100 rounds, the last reading is returned, so the
            // caller's assertion shows what was there.
            if (shown.size == count) break
            Thread.sleep(50)
        }
        return shown
    }

    @Test
    fun theUsersFoldersAreListed() {
        assertEquals(listOf("作り置き", "お弁当"), shownFolders(2))
    }

    @Test
    fun deletingAFolderFromItsMenuRemovesIt() {
        shownFolders(2)
        // The row menu's "delete" hands the folder to the adapter's listener, as this does.
        val adapter = list.adapter as FavoriteGroupsAdapter
        val folder = adapter.currentList.first { it.name == "作り置き" }
        FavoriteGroupsAdapter.getListener(adapter).onGroupDelete(folder)
        // Idling shows the confirmation dialog before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var left = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Entries with group id 0 are dropped so only the created groups are compared; polling
            // waits until the deletion reaches the backend.
            left = runBlocking { favoriteApi.getFavoriteGroups(true, true) }.body()!!.data.favoriteGroups.filter { it.groupId != 0L }.map { it.name }
            if (left.size == 1) break
            Thread.sleep(50)
        }
        assertEquals(listOf("お弁当"), left)
        assertEquals(listOf("お弁当"), shownFolders(1))
    }
}
