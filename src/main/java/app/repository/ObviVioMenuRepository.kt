package app.repository

import app.api.ObviVioMenuCandidateApi
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenuRequest

class ObviVioMenuRepository(
    private val obviVioMenuCandidateApi: ObviVioMenuCandidateApi
) {

    /**
     * Builds the same request shape as updateObviVioMenu, so a field added to one should be
     * added to the other. Only servingAmountSize and numberOfMealRecords are required. Null name,
     * memo, unit, note and nutrient values are passed through unchanged.
     */
    suspend fun createObviVioMenu(
        name: String?,
        memo: String?,
        servingAmountSize: Float,
        servingAmountUnit: String?,
        servingAmountNote: String?,
        numberOfMealRecords: Int,
        energy: Float?,
        protein: Float?,
        fat: Float?,
        carbohydrate: Float?,
        sugar: Float?,
        salt: Float?
    ) = obviVioMenuCandidateApi.createUserObviVioMenu(
        request = UserObviVioMenuRequest(
            name = name,
            memo = memo,
            servingAmountSize = servingAmountSize,
            servingAmountUnit = servingAmountUnit,
            servingAmountNote = servingAmountNote,
            numberOfMealRecords = numberOfMealRecords,
            energy = energy,
            protein = protein,
            fat = fat,
            carbohydrate = carbohydrate,
            sugar = sugar,
            salt = salt
        )
    )

    /**
     * Returns the raw API response, whereas the read calls below are mapped with toEntity.
     */
    suspend fun deleteObviVioMenu(menuRecordId: Long) = obviVioMenuCandidateApi.deleteUserObviVioMenu(
        menuRecordId = menuRecordId
    )

    /**
     * The response is converted with toEntity before returning.
     */
    suspend fun getObviVioMenuConstants() = obviVioMenuCandidateApi.getUserObviVioMenuConstants().toEntity()

    suspend fun getObviVioMenu(menuRecordId: Long) = obviVioMenuCandidateApi.getUserObviVioMenu(
        menuRecordId = menuRecordId
    ).toEntity()

    suspend fun getObviVioMenus() = obviVioMenuCandidateApi.getUserObviVioMenus().toEntity()

    /**
     * This is the create request plus menuRecordId, which selects the record to change. All fields
     * are resent, so a null here is sent as null rather than keeping the stored value.
     */
    suspend fun updateObviVioMenu(
        menuRecordId: Long,
        name: String?,
        memo: String?,
        servingAmountSize: Float,
        servingAmountUnit: String?,
        servingAmountNote: String?,
        numberOfMealRecords: Int,
        energy: Float?,
        protein: Float?,
        fat: Float?,
        carbohydrate: Float?,
        sugar: Float?,
        salt: Float?
    ) = obviVioMenuCandidateApi.updateUserObviVioMenu(
        menuRecordId = menuRecordId,
        request = UserObviVioMenuRequest(
            name = name,
            memo = memo,
            servingAmountSize = servingAmountSize,
            servingAmountUnit = servingAmountUnit,
            servingAmountNote = servingAmountNote,
            numberOfMealRecords = numberOfMealRecords,
            energy = energy,
            protein = protein,
            fat = fat,
            carbohydrate = carbohydrate,
            sugar = sugar,
            salt = salt
        )
    )
}
