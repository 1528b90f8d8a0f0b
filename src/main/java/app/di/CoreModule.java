/*
 * Builds a Koin module with ten definitions: one AppInitializer singleton and nine view-model
 * factories, all in the root scope with no name qualifier. ModuleDSLKt.module runs
 * CoreModuleDefinition.define once, while the class initializes, and define pairs each class with
 * a stateless creation lambda held in a nested class's INSTANCE. On lookup, Koin calls that
 * lambda's invoke with the resolving Scope and the lookup parameters. Most lambdas pull APIs,
 * repositories and preferences from that Scope with get, so those types must be registered in a
 * module loaded into the same container. Factory kind builds a new view model per lookup, while
 * AppInitializer is built once through provideService.
 */
package app.di;

import app.api.FlyerApi;
import app.api.GiftApi;
import app.api.UserApi;
import app.config.AppInitializer;
import app.giftcode.GiftViewModel;
import app.history2.CommonPrefs;
import app.menu.SearchLocationType;
import app.repository.UserLocationRepository;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import flyer2.FlyerShopViewModel;
import flyer2.FlyerShopViewModel2;
import flyer2.FlyerViewModel;
import flyer2.FlyerViewModel2;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import terms.AgreementViewModel;
import java.util.List;

public final class CoreModule {
    public static final CoreModule INSTANCE = new CoreModule();
    /**
     * The false argument is the created-at-start flag that define reads back through
     * get_createdAtStart(). define itself runs here, during class initialization.
     */
    private static final Module module = ModuleDSLKt.module(false, CoreModuleDefinition.INSTANCE);

    private CoreModule() {
    }

    /**
     * Returns a new AppInitializer on each call; the singleton kind in define is what limits it to
     * one instance.
     */
    private final AppInitializer createService() {
        return new AppInitializer();
    }

    /**
     * Returns the Module built at class initialization, so every caller gets that same object.
     */
    public final Module getModule() {
        return module;
    }

    /**
     * Arity-one module lambda. invoke receives the Module under construction, forwards it to
     * define and returns Unit.
     */
    static final class CoreModuleDefinition extends Lambda implements Function1 {
        public static final CoreModuleDefinition INSTANCE = new CoreModuleDefinition();

        CoreModuleDefinition() {
            super(1);
        }

        /**
         * Creation lambda for the AppInitializer singleton. Koin runs it on the first lookup, and
         * later lookups reuse that result.
         */
        static final class ServiceDefinition extends Lambda implements Function2 {
            public static final ServiceDefinition INSTANCE = new ServiceDefinition();

            ServiceDefinition() {
                super(2);
            }

