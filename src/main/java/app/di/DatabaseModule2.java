/*
 * Builds a Koin module that owns the Room database and exposes two DAO types from it. A request
 * for RecipeDao or RecipeViewHistoryDao first resolves AppDatabase from the same scope, then asks
 * it for the matching DAO. AppDatabase is built through buildDatabase on the first call, and the
 * cached one is returned afterwards. The only external input is the Context used to build the
 * database.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.RecipeDao;
import dao.RecipeViewHistoryDao;
import app.db.migration.DatabaseMigrations;
import tv.every.delishkitchen.core.db.AppDatabase;

public final class DatabaseModule2 {
    public static final DatabaseModule2 instance = new DatabaseModule2();

    // The database is a singleton, the DAOs are fetched from it on each request
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, new kotlin.jvm.functions.Function1() {
        @Override
        public Object invoke(Object receiver) {
            org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            
            org.koin.core.registry.ScopeRegistry.Companion companion = org.koin.core.registry.ScopeRegistry.Companion;
            // Both DAO definitions below resolve this one by type, so its key must stay
            // AppDatabase.
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "$this$single");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // This file registers no Context; another loaded module must supply it, or
                        // the first AppDatabase request throws.
                        return DatabaseModule2.provideDatabase(
                            DatabaseModule2.instance,
                            (Context) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(definition);
            // Registered under AppDatabase only, with no secondary types, so requests must name
            // AppDatabase rather than a RoomDatabase supertype.
            module.indexPrimaryType(factory);
            // createdAtStart was false in module(), so the database is not built at container
            // start but on its first request.
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(factory);
            }
            new org.koin.core.definition.KoinDefinition(module, factory);

            org.koin.core.definition.BeanDefinition recipeDaoDefinition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecipeDao.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "$this$factory");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // Because the database comes from the singleton factory, every RecipeDao
                        // handed out is obtained from the same AppDatabase.
                        return ((AppDatabase) factory.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getRecipeDao();
                    }
                },
                org.koin.core.definition.Kind.Factory,
                kotlin.collections.CollectionsKt.emptyList()
            );
            // Factory definitions are wrapped in org.koin.core.instance.FactoryInstanceFactory and skip the get_createdAtStart() and prepareForCreationAtStart() step that the
            // Singleton ones take.
            org.koin.core.instance.FactoryInstanceFactory recipeDaoFactory = new org.koin.core.instance.FactoryInstanceFactory(recipeDaoDefinition);
            module.indexPrimaryType(recipeDaoFactory);
            new org.koin.core.definition.KoinDefinition(module, recipeDaoFactory);

            org.koin.core.definition.BeanDefinition viewHistoryDaoDefinition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecipeViewHistoryDao.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope factory = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "$this$factory");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // The RecipeViewHistoryDao key is filled by getViewHistoryTimeStampDao.
                        // The lambda's only dependency is AppDatabase, so this DAO never causes a
                        // second database to be built.
                        return ((AppDatabase) factory.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).getViewHistoryTimeStampDao();
                    }
                },
                org.koin.core.definition.Kind.Factory,
                kotlin.collections.CollectionsKt.emptyList()
            );
            org.koin.core.instance.FactoryInstanceFactory viewHistoryDaoFactory = new org.koin.core.instance.FactoryInstanceFactory(viewHistoryDaoDefinition);
            module.indexPrimaryType(viewHistoryDaoFactory);
            new org.koin.core.definition.KoinDefinition(module, viewHistoryDaoFactory);
            
            return kotlin.Unit.INSTANCE;
        }
    });

    private DatabaseModule2() {}

    /**
     * Static bridge taking the module instance; the lambda always passes DatabaseModule2.instance.
     * Calling it directly builds another database object outside the container's cache.
     */
    public static final AppDatabase provideDatabase(DatabaseModule2 databaseModule, Context context) {
        return databaseModule.buildDatabase(context);
    }

    public final org.koin.core.module.Module getModule() {
        return module;
    }

    private final AppDatabase buildDatabase(Context context) {
        // Room keeps the data in a file with this fixed name; renaming it would make Room open a
        // new, empty database rather than the existing one. The two migrations are registered for
        // upgrades. Room checks them when the database is first opened, not at build, and an
        // upgrade path they don't cover throws then, since no destructive fallback is set.
        RoomDatabase build = Room.databaseBuilder(context, AppDatabase.class, "delish_database")
            .addMigrations(
                DatabaseMigrations.migration1(),
                DatabaseMigrations.migration2()
            )
            .build();
        // Throws a NullPointerException with this text if build returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(context,\u20262_3)\n            .build()");
        // Room's build returns its generated implementation of AppDatabase, so this downcast
        // holds.
        return (AppDatabase) build;
    }
}
