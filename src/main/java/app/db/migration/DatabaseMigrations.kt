package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The upgrades of the recipe cache and view history (schema 3). The earlier schemas are not known
 * here, so an upgrade from 1 or 2 starts the two tables afresh in schema 3's form: both only cache
 * recipes that were viewed.
 */
object DatabaseMigrations {
    @JvmStatic
    fun migration1(): Migration = Recreate(1, 2)

    @JvmStatic
    fun migration2(): Migration = Recreate(2, 3)

    private class Recreate(from: Int, to: Int) : Migration(from, to) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `view_history_time_stamp`")
            db.execSQL("DROP TABLE IF EXISTS `recipe`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` INTEGER NOT NULL, `lead` TEXT, `title` TEXT NOT NULL, `description` TEXT, `message` TEXT, `cooking_time` TEXT, `cooking_cost` TEXT, `calorie` TEXT, `servings` INTEGER NOT NULL, `rect_video` TEXT, `square_video` TEXT NOT NULL, `recipe_servings` TEXT, `state` INTEGER NOT NULL, `ingredient_groups` TEXT, `recipe_steps` TEXT, `recipe_qas` TEXT, `recipe_tags` TEXT, `recipe_label` TEXT, `advertiser` TEXT, `food_creator` TEXT, `is_pr` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `state_premium` INTEGER NOT NULL, `state_meal_menu` INTEGER NOT NULL, `in_shopping_list` INTEGER NOT NULL, `is_checked` INTEGER NOT NULL, `banner` TEXT, `nutrient_unit` TEXT, `nutrient` TEXT, `primary_category` TEXT, `cooking_reports` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `view_history_time_stamp` (`recipe_id` INTEGER NOT NULL, `viewed_at` TEXT NOT NULL, PRIMARY KEY(`recipe_id`), FOREIGN KEY(`recipe_id`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
    }
}
