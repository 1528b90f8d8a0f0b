/*
 * Backs a favorite-group list screen: it loads, creates, renames, deletes and reorders groups
 * through the repository and exposes the results as LiveData. The groups LiveData is the one list
 * that the other operations copy, change and post back, so create, rename and delete update the
 * screen only when a list has already been loaded. One-shot outcomes are sent wrapped in
 * SingleUseHolder, while editModeEvent carries plain state. A busy flag is raised around each
 * load, create, rename and delete so that refreshIfIdle skips a reload. Drag reordering goes
 * through the ItemTouchHelper callback, which stores the moved group in selectedGroup and sends it
 * to the server when the drag ends.
 */
package app.favorite2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import network.ApiErrorParser
import app.curation2.FavoriteGroupListener
import app.event.EventRelay
import app.event.FavoriteGroupBusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup
import util.once.SingleUseHolder

class FavoriteGroupViewModel(
    private val repository: FavoriteGroupRepository
) : ViewModel(), FavoriteGroupListener {

    /**
     * Current group list. Each change builds a new list from this value and posts it, so a null
     * value means nothing has been loaded yet.
     */
    val groups = MutableLiveData<List<FavoriteGroupDto>>()

    val closeEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val errorEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val createdEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val renameErrorEvent = MutableLiveData<SingleUseHolder<FavoriteGroupsUpdateGroupError>>()
    val createErrorEvent = MutableLiveData<SingleUseHolder<CreateGroupError>>()
    val deleteGroupEvent = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    val selectGroupEvent = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    val editGroupEvent = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    val swipeEvent = MutableLiveData<SingleUseHolder<RecyclerView.ViewHolder>>()
    val deletedEvent = MutableLiveData<SingleUseHolder<Pair<Long, String>>>()
    /**
     * Carries the plain edit-mode state rather than a one-shot holder, so an observer that
     * subscribes again gets the latest mode.
     */
    val editModeEvent = MutableLiveData<Boolean>()
    val renameGroupEvent = MutableLiveData<SingleUseHolder<Pair<Long, String>>>()

    private var editMode = false
    /**
     * Pending reorder from the latest drag step. onMove writes it, and clearView sends it and
     * clears it. Null means there is no move to send.
     */
    var selectedGroup: PutFavoriteGroup? = null
    /**
     * True while a load, create, rename or delete coroutine is running. updateGroupOrder does not
     * touch it.
     */
    private var busy = false

    fun isEditMode() = editMode

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    /**
     * Skips the reload while a request is running or edit mode is on, so a refresh cannot replace
     * a list that is being changed or reordered.
     */
    fun refreshIfIdle() {
        if (!busy && !isEditMode()) loadGroups()
    }

    fun loadGroups() {
        setBusy(true)
        viewModelScope.launch(context = Dispatchers.Main) {
            try {
                val groupData = repository.getGroups()
                // A non-success response or a null body leaves the list unchanged and posts no
                // error. Only a thrown exception reaches errorEvent.
                if (groupData.isSuccessful) {
                    groupData.body()?.also {
                        groups.postValue(it.data.favoriteGroups)
                    }
                }
            } catch (exception: Exception) {
                errorEvent.postValue(SingleUseHolder(Unit))
            } finally {
                // Cleared in finally, so the flag drops whether the request succeeded, failed or
                // threw.
                setBusy(false)
            }
        }
    }

    fun createGroup(groupName: String) {
        // An empty name returns without a request or any event.
        if (groupName.isNotEmpty()) {
            setBusy(true)
            viewModelScope.launch(context = Dispatchers.Main) {
                try {
                    // The first and third PutFavoriteGroup arguments are null here, unlike
                    // renameGroup, which passes the group's id and num.
                    val groupData = repository.updateGroup(
                        PutFavoriteGroup(
                            null,
                            groupName,
                            null
                        )
                    )

                    if (groupData.isSuccessful.not()) {
                        // When the error body cannot be parsed, no event is posted at all.
                        ApiErrorParser.parse(groupData)?.also {
                            createErrorEvent.postValue(
                                SingleUseHolder(
                                    CreateGroupError(
                                        groupData.code(),
                                        it.message
                                    )
                                )
                            )
                        }
                    } else {
                        groupData.body()?.also { groupData ->
                            groups.value?.apply {
                                val groupsCopy = toMutableList()
                                groupsCopy.add(groupData.data.favoriteGroup)
                                groups.postValue(groupsCopy)
                                createdEvent.postValue(SingleUseHolder(Unit))
                            }
                        }
                    }
                } catch (exception: Exception) {
                    errorEvent.postValue(SingleUseHolder(Unit))
                } finally {
                    setBusy(false)
                }
            }
        }
    }

    /**
     * These listener callbacks only forward the group as a one-shot event, and the observing
     * screen acts on it.
     */
    override fun onGroupDelete(favoriteGroupDto: FavoriteGroupDto) {
        deleteGroupEvent.postValue(SingleUseHolder(favoriteGroupDto))
    }

    override fun onGroupSelect(favoriteGroupDto: FavoriteGroupDto) {
        selectGroupEvent.postValue(SingleUseHolder(favoriteGroupDto))
    }

    override fun onGroupMove(favoriteGroupDto: FavoriteGroupDto) {
        editGroupEvent.postValue(SingleUseHolder(favoriteGroupDto))
    }

    override fun onGroupsLoaded() {
        // Each call flips the mode, so two calls return to the previous state. setValue delivers
        // the new mode to observers before returning.
        editMode = !editMode
        editModeEvent.setValue(editMode)
    }

    override fun onViewHolderBound(viewHolder: RecyclerView.ViewHolder) {
        // setValue requires the caller to be on the main thread.
        swipeEvent.setValue(SingleUseHolder(viewHolder))
    }

    override fun onRetry() {
        closeEvent.postValue(SingleUseHolder(Unit))
    }

    fun renameFinished(groupId: Long, groupName: String) {
        // Announces the finished rename on the app-wide bus with the group id and new name, for
        // listeners outside this ViewModel.
        EventRelay.bus
            .post(FavoriteGroupBusEvent("FAV_GROUP_FINISH_RENAME", groupId, groupName))
    }

    fun deleteFinished(groupId: Long, groupName: String) {
        EventRelay.bus
            .post(FavoriteGroupBusEvent("FAV_GROUP_FINISH_DELETE", groupId, groupName))
    }

    fun renameGroup(favoriteGroupDto: FavoriteGroupDto, changedGroupName: String) {
        if (changedGroupName.isNotEmpty()) {
            setBusy(true)
            // Keeps the group's id and num, so only the name differs in the request.
            val putFavoriteGroup = PutFavoriteGroup(
                favoriteGroupDto.groupId,
                changedGroupName,
                favoriteGroupDto.num
            )
            viewModelScope.launch(context = Dispatchers.Main) {
                try {
                    val groupData = repository.updateGroupById(
                        favoriteGroupDto.groupId,
                        putFavoriteGroup
                    )
                    if (groupData.isSuccessful.not()) {
                        ApiErrorParser.parse(groupData)?.also {
                            renameErrorEvent.postValue(
                                SingleUseHolder(
                                    FavoriteGroupsUpdateGroupError(
                                        groupData.code(),
                                        it.message
                                    )
                                )
                            )
                        }
                    } else {
                        groups.value?.toMutableList()?.apply {
                            // The updated group is a copy with the new name, and the map replaces
                            // each entry whose groupId matches. For example, renaming id 7 to
                            // "Soup" swaps only that entry and keeps the order the same.
                            val groupDto = favoriteGroupDto.copy().apply {
                                name = changedGroupName
                            }

                            val updateGroups = map {
                                if (it.groupId == groupDto.groupId) groupDto else it
                            }
                            groups.postValue(updateGroups)

                            renameGroupEvent.postValue(
                                SingleUseHolder(
                                    Pair(
                                        favoriteGroupDto.groupId,
                                        changedGroupName
                                    )
                                )
                            )
                        }
                    }
                } catch (exception: Exception) {
                    errorEvent.postValue(SingleUseHolder(Unit))
                } finally {
                    setBusy(false)
                }
            }
        }
    }

    fun deleteGroup(favoriteGroupDto: FavoriteGroupDto) {
        setBusy(true)
        viewModelScope.launch(context = Dispatchers.Main) {
            // runCatching records only whether the call threw. When it did not throw, the local
            // list is updated.
            val result = kotlin.runCatching {
                repository.deleteGroup(favoriteGroupDto.groupId)
            }
            if (result.isSuccess) {
                // Each early return clears busy itself, because this coroutine has no finally
                // block.
                val groupsCopy = groups.value?.toMutableList() ?: run {
                    setBusy(false)
                    return@launch
                }

                // indexOf matches by the DTO's equals, so a group that is absent from the current
                // list leaves the list untouched and posts no event.
                val position = groupsCopy.indexOf(favoriteGroupDto)
                if (position < 0) {
                    setBusy(false)
                    return@launch
                }
                groupsCopy.removeAt(position)

                groups.postValue(groupsCopy)
                deletedEvent.postValue(
                    SingleUseHolder(
                        Pair(
                            favoriteGroupDto.groupId,
                            favoriteGroupDto.name
                        )
                    )
                )
                setBusy(false)
            } else {
                errorEvent.postValue(SingleUseHolder(Unit))
                setBusy(false)
            }
        }
    }

    /**
     * Sends one reordered group without raising busy. A non-success response is not reported; only
     * an exception posts errorEvent.
     */
    fun updateGroupOrder(groupId: Long, group: PutFavoriteGroup) {
        viewModelScope.launch(context = Dispatchers.Main) {
            try {
                repository.updateGroupById(groupId, group)
            } catch (exception: Exception) {
                errorEvent.postValue(SingleUseHolder(Unit))
            }
        }
    }

    fun getItemTouchHelper(): ItemTouchHelper {
        return ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {}

            // The first row stays fixed; other rows can be dragged only in edit mode
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) = if (viewHolder.adapterPosition != 0 && isEditMode()) {
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                // The same up and down drag directions are returned for action states 0 and 2. No
                // swipe directions are given.
                makeFlag(0, dragFlags) or makeFlag(2, dragFlags)
            } else 0

            override fun onMove(
                recyclerView: RecyclerView,
                from: RecyclerView.ViewHolder,
                to: RecyclerView.ViewHolder
            ): Boolean {
                // Dropping onto row 0 is refused, which keeps the first row in place even when
                // another row is dragged over it.
                if (to.adapterPosition == 0) return false
                groups.value?.apply {
                    val groupsCopy = toMutableList()

                    val fromPosition = from.adapterPosition
                    val toPosition = to.adapterPosition

                    val group = groupsCopy.getOrNull(fromPosition) ?: return false

                    // Each drag step overwrites this value, so when the drag ends it holds the
                    // group with its latest target index. Moving a group back onto its own slot
                    // sets it to null.
                    selectedGroup = if (toPosition == fromPosition) null else
                        PutFavoriteGroup(group.groupId, group.name, toPosition)

                    // Example: moving [A,B,C,D] from index 3 to index 1 removes D and inserts it
                    // at 1, giving [A,D,B,C]. The loop then sets num to 0 through 3, and
                    // selectedGroup carries D with num 1.
                    groupsCopy.removeAt(fromPosition)
                    groupsCopy.add(toPosition, group)

                    groupsCopy.forEachIndexed { index, groupDto ->
                        groupDto.num = index
                    }

                    // setValue updates observers synchronously, so the adapter sees the new order
                    // while the drag is still in progress.
                    groups.setValue(groupsCopy)
                    return true
                }
                return false
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                super.clearView(recyclerView, viewHolder)
                selectedGroup?.also {
                    // The order reaches the server once per drag, here, not on every onMove step.
                    // groupId is asserted non-null because onMove builds this value from an
                    // existing group.
                    updateGroupOrder(it.groupId!!, it)
                }
                // Cleared so that a later drag that ends without moving sends nothing.
                selectedGroup = null
            }
        })
    }
}
