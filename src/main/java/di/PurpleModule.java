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
import app.data.PsRequestHandler;
import app.data.RecordingController;
import app.data.TokenRefresher;

import app.download.DownloadManager;

import app.epg.DatabaseGuard;
import app.epg.EpgLoader;
import app.epg.StreamRepository;

import base.Unit;

import collections.CollectionsKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import definition.DefinitionHolder;
import definition.DefinitionKind;
import definition.ModuleRegistrar;

import factory.FactoryRef;
import factory.SingleFactoryRef;

import kotlin.jvm.functions.Function1;

import module.ModuleBuilder;

import registry.Scopes;

import runtime.ClassReferences;
import runtime.Intrinsics;
import runtime.LambdaBase;

import session.SessionManager;

/**
 * Module body run against a ModuleBuilder. Each type is registered once under the root qualifier,
 * and singletons are also queued for eager creation when the builder asks for it.
 */
public final class PurpleModule extends LambdaBase implements Function1 {
    public static final PurpleModule instance = new PurpleModule();

    public PurpleModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ModuleBuilder moduleBuilder = (ModuleBuilder) obj;
        Intrinsics.checkParameterNotNull(moduleBuilder, "$this$module");

        // Every singleton follows the same three steps: register, add as eager instance if eager
        // start is on, then wrap in ModuleRegistrar. Keep all three when adding a type, or it is
        // left out of eager start.
        SingleFactoryRef userAgentFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(UserAgentProvider.class), null, ScopeModuleA.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        // Several singletons are registered before the types they resolve, such as ApiHolder
        // before PrimaryModel and PsApiHolder before SecondaryModel. Definitions resolve
        // dependencies when invoked, not while registering, so this order is not a construction
        // order.
        moduleBuilder.register(userAgentFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(userAgentFactory);
        }
        new ModuleRegistrar(moduleBuilder, userAgentFactory);
        // One PSDatabase for the root scope. DatabaseGuard, StreamRepository, EpgLoader,
        // PsRequestHandler and PUserDeviceService all receive this instance.
        SingleFactoryRef databaseFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(PSDatabase.class), null, DatabaseDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(databaseFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(databaseFactory);
        }
        new ModuleRegistrar(moduleBuilder, databaseFactory);
        // Shared by ClientModel, SecondaryModel and RecordingInterface, so all three services use
        // the same refresher.
        SingleFactoryRef tokenRefresherFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(TokenRefresher.class), null, EmptyStoreDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(tokenRefresherFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(tokenRefresherFactory);
        }
        new ModuleRegistrar(moduleBuilder, tokenRefresherFactory);
        // RecordingInterface is the only definition in this module that resolves SessionManager.
        SingleFactoryRef sessionManagerFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(SessionManager.class), null, SessionDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(sessionManagerFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(sessionManagerFactory);
        }
        new ModuleRegistrar(moduleBuilder, sessionManagerFactory);
        // Needs ConfigModel2, AppSession and PSDatabase, all singletons registered in this module.
        SingleFactoryRef requestHandlerFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(PsRequestHandler.class), null, SyncDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(requestHandlerFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(requestHandlerFactory);
        }
        new ModuleRegistrar(moduleBuilder, requestHandlerFactory);
        SingleFactoryRef deviceServiceFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(PUserDeviceService.class), null, AuthDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(deviceServiceFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(deviceServiceFactory);
        }
        new ModuleRegistrar(moduleBuilder, deviceServiceFactory);
        SingleFactoryRef playlistHandlerFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(PlaylistRequestHandler.class), null, ScopeModuleD.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(playlistHandlerFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(playlistHandlerFactory);
        }
        new ModuleRegistrar(moduleBuilder, playlistHandlerFactory);
        // Wraps the SecondaryModel singleton registered further down.
        SingleFactoryRef psApiHolderFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(PsApiHolder.class), null, LocalStoreDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(psApiHolderFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(psApiHolderFactory);
        }
        new ModuleRegistrar(moduleBuilder, psApiHolderFactory);
        // Wraps the RecordingInterface singleton, so its first resolve also builds SessionManager.
        SingleFactoryRef recordingControllerFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(RecordingController.class), null, PrefsDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(recordingControllerFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(recordingControllerFactory);
        }
        new ModuleRegistrar(moduleBuilder, recordingControllerFactory);
        // Wraps the PrimaryModel singleton registered further down.
        SingleFactoryRef apiHolderFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(ApiHolder.class), null, ProxyDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(apiHolderFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(apiHolderFactory);
        }
        new ModuleRegistrar(moduleBuilder, apiHolderFactory);
        SingleFactoryRef appSessionFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(AppSession.class), null, TokenStoreDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(appSessionFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(appSessionFactory);
        }
        new ModuleRegistrar(moduleBuilder, appSessionFactory);
        SingleFactoryRef appInfoFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(AppInfo.class), null, ScopeModuleB.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(appInfoFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(appInfoFactory);
        }
        new ModuleRegistrar(moduleBuilder, appInfoFactory);
        // Factory kind with no eager branch. DatabaseGuard, StreamRepository and EpgLoader are
        // built fresh on every resolve, and only when something asks for them.
        FactoryRef databaseGuardFactory = new FactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(DatabaseGuard.class), null, DaoDefinition.instance, DefinitionKind.Factory, CollectionsKt.emptyList()));
        moduleBuilder.register(databaseGuardFactory);
        new ModuleRegistrar(moduleBuilder, databaseGuardFactory);
        FactoryRef streamRepositoryFactory = new FactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(StreamRepository.class), null, RepositoryDefinition.instance, DefinitionKind.Factory, CollectionsKt.emptyList()));
        moduleBuilder.register(streamRepositoryFactory);
        new ModuleRegistrar(moduleBuilder, streamRepositoryFactory);
        FactoryRef epgLoaderFactory = new FactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(EpgLoader.class), null, RequestDefinition.instance, DefinitionKind.Factory, CollectionsKt.emptyList()));
        moduleBuilder.register(epgLoaderFactory);
        new ModuleRegistrar(moduleBuilder, epgLoaderFactory);
        // The only service built without TokenRefresher; PsRequestHandler is its only consumer
        // here.
        SingleFactoryRef configModelFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(ConfigModel2.class), null, ConfigDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(configModelFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(configModelFactory);
        }
        new ModuleRegistrar(moduleBuilder, configModelFactory);
        // PUserDeviceService is the only definition here that resolves ClientModel.
        SingleFactoryRef clientModelFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(ClientModel.class), null, ClientDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(clientModelFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(clientModelFactory);
        }
        new ModuleRegistrar(moduleBuilder, clientModelFactory);
        SingleFactoryRef primaryModelFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(PrimaryModel.class), null, ScopeModuleC.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(primaryModelFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(primaryModelFactory);
        }
        new ModuleRegistrar(moduleBuilder, primaryModelFactory);
        SingleFactoryRef secondaryModelFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(SecondaryModel.class), null, ApiDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(secondaryModelFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(secondaryModelFactory);
        }
        new ModuleRegistrar(moduleBuilder, secondaryModelFactory);
        SingleFactoryRef recordingInterfaceFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(RecordingInterface.class), null, ServiceDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(recordingInterfaceFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(recordingInterfaceFactory);
        }
        new ModuleRegistrar(moduleBuilder, recordingInterfaceFactory);
        // ContainerAccessor resolves this same DownloadManager from the root scope.
        SingleFactoryRef downloadManagerFactory = new SingleFactoryRef(new DefinitionHolder(Scopes.Companion.rootQualifier(), ClassReferences.classOf(DownloadManager.class), null, ContextDefinition.instance, DefinitionKind.Singleton, CollectionsKt.emptyList()));
        moduleBuilder.register(downloadManagerFactory);
        if (moduleBuilder.isEagerStart()) {
            moduleBuilder.addEagerInstance(downloadManagerFactory);
        }
        new ModuleRegistrar(moduleBuilder, downloadManagerFactory);
        // Function1 requires a return value, and the module body has no result of its own.
        return Unit.instance;
    }
}
