/*
 * Concrete Room database for the recipe and view_history_time_stamp tables. Its open helper
 * creates the schema on first open and turns foreign keys on at each open. It also compares the
 * tables on disk with the expected columns and keys and reports the first mismatch. DAOs are built
 * lazily, once per database instance, and share it. clearAllTables empties both tables in one
 * transaction, and the type-converter map tells Room which converters each DAO needs.
 */
package tv.every.delishkitchen.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.RecipeDao;
import dao.RecipeDao_Impl;
import dao.RecipeViewHistoryDao;
import dao.ViewHistoryTimeStampDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a DAO built under the lock is seen fully by threads that read it without the
     * lock.
     */
    private volatile RecipeDao recipeDao;

    private volatile RecipeViewHistoryDao viewHistoryTimeStampDao;

    @Override
    public RecipeDao getRecipeDao() {
        // Double-checked locking: the unlocked read skips synchronizing once the DAO is set, and
        // the second check inside the lock stops two threads from each building a RecipeDao_Impl.
        if (recipeDao != null) {
            return recipeDao;
        } else {
            synchronized(this) {
                if(recipeDao == null) {
                    recipeDao = new RecipeDao_Impl(this);
                }
                return recipeDao;
            }
        }
    }

    @Override
    public RecipeViewHistoryDao getViewHistoryTimeStampDao() {
        if (viewHistoryTimeStampDao != null) {
            return viewHistoryTimeStampDao;
        } else {
            // Locks the same monitor as getRecipeDao, so the two DAOs are never built at the same
            // time.
            synchronized(this) {
                if(viewHistoryTimeStampDao == null) {
                    viewHistoryTimeStampDao = new ViewHistoryTimeStampDao_Impl(this);
                }
                return viewHistoryTimeStampDao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are watched for changes. The two empty maps mean there are no shadow tables
        // and no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "recipe","view_history_time_stamp");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate gets schema version 3. The two strings after it are the identity hash and
        // the legacy hash that RoomOpenHelper compares with room_master_table to detect schema
        // changes.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The NOT NULL columns and the primary key here must match the Column entries in
                // onValidateSchema, or the schema check reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` INTEGER NOT NULL, `lead` TEXT, `title` TEXT NOT NULL, `description` TEXT, `message` TEXT, `cooking_time` TEXT, `cooking_cost` TEXT, `calorie` TEXT, `servings` INTEGER NOT NULL, `rect_video` TEXT, `square_video` TEXT NOT NULL, `recipe_servings` TEXT, `state` INTEGER NOT NULL, `ingredient_groups` TEXT, `recipe_steps` TEXT, `recipe_qas` TEXT, `recipe_tags` TEXT, `recipe_label` TEXT, `advertiser` TEXT, `food_creator` TEXT, `is_pr` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `state_premium` INTEGER NOT NULL, `state_meal_menu` INTEGER NOT NULL, `in_shopping_list` INTEGER NOT NULL, `is_checked` INTEGER NOT NULL, `banner` TEXT, `nutrient_unit` TEXT, `nutrient` TEXT, `primary_category` TEXT, `cooking_reports` TEXT, PRIMARY KEY(`id`))");
                // Deleting a recipe cascades to its history row. recipe_id is also the primary
                // key, so each recipe has at most one history row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `view_history_time_stamp` (`recipe_id` INTEGER NOT NULL, `viewed_at` TEXT NOT NULL, PRIMARY KEY(`recipe_id`), FOREIGN KEY(`recipe_id`) REFERENCES `recipe`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity under the fixed row id 42 so later opens can compare
                // it with the hash given to RoomOpenHelper. OR REPLACE keeps a single row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed3d6b5d6fae4f4d4196705e4bce8000')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `recipe`");
                db.execSQL("DROP TABLE IF EXISTS `view_history_time_stamp`");
                // Registered callbacks hear of the destructive migration after both tables are
                // dropped.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Lets callbacks act on the newly created database, once the tables exist.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Records the open connection on the database object before tracking and callbacks
                // use it.
                mDatabase = db;
                // SQLite leaves foreign keys off per connection, so without this the cascade on
                // view_history_time_stamp would not fire.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Starts change tracking for the tables named in createInvalidationTracker.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, type, notNull, primary-key position (1 for id, 0
                // otherwise), default value and created-from flag. The map must list exactly the
                // columns in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsRecipe = new HashMap<String, TableInfo.Column>(32);
                _columnsRecipe.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecipe.put("lead", new TableInfo.Column("lead", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("cooking_time", new TableInfo.Column("cooking_time", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("cooking_cost", new TableInfo.Column("cooking_cost", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("calorie", new TableInfo.Column("calorie", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("servings", new TableInfo.Column("servings", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("rect_video", new TableInfo.Column("rect_video", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("square_video", new TableInfo.Column("square_video", "TEXT", true, 0, null, 1));
                _columnsRecipe.put("recipe_servings", new TableInfo.Column("recipe_servings", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("ingredient_groups", new TableInfo.Column("ingredient_groups", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("recipe_steps", new TableInfo.Column("recipe_steps", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("recipe_qas", new TableInfo.Column("recipe_qas", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("recipe_tags", new TableInfo.Column("recipe_tags", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("recipe_label", new TableInfo.Column("recipe_label", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("advertiser", new TableInfo.Column("advertiser", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("food_creator", new TableInfo.Column("food_creator", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("is_pr", new TableInfo.Column("is_pr", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("state_premium", new TableInfo.Column("state_premium", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("state_meal_menu", new TableInfo.Column("state_meal_menu", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("in_shopping_list", new TableInfo.Column("in_shopping_list", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("nutrient_unit", new TableInfo.Column("nutrient_unit", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("nutrient", new TableInfo.Column("nutrient", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("primary_category", new TableInfo.Column("primary_category", "TEXT", false, 0, null, 1));
                _columnsRecipe.put("cooking_reports", new TableInfo.Column("cooking_reports", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecipe = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecipe = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecipe = new TableInfo("recipe", _columnsRecipe, _foreignKeysRecipe, _indicesRecipe);
                // Reads the live table. TableInfo equality compares columns, foreign keys and
                // indices, so an extra, missing or retyped column fails the check.
                final TableInfo _existingRecipe = TableInfo.read(db, "recipe");
                if (! _infoRecipe.equals(_existingRecipe)) {
                    // The message names the entity class and prints both layouts. Validation stops
                    // at the first table that fails.
                    return new RoomOpenHelper.ValidationResult(false, "recipe(tv.every.delishkitchen.core.model.recipe.RecipeDto).\n"
                            + " Expected:\n" + _infoRecipe + "\n"
                            + " Found:\n" + _existingRecipe);
                }
                final HashMap<String, TableInfo.Column> _columnsViewHistoryTimeStamp = new HashMap<String, TableInfo.Column>(2);
                _columnsViewHistoryTimeStamp.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 1, null, 1));
                _columnsViewHistoryTimeStamp.put("viewed_at", new TableInfo.Column("viewed_at", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysViewHistoryTimeStamp = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments are parent table, ON DELETE, ON UPDATE, child columns and parent
                // columns, matching the REFERENCES clause in createAllTables.
                _foreignKeysViewHistoryTimeStamp.add(new TableInfo.ForeignKey("recipe", "CASCADE", "NO ACTION", Arrays.asList("recipe_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesViewHistoryTimeStamp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoViewHistoryTimeStamp = new TableInfo("view_history_time_stamp", _columnsViewHistoryTimeStamp, _foreignKeysViewHistoryTimeStamp, _indicesViewHistoryTimeStamp);
                final TableInfo _existingViewHistoryTimeStamp = TableInfo.read(db, "view_history_time_stamp");
                if (! _infoViewHistoryTimeStamp.equals(_existingViewHistoryTimeStamp)) {
                    return new RoomOpenHelper.ValidationResult(false, "view_history_time_stamp(tv.every.delishkitchen.core.model.history.ViewHistoryTimeStampDto).\n"
                            + " Expected:\n" + _infoViewHistoryTimeStamp + "\n"
                            + " Found:\n" + _existingViewHistoryTimeStamp);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ed3d6b5d6fae4f4d4196705e4bce8000", "42b30595d0f201a96729cc0f4d380ceb");
        // The helper takes the configured database name and sends its lifecycle events to the
        // RoomOpenHelper above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration builds the actual SQLite helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Both tables are emptied in one transaction; foreign keys are checked at its end.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign-key checks to commit keeps the deletes from failing on a
            // constraint partway through the transaction.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The child table is cleared before its parent.
            db.execSQL("DELETE FROM `view_history_time_stamp`");
            db.execSQL("DELETE FROM `recipe`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction always ends. If setTransactionSuccessful was not
            // reached, the deletes are rolled back.
            super.endTransaction();
        }
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations exist, so the spec map is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Keyed by DAO interface. Each value is the converter class list that the matching
        // implementation reports needing.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(RecipeDao.class, RecipeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecipeViewHistoryDao.class, ViewHistoryTimeStampDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
