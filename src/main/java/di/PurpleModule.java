/*
 * Koin module body that records every root-scope definition of this package: eighteen singletons
 * through SingleInstanceFactory and three factories through FactoryInstanceFactory, each keyed by
 * its class with no qualifier. The bodies are all seventeen Function2 definition classes of this
 * package plus ScopeModuleA to ScopeModuleD. Each body looks up its dependencies from the scope
 * when it is resolved, so the order of registration here does not decide the order of
 * construction. Running invoke only records definitions and, when eager start is on, queues the
 * singletons; it creates no instance itself.
 */
package di;

import app.api.ClientModel;
import app.api.ConfigModel2;
import app.api.PrimaryModel;
import app.api.RecordingInterface;
import app.api.SecondaryModel;

import app.config.AppInfo;
import app.config.AppSession;

import app.data.ApiHolder;
import app.data.PUserDeviceService;
import app.data.PlaylistRequestHandler;
import app.data.PsApiHolder;
import app.data.SdkRepository;
import app.data.RecordingController;
import app.data.TokenRefresher;

import app.download.DownloadManager;

import app.epg.DatabaseGuard;
import app.epg.EpgManager;
import app.epg.StreamRepository;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

import org.koin.core.registry.ScopeRegistry;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvobex.purplesdk.sdkcore.SessionManager;

/**
 * Module body run against a Module. Each type is registered once under the root qualifier,
 * and singletons are also queued for eager creation when the builder asks for it.
 */
public final class PurpleModule extends Lambda implements Function1 {
    /**
     * Holds no state, so this one object can fill any number of Module instances.
     */
    public static final PurpleModule instance = new PurpleModule();

    /**
     * Arity 1: the single argument is the Module being filled.
     */
    public PurpleModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast is unchecked; anything other than a Module throws ClassCastException before a
        // single definition is recorded.
        Module moduleBuilder = (Module) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");