            /**
             * Both arguments must be non-null. Intrinsics.checkNotNullParameter checks each one before any work
             * starts.
             */
            public final AppInitializer create(Scope factory, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(factory, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return CoreModule.provideService(CoreModule.INSTANCE);
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                // Casts the untyped Function2 arguments. Every nested definition class below
                // forwards invoke to create in this same way.
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        @Override
        public Object invoke(Object koinModule) {
            // Returning Unit satisfies the Function1 contract; the module itself is changed in
            // place by define.
            define((Module) koinModule);
            return Unit.INSTANCE;
        }

        /**
         * Registers nine definitions: one singleton (AppInitializer) and eight view-model
         * factories. Each one follows the same steps: BeanDefinition, instance factory, indexPrimaryType(), then
         * KoinDefinition.
         */
        public final void define(Module $this$module) {
            Intrinsics.checkNotNullParameter($this$module, "$this$module");
            ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
            ScopeRegistry.Companion qualifierProvider = ScopeRegistry.Companion;
            // The qualifier is fetched again from ScopeRegistry.Companion.getRootScopeQualifier() before each
            // definition is built.
            StringQualifier scopeQualifier = qualifierProvider.getRootScopeQualifier();
            // Singleton kind goes with the SingleInstanceFactory: one AppInitializer is created on
            // the first request and reused after that.
            Kind kind = Kind.Singleton;
            List secondaryTypes = CollectionsKt.emptyList();
            // A null name qualifier and empty secondary types mean this definition answers only to
            // a plain lookup of AppInitializer. Each definition below is built the same way.
            BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AppInitializer.class), null, serviceDefinition, kind, secondaryTypes);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            $this$module.indexPrimaryType(instanceFactory);
            // Only the singleton factory is also passed to prepareForCreationAtStart() when get_createdAtStart() is true. The factory
            // definitions below never take this step.
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(instanceFactory);
            }
            new KoinDefinition($this$module, instanceFactory);
            ItemViewModelDefinition itemViewModelDefinition = ItemViewModelDefinition.INSTANCE;
            StringQualifier scopeQualifier2 = qualifierProvider.getRootScopeQualifier();
            // Kind.Factory is set once here and reused for all nine remaining definitions. With
            // FactoryInstanceFactory, each lookup calls the lambda again and returns a fresh view
            // model.
            Kind kind2 = Kind.Factory;
            List secondaryTypes2 = CollectionsKt.emptyList();
            // Each lambda is paired with its class only here, and the pairing does not follow the
            // lambda class names. For example, ItemViewModelDefinition builds GiftViewModel,
            // EntryViewModelDefinition builds FlyerViewModel2 and SettingsViewModelDefinition
            // builds FlyerViewModel.
            BeanDefinition beanDefinition2 = new BeanDefinition(scopeQualifier2, Reflection.getOrCreateKotlinClass(GiftViewModel.class), null, itemViewModelDefinition, kind2, secondaryTypes2);
            FactoryInstanceFactory thisFactory = new FactoryInstanceFactory(beanDefinition2);
            // Indexing makes the factory reachable by its class; each view model gets its own key
            // from its KClass.
            $this$module.indexPrimaryType(thisFactory);
            new KoinDefinition($this$module, thisFactory);
            EntryViewModelDefinition entryViewModelDefinition = EntryViewModelDefinition.INSTANCE;
            StringQualifier scopeQualifier3 = qualifierProvider.getRootScopeQualifier();
            List secondaryTypes3 = CollectionsKt.emptyList();
            BeanDefinition beanDefinition3 = new BeanDefinition(scopeQualifier3, Reflection.getOrCreateKotlinClass(FlyerViewModel2.class), null, entryViewModelDefinition, kind2, secondaryTypes3);
            FactoryInstanceFactory thisFactory2 = new FactoryInstanceFactory(beanDefinition3);
            $this$module.indexPrimaryType(thisFactory2);
            new KoinDefinition($this$module, thisFactory2);
            SettingsViewModelDefinition settingsViewModelDefinition = SettingsViewModelDefinition.INSTANCE;
            StringQualifier scopeQualifier4 = qualifierProvider.getRootScopeQualifier();
            List secondaryTypes4 = CollectionsKt.emptyList();
            BeanDefinition beanDefinition4 = new BeanDefinition(scopeQualifier4, Reflection.getOrCreateKotlinClass(FlyerViewModel.class), null, settingsViewModelDefinition, kind2, secondaryTypes4);
            FactoryInstanceFactory thisFactory3 = new FactoryInstanceFactory(beanDefinition4);
            $this$module.indexPrimaryType(thisFactory3);
            new KoinDefinition($this$module, thisFactory3);
            StaticViewModelDefinition staticViewModelDefinition = StaticViewModelDefinition.INSTANCE;
            StringQualifier scopeQualifier5 = qualifierProvider.getRootScopeQualifier();
            List secondaryTypes5 = CollectionsKt.emptyList();
            // flyer2.FlyerShopViewModel, app.shopping.shop.FlyerShopViewModel and
            // app.flyer.shop2.FlyerShopViewModel share a simple name but are distinct classes.
            // They therefore get distinct KClass keys and do not replace one another, and a caller
            // must request the fully qualified type it wants.
            BeanDefinition beanDefinition5 = new BeanDefinition(scopeQualifier5, Reflection.getOrCreateKotlinClass(FlyerShopViewModel.class), null, staticViewModelDefinition, kind2, secondaryTypes5);
            FactoryInstanceFactory thisFactory4 = new FactoryInstanceFactory(beanDefinition5);
            $this$module.indexPrimaryType(thisFactory4);
            new KoinDefinition($this$module, thisFactory4);
            ParamViewModelDefinition paramViewModelDefinition = ParamViewModelDefinition.INSTANCE;
            StringQualifier scopeQualifier6 = qualifierProvider.getRootScopeQualifier();
            List secondaryTypes6 = CollectionsKt.emptyList();
            // app.shopping.shop.FlyerShopViewModel is the only definition here that reads lookup parameters.
            // Callers must supply them, as described in ParamViewModelDefinition.
            BeanDefinition beanDefinition6 = new BeanDefinition(scopeQualifier6, Reflection.getOrCreateKotlinClass(app.shopping.shop.FlyerShopViewModel.class), null, paramViewModelDefinition, kind2, secondaryTypes6);
            FactoryInstanceFactory thisFactory5 = new FactoryInstanceFactory(beanDefinition6);
            $this$module.indexPrimaryType(thisFactory5);
            new KoinDefinition($this$module, thisFactory5);
            SyncViewModelDefinition syncViewModelDefinition = SyncViewModelDefinition.INSTANCE;
            StringQualifier scopeQualifier7 = qualifierProvider.getRootScopeQualifier();
            List secondaryTypes7 = CollectionsKt.emptyList();
            BeanDefinition<app.flyer.shop2.FlyerShopViewModel> beanDefinition7 = new BeanDefinition<>(scopeQualifier7, Reflection.getOrCreateKotlinClass(app.flyer.shop2.FlyerShopViewModel.class), null, syncViewModelDefinition, kind2, secondaryTypes7);
            FactoryInstanceFactory thisFactory6 = new FactoryInstanceFactory(beanDefinition7);
            $this$module.indexPrimaryType(thisFactory6);
            new KoinDefinition($this$module, thisFactory6);
            ProfileFactoryDefinition profileFactoryDefinition = ProfileFactoryDefinition.INSTANCE;
            StringQualifier scopeQualifier8 = qualifierProvider.getRootScopeQualifier();
            List secondaryTypes8 = CollectionsKt.emptyList();
            BeanDefinition beanDefinition8 = new BeanDefinition(scopeQualifier8, Reflection.getOrCreateKotlinClass(FlyerShopViewModel2.class), null, profileFactoryDefinition, kind2, secondaryTypes8);
            FactoryInstanceFactory thisFactory7 = new FactoryInstanceFactory(beanDefinition8);
            $this$module.indexPrimaryType(thisFactory7);
            new KoinDefinition($this$module, thisFactory7);
            ReportViewModelDefinition reportViewModelDefinition = ReportViewModelDefinition.INSTANCE;
            StringQualifier scopeQualifier9 = qualifierProvider.getRootScopeQualifier();
            List secondaryTypes9 = CollectionsKt.emptyList();
            // flyer.FlyerViewModel is likewise separate from the flyer2.FlyerViewModel registered
            // earlier. The two are built by different lambdas with different dependencies.
            BeanDefinition<flyer.FlyerViewModel> beanDefinition9 = new BeanDefinition<>(scopeQualifier9, Reflection.getOrCreateKotlinClass(flyer.FlyerViewModel.class), null, reportViewModelDefinition, kind2, secondaryTypes9);
            FactoryInstanceFactory thisFactory8 = new FactoryInstanceFactory(beanDefinition9);
            $this$module.indexPrimaryType(thisFactory8);
            new KoinDefinition($this$module, thisFactory8);
            SessionViewModelDefinition sessionViewModelDefinition = SessionViewModelDefinition.INSTANCE;
            StringQualifier scopeQualifier10 = qualifierProvider.getRootScopeQualifier();
            List secondaryTypes10 = CollectionsKt.emptyList();
            // This is the last definition, and define ends after it. A view model added later
            // needs its own BeanDefinition, FactoryInstanceFactory, indexPrimaryType and
            // KoinDefinition steps.
            BeanDefinition<AgreementViewModel> beanDefinition10 = new BeanDefinition<>(scopeQualifier10, Reflection.getOrCreateKotlinClass(AgreementViewModel.class), null, sessionViewModelDefinition, kind2, secondaryTypes10);
            FactoryInstanceFactory thisFactory9 = new FactoryInstanceFactory(beanDefinition10);
            $this$module.indexPrimaryType(thisFactory9);
            new KoinDefinition($this$module, thisFactory9);
        }

