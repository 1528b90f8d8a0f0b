/*
 * Holds the notification configuration list for a settings screen: configs fetched from
 * NotificationApi go into dtos, which is merged with the global enabled flag into the entities
 * list the UI observes. Toggling an item calls subscribe or unsubscribe for its kind on the IO
 * dispatcher and then refetches the list. Failed responses become one-shot error events, and a
 * denied permission emits a one-shot dismiss event.
 */
package app.notification.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import extension.applyCommonError
import extension.combine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger
import tv.every.delishkitchen.api.NotificationApi
import tv.every.delishkitchen.core.model.notification.NotificationDto
import tv.every.delishkitchen.core.model.notification.NotificationEntity
import util.once.SingleUseHolder

class NotificationSettingsViewModel(
    val api: NotificationApi,
) : ViewModel(), NotificationListener {
    private val dtos = MutableLiveData<List<NotificationDto>>()

    // 通知の有効化全体
    private val enabled = MutableLiveData<Boolean>(true)

    /**
     * Each DTO is mapped to an entity with the current global flag; when dtos has no value yet,
     * the result is an empty list.
     */
    val entities: LiveData<List<NotificationEntity>> = dtos.combine(enabled) { dtos, enabled ->
        dtos?.map {
            // An unset global flag counts as enabled.
            it.toEntity(enabled ?: true)
        } ?: listOf()
    }

    val errorEvent = MutableLiveData<SingleUseHolder<String?>>()
    private val dismissEvent = MutableLiveData<SingleUseHolder<Unit>>()
    /**
     * Read-only view of dismissEvent, which only onPermissionDenied posts to.
     */
    val clearEvent: LiveData<SingleUseHolder<Unit>>
        get() = dismissEvent

    /**
     * Runs on the IO dispatcher, so results are delivered with postValue rather than setValue.
     */
    fun loadConfigs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = api.getList()
                if (!response.isSuccessful) {
                    // When applyCommonError yields null, the coroutine ends without posting any
                    // error event.
                    val error = response.applyCommonError() ?: return@launch
                    errorEvent.postValue(SingleUseHolder(error.message))
                    return@launch
                }
                response.body()?.let {
                    dtos.postValue(it.data.configs)
                }
            } catch (e: Exception) {
                // Any exception, including a network failure, is only logged, and dtos keeps its
                // previous value.
                ErrorLogger.e(e, "error.")
            }
        }
    }

    fun setAllEnabled(allEnabled: Boolean) {
        enabled.postValue(allEnabled)
    }

    private fun enableNotification(kind: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = api.subscribe(kind)
                if (!response.isSuccessful) {
                    val error = response.applyCommonError() ?: return@launch
                    errorEvent.postValue(SingleUseHolder(error.message))
                    return@launch
                }
                response.body()?.let {
                    // Flips matching entities in place so the current list reads as enabled right
                    // away, then loadConfigs refetches and replaces dtos with the server state.
                    entities.value?.forEach { entity ->
                        if (entity.kind == kind) {
                            entity.enabled = true
                        }
                    }
                    loadConfigs()
                }
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    private fun disableNotification(kind: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = api.unsubscribe(kind)
                if (!response.isSuccessful) {
                    val error = response.applyCommonError() ?: return@launch
                    errorEvent.postValue(SingleUseHolder(error.message))
                    return@launch
                }
                response.body()?.let {
                    entities.value?.forEach { entity ->
                        if (entity.kind == kind) {
                            entity.enabled = false
                        }
                    }
                    // Same flow as enableNotification, but it marks matching entities disabled
                    // before refetching.
                    loadConfigs()
                }
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    // NotificationListener implementation.
    override fun onNotificationToggled(enable: Boolean, item: NotificationEntity) {
        // A toggle becomes one subscribe or unsubscribe request for the item's kind.
        if (enable) {
            enableNotification(item.kind)
        } else {
            disableNotification(item.kind)
        }
    }

    override fun onPermissionDenied() {
        dismissEvent.postValue(SingleUseHolder(Unit))
    }
}
