/*
 * Builds one Koin module that tells the container how to create sixteen view model classes. The
 * static field viewModelModule is filled when the class initializes, by passing
 * createViewModelModule to Koin's module builder. That method appends one factory definition per
 * class, and each definition points at one of the createViewModel$lambda$N methods. When a view
 * model is resolved, Koin calls the matching lambda with the requesting scope and a parameter
 * holder. Fifteen lambdas call a no-argument constructor, and one asks the scope for the Android
 * application. getViewModelModule hands the finished module out so it can be loaded into the
 * container.
 */
package app.modules;

import app.viewmodels.CloudAccountViewModel;
import app.viewmodels.CloudDeviceViewModel;
import app.viewmodels.DashboardViewModel;
import app.viewmodels.LiveTvViewModel;
import app.viewmodels.LoginViewModel;
import app.viewmodels.LoginViewModel2;
import app.viewmodels.MediaMLoginViewModel;
import app.viewmodels.PurpleLoginViewModel;
import app.viewmodels.ProfileViewModel;
import app.viewmodels.QRLoginViewModel;
import app.viewmodels.RecordingViewModel;
import app.viewmodels.SessionViewModel;
import app.viewmodels.SettingsViewModel;
import app.viewmodels.ShowChannelDetailsViewModel;
import app.viewmodels.ShowDetailsViewModel;
import app.viewmodels.StreamViewModel;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import org.koin.android.ext.koin.ModuleExtKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

/**
 * The annotation carries debugging metadata only; nothing in this class reads it, and it has no
 * effect on which definitions are registered.
 */
