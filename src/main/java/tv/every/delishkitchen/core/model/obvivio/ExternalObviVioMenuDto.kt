/*
 * Holds one external menu entry as an immutable value: its id, title, image link, meal type and a
 * full set of nutrient amounts, all in fields that Java object serialization can write as one
 * object.
 */
package tv.every.delishkitchen.core.model.obvivio

import java.io.Serializable

/**
 * Calorie and the six nutrients after it are numbers, while every amount from kaliumMg onward is a
 * String whose unit sits in the property name; only storeName, nutrientUnit and referenceSourceUrl
 * may be null.
 */
data class ExternalObviVioMenuDto(
    val id: String,
    val title: String,
    val storeName: String?,
    val nutrientUnit: String?,
    val thumbnailUrl: String,
    val referenceSourceUrl: String?,
    val mealType: String,
    val calorie: Int,
    val carbohydrate: Float,
    val lipid: Float,
    val protein: Float,
    val salt: Float,
    val dietaryFiber: Float,
    val saccharide: Float,
    val kaliumMg: String,
    val calciumMg: String,
    val magnesiumMg: String,
    val phosphorusMg: String,
    val ironMg: String,
    val zincMg: String,
    val copperMg: String,
    val seleniumUg: String,
    val molybdenumUg: String,
    val vitaminAUg: String,
    val vitaminDUg: String,
    val vitaminEMg: String,
    val vitaminB1Mg: String,
    val vitaminB2Mg: String,
    val vitaminB6Mg: String,
    val vitaminB12Ug: String,
    val folateUg: String,
    val vitaminCMg: String,
    val alcoholGram: String,
    val n3FattyAcidGram: String,
    val n6FattyAcidGram: String,
    val saturatedFatGram: String,
    val cholesterolMg: String,
    val transFattyAcidGram: String
) : Serializable
