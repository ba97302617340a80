/*
 * Runs one SDK fetch per execute call. FetchRequestBuilder collects the request kind, stream type
 * and ids or search text, and copies them into a fresh PsConfigurations. init then fills in login
 * type, URLs and credentials from the current AppSession connection and chooses a branch by
 * request type. Each branch calls SdkRepository with one of the SdkCallback classes, launches a
 * helper that returns a Job, or starts an EpgLoadJob, and results come back asynchronously to the
 * listener fields set through the builder. The repositories and AppSession are resolved lazily,
 * and the EpgManager is fetched on the first EPG load and kept so cancelPendingOperations can
 * reach it.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.StreamImportRefresh;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel;
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo;
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo;
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel;
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel;
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.dorvobex.purplesdk.sdkrequest.PSRequestType;
import com.dorvobex.purplesdk.sdkrequest.builders.PSFetchDataRequestBuilder;

import app.config.AppSession;
import app.config.PsConfigurations;
import app.config.ServerUrls;

import app.data.OneStreamCredentialLambda;
import app.data.ActorSearchInvoker;
import app.data.StreamDataDispatcher;
import app.data.DnsInfoModel;
import app.data.LoginRequestLambda;
import app.data.OmdbStreamLauncher;
import app.data.SdkRepository;
import app.data.CredentialLoginHandler;
import app.data.TmdbRequestInvoker;
import app.data.TmdbStreamHandler;

import app.api.endpoints.LoginUseCase;

import app.epg.EpgCallback;
import app.epg.EpgLoadJob;
import app.epg.EpgManager;
import app.epg.StreamRepository;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

@SourceDebugExtension(
    {"SMAP\nPSFetchDataRequest.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PSFetchDataRequest.kt\ncom/purple/purplesdk/sdkrequest/requests/PSFetchDataRequest\n+ 2 KoinComponent.kt\norg/koin/core/component/KoinComponentKt\n+ 3 Scope.kt\norg/koin/core/scope/Scope\n+ 4 Koin.kt\norg/koin/core/Koin\n*L\n1#1,644:1\n41#2,6:645\n47#2:652\n133#3:651\n103#4:653\n*S KotlinDebug\n*F\n+ 1 PSFetchDataRequest.kt\ncom/purple/purplesdk/sdkrequest/requests/PSFetchDataRequest\n*L\n144#1:645,6\n144#1:652\n144#1:651\n144#1:653\n*E\n"}
)
public final class PSFetchDataRequest implements KoinComponent {
   private final String TAG = "PSFetchDataRequest";
   // Each Lazy is resolved on first access by a provider holding this request, and the getters
   // then return the same instance for the request's lifetime.
   @NotNull
   private final Lazy psApiRepository$delegate = LazyKt.lazy(new FetchDataRepositoryProvider(this));
   @NotNull
   private final Lazy psAuthData$delegate = LazyKt.lazy(new PsAuthDataProvider(this));
   @NotNull
   private final Lazy psData$delegate = LazyKt.lazy(new FetchProfileProvider(this));
   // Null until the first EPG fetch; cancelPendingOperations skips it while it is null.
   private EpgManager epg;
   // The listener fields are read by callbacks when replies arrive, not when execute runs, so
   // replacing a listener affects requests still in flight.
   @Nullable
   private Function1<? super Integer, Unit> hSuccessListener;
   @Nullable
   private Function1<? super PSError, Unit> hErrorListener;
   @Nullable
   private Function1<? super ArrayList<VodModel>, Unit> hActorsVodListener;
   @Nullable
   private Function1<? super ArrayList<SeriesModel>, Unit> hActorsSeriesListener;
   @Nullable
   Function1<? super TmdbModel, Unit> hTmdbListener;
   @Nullable
   Function1<? super SearchTmdbModel, Unit> hTmdbSearchListener;
   @Nullable
   Function1<? super SearchOMDBModel, Unit> hOmdbSearchListener;
   @Nullable
   Function1<? super SearchActorTmdbModel, Unit> hTmdbActorSearchListener;
   // Set only through onDescriptionResponse, which wraps the caller's function so it runs on the
   // main thread.
   @Nullable
   Function1<? super MediaInfoModel, Unit> hDescriptionListener;
   @Nullable
   Function1<? super List<? extends Pair<String, ? extends ArrayList<CatchupShowModel>>>, Unit> hCatchupListener;

   // Repository used for network calls. Its scope is the one cancelPendingOperations clears, and
   // VOD imports run there.
   final SdkRepository getPsApiRepository() {
      return (SdkRepository)this.psApiRepository$delegate.getValue();
   }

   // StreamRepository whose scope runs catch-up parsing, release-year updates, LIVE and SERIES
   // imports and refresh jobs.
   final StreamRepository getPsAuthData() {
      return (StreamRepository)this.psAuthData$delegate.getValue();
   }

   // Session whose connection init reads again on every execute.
   private final AppSession getPsData() {
      return (AppSession)this.psData$delegate.getValue();
   }

   private final void init(PsConfigurations psConfig) {
      // The login type is written into the config inside the condition, so every branch below sees
      // the session's current login type.
      if ((psConfig.psLoginType = this.getPsData().connection.getLoginType()) == PSLoginType.CODELOGIN) {
         // Code-login sessions carry their server list as JSON, and the URL is picked per stream
         // type from it instead of from ServerUrls; catch-up comes from the live TV server, as its
         // playback does.
         ServerInfo serverInfo = new Gson().fromJson(this.getPsData().connection.getCodeLoginData(), ModelServerInfo.class)
               .getServerInfo();
         // CATCHUP is asked for as LIVE because CATCHUP has no entry in the stream-type table and
         // would otherwise get "".
         psConfig.baseUrl = this.getCodeLoginConfiguration(psConfig.psStreamType == PSStreamType.CATCHUP ? PSStreamType.LIVE : psConfig.psStreamType, serverInfo);
      } else {
         ConnectionInfoModel connectionInfo = this.getPsData().connection;
         PSStreamType psStreamType = psConfig.psStreamType;
         // A request without a stream type, such as an actor search, asks ServerUrls for the
         // DEFAULT url.
         psConfig.baseUrl = ServerUrls.baseUrl(connectionInfo, psStreamType == null ? PSStreamType.DEFAULT : psStreamType);
      }
      // Credentials and playlist data are copied from the session on each call, so a changed
      // connection takes effect on the next execute.
      psConfig.username = this.getPsData().connection.getUsername();
      psConfig.password = this.getPsData().connection.getPassword();
      psConfig.playlistName = this.getPsData().connection.getPlaylistName();
      psConfig.token = this.getPsData().connection.getCodeModeToken();
      psConfig.playlistType = this.getPsData().connection.getPlaylistType();
      // A separate EPG server url is only used when it is set and differs from the domain url
      String epgServerUrl = ServerUrls.baseUrl(this.getPsData().connection, PSStreamType.EPG);
      psConfig.epgUrl = epgServerUrl != null && !StringsKt.isBlank(epgServerUrl)
            && !Intrinsics.areEqual(epgServerUrl, this.getPsData().connection.getDomainUrl())
            ? ServerUrls.applySchemeOf(this.getPsData().connection.getEpgUrl(), epgServerUrl)
            : this.getPsData().connection.getEpgUrl();
      PSRequestType psRequestType = psConfig.psRequestType;
      int streamIndex = -1;
      // A null request type gives -1 and the default branch, so calling execute before any
      // request-kind builder call sends nothing and calls no listener.
      int requestIndex = psRequestType == null ? -1 : WhenMappings.$EnumSwitchMapping$1[psRequestType.ordinal()];
      // Value the guard expressions below produce when a required field is null; the null checks
      // that follow treat it as failure.
      Object noResult = null;
      switch (requestIndex) {
         case 1: {
            PSStreamType psStreamType = psConfig.psStreamType;
            if (psStreamType != null) {
               // For a null stream type, streamIndex stays -1 and the request takes the playlist
               // path below.
               streamIndex = WhenMappings.$EnumSwitchMapping$0[psStreamType.ordinal()];
            }
            // Index 5 is EPG, handled after this block; index 6 is M3U, handled at the else of the
            // next check.
            if (streamIndex != 5) {
               if (streamIndex != 6) {
                  PSPlaylistType playlistType = psConfig.playlistType;
                  // Playlists other than XSTREAM and ONESTREAM send baseUrl through sendDelete,
                  // and the reply comes back as an InputStream to StreamInputCallback. The two
                  // listed types go through login and category handling instead.
                  if (playlistType != PSPlaylistType.XSTREAM && playlistType != PSPlaylistType.ONESTREAM) {
                     String baseUrl = psConfig.baseUrl;
                     if (baseUrl != null) {
                        this.getPsApiRepository().sendDelete(new StreamInputCallback(psConfig, this), baseUrl);
                        return;
                     }
                     // A null baseUrl is reported straight to the error listener with code 6. With
                     // no listener set, the request ends without any report.
                     Function1<? super PSError, Unit> hErrorListener = this.hErrorListener;
                     if (hErrorListener != null) {
                        hErrorListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), 6));
                        return;
                     }
                     break;
                  }
                  // The Ref is shared between CategoryListCallback and what that callback builds,
                  // so categories stored later are visible through it.
                  Ref.ObjectRef<ArrayList<CategoryModel>> categoryList = new Ref.ObjectRef<>();
                  categoryList.element = new ArrayList<>();
                  SdkRepository psApiRepository = this.getPsApiRepository();
                  CategoryListCallback callback = new CategoryListCallback(psConfig, this, categoryList);
                  PSLoginType psLoginType = psConfig.psLoginType;
                  String baseUrl = psConfig.baseUrl;
                  PSStreamType streamType = psConfig.psStreamType;
                  String username = psConfig.username;
                  String password = psConfig.password;
                  // CredentialLoginHandler is invoked only when the guard below finds all five
                  // values present.
                  CredentialLoginHandler function = new CredentialLoginHandler(callback, psApiRepository, psConfig);
                  // For example, a session with no password makes the expression null, so
                  // callback.onSdkError runs: the error listener gets code 1 and a
                  // StreamRefreshJob still starts for the stream type.
                  if ((Unit) (psLoginType != null && baseUrl != null && streamType != null && username != null && password != null
                        ? function.invoke(psLoginType, baseUrl, streamType, username, password) : noResult) == null) {
                     callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
                     return;
                  }
                  break;
               }
               // M3U imports the reply stream with StreamImportRefresh whatever the playlist type,
               // with FetchDataCompleteNotifier as the completion callback.
               String baseUrl = psConfig.baseUrl;
               if (baseUrl != null) {
                  this.getPsApiRepository().sendDelete(new SdkCallback() {
                     @Override
                     public void onSdkCategory(@NotNull ArrayList<CategoryModel> categories) {
                     }

                     @Override
                     public void onSdkError(@NotNull Throwable error) {
                        // Failures on the M3U path are reported with code 1, as in the named
                        // callback classes.
                        Function1<PSError, Unit> hErrorListener = PSFetchDataRequest.this.getHErrorListener();
                        if (hErrorListener != null) {
                           ErrorDispatcher.dispatch(error, 1, hErrorListener);
                        }
                     }

                     // Text replies are ignored on this path; only a stream reply or an error
                     // leads to any action.
                     @Override
                     public void onSdkResponse(@Nullable Object response) {
                     }

                     @Override
                     public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
                        StreamRepository psAuthData = PSFetchDataRequest.this.getPsAuthData();
                        FetchDataCompleteNotifier onCompletion = new FetchDataCompleteNotifier(PSFetchDataRequest.this);
                        // The stream is handed to a coroutine in the StreamRepository scope and
                        // may be read after this callback has returned.
                        BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                              (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new StreamImportRefresh(psAuthData, inputStream, onCompletion).run(continuation));
                     }

                     @Override
                     public void onSdkResponseWithDns(@Nullable Object response, @NotNull DnsInfoModel dnsInfoModel) {
                     }

                     @Override
                     public void onSdkToken(@NotNull String sdToken) {
                     }

                     @Override
                     public void onSdkVpnResponse(@NotNull VpnModel vpnModel) {
                     }
                  }, baseUrl);
                  return;
               }
               // An M3U fetch without baseUrl is reported with code 6.
               Function1<? super PSError, Unit> hErrorListener = this.hErrorListener;
               if (hErrorListener != null) {
                  hErrorListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), 6));
               }
               break;
            }
            // This class is a KoinComponent but not a KoinScopeComponent, so the EpgManager comes
            // from the root scope. Keeping it in the field lets cancelPendingOperations cancel its
            // work.
            if (this.epg == null) {
               this.epg = (EpgManager) ((Object) this instanceof KoinScopeComponent
                     ? ((KoinScopeComponent) (Object) this).getScope().get(Reflection.getOrCreateKotlinClass(EpgManager.class), null, null)
                     : this.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(EpgManager.class), null, null));
            }
            // Local copy, so the coroutine below uses this manager even if the field is replaced
            // later.
            EpgManager epg = this.epg;
            EpgCallback listener = new EpgCallback() {
               @Override
               public void onComplete(int status) {
                  // Status 3 goes to the success listener unchanged, and any other status is
                  // passed as the error code. With status 3 and no success listener, nothing is
                  // reported.
                  if (status == 3) {
                     Function1<Integer, Unit> hSuccessListener = PSFetchDataRequest.this.getHSuccessListener();
                     if (hSuccessListener != null) {
                        hSuccessListener.invoke(3);
                        return;
                     }
                  } else {
                     Function1<PSError, Unit> hErrorListener = PSFetchDataRequest.this.getHErrorListener();
                     if (hErrorListener != null) {
                        ErrorDispatcher.dispatch(null, status, hErrorListener);
                     }
                  }
               }
            };
            // The load runs in the EpgManager's own scope rather than in either repository scope.
            BuildersKt.launch(epg.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new EpgLoadJob(epg, listener).run(continuation));
            return;
         }
         case 2: {
            // CATCHUP details go through StreamDataDispatcher with DetailCallback; every other
            // stream type uses LoginRequestLambda with CatchupDetailCallback. Both paths need
            // streamId.
            if (psConfig.psStreamType == PSStreamType.CATCHUP) {
               SdkRepository psApiRepository = this.getPsApiRepository();
               DetailCallback callback = new DetailCallback(psConfig, this);
               PSLoginType psLoginType = psConfig.psLoginType;
               String baseUrl = psConfig.baseUrl;
               PSStreamType streamType = psConfig.psStreamType;
               String username = psConfig.username;
               String password = psConfig.password;
               String streamId = psConfig.streamId;
               StreamDataDispatcher function = new StreamDataDispatcher(psApiRepository, callback);
               // A detail request also needs streamId. Without one, DetailCallback.onSdkError
               // reports code 1 and StreamDataDispatcher is never called.
               if ((Unit) (psLoginType != null && baseUrl != null && streamType != null && username != null && password != null && streamId != null
                     ? function.invoke(psLoginType, baseUrl, streamType, username, password, streamId) : noResult) == null) {
                  callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
                  return;
               }
               break;
            }
            SdkRepository psApiRepository = this.getPsApiRepository();
            CatchupDetailCallback callback = new CatchupDetailCallback(psConfig, this);
            PSLoginType psLoginType = psConfig.psLoginType;
            String baseUrl = psConfig.baseUrl;
            PSStreamType streamType = psConfig.psStreamType;
            String username = psConfig.username;
            String password = psConfig.password;
            String streamId = psConfig.streamId;
            LoginRequestLambda function = new LoginRequestLambda(callback, psApiRepository, psConfig);
            // The same six-value check for every non-CATCHUP stream type; a failure goes through
            // CatchupDetailCallback.onSdkError.
            if ((Unit) (psLoginType != null && baseUrl != null && streamType != null && username != null && password != null && streamId != null
                  ? function.invoke(psLoginType, baseUrl, streamType, username, password, streamId) : noResult) == null) {
               callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
               return;
            }
            break;
         }
         // TMDB info needs tmdbApiKey, tmdbId and the stream type; the tmdbTitle set by getTmdb is
         // not passed on here.
         case 3: {
            SdkRepository psApiRepository = this.getPsApiRepository();
            TmdbResultForwarder onResponse = new TmdbResultForwarder(this);
            FetchDataErrorHandler2 onError = new FetchDataErrorHandler2(this);
            // These helpers return the started Job. A null Job goes straight to the error handler
            // rather than to a callback's onSdkError.
            if ((Job) LoginUseCase.safeLet3(psConfig.tmdbApiKey, psConfig.tmdbId, psConfig.psStreamType,
                  new TmdbStreamHandler(psApiRepository, onResponse, onError)) == null) {
               onError.invoke(new IllegalStateException("Do not forget to pass required credential"));
               Unit unit = Unit.INSTANCE;
               return;
            }
            break;
         }
         // searchTmdb stores its search text in hTmdbTitle, so this branch reads tmdbTitle rather
         // than tmdbSearchWord.
         case 4: {
            SdkRepository psApiRepository = this.getPsApiRepository();
            TmdbSearchResultHandler onResponse = new TmdbSearchResultHandler(this);
            FetchErrorForwarder onError = new FetchErrorForwarder(this);
            if ((Job) LoginUseCase.safeLet3(psConfig.tmdbApiKey, psConfig.tmdbTitle, psConfig.psStreamType,
                  new TmdbRequestInvoker(psApiRepository, onError, onResponse)) == null) {
               onError.invoke(new IllegalStateException("Do not forget to pass required credential"));
               Unit unit = Unit.INSTANCE;
               return;
            }
            break;
         }
         // Actor search needs only the key and tmdbSearchWord. tmdbActorSearch sets no stream
         // type, so init chose the DEFAULT base url for it.
         case 5: {
            SdkRepository psApiRepository = this.getPsApiRepository();
            ActorSearchHandler onResponse = new ActorSearchHandler(this);
            FetchErrorHandler onError = new FetchErrorHandler(this);
            if ((Job) LoginUseCase.safeLet2(psConfig.tmdbApiKey, psConfig.tmdbSearchWord,
                  new ActorSearchInvoker(psApiRepository, onError, onResponse)) == null) {
               onError.invoke(new IllegalStateException("Do not forget to pass required credential"));
               Unit unit = Unit.INSTANCE;
               return;
            }
            break;
         }
         // The actor name travels in tmdbSearchWord. OneStreamCredentialLambda also receives
         // psConfig, which carries the page and perPage given to getActorsMovieOrSeries.
         case 6: {
            SdkRepository psApiRepository = this.getPsApiRepository();
            OneStreamCallback callback = new OneStreamCallback(psConfig, this);
            if ((Unit) LoginUseCase.safeLet4(psConfig.psLoginType, psConfig.baseUrl, psConfig.psStreamType, psConfig.tmdbSearchWord,
                  new OneStreamCredentialLambda(callback, psApiRepository, psConfig)) == null) {
               callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
               return;
            }
            break;
         }
         // OMDB search checks only omdbApiKey and the stream type; the four titles may be null and
         // travel in psConfig.
         case 7: {
            SdkRepository psApiRepository = this.getPsApiRepository();
            OmdbSearchResultHandler onResponse = new OmdbSearchResultHandler(this);
            FetchFailureHandler onError = new FetchFailureHandler(this);
            if ((Job) LoginUseCase.safeLet2(psConfig.omdbApiKey, psConfig.psStreamType,
                  new OmdbStreamLauncher(psApiRepository, psConfig, onResponse, onError)) == null) {
               onError.invoke(new IllegalStateException("Do not forget to pass required credential"));
               Unit unit = Unit.INSTANCE;
               return;
            }
            break;
         }
         // Request types without a table entry map to 0 and land here, as does -1.
         default:
            break;
      }
   }

   // Picks the code-login URL for a stream type: the server's url when its type is XSTREAM,
   // otherwise its m3url. Returns an empty string, not null, for a null type or for one with no
   // server entry, such as EPG (init asks for CATCHUP as LIVE).
   private final String getCodeLoginConfiguration(PSStreamType psStreamType, ServerInfo serverInfo) {
      // A code-login request built without a stream type, such as an actor search, therefore gets
      // "" as its base url.
      if (psStreamType == null) {
         return "";
      } else {
         // Uses the same stream-type table as init. EPG (5), M3U (6) and unmapped types (0) all
         // reach the default.
         switch (WhenMappings.$EnumSwitchMapping$0[psStreamType.ordinal()]) {
            case 1:
               if (this.isXstreamCodeLogin(serverInfo.getLivetv().getType())) {
                  return serverInfo.getLivetv().getUrl();
               }

               // Any type other than a case-insensitive XSTREAM, null included, selects the m3url.
               return serverInfo.getLivetv().getM3url();
            case 2:
               if (this.isXstreamCodeLogin(serverInfo.getMovie().getType())) {
                  return serverInfo.getMovie().getUrl();
               }

               return serverInfo.getMovie().getM3url();
            case 3:
               if (this.isXstreamCodeLogin(serverInfo.getShow().getType())) {
                  return serverInfo.getShow().getUrl();
               }

               return serverInfo.getShow().getM3url();
            case 4:
               if (this.isXstreamCodeLogin(serverInfo.getJsonMember247().getType())) {
                  return serverInfo.getJsonMember247().getUrl();
               }

               return serverInfo.getJsonMember247().getM3url();
            default:
               return "";
         }
      }
   }

   // Cancels the children of the EPG loader's scope Job, when a loader was created, and then the
   // children of the repository's scope Job. The scope Jobs stay active, so coroutines launched
   // later in those scopes still run.
   public final void cancelPendingOperations() {
      EpgManager epg = this.epg;
      if (epg != null) {
         // cancelChildren only signals cancellation; it does not wait for the children to stop.
         JobKt.cancelChildren(epg.scope.getCoroutineContext(), (new CancellationException("Cancel scope manually when OutOfMemoryException")));
      }

      // VOD imports started by StreamInputCallback run in this scope, so they are among the jobs
      // cancelled.
      JobKt.cancelChildren(this.getPsApiRepository().scope.getCoroutineContext(), (new CancellationException("Cancel scope manually when OutOfMemoryException")));
   }

   @Nullable
   public final Function1<Integer, Unit> getHSuccessListener() {
      // Narrows the stored wildcard type so callbacks can pass an Integer directly; the object
      // returned is the one that was set.
      return (Function1<Integer, Unit>) this.hSuccessListener;
   }

   public final void setHSuccessListener(@Nullable Function1<? super Integer, Unit> hSuccessListener) {
      this.hSuccessListener = hSuccessListener;
   }

   @Nullable
   public final Function1<PSError, Unit> getHErrorListener() {
      // Every callback class in this package reads the error listener through this getter at the
      // moment it reports.
      return (Function1<PSError, Unit>) this.hErrorListener;
   }

   public final void setHErrorListener(@Nullable Function1<? super PSError, Unit> hErrorListener) {
      this.hErrorListener = hErrorListener;
   }

   @Nullable
   public final Function1<ArrayList<VodModel>, Unit> getHActorsVodListener() {
      return (Function1<ArrayList<VodModel>, Unit>) (Function1) this.hActorsVodListener;
   }

   public final void setHActorsVodListener(@Nullable Function1<? super ArrayList<VodModel>, Unit> hActorsVodListener) {
      this.hActorsVodListener = hActorsVodListener;
   }

   @Nullable
   public final Function1<ArrayList<SeriesModel>, Unit> getHActorsSeriesListener() {
      return (Function1<ArrayList<SeriesModel>, Unit>) (Function1) this.hActorsSeriesListener;
   }

   public final void setHActorsSeriesListener(@Nullable Function1<? super ArrayList<SeriesModel>, Unit> hActorsSeriesListener) {
      this.hActorsSeriesListener = hActorsSeriesListener;
   }

   private final boolean isXstreamCodeLogin(String loginType) {
      // The match ignores case, so "xstream" also selects the server's url. A null type gives
      // false.
      return StringsKt.equals(loginType, "XSTREAM", true);
   }

   @Override
   @NotNull
   public Koin getKoin() {
      // Uses the global Koin context, which init relies on to look up the EpgManager.
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   // Fluent builder tied to one PSFetchDataRequest. Request-kind calls record the request in the
   // builder's own fields, listener calls write straight into the outer request, and execute turns
   // the fields into a new PsConfigurations. The last request-kind call wins, but fields from
   // earlier calls stay, so getDetails followed by fetchData still carries the old streamId.
   public final class FetchRequestBuilder implements PSFetchDataRequestBuilder {
      @Nullable
      private PSRequestType hPsRequestType;
      @Nullable
      private PSStreamType hPsStreamType;
      @Nullable
      private String hTmdbApiKey;
      @Nullable
      private String hTmdbId;
      @Nullable
      private String hTmdbTitle;
      @Nullable
      private String hTmdbSearchWord;
      @Nullable
      private String hOmdbApiKey;
      @Nullable
      private String hOmdbMovieTitle;
      @Nullable
      private String hOmdbSeriesTitle;
      @Nullable
      private String hOmdbSeasonTitle;
      @Nullable
      private String hOmdbEpisodeTitle;
      @Nullable
      private String hStreamId;
      /**
       * Page defaults to 0 and page size to 100; only getActorsMovieOrSeries changes them.
       */
      @Nullable
      private Integer hPage = 0;
      @Nullable
      private Integer hPerPage = 100;

      /**
       * May be called more than once. Each call builds a new config and sends a new request, and
       * all of them share the outer listeners.
       */
      public final void execute() {
         PsConfigurations psConfig = new PsConfigurations();
         PSFetchDataRequest request = PSFetchDataRequest.this;
         psConfig.psRequestType = this.hPsRequestType;
         psConfig.psStreamType = this.hPsStreamType;
         psConfig.streamId = this.hStreamId;
         psConfig.tmdbApiKey = this.hTmdbApiKey;
         psConfig.tmdbId = this.hTmdbId;
         psConfig.tmdbTitle = this.hTmdbTitle;
         psConfig.tmdbSearchWord = this.hTmdbSearchWord;
         psConfig.omdbApiKey = this.hOmdbApiKey;
         psConfig.omdbMovieTitle = this.hOmdbMovieTitle;
         psConfig.omdbSeriesTitle = this.hOmdbSeriesTitle;
         psConfig.omdbSeasonTitle = this.hOmdbSeasonTitle;
         psConfig.omdbEpisodeTitle = this.hOmdbEpisodeTitle;
         psConfig.page = this.hPage;
         psConfig.perPage = this.hPerPage;
         request.init(psConfig);
      }

      @Override
      @NotNull
      public FetchRequestBuilder onResponse(@NotNull Function1<? super Integer, Unit> listener) {
         // Receives an Integer status; the EPG path calls it with 3.
         PSFetchDataRequest.this.setHSuccessListener(listener);
         return this;
      }

      @Override
      @NotNull
      public FetchRequestBuilder onError(@NotNull Function1<? super PSError, Unit> listener) {
         // Every branch reports failures through this listener; when it is unset, failures are not
         // reported anywhere.
         PSFetchDataRequest.this.setHErrorListener(listener);
         return this;
      }

      @NotNull
      public final FetchRequestBuilder fetchData(@NotNull PSStreamType psStreamType) {
         // FETCH_DATA with EPG loads the guide, with M3U imports a stream, and with any other type
         // fetches according to the playlist type.
         this.hPsRequestType = PSRequestType.FETCH_DATA;
         this.hPsStreamType = psStreamType;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder getDetails(@NotNull PSStreamType psStreamType, @NotNull String streamId) {
         // The streamId is required by init's GET_DESCRIPTION guard; the stream type chooses
         // between DetailCallback and CatchupDetailCallback.
         this.hPsRequestType = PSRequestType.GET_DESCRIPTION;
         this.hPsStreamType = psStreamType;
         this.hStreamId = streamId;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder getTmdb(@NotNull PSStreamType psStreamType, @NotNull String tmdbApiKey, @NotNull String tmdbId, @NotNull String tmdbTitle) {
         this.hPsRequestType = PSRequestType.GET_TMDB_INFO;
         this.hPsStreamType = psStreamType;
         this.hTmdbApiKey = tmdbApiKey;
         this.hTmdbId = tmdbId;
         this.hTmdbTitle = tmdbTitle;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder searchTmdb(@NotNull PSStreamType psStreamType, @NotNull String tmdbApiKey, @NotNull String searchText) {
         this.hPsRequestType = PSRequestType.SEARCH_TMDB;
         // The search text is kept in hTmdbTitle, which the SEARCH_TMDB branch of init reads.
         this.hPsStreamType = psStreamType;
         this.hTmdbApiKey = tmdbApiKey;
         this.hTmdbTitle = searchText;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder tmdbActorSearch(@NotNull String tmdbApiKey, @NotNull String searchText) {
         // Leaves hPsStreamType as it was, because the actor-search branch does not check a stream
         // type.
         this.hPsRequestType = PSRequestType.TMDB_ACTOR_SEARCH;
         this.hTmdbApiKey = tmdbApiKey;
         this.hTmdbSearchWord = searchText;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder getActorsMovieOrSeries(@NotNull PSStreamType psStreamType, @NotNull String actorName, int page, int perPage) {
         this.hPsRequestType = PSRequestType.ACTORS_MOVIES_AND_SERIES;
         this.hPsStreamType = psStreamType;
         // The actor name goes into hTmdbSearchWord, the same field tmdbActorSearch uses.
         this.hTmdbSearchWord = actorName;
         this.hPage = page;
         this.hPerPage = perPage;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder searchOMDB(@NotNull PSStreamType psStreamType, @NotNull String omdbApiKey, @Nullable String omdbMovieTitle, @Nullable String omdbSeriesTitle, @Nullable String omdbSeasonTitle, @Nullable String omdbEpisodeTitle) {
         // Each call overwrites all four title fields, so titles from an earlier search do not
         // carry over; any of them may be null.
         this.hPsRequestType = PSRequestType.SEARCH_OMDB;
         this.hPsStreamType = psStreamType;
         this.hOmdbApiKey = omdbApiKey;
         this.hOmdbMovieTitle = omdbMovieTitle;
         this.hOmdbSeriesTitle = omdbSeriesTitle;
         this.hOmdbSeasonTitle = omdbSeasonTitle;
         this.hOmdbEpisodeTitle = omdbEpisodeTitle;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder onTmdbResponse(@NotNull Function1<? super TmdbModel, Unit> listener) {
         PSFetchDataRequest.this.hTmdbListener = listener;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder onTmdbSearchResponse(@NotNull Function1<? super SearchActorTmdbModel, Unit> listener) {
         PSFetchDataRequest.this.hTmdbActorSearchListener = listener;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder onActorVodListener(@NotNull Function1<? super ArrayList<VodModel>, Unit> listener) {
         // Goes through the setter, so the stored type is the wildcard form that
         // getHActorsVodListener narrows.
         PSFetchDataRequest.this.setHActorsVodListener(listener);
         return this;
      }

      @NotNull
      public final FetchRequestBuilder onActorSeriesListener(@NotNull Function1<? super ArrayList<SeriesModel>, Unit> listener) {
         PSFetchDataRequest.this.setHActorsSeriesListener(listener);
         return this;
      }

      @NotNull
      public final FetchRequestBuilder onOmdbSearchResponse(@NotNull Function1<? super SearchOMDBModel, Unit> listener) {
         PSFetchDataRequest.this.hOmdbSearchListener = listener;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder onCatchupResponse(@NotNull Function1<? super List<? extends Pair<String, ? extends ArrayList<CatchupShowModel>>>, Unit> listener) {
         PSFetchDataRequest.this.hCatchupListener = listener;
         return this;
      }

      @NotNull
      public final FetchRequestBuilder onDescriptionResponse(@NotNull Function1<? super MediaInfoModel, Unit> listener) {
         // The details reach the listener on the main thread (the view models set LiveData values).
         PSFetchDataRequest.this.hDescriptionListener = model -> { com.dorvobex.purplesdk.sdkcore.PurpleSDKKt.onMainThread(() -> listener.invoke(model)); return Unit.INSTANCE; };
         return this;
      }
   }

   // Maps enum constants to the case numbers used by the switches in init and
   // getCodeLoginConfiguration. The arrays are sized by values().length, and slots left unset stay
   // 0. CATCHUP, for instance, gets 0: getCodeLoginConfiguration returns "" for it, and init's
   // FETCH_DATA branch treats it like LIVE or VOD.
   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;
      public static final int[] $EnumSwitchMapping$1;

      static {
         int[] streamTypes = new int[PSStreamType.values().length];
         // Each assignment is guarded so that a constant missing from the enum at run time raises
         // NoSuchFieldError into the catch and leaves its slot 0, instead of failing class
         // initialisation.
         try {
            streamTypes[PSStreamType.LIVE.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            streamTypes[PSStreamType.VOD.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            streamTypes[PSStreamType.SERIES.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         try {
            streamTypes[PSStreamType._247.ordinal()] = 4;
         } catch (NoSuchFieldError e) {}
         try {
            streamTypes[PSStreamType.EPG.ordinal()] = 5;
         } catch (NoSuchFieldError e) {}
         try {
            streamTypes[PSStreamType.M3U.ordinal()] = 6;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$0 = streamTypes;
         // Numbers 1 to 7 are the case labels of init's request switch, in the order the builder
         // methods set them.
         int[] requestTypes = new int[PSRequestType.values().length];
         try {
            requestTypes[PSRequestType.FETCH_DATA.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            requestTypes[PSRequestType.GET_DESCRIPTION.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            requestTypes[PSRequestType.GET_TMDB_INFO.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         try {
            requestTypes[PSRequestType.SEARCH_TMDB.ordinal()] = 4;
         } catch (NoSuchFieldError e) {}
         try {
            requestTypes[PSRequestType.TMDB_ACTOR_SEARCH.ordinal()] = 5;
         } catch (NoSuchFieldError e) {}
         try {
            requestTypes[PSRequestType.ACTORS_MOVIES_AND_SERIES.ordinal()] = 6;
         } catch (NoSuchFieldError e) {}
         try {
            requestTypes[PSRequestType.SEARCH_OMDB.ordinal()] = 7;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$1 = requestTypes;
      }
   }
}
