/*
 * Holds the thresholds that decide when to ask the user to rate the app.
 */
package tv.every.delishkitchen.core.model

data class ReviewContext
constructor(
    val usersUntilPrompt: Int, // 評価依頼までの経過ユーザー登録日数
    val timeBeforeReminding: Int, // 後で評価するを押した後に、再び表示する頻度
    val favoritesUntilPrompt: Int // 評価依頼までの経過お気に入り登録数
)
