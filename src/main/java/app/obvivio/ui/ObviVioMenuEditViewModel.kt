/*
 * Backs a screen that creates or edits one user menu entry with serving and nutrient values.
 * loadCandidates must run first: it fetches the serving-unit candidates, then either builds a
 * blank menu (menuId 0) or loads the stored one. That menu becomes both originalMenu and
 * editedMenu. Each setter replaces editedMenu with a modified copy and recomputes validLiveData.
 * save then sends editedMenu to the repository, creating or updating it, and reports the outcome
 * through LiveData signals and errorLiveData.
 */
package app.obvivio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiErrorParser
import kotlinx.coroutines.launch
import model.ServingUnitModels.ServingUnitItem
import app.repository.ObviVioMenuRepository
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu
import health.profile.ProfileValidator

class ObviVioMenuEditViewModel(
  private val repository: ObviVioMenuRepository,
  private val menuId: Long
) : ViewModel() {

  /**
   * Starts false, so saving stays disabled until an edit both passes validation and differs from
   * the loaded menu.
   */
  private val _validLiveData = MutableLiveData(false)
  val validLiveData: LiveData<Boolean> = _validLiveData

  private val _menuLiveData = MutableLiveData<UserObviVioMenu>()
  val menuLiveData: LiveData<UserObviVioMenu> = _menuLiveData

  private val _createdSignal = MutableLiveData<Unit>()
  val createdLiveData: LiveData<Unit> = _createdSignal

  private val _savedMenuIdLiveData = MutableLiveData<Long>()
  val savedMenuIdLiveData: LiveData<Long> = _savedMenuIdLiveData

  private val _errorLiveData = MutableLiveData<String>()
  val errorLiveData: LiveData<String> = _errorLiveData

  private val _initializedSignal = MutableLiveData<Unit>()
  val initializedLiveData: LiveData<Unit> = _initializedSignal

  private val _menuLoadedSignal = MutableLiveData<Unit>()
  val menuLoadedLiveData: LiveData<Unit> = _menuLoadedSignal

  private val _loadingLiveData = MutableLiveData(false)
  val loadingLiveData: LiveData<Boolean> = _loadingLiveData

  /**
   * Both stay null until loadCandidates succeeds. Until then every setter leaves editedMenu null
   * and validity stays false.
   */
  private var editedMenu: UserObviVioMenu? = null
  private var originalMenu: UserObviVioMenu? = null
  /**
   * Empty until the constants request succeeds; getServingUnitCandidates returns this list as is.
   */
  private var candidates: List<ServingUnitItem> = listOf()

  private fun updateValidity() {
    if (!isChangedAndValid()) {
      _validLiveData.value = false
      return
    }

    _validLiveData.value = true
  }

  /**
   * Any failed check returns false at once. Otherwise the result is whether at least one field
   * differs from originalMenu. If originalMenu is null, the first comparison is already true.
   * Example: original calorie 100 and edited 120 with every other field equal gives true; setting
   * calorie back to 100 gives false.
   */
  private fun isChangedAndValid(): Boolean {
    val editedMenu = editedMenu ?: return false
    if (!ProfileValidator.instance.isValidTextLength(editedMenu.title)) {
      return false
    }
    var changed = originalMenu?.title != editedMenu.title
    if (!ProfileValidator.instance.isValidWeight(editedMenu.servingAmount.toString())) {
      return false
    }
    changed = changed || originalMenu?.servingAmount != editedMenu.servingAmount
    changed = changed || originalMenu?.servingUnit != editedMenu.servingUnit
    if (!ProfileValidator.instance.isValidIntegerInput(editedMenu.calorie.toString())) {
      return false
    }
    changed = changed || originalMenu?.calorie != editedMenu.calorie
    // Null optional nutrients are checked as an empty string, so how a cleared field is judged is
    // left to isValidOptionalNumber.
    if (!ProfileValidator.instance.isValidOptionalNumber(editedMenu.carbohydrate?.toString() ?: "")) {
      return false
    }
    changed = changed || originalMenu?.carbohydrate != editedMenu.carbohydrate
    if (!ProfileValidator.instance.isValidOptionalNumber(editedMenu.lipid?.toString() ?: "")) {
      return false
    }
    changed = changed || originalMenu?.lipid != editedMenu.lipid
    if (!ProfileValidator.instance.isValidOptionalNumber(editedMenu.protein?.toString() ?: "")) {
      return false
    }
    changed = changed || originalMenu?.protein != editedMenu.protein
    if (!ProfileValidator.instance.isValidOptionalNumber(editedMenu.salt?.toString() ?: "")) {
      return false
    }
    changed = changed || originalMenu?.salt != editedMenu.salt
    if (!ProfileValidator.instance.isValidOptionalNumber(editedMenu.dietaryFiber?.toString() ?: "")) {
      return false
    }
    changed = changed || originalMenu?.dietaryFiber != editedMenu.dietaryFiber
    if (!ProfileValidator.instance.isValidOptionalNumber(editedMenu.saccharide?.toString() ?: "")) {
      return false
    }
    changed = changed || originalMenu?.saccharide != editedMenu.saccharide
    return changed
  }

  /**
   * The loading flag is set inside runCatching, and every branch clears it. If editedMenu is null,
   * let yields null without calling the repository, and onSuccess still emits the created signal.
   */
  private fun createMenu() {
    viewModelScope.launch {
      runCatching {
        _loadingLiveData.value = true
        editedMenu?.let {
          repository.createObviVioMenu(
            it.title,
            it.nutrientUnit,
            it.servingAmount,
            it.servingUnit,
            it.mealType,
            it.calorie,
            it.carbohydrate,
            it.lipid,
            it.protein,
            it.salt,
            it.dietaryFiber,
            it.saccharide
          )
        }
      }.onSuccess {
        _createdSignal.value = Unit
        _loadingLiveData.value = false
      }.onFailure {
        // An HTTP error is passed to ApiErrorParser for its message. Any other failure uses its
        // own message. Both fall back to "error." when no message is found.
        if (it is HttpException) {
          val error = it.response()?.let { response ->
            ApiErrorParser.parse(response)
          }
          _errorLiveData.value = error?.message ?: "error."
        } else {
          _errorLiveData.value = it.message ?: "error."
        }
        _loadingLiveData.value = false
      }
    }
  }

  private fun updateMenu() {
    viewModelScope.launch {
      runCatching {
        _loadingLiveData.value = true
        editedMenu?.let {
          repository.updateObviVioMenu(
            it.id,
            it.title,
            it.nutrientUnit,
            it.servingAmount,
            it.servingUnit,
            it.mealType,
            it.calorie,
            it.carbohydrate,
            it.lipid,
            it.protein,
            it.salt,
            it.dietaryFiber,
            it.saccharide
          )
        }
      }.onSuccess {
        // Publishes the id returned in the response, or 0 when the response, its data or its menu
        // is null.
        _savedMenuIdLiveData.value = it?.data?.userObviVioMenu?.id ?: 0
        _loadingLiveData.value = false
      }.onFailure {
        if (it is HttpException) {
          val error = it.response()?.let { response ->
            ApiErrorParser.parse(response)
          }
          _errorLiveData.value = error?.message ?: "error."
        } else {
          _errorLiveData.value = it.message ?: "error."
        }
        _loadingLiveData.value = false
      }
    }
  }

  fun save() {
    // A positive id means an existing menu is being edited; zero or less takes the create path.
    if (menuId > 0) {
      updateMenu()
    } else {
      createMenu()
    }
  }

  fun setCalorie(calorie: String) {
    // Text that does not parse as an integer becomes -1, and that value is what
    // isValidIntegerInput then sees.
    val newCalorie = calorie.toIntOrNull() ?: -1
    editedMenu = editedMenu?.copy(calorie = newCalorie)
    updateValidity()
  }

  fun setCarbohydrate(carbohydrate: String) {
    // Unparseable or empty text sets the nutrient to null, the same as leaving it blank. The same
    // applies to the nutrient setters below.
    val newCarbohydrate = carbohydrate.toFloatOrNull()
    editedMenu = editedMenu?.copy(carbohydrate = newCarbohydrate)
    updateValidity()
  }

  fun setDietaryFiber(dietaryFiber: String) {
    val newDietaryFiber = dietaryFiber.toFloatOrNull()
    editedMenu = editedMenu?.copy(dietaryFiber = newDietaryFiber)
    updateValidity()
  }

  fun setLipid(lipid: String) {
    val newLipid = lipid.toFloatOrNull()
    editedMenu = editedMenu?.copy(lipid = newLipid)
    updateValidity()
  }

  fun setProtein(protein: String) {
    val newProtein = protein.toFloatOrNull()
    editedMenu = editedMenu?.copy(protein = newProtein)
    updateValidity()
  }

  fun setSaccharide(saccharide: String) {
    val newSaccharide = saccharide.toFloatOrNull()
    editedMenu = editedMenu?.copy(saccharide = newSaccharide)
    updateValidity()
  }

  fun setSalt(salt: String) {
    val newSalt = salt.toFloatOrNull()
    editedMenu = editedMenu?.copy(salt = newSalt)
    updateValidity()
  }

  fun setServingAmount(servingAmount: String) {
    // The display label is rebuilt from the fixed prefix, the new amount and the current unit.
    // Example: entering "1.5" with unit "g" gives the prefix followed by "1.5g". Unparseable text
    // stores -1F.
    val newServingAmount = servingAmount.toFloatOrNull() ?: -1F
    editedMenu = editedMenu?.copy(
      servingAmount = newServingAmount,
      nutrientUnit = "一人前 ${newServingAmount}${editedMenu?.servingUnit}"
    )
    updateValidity()
  }

  fun setServingUnit(servingUnit: String) {
    // Blank units are ignored entirely, so the previous unit and label stay.
    if (servingUnit.isBlank()) {
      return
    }
    // The amount is rendered as a Float, so a fresh menu with amount 0F relabelled to "g" shows
    // "0.0g", not "0g".
    editedMenu = editedMenu?.copy(
      servingUnit = servingUnit,
      nutrientUnit = "一人前 ${editedMenu?.servingAmount}${servingUnit}"
    )
    updateValidity()
  }

  fun setTitle(title: String) {
    editedMenu = editedMenu?.copy(title = title)
    updateValidity()
  }

  fun getServingUnitCandidates(): List<ServingUnitItem> {
    return candidates
  }

  fun loadCandidates() {
    viewModelScope.launch {
      runCatching {
        _loadingLiveData.value = true
        repository.getObviVioMenuConstants()
      }.onSuccess {
        // Candidates are stored before branching, so they are available in both the new and edit
        // cases.
        candidates = it
        // for new data
        if (menuId == 0L) {
          // A blank menu whose unit and label take the first candidate's name, or an empty string
          // when the list is empty. It starts with calorie 0 and all optional nutrients null.
          val menu = UserObviVioMenu(
            id = 0,
            title = "",
            nutrientUnit = "一人前 0${if (it.isNotEmpty()) it[0].name else ""}",
            servingAmount = 0F,
            servingUnit = if (it.isNotEmpty()) it[0].name else "",
            calorie = 0,
            carbohydrate = null,
            lipid = null,
            protein = null,
            salt = null,
            dietaryFiber = null,
            saccharide = null,
            mealType = "restaurant"
          )
          // The init signal is emitted before the menu value, so observers of the signal fire
          // before the menu LiveData updates.
          _initializedSignal.value = Unit
          _menuLiveData.value = menu
          // Original and edited start as the same instance, so the form counts as unchanged until
          // a setter runs.
          originalMenu = menu
          editedMenu = menu
          _loadingLiveData.value = false
        } else {
          // Loading stays true across this second request. It is cleared only when the nested load
          // succeeds or fails.
          viewModelScope.launch {
            runCatching {
              repository.getObviVioMenu(menuId)
            }.onSuccess {
              _menuLoadedSignal.value = Unit
              _menuLiveData.value = it
              originalMenu = it
              // The edited state is a separate copy, so the loaded menu remains the baseline for
              // change detection.
              editedMenu = originalMenu?.copy()
              _loadingLiveData.value = false
            }.onFailure {
              if (it is HttpException) {
                val error = it.response()?.let { response ->
                  ApiErrorParser.parse(response)
                }
                _errorLiveData.value = error?.message ?: "error."
              } else {
                _errorLiveData.value = it.message ?: "error."
              }
              _loadingLiveData.value = false
            }
          }
        }
      }.onFailure {
        // A failed constants request sets an error and never loads the menu, so both menu fields
        // stay null.
        if (it is HttpException) {
          val error = it.response()?.let { response ->
            ApiErrorParser.parse(response)
          }
          _errorLiveData.value = error?.message ?: "error."
        } else {
          _errorLiveData.value = it.message ?: "error."
        }
        _loadingLiveData.value = false
      }
    }
  }
}