@SourceDebugExtension(value={"SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/exampleapp/player/modules/ViewModelModuleKt\n+ 2 ModuleExt.kt\norg/koin/androidx/viewmodel/dsl/ModuleExtKt\n+ 3 Module.kt\norg/koin/core/module/Module\n+ 4 Module.kt\norg/koin/core/module/ModuleKt\n+ 5 BeanDefinition.kt\norg/koin/core/definition/BeanDefinitionKt\n*L\n1#1,44:1\n35#2,6:45\n35#2,6:79\n35#2,6:113\n35#2,6:147\n35#2,6:181\n35#2,6:215\n35#2,6:249\n35#2,6:283\n35#2,6:317\n35#2,6:351\n35#2,6:385\n35#2,6:419\n35#2,6:453\n35#2,6:487\n35#2,6:521\n35#2,6:555\n153#3,10:51\n163#3,2:77\n153#3,10:85\n163#3,2:111\n153#3,10:119\n163#3,2:145\n153#3,10:153\n163#3,2:179\n153#3,10:187\n163#3,2:213\n153#3,10:221\n163#3,2:247\n153#3,10:255\n163#3,2:281\n153#3,10:289\n163#3,2:315\n153#3,10:323\n163#3,2:349\n153#3,10:357\n163#3,2:383\n153#3,10:391\n163#3,2:417\n153#3,10:425\n163#3,2:451\n153#3,10:459\n163#3,2:485\n153#3,10:493\n163#3,2:519\n153#3,10:527\n163#3,2:553\n153#3,10:561\n163#3,2:587\n212#4:61\n213#4:76\n212#4:95\n213#4:110\n212#4:129\n213#4:144\n212#4:163\n213#4:178\n212#4:197\n213#4:212\n212#4:231\n213#4:246\n212#4:265\n213#4:280\n212#4:299\n213#4:314\n212#4:333\n213#4:348\n212#4:367\n213#4:382\n212#4:401\n213#4:416\n212#4:435\n213#4:450\n212#4:469\n213#4:484\n212#4:503\n213#4:518\n212#4:537\n213#4:552\n212#4:571\n213#4:586\n115#5,14:62\n115#5,14:96\n115#5,14:130\n115#5,14:164\n115#5,14:198\n115#5,14:232\n115#5,14:266\n115#5,14:300\n115#5,14:334\n115#5,14:368\n115#5,14:402\n115#5,14:436\n115#5,14:470\n115#5,14:504\n115#5,14:538\n115#5,14:572\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/exampleapp/player/modules/ViewModelModuleKt\n*L\n25#1:45,6\n26#1:79,6\n27#1:113,6\n28#1:147,6\n29#1:181,6\n30#1:215,6\n31#1:249,6\n32#1:283,6\n33#1:317,6\n34#1:351,6\n35#1:385,6\n36#1:419,6\n37#1:453,6\n38#1:487,6\n39#1:521,6\n40#1:555,6\n25#1:51,10\n25#1:77,2\n26#1:85,10\n26#1:111,2\n27#1:119,10\n27#1:145,2\n28#1:153,10\n28#1:179,2\n29#1:187,10\n29#1:213,2\n30#1:221,10\n30#1:247,2\n31#1:255,10\n31#1:281,2\n32#1:289,10\n32#1:315,2\n33#1:323,10\n33#1:349,2\n34#1:357,10\n34#1:383,2\n35#1:391,10\n35#1:417,2\n36#1:425,10\n36#1:451,2\n37#1:459,10\n37#1:485,2\n38#1:493,10\n38#1:519,2\n39#1:527,10\n39#1:553,2\n40#1:561,10\n40#1:587,2\n25#1:61\n25#1:76\n26#1:95\n26#1:110\n27#1:129\n27#1:144\n28#1:163\n28#1:178\n29#1:197\n29#1:212\n30#1:231\n30#1:246\n31#1:265\n31#1:280\n32#1:299\n32#1:314\n33#1:333\n33#1:348\n34#1:367\n34#1:382\n35#1:401\n35#1:416\n36#1:435\n36#1:450\n37#1:469\n37#1:484\n38#1:503\n38#1:518\n39#1:537\n39#1:552\n40#1:571\n40#1:586\n25#1:62,14\n26#1:96,14\n27#1:130,14\n28#1:164,14\n29#1:198,14\n30#1:232,14\n31#1:266,14\n32#1:300,14\n33#1:334,14\n34#1:368,14\n35#1:402,14\n36#1:436,14\n37#1:470,14\n38#1:504,14\n39#1:538,14\n40#1:572,14\n*E\n"})
public final class ViewModelModuleKt {
    // Built once, during class initialization. module(...) creates an empty Module and runs
    // createViewModelModule on it, so all sixteen definitions exist before any caller can read the
    // field. The false argument is Koin's createdAtStart flag, so nothing is created eagerly when
    // the module is loaded.
    @NotNull
    public static final Module viewModelModule = org.koin.dsl.ModuleDSLKt.module(false, (Function1<Module, Unit>) module -> createViewModelModule(module));