        // Every singleton follows the same three steps: register, add as eager instance if eager
        // start is on, then wrap in KoinDefinition. Keep all three when adding a type, or it is
        // left out of eager start.
        SingleInstanceFactory userAgentFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, ScopeModuleA.instance, Kind.Singleton, CollectionsKt.emptyList()));
        // indexPrimaryType files the factory under its class, null qualifier and root scope, which
        // is exactly the key the null-qualifier get calls in the definition bodies look up;
        // registering the same key twice falls under Koin's override rule.
        moduleBuilder.indexPrimaryType(userAgentFactory);
        // The flag is read while this body runs, so setting it on the module afterwards does not
        // queue these definitions.
        if (moduleBuilder.get_createdAtStart()) {
            // Queued singletons are built when Koin creates eager instances at start, so a failing
            // body, such as the Room build in DatabaseDefinition, surfaces then instead of on
            // first use.
            moduleBuilder.prepareForCreationAtStart(userAgentFactory);
        }
        // The wrapper is not kept; in the DSL it only serves chaining such as bind. The empty
        // secondary-type lists mean each object is found only by its exact registered class.
        new KoinDefinition(moduleBuilder, userAgentFactory);
        // One PSDatabase for the root scope. DatabaseGuard, StreamRepository, EpgManager,
        // SdkRepository and PUserDeviceService all receive this instance.
        SingleInstanceFactory databaseFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PSDatabase.class), null, DatabaseDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        // PSDatabase comes from DatabaseDefinition; as a singleton, the Room builder runs once per
        // root scope.
        moduleBuilder.indexPrimaryType(databaseFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(databaseFactory);
        }
        new KoinDefinition(moduleBuilder, databaseFactory);
        // TokenRefresher is shared by the services from ApiDefinition, ClientDefinition and
        // ServiceDefinition; registering it as a factory would give each service its own
        // refresher.
        SingleInstanceFactory tokenRefresherFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, EmptyStoreDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(tokenRefresherFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(tokenRefresherFactory);
        }
        new KoinDefinition(moduleBuilder, tokenRefresherFactory);
        // ServiceDefinition resolves this SessionManager when it builds RecordingInterface.
        SingleInstanceFactory sessionManagerFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionManager.class), null, SessionDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(sessionManagerFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(sessionManagerFactory);
        }
        new KoinDefinition(moduleBuilder, sessionManagerFactory);
        // Registers SdkRepository, which SyncDefinition builds from ConfigModel2, AppSession and
        // PSDatabase; all three must stay registered here or its first resolve throws.
        SingleInstanceFactory requestHandlerFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SdkRepository.class), null, SyncDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(requestHandlerFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(requestHandlerFactory);
        }
        new KoinDefinition(moduleBuilder, requestHandlerFactory);
        // PUserDeviceService needs ClientModel and PSDatabase, both recorded in this body; lookup
        // happens at resolve time, so ClientModel being registered further down is harmless.
        SingleInstanceFactory deviceServiceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PUserDeviceService.class), null, AuthDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(deviceServiceFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(deviceServiceFactory);
        }
        new KoinDefinition(moduleBuilder, deviceServiceFactory);
        // PlaylistRequestHandler's body is ScopeModuleD.
        SingleInstanceFactory playlistHandlerFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaylistRequestHandler.class), null, ScopeModuleD.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(playlistHandlerFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(playlistHandlerFactory);
        }
        new KoinDefinition(moduleBuilder, playlistHandlerFactory);
        // PsApiHolder wraps the SecondaryModel singleton through LocalStoreDefinition.
        SingleInstanceFactory psApiHolderFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PsApiHolder.class), null, LocalStoreDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(psApiHolderFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(psApiHolderFactory);
        }
        new KoinDefinition(moduleBuilder, psApiHolderFactory);
        // RecordingController, built by PrefsDefinition, wraps RecordingInterface, which is
        // registered near the end; lookup by type at resolve time makes that order harmless.
        SingleInstanceFactory recordingControllerFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RecordingController.class), null, PrefsDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(recordingControllerFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(recordingControllerFactory);
        }
        new KoinDefinition(moduleBuilder, recordingControllerFactory);
        // ApiHolder wraps the PrimaryModel singleton through ProxyDefinition.
        SingleInstanceFactory apiHolderFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApiHolder.class), null, ProxyDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(apiHolderFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(apiHolderFactory);
        }
        new KoinDefinition(moduleBuilder, apiHolderFactory);
        // AppSession, built by TokenStoreDefinition, is one object handed to SdkRepository and to
        // every StreamRepository and EpgManager the factories create.
        SingleInstanceFactory appSessionFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppSession.class), null, TokenStoreDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(appSessionFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(appSessionFactory);
        }
        new KoinDefinition(moduleBuilder, appSessionFactory);
        // AppInfo's body is ScopeModuleB.
        SingleInstanceFactory appInfoFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppInfo.class), null, ScopeModuleB.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(appInfoFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(appInfoFactory);
        }
        new KoinDefinition(moduleBuilder, appInfoFactory);
        // Factory kind with no eager branch. DatabaseGuard, StreamRepository and EpgManager are
        // built fresh on every resolve, and only when something asks for them.
        FactoryInstanceFactory databaseGuardFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DatabaseGuard.class), null, DaoDefinition.instance, Kind.Factory, CollectionsKt.emptyList()));
        // Factories are indexed the same way but never queued for eager start, and every get runs
        // the body again: two StreamRepository lookups give two repositories and two DatabaseGuard
        // objects, all over the one PSDatabase.
        moduleBuilder.indexPrimaryType(databaseGuardFactory);
        new KoinDefinition(moduleBuilder, databaseGuardFactory);
        // StreamRepository's body resolves DatabaseGuard, itself a factory, so each repository
        // gets a fresh guard.
        FactoryInstanceFactory streamRepositoryFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StreamRepository.class), null, RepositoryDefinition.instance, Kind.Factory, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(streamRepositoryFactory);
        new KoinDefinition(moduleBuilder, streamRepositoryFactory);
        // EpgManager comes from RequestDefinition, which passes it the PSDatabase and AppSession
        // singletons.
        FactoryInstanceFactory epgLoaderFactory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EpgManager.class), null, RequestDefinition.instance, Kind.Factory, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(epgLoaderFactory);
        new KoinDefinition(moduleBuilder, epgLoaderFactory);
        // The only service built without TokenRefresher; SdkRepository is its only consumer
        // here.
        SingleInstanceFactory configModelFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConfigModel2.class), null, ConfigDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(configModelFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(configModelFactory);
        }
        new KoinDefinition(moduleBuilder, configModelFactory);
        // ClientModel comes from LegacyServiceFactory through ClientDefinition; PUserDeviceService
        // consumes it.
        SingleInstanceFactory clientModelFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ClientModel.class), null, ClientDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(clientModelFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(clientModelFactory);
        }
        new KoinDefinition(moduleBuilder, clientModelFactory);
        // PrimaryModel's body is ScopeModuleC; ApiHolder consumes it.
        SingleInstanceFactory primaryModelFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PrimaryModel.class), null, ScopeModuleC.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(primaryModelFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(primaryModelFactory);
        }
        new KoinDefinition(moduleBuilder, primaryModelFactory);
        // SecondaryModel comes from RefreshingServiceFactory through ApiDefinition; PsApiHolder
        // consumes it.
        SingleInstanceFactory secondaryModelFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SecondaryModel.class), null, ApiDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(secondaryModelFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(secondaryModelFactory);
        }
        new KoinDefinition(moduleBuilder, secondaryModelFactory);
        // RecordingInterface needs UserAgentProvider, SessionManager and TokenRefresher, all
        // singletons recorded in this body.
        SingleInstanceFactory recordingInterfaceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RecordingInterface.class), null, ServiceDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(recordingInterfaceFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(recordingInterfaceFactory);
        }
        new KoinDefinition(moduleBuilder, recordingInterfaceFactory);
        // DownloadManager needs an Android Context from outside this module; ContainerAccessor
        // reads this same instance through the global context.
        SingleInstanceFactory downloadManagerFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DownloadManager.class), null, ContextDefinition.instance, Kind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.indexPrimaryType(downloadManagerFactory);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(downloadManagerFactory);
        }
        new KoinDefinition(moduleBuilder, downloadManagerFactory);
        // The Kotlin module DSL expects a Unit-returning receiver lambda; the real work is the
        // changes made to moduleBuilder above.
        return Unit.INSTANCE;
    }
}
