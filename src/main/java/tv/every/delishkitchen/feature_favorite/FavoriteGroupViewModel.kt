package tv.every.delishkitchen.feature_favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import favorite.FavoriteGroupMoveEvent
import kotlinx.coroutines.launch
import logging.ErrorLogger
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.repos.FavoriteRepository
import util.once.SingleUseHolder

/**
 * A favorite group's recipes (group 0: all favorites). While editing, recipes are selected (recipes) and then moved
 * to another group or deleted from this one (from the favorites for group 0).
 */
class FavoriteGroupViewModel(
    private val groupId: Long,
    groupName: String?,
    private val favoriteRepository: FavoriteRepository
) : ViewModel() {

    companion object {
        private const val PER_PAGE = 100
    }

    val curGroupName: String = groupName.orEmpty()
    var groups: List<FavoriteGroupDto> = emptyList()
        private set
    val groupRecipes = MutableLiveData<List<RecipeDto>>()
    val recipes = MutableLiveData<List<RecipeDto>>(emptyList())
    val isEditing = MutableLiveData(false)
    val shouldShowGroupSelectDialog = MutableLiveData<SingleUseHolder<Unit>>()
    val shouldShowDeleteConfirmDialog = MutableLiveData<SingleUseHolder<Unit>>()
    /** The selection left this group for the event's group. */
    val deleteGroupId = MutableLiveData<SingleUseHolder<FavoriteGroupMoveEvent>>()
    /** The selection was deleted from the event's group. */
    val movedGroupId = MutableLiveData<SingleUseHolder<Long>>()

    init {
        getGroupList(groupId)
    }

    /** Reloads the groups and this group's recipes after a change to the given group; editing ends. */
    fun getGroupList(changedGroupId: Long) {
        isEditing.value = false
        recipes.value = emptyList()
        viewModelScope.launch {
            runCatching {
                favoriteRepository.getFavorites().body()?.data?.favoriteGroups?.let { groups = it }
                favoriteRepository.searchRecipes("", 1, PER_PAGE, false, groupId).body()?.data?.recipes
            }.onSuccess { groupRecipes.value = it.orEmpty() }
                .onFailure { ErrorLogger.e(it, "favorite group $changedGroupId") }
        }
    }

    fun toggleEditing() {
        isEditing.value = isEditing.value != true
        recipes.value = emptyList()
    }

    /** While editing, a tap selects the recipe or takes it out of the selection. */
    fun toggleSelection(recipe: RecipeDto) {
        val selected = recipes.value.orEmpty()
        recipes.value = if (selected.any { it.id == recipe.id }) selected.filter { it.id != recipe.id } else selected + recipe
    }

    fun showGroupSelectDialog() {
        shouldShowGroupSelectDialog.value = SingleUseHolder(Unit)
    }

    fun showDeleteConfirmDialog() {
        shouldShowDeleteConfirmDialog.value = SingleUseHolder(Unit)
    }

    fun moveGroup(targetGroupId: Long, targetGroupName: String) {
        val ids = recipes.value.orEmpty().map { it.id }
        viewModelScope.launch {
            runCatching { favoriteRepository.deleteFavorites(PutFavorites(ids, targetGroupId)) }
                .onSuccess { deleteGroupId.value = SingleUseHolder(FavoriteGroupMoveEvent(targetGroupId, targetGroupName)) }
                .onFailure { ErrorLogger.e(it, "move favorites") }
        }
    }

    fun deleteGroupItem() {
        val ids = recipes.value.orEmpty().map { it.id }
        viewModelScope.launch {
            runCatching { favoriteRepository.putFavorites(PutFavorites(ids, groupId.takeIf { it != 0L })) }
                .onSuccess { movedGroupId.value = SingleUseHolder(groupId) }
                .onFailure { ErrorLogger.e(it, "delete favorites") }
        }
    }
}