        static final class ItemViewModelDefinition extends Lambda implements Function2 {
            public static final ItemViewModelDefinition INSTANCE = new ItemViewModelDefinition();

            ItemViewModelDefinition() {
                super(2);
            }

            /**
             * Resolves GiftApi from the calling Scope with no name qualifier and no parameters,
             * then passes it to the constructor. The lookup parameters are null-checked but never
             * read, and resolution fails if no GiftApi definition is loaded.
             */
            public final GiftViewModel create(Scope $this$viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new GiftViewModel((GiftApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GiftApi.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        static final class EntryViewModelDefinition extends Lambda implements Function2 {
            public static final EntryViewModelDefinition INSTANCE = new EntryViewModelDefinition();

            EntryViewModelDefinition() {
                super(2);
            }

            /**
             * Follows the same pattern with FlyerApi as the only dependency; FlyerViewModel2
             * receives whatever FlyerApi instance the scope yields.
             */
            public final FlyerViewModel2 create(Scope $this$viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FlyerViewModel2((FlyerApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FlyerApi.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        static final class SettingsViewModelDefinition extends Lambda implements Function2 {
            public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

            SettingsViewModelDefinition() {
                super(2);
            }

            /**
             * Resolves three dependencies in argument order: FlyerApi, then
             * UserLocationRepository, then CommonPrefs. If any one is missing, resolution stops at
             * that get and no view model is built.
             */
            public final FlyerViewModel create(Scope $this$viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FlyerViewModel((FlyerApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FlyerApi.class), null, null), (UserLocationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null), (CommonPrefs) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        static final class StaticViewModelDefinition extends Lambda implements Function2 {
            public static final StaticViewModelDefinition INSTANCE = new StaticViewModelDefinition();

            StaticViewModelDefinition() {
                super(2);
            }

            /**
             * Needs nothing from the scope or the parameters, so each lookup just constructs a new
             * FlyerShopViewModel.
             */
            public final FlyerShopViewModel create(Scope $this$viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FlyerShopViewModel();
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        static final class ParamViewModelDefinition extends Lambda implements Function2 {
            public static final ParamViewModelDefinition INSTANCE = new ParamViewModelDefinition();

            ParamViewModelDefinition() {
                super(2);
            }

            /**
             * Reads four lookup parameters by position before resolving anything: three Strings at
             * indexes 0 to 2 and a SearchLocationType at index 3. For parameters ("a", "b", "c",
             * t), firstParam is "a", secondParam "b", thirdParam "c" and searchLocationType t, and
             * these are passed after FlyerApi and CommonPrefs. Fewer than four values makes
             * elementAt fail, and a value of another type at a position fails at the cast, so the
             * order matters.
             */
            public final app.shopping.shop.FlyerShopViewModel create(Scope $this$viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                // Only the label in the null-check message differs from the other lambdas; the
                // check itself is the same.
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                String firstParam = (String) it.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
                String secondParam = (String) it.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
                String thirdParam = (String) it.elementAt(2, Reflection.getOrCreateKotlinClass(String.class));
                SearchLocationType searchLocationType = (SearchLocationType) it.elementAt(3, Reflection.getOrCreateKotlinClass(SearchLocationType.class));
                return new app.shopping.shop.FlyerShopViewModel((FlyerApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FlyerApi.class), null, null), (CommonPrefs) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null), firstParam, secondParam, thirdParam, searchLocationType);
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        static final class SyncViewModelDefinition extends Lambda implements Function2 {
            public static final SyncViewModelDefinition INSTANCE = new SyncViewModelDefinition();

            SyncViewModelDefinition() {
                super(2);
            }

            /**
             * Takes FlyerApi and CommonPrefs like the app.shopping.shop variant but reads no
             * lookup parameters, so it can be requested without any.
             */
            public final app.flyer.shop2.FlyerShopViewModel create(Scope $this$viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new app.flyer.shop2.FlyerShopViewModel((FlyerApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FlyerApi.class), null, null), (CommonPrefs) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        static final class ProfileFactoryDefinition extends Lambda implements Function2 {
            public static final ProfileFactoryDefinition INSTANCE = new ProfileFactoryDefinition();

            ProfileFactoryDefinition() {
                super(2);
            }

            /**
             * Depends only on FlyerApi, resolved from the calling scope.
             */
            public final FlyerShopViewModel2 create(Scope $this$viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FlyerShopViewModel2((FlyerApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FlyerApi.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        static final class ReportViewModelDefinition extends Lambda implements Function2 {
            public static final ReportViewModelDefinition INSTANCE = new ReportViewModelDefinition();

            ReportViewModelDefinition() {
                super(2);
            }

            /**
             * Has no dependencies or parameters, so each lookup returns a new
             * flyer.FlyerViewModel.
             */
            public final flyer.FlyerViewModel create(Scope $this$viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new flyer.FlyerViewModel();
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        static final class SessionViewModelDefinition extends Lambda implements Function2 {
            public static final SessionViewModelDefinition INSTANCE = new SessionViewModelDefinition();

            SessionViewModelDefinition() {
                super(2);
            }

            /**
             * Resolves UserApi from the calling scope; this is the only definition in the module
             * that depends on UserApi.
             */
            public final AgreementViewModel create(Scope $this$viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new AgreementViewModel((UserApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                // As with every invoke above, this cast fails with ClassCastException if Koin
                // passes something other than a Scope and a ParametersHolder.
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }
    }

    /**
     * Static bridge that lets ServiceDefinition reach the private createService through
     * CoreModule.INSTANCE.
     */
    public static final AppInitializer provideService(CoreModule $this) {
        return $this.createService();
    }
}
