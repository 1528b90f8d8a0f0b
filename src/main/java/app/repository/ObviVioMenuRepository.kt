/*
 * Wraps the user meal-menu candidate API and keeps no state between calls. Create and update build
 * the same UserObviVioMenuRequest from the same twelve fields, and update also sends the record
 * ID. Each get call converts its response through toEntity, while delete passes the ID straight
 * through.
 */
package app.repository

import app.api.ObviVioMenuCandidateApi
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenuRequest

class ObviVioMenuRepository(
    private val obviVioMenuCandidateApi: ObviVioMenuCandidateApi
) {

    /**
     * Builds the same request shape as updateObviVioMenu, so a field added to one should be
     * added to the other. Null nutrient values are passed through unchanged.
     */
    suspend fun createObviVioMenu(
        title: String,
        nutrientUnit: String,
        servingAmount: Float,
        servingUnit: String,
        mealType: String,
        calorie: Int,
        carbohydrate: Float?,
        lipid: Float?,
        protein: Float?,
        salt: Float?,
        dietaryFiber: Float?,
        saccharide: Float?
    ) = obviVioMenuCandidateApi.createUserObviVioMenu(
        UserObviVioMenuRequest(
            title = title,
            nutrientUnit = nutrientUnit,
            servingAmount = servingAmount,
            servingUnit = servingUnit,
            mealType = mealType,
            calorie = calorie,
            carbohydrate = carbohydrate,
            lipid = lipid,
            protein = protein,
            salt = salt,
            dietaryFiber = dietaryFiber,
            saccharide = saccharide
        )
    )

    /**
     * Returns the raw API result, unlike the getters below, which map their responses to entities.
     */
    suspend fun deleteObviVioMenu(menuRecordId: Long) = obviVioMenuCandidateApi.deleteUserObviVioMenu(menuRecordId)

    /**
     * Takes no parameters; the constants response is mapped through toEntity before it is
     * returned.
     */
    suspend fun getObviVioMenuConstants() = obviVioMenuCandidateApi.getUserObviVioMenuConstants().toEntity()

    /**
     * Fetches one record by ID and maps it through toEntity.
     */
    suspend fun getObviVioMenu(menuRecordId: Long) = obviVioMenuCandidateApi.getUserObviVioMenu(menuRecordId).toEntity()

    /**
     * Fetches all of the user's records in one call and maps the response through toEntity.
     */
    suspend fun getObviVioMenus() = obviVioMenuCandidateApi.getUserObviVioMenus().toEntity()

    /**
     * The record ID is passed as a separate argument, and the request body is built without it, so
     * create and update can share one request type.
     */
    suspend fun updateObviVioMenu(
        menuRecordId: Long,
        title: String,
        nutrientUnit: String,
        servingAmount: Float,
        servingUnit: String,
        mealType: String,
        calorie: Int,
        carbohydrate: Float?,
        lipid: Float?,
        protein: Float?,
        salt: Float?,
        dietaryFiber: Float?,
        saccharide: Float?
    ) = obviVioMenuCandidateApi.updateUserObviVioMenu(
        menuRecordId,
        UserObviVioMenuRequest(
            title = title,
            nutrientUnit = nutrientUnit,
            servingAmount = servingAmount,
            servingUnit = servingUnit,
            mealType = mealType,
            calorie = calorie,
            carbohydrate = carbohydrate,
            lipid = lipid,
            protein = protein,
            salt = salt,
            dietaryFiber = dietaryFiber,
            saccharide = saccharide
        )
    )
}
