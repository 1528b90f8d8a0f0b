package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.RecipeDao;
import app.dao.RecipeViewHistoryDao;
import app.migration.DatabaseMigrations;
import tv.every.delishkitchen.core.db.AppDatabase;

/**
 * Declares AppDatabase with the Singleton kind and its two DAOs with the Factory kind.
 */
public final class DatabaseModule2 {
    public static final DatabaseModule2 instance = new DatabaseModule2();

    // The database is a singleton, the DAOs are fetched from it on each request
    private static final gi.a_2 module = li.b_2.b(false, new ng.l_2() {
        @Override
        public Object invoke(Object obj) {
            gi.a_2 module = (gi.a_2) obj;
            og.n_2.i(module, "$this$module");
            
            ji.c_2.a_2 companion = ji.c_2.e;
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(AppDatabase.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 single = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(single, "$this$single");
                        og.n_2.i(it, "it");
                        return DatabaseModule2.provideDatabase(
                            DatabaseModule2.instance,
                            (Context) single.f(og.c0_2.b(Context.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            ei.d_2 factory = new ei.d_2(definition);
            module.f(factory);
            if (module.e()) {
                module.g(factory);
            }
            new di.e_2(module, factory);

            org.koin.core.definition.BeanDefinition recipeDaoDefinition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(RecipeDao.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        // Each request calls getRecipeDao again on the shared AppDatabase, so
                        // nothing is kept per DAO here.
                        ki.a_2 factory = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(factory, "$this$factory");
                        og.n_2.i(it, "it");
                        return ((AppDatabase) factory.f(og.c0_2.b(AppDatabase.class), null, null)).getRecipeDao();
                    }
                },
                org.koin.core.definition.Kind.Factory,
                kotlin.collections.CollectionsKt.emptyList()
            );
            // Factory definitions are wrapped in ei.a_2 and skip the e() and g() step that the
            // Singleton ones take.
            ei.a_2 recipeDaoFactory = new ei.a_2(recipeDaoDefinition);
            module.f(recipeDaoFactory);
            new di.e_2(module, recipeDaoFactory);

            org.koin.core.definition.BeanDefinition viewHistoryDaoDefinition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(RecipeViewHistoryDao.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 factory = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(factory, "$this$factory");
                        og.n_2.i(it, "it");
                        // RecipeViewHistoryDao is obtained from getViewHistoryTimeStampDao; the
                        // names differ, but this is its only source here.
                        return ((AppDatabase) factory.f(og.c0_2.b(AppDatabase.class), null, null)).getViewHistoryTimeStampDao();
                    }
                },
                org.koin.core.definition.Kind.Factory,
                kotlin.collections.CollectionsKt.emptyList()
            );
            ei.a_2 viewHistoryDaoFactory = new ei.a_2(viewHistoryDaoDefinition);
            module.f(viewHistoryDaoFactory);
            new di.e_2(module, viewHistoryDaoFactory);
            
            return bg.u_2.a;
        }
    }, 1, null);

    private DatabaseModule2() {}

    public static final AppDatabase provideDatabase(DatabaseModule2 databaseModule, Context context) {
        return databaseModule.buildDatabase(context);
    }

    public final gi.a_2 getModule() {
        return module;
    }

    /**
     * The name "delish_database" identifies the file on disk; renaming it opens a new, empty
     * database instead of the existing data.
     */
    private final AppDatabase buildDatabase(Context context) {
        RoomDatabase build = Room.databaseBuilder(context, AppDatabase.class, "delish_database")
            .addMigrations(
                DatabaseMigrations.first(),
                DatabaseMigrations.second()
            )
            .build();
        og.n_2.h(build, "databaseBuilder(context,\u20262_3)\n            .build()");
        return (AppDatabase) build;
    }
}