    // Registers every view model as a factory definition in the root scope
    public static final Unit createViewModelModule(Module $this$module) {
        // A null module throws here, before any lambda or definition is built, so a failed call
        // leaves no partial registration behind.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Each of the sixteen blocks below follows the same order: build the lambda, take a
        // qualifier, build the definition for one class, wrap it in org.koin.core.instance.FactoryInstanceFactory, register the wrapper
        // with indexPrimaryType, then build KoinDefinition on the module and that wrapper. The lambda suffix matches the
        // block index, so block 8 pairs createViewModel$lambda$8 with LoginViewModel2 and block 9
        // pairs createViewModel$lambda$9 with LoginViewModel. Adding a view model needs both a new
        // block and a new lambda.
        Function2 function = (Function2<Scope, ParametersHolder, SessionViewModel>) (scope, parameters) -> createViewModel$lambda$0(scope, parameters);
        // companion is read once, but getRootScopeQualifier() is called again for each definition. Every definition
        // gets the value returned by its own call rather than one shared qualifier object.
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        org.koin.core.qualifier.StringQualifier qualifier = companion.getRootScopeQualifier();
        // This single Kind value is shared by all sixteen definitions. With a factory, Koin calls
        // the lambda again on every resolution, so each request gets a fresh view model and no
        // instance is cached by the container.
        Kind kind = Kind.Factory;
        // Passing an empty list of secondary types means each definition is indexed only under its
        // own class. A lookup by a supertype or interface of the view model will not find it.
        List list = CollectionsKt.emptyList();
        // The constructor takes the scope qualifier, the primary class, a definition qualifier,
        // the creating lambda, the kind and the secondary types. The third argument is null, so
        // the definition has no name and is found by class alone. A second unnamed definition of
        // the same class in the root scope would share this one's lookup key.
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(SessionViewModel.class), null, function, kind, list);
        // Koin resolves through this wrapper rather than through the bare definition. Because it
        // is a FactoryInstanceFactory, each get runs the lambda in the definition again.
        org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory<>(definition);
        // Registration with indexPrimaryType happens before KoinDefinition is built from the same module and wrapper. The
        // KoinDefinition instance is not stored anywhere.
        $this$module.indexPrimaryType(factory);
        new KoinDefinition<>($this$module, factory);
        // From here on, each block reuses companion and kind from the first block but makes its
        // own qualifier, list, definition and factory. Only the lambda and the class literal
        // change between blocks, so a new block must keep both in step.
        Function2 function1 = (Function2<Scope, ParametersHolder, ProfileViewModel>) (scope, parameters) -> createViewModel$lambda$1(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier1 = companion.getRootScopeQualifier();
        List list1 = CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition1 = new org.koin.core.definition.BeanDefinition<>(qualifier1, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, function1, kind, list1);
        org.koin.core.instance.FactoryInstanceFactory factory1 = new org.koin.core.instance.FactoryInstanceFactory<>(definition1);
        $this$module.indexPrimaryType(factory1);
        new KoinDefinition<>($this$module, factory1);
        Function2 function2 = (Function2<Scope, ParametersHolder, StreamViewModel>) (scope, parameters) -> createViewModel$lambda$2(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier2 = companion.getRootScopeQualifier();
        List list2 = CollectionsKt.emptyList();
        // StreamViewModel is registered the same way. Its lambda ignores the parameter holder, so
        // any parameters a caller passes are dropped.
        org.koin.core.definition.BeanDefinition definition2 = new org.koin.core.definition.BeanDefinition<>(qualifier2, Reflection.getOrCreateKotlinClass(StreamViewModel.class), null, function2, kind, list2);
        org.koin.core.instance.FactoryInstanceFactory factory2 = new org.koin.core.instance.FactoryInstanceFactory<>(definition2);
        $this$module.indexPrimaryType(factory2);
        new KoinDefinition<>($this$module, factory2);
        Function2 function3 = (Function2<Scope, ParametersHolder, DashboardViewModel>) (scope, parameters) -> createViewModel$lambda$3(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier3 = companion.getRootScopeQualifier();
        List list3 = CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition3 = new org.koin.core.definition.BeanDefinition<>(qualifier3, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null, function3, kind, list3);
        org.koin.core.instance.FactoryInstanceFactory factory3 = new org.koin.core.instance.FactoryInstanceFactory<>(definition3);
        $this$module.indexPrimaryType(factory3);
        new KoinDefinition<>($this$module, factory3);
        Function2 function4 = (Function2<Scope, ParametersHolder, ShowDetailsViewModel>) (scope, parameters) -> createViewModel$lambda$4(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier4 = companion.getRootScopeQualifier();
        List list4 = CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition4 = new org.koin.core.definition.BeanDefinition<>(qualifier4, Reflection.getOrCreateKotlinClass(ShowDetailsViewModel.class), null, function4, kind, list4);
        org.koin.core.instance.FactoryInstanceFactory factory4 = new org.koin.core.instance.FactoryInstanceFactory<>(definition4);
        $this$module.indexPrimaryType(factory4);
        new KoinDefinition<>($this$module, factory4);
        Function2 function5 = (Function2<Scope, ParametersHolder, ShowChannelDetailsViewModel>) (scope, parameters) -> createViewModel$lambda$5(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier5 = companion.getRootScopeQualifier();
        List list5 = CollectionsKt.emptyList();
        // The class literal here and the generic type of function5 must name the same class. The
        // definition is indexed by the literal, while the object actually built comes from
        // createViewModel$lambda$5.
        org.koin.core.definition.BeanDefinition definition5 = new org.koin.core.definition.BeanDefinition<>(qualifier5, Reflection.getOrCreateKotlinClass(ShowChannelDetailsViewModel.class), null, function5, kind, list5);
        org.koin.core.instance.FactoryInstanceFactory factory5 = new org.koin.core.instance.FactoryInstanceFactory<>(definition5);
        $this$module.indexPrimaryType(factory5);
        new KoinDefinition<>($this$module, factory5);
        Function2 function6 = (Function2<Scope, ParametersHolder, SettingsViewModel>) (scope, parameters) -> createViewModel$lambda$6(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier6 = companion.getRootScopeQualifier();
        List list6 = CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition6 = new org.koin.core.definition.BeanDefinition<>(qualifier6, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, function6, kind, list6);
        org.koin.core.instance.FactoryInstanceFactory factory6 = new org.koin.core.instance.FactoryInstanceFactory<>(definition6);
        $this$module.indexPrimaryType(factory6);
        new KoinDefinition<>($this$module, factory6);
        Function2 function7 = (Function2<Scope, ParametersHolder, CloudAccountViewModel>) (scope, parameters) -> createViewModel$lambda$7(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier7 = companion.getRootScopeQualifier();
        List list7 = CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition7 = new org.koin.core.definition.BeanDefinition<>(qualifier7, Reflection.getOrCreateKotlinClass(CloudAccountViewModel.class), null, function7, kind, list7);
        org.koin.core.instance.FactoryInstanceFactory factory7 = new org.koin.core.instance.FactoryInstanceFactory<>(definition7);
        $this$module.indexPrimaryType(factory7);
        new KoinDefinition<>($this$module, factory7);
        Function2 function8 = (Function2<Scope, ParametersHolder, LoginViewModel2>) (scope, parameters) -> createViewModel$lambda$8(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier8 = companion.getRootScopeQualifier();
        List list8 = CollectionsKt.emptyList();
        // LoginViewModel2 and LoginViewModel, in the next block, are separate classes with
        // separate keys, so registering both does not make one replace the other.
        org.koin.core.definition.BeanDefinition definition8 = new org.koin.core.definition.BeanDefinition<>(qualifier8, Reflection.getOrCreateKotlinClass(LoginViewModel2.class), null, function8, kind, list8);
        org.koin.core.instance.FactoryInstanceFactory factory8 = new org.koin.core.instance.FactoryInstanceFactory<>(definition8);
        $this$module.indexPrimaryType(factory8);
        new KoinDefinition<>($this$module, factory8);
        Function2 function9 = (Function2<Scope, ParametersHolder, LoginViewModel>) (scope, parameters) -> createViewModel$lambda$9(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier9 = companion.getRootScopeQualifier();
        List list9 = CollectionsKt.emptyList();
        // Registration here does not touch the Android application. createViewModel$lambda$9 asks
        // for it only when LoginViewModel is resolved, so an application missing from the
        // container surfaces at that resolution, not when this module is built or loaded.
        org.koin.core.definition.BeanDefinition definition9 = new org.koin.core.definition.BeanDefinition<>(qualifier9, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, function9, kind, list9);
        org.koin.core.instance.FactoryInstanceFactory factory9 = new org.koin.core.instance.FactoryInstanceFactory<>(definition9);
        $this$module.indexPrimaryType(factory9);
        new KoinDefinition<>($this$module, factory9);
        Function2 function10 = (Function2<Scope, ParametersHolder, LiveTvViewModel>) (scope, parameters) -> createViewModel$lambda$10(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier10 = companion.getRootScopeQualifier();
        List list10 = CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition10 = new org.koin.core.definition.BeanDefinition<>(qualifier10, Reflection.getOrCreateKotlinClass(LiveTvViewModel.class), null, function10, kind, list10);
        org.koin.core.instance.FactoryInstanceFactory factory10 = new org.koin.core.instance.FactoryInstanceFactory<>(definition10);
        $this$module.indexPrimaryType(factory10);
        new KoinDefinition<>($this$module, factory10);
        Function2 function11 = (Function2<Scope, ParametersHolder, MediaMLoginViewModel>) (scope, parameters) -> createViewModel$lambda$11(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier11 = companion.getRootScopeQualifier();
        List list11 = CollectionsKt.emptyList();
        // MediaMLoginViewModel gets the same root-scope factory treatment; like most blocks here,
        // it depends on nothing from the container.
        org.koin.core.definition.BeanDefinition definition11 = new org.koin.core.definition.BeanDefinition<>(qualifier11, Reflection.getOrCreateKotlinClass(MediaMLoginViewModel.class), null, function11, kind, list11);
        org.koin.core.instance.FactoryInstanceFactory factory11 = new org.koin.core.instance.FactoryInstanceFactory<>(definition11);
        $this$module.indexPrimaryType(factory11);
        new KoinDefinition<>($this$module, factory11);
        Function2 function12 = (Function2<Scope, ParametersHolder, QRLoginViewModel>) (scope, parameters) -> createViewModel$lambda$12(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier12 = companion.getRootScopeQualifier();
        List list12 = CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition12 = new org.koin.core.definition.BeanDefinition<>(qualifier12, Reflection.getOrCreateKotlinClass(QRLoginViewModel.class), null, function12, kind, list12);
        org.koin.core.instance.FactoryInstanceFactory factory12 = new org.koin.core.instance.FactoryInstanceFactory<>(definition12);
        $this$module.indexPrimaryType(factory12);
        new KoinDefinition<>($this$module, factory12);
        Function2 function13 = (Function2<Scope, ParametersHolder, PurpleLoginViewModel>) (scope, parameters) -> createViewModel$lambda$13(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier13 = companion.getRootScopeQualifier();
        List list13 = CollectionsKt.emptyList();
        // PurpleLoginViewModel's block is the thirteenth index. Its lambda,
        // createViewModel$lambda$13, is the method returning that type.
        org.koin.core.definition.BeanDefinition definition13 = new org.koin.core.definition.BeanDefinition<>(qualifier13, Reflection.getOrCreateKotlinClass(PurpleLoginViewModel.class), null, function13, kind, list13);
        org.koin.core.instance.FactoryInstanceFactory factory13 = new org.koin.core.instance.FactoryInstanceFactory<>(definition13);
        $this$module.indexPrimaryType(factory13);
        new KoinDefinition<>($this$module, factory13);
        Function2 function14 = (Function2<Scope, ParametersHolder, CloudDeviceViewModel>) (scope, parameters) -> createViewModel$lambda$14(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier14 = companion.getRootScopeQualifier();
        List list14 = CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition14 = new org.koin.core.definition.BeanDefinition<>(qualifier14, Reflection.getOrCreateKotlinClass(CloudDeviceViewModel.class), null, function14, kind, list14);
        org.koin.core.instance.FactoryInstanceFactory factory14 = new org.koin.core.instance.FactoryInstanceFactory<>(definition14);
        $this$module.indexPrimaryType(factory14);
        new KoinDefinition<>($this$module, factory14);
        Function2 function15 = (Function2<Scope, ParametersHolder, RecordingViewModel>) (scope, parameters) -> createViewModel$lambda$15(scope, parameters);
        org.koin.core.qualifier.StringQualifier qualifier15 = companion.getRootScopeQualifier();
        List list15 = CollectionsKt.emptyList();
        // This is the last definition. After indexPrimaryType on factory15 the module holds
        // sixteen factory entries, indexed 0 to 15, and no other kind of definition.
        org.koin.core.definition.BeanDefinition definition15 = new org.koin.core.definition.BeanDefinition<>(qualifier15, Reflection.getOrCreateKotlinClass(RecordingViewModel.class), null, function15, kind, list15);
        org.koin.core.instance.FactoryInstanceFactory factory15 = new org.koin.core.instance.FactoryInstanceFactory<>(definition15);
        $this$module.indexPrimaryType(factory15);
        new KoinDefinition<>($this$module, factory15);
        // Unit.INSTANCE is returned so this method fits the Function1<Module, Unit> lambda used to
        // build viewModelModule.
        return Unit.INSTANCE;
    }

    // Each lambda here has the shape Koin expects for a definition: it takes the scope doing the
    // resolving and the parameters passed to get, and returns a new instance. Koin reaches it
    // through function in createViewModelModule.
    public static final SessionViewModel createViewModel$lambda$0(Scope $this$viewModel, ParametersHolder it) {
        // Koin always supplies both arguments. These checks only fire on a direct call with null,
        // and they throw before any object is constructed.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new object is created on every call. Together with Kind.Factory, two resolutions of
        // SessionViewModel give two distinct instances.
        return new SessionViewModel();
    }

    // This is used by the block that builds function1; ProfileViewModel needs nothing from the
    // scope or the parameters.
    public static final ProfileViewModel createViewModel$lambda$1(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ProfileViewModel();
    }

    // This is paired with function2. StreamViewModel is built with no arguments, so nothing
    // resolved from Koin reaches it through this path.
    public static final StreamViewModel createViewModel$lambda$2(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new StreamViewModel();
    }

    // This is paired with function3 for DashboardViewModel. Both arguments are checked but
    // otherwise unused.
    public static final DashboardViewModel createViewModel$lambda$3(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DashboardViewModel();
    }

    // This is paired with function4 for ShowDetailsViewModel. Any parameters passed at resolution
    // are ignored, so callers cannot feed it data this way.
    public static final ShowDetailsViewModel createViewModel$lambda$4(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ShowDetailsViewModel();
    }

    // This is paired with function5 for ShowChannelDetailsViewModel, and it follows the same
    // no-argument pattern as the rest.
    public static final ShowChannelDetailsViewModel createViewModel$lambda$5(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ShowChannelDetailsViewModel();
    }

    // This is paired with function6 for SettingsViewModel. Each resolution constructs a new
    // settings view model.
    public static final SettingsViewModel createViewModel$lambda$6(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SettingsViewModel();
    }

    // This is paired with function7 for CloudAccountViewModel. It uses no container dependencies.
    public static final CloudAccountViewModel createViewModel$lambda$7(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CloudAccountViewModel();
    }

    // This is paired with function8, so it backs the LoginViewModel2 definition, not
    // LoginViewModel.
    public static final LoginViewModel2 createViewModel$lambda$8(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LoginViewModel2();
    }

    // This is paired with function9. Unlike the others, it reads from the scope, so it must run
    // inside a Koin context where an Android application was registered.
    public static final LoginViewModel createViewModel$lambda$9(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // LoginViewModel is the only view model here built with a constructor argument, the
        // application taken from ModuleExtKt.androidApplication on the creating scope.
        return new LoginViewModel(ModuleExtKt.androidApplication($this$viewModel));
    }

    // This is paired with function10 for LiveTvViewModel. It returns a new instance per call.
    public static final LiveTvViewModel createViewModel$lambda$10(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LiveTvViewModel();
    }

    // This is paired with function11 for MediaMLoginViewModel. The scope and parameters are
    // checked and then ignored.
    public static final MediaMLoginViewModel createViewModel$lambda$11(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MediaMLoginViewModel();
    }

    // This is paired with function12 for QRLoginViewModel, and it is built with no arguments.
    public static final QRLoginViewModel createViewModel$lambda$12(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new QRLoginViewModel();
    }

    // This is paired with function13 for PurpleLoginViewModel, and it is built with no arguments.
    public static final PurpleLoginViewModel createViewModel$lambda$13(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PurpleLoginViewModel();
    }

    // This is paired with function14 for CloudDeviceViewModel. Its creation does not depend on the
    // resolving scope.
    public static final CloudDeviceViewModel createViewModel$lambda$14(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CloudDeviceViewModel();
    }

    // This is paired with function15, the last block, for RecordingViewModel. A new view model
    // class would need a createViewModel$lambda$16 alongside a new block.
    public static final RecordingViewModel createViewModel$lambda$15(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new RecordingViewModel();
    }

    @NotNull
    public static final Module getViewModelModule() {
        // Returns the same Module object on every call. Calling this again does not rebuild the
        // definitions or run createViewModelModule a second time.
        return viewModelModule;
    }
}
