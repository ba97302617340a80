/*
 * Runs a DNS-based login for a PSLoginRequest from a username, password, reseller code and DNS
 * auth type. If the configuration names no DNS, it builds one DnsInfoModel per configured DNS
 * entry. It then launches DnsAuthLauncher on the repository's coroutine scope, and
 * ResellerLoginCallback receives the outcome. If a DNS is named, it finds the entry whose title or
 * URL equals that name. It switches the shared configuration to LOGIN_WITH_CODE with that URL as
 * the base, then logs in through LoginTypeDispatcher with DnsSelectedLoginCallback. When no entry
 * matches, it reports an error to the listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.api.endpoints.ApiEndpoints;
import app.api.endpoints.LoginUseCase;

import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkmodels.DnsModel;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.data.DnsAuthLauncher;
import app.data.DnsInfoModel;
import app.data.LoginTypeDispatcher;
import app.data.SdkRepository;

import app.config.PsConfigurations;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DnsAuthCallback extends Lambda implements Function4 {
  /**
   * The shared configuration; the named-DNS path writes the login type and base URL into it.
   */
  public final PsConfigurations $config;

  public final PSLoginRequest this$0;

  public DnsAuthCallback(PsConfigurations config, PSLoginRequest pSLoginRequest) {
    super(4);
    this.$config = config;
    this.this$0 = pSLoginRequest;
  }

  @Override
  public final Object invoke(Object value, Object value2, Object value3, Object value4) {
    String username = (String) value;
    String pwd = (String) value2;
    String resellerCode = (String) value3;
    PSDnsAuthType dnsAuthType = (PSDnsAuthType) value4;
    // Gives each probe its position in the DNS list: the first entry gets 0, the second 1, and so
    // on.
    int i = 0;
    // These checks throw before any work starts if any argument is null.
    Intrinsics.checkNotNullParameter(username, "username");
    Intrinsics.checkNotNullParameter(pwd, "pwd");
    Intrinsics.checkNotNullParameter(resellerCode, "resellerCode");
    Intrinsics.checkNotNullParameter(dnsAuthType, "dnsAuthType");
    final PsConfigurations config = this.$config;
    String dnsName = config.dnsName;
    if (dnsName == null) {
      // No DNS chosen: probe every configured DNS with the credentials
      List dnsInfoModels = new ArrayList();
      final PSLoginRequest pSLoginRequest = this.this$0;
      // One credentials body is built here and shared by every probe.
      final MultipartBody b = ApiEndpoints.credentialsRequestBody(username, pwd);
      // XSTREAM and DNS_LOGIN probes use the player API URL plus an auth URL carrying the
      // credentials. Any other type uses the auth endpoint with an empty auth URL.
      if (dnsAuthType == PSDnsAuthType.XSTREAM || dnsAuthType == PSDnsAuthType.DNS_LOGIN) {
        for (DnsModel dnsModel : pSLoginRequest.getPsData().getConfig().getDnsArray()) {
          DnsInfoModel dnsInfoModel = new DnsInfoModel(
              i,
              ApiEndpoints.playerApiUrl(dnsModel.getMUrl()),
              b,
              ApiEndpoints.playerApiAuthUrl(dnsModel.getMUrl(), username, pwd),
              dnsModel.getMDnsId(),
              dnsModel.getMUrl(),
              username,
              pwd
          );
          dnsInfoModels.add(dnsInfoModel);
          i++;
        }
      } else {
        for (DnsModel dnsModel : pSLoginRequest.getPsData().getConfig().getDnsArray()) {
          DnsInfoModel dnsInfoModel2 = new DnsInfoModel(
              i,
              ApiEndpoints.authUrl(dnsModel.getMUrl()),
              b,
              "",
              dnsModel.getMDnsId(),
              dnsModel.getMUrl(),
              username,
              pwd
          );
          dnsInfoModels.add(dnsInfoModel2);
          i++;
        }
      }
      SdkRepository psApiRepository = pSLoginRequest.getPsApiRepository();
      ResellerLoginCallback callback = new ResellerLoginCallback(config, pSLoginRequest, resellerCode);
      // This call throws NullPointerException if the repository is null; its result is not used.
      psApiRepository.getClass();
      Intrinsics.checkNotNullParameter(dnsInfoModels, "dnsList");
      Intrinsics.checkNotNullParameter(dnsAuthType, "dnsAuthType");
      Intrinsics.checkNotNullParameter(callback, "callback");
      // launch with DEFAULT start returns at once. The probes run on the repository scope, and
      // ResellerLoginCallback hears the outcome later, after this method has already returned
      // Unit.
      BuildersKt.launch(psApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new DnsAuthLauncher(dnsInfoModels, dnsAuthType, psApiRepository, callback, null));
      return Unit.INSTANCE;
    }

    PSLoginRequest psLoginRequest = this.this$0;
    Object matchedObj = null;
    // The first entry whose title or URL equals dnsName wins, and later duplicates are ignored.
    // For example, a dnsName equal to an entry's URL matches even when that entry's title differs.
    for (DnsModel dnsModel : psLoginRequest.getPsData().getConfig().getDnsArray()) {
      if (Intrinsics.areEqual(dnsName, dnsModel.getMDnsTitle()) || Intrinsics.areEqual(dnsName, dnsModel.getMUrl())) {
        matchedObj = dnsModel;
        break;
      }
    }

    DnsModel model = (DnsModel) matchedObj;

    Unit result;
    if (model != null) {
      // These writes must come before the dispatcher call, because safeLet4 reads the login type
      // and base URL back from the config.
      config.psLoginType = PSLoginType.LOGIN_WITH_CODE;
      config.baseUrl = model.getMUrl();
      SdkRepository psApiRepository = psLoginRequest.getPsApiRepository();
      DnsSelectedLoginCallback dnsAuthCallback = new DnsSelectedLoginCallback(psLoginRequest, config, model, resellerCode);
      psApiRepository.getClass();
      Intrinsics.checkNotNullParameter(config, "psConfig");
      Intrinsics.checkNotNullParameter(dnsAuthCallback, "callback");
      LoginTypeDispatcher loginTypeDispatcher = new LoginTypeDispatcher(dnsAuthCallback, psApiRepository, config);
      // Passes the freshly set login type and base URL together with the config's existing
      // username and password.
      Unit psConf = (Unit) LoginUseCase.safeLet4(config.psLoginType, config.baseUrl, config.username, config.password, loginTypeDispatcher);

      // A null from safeLet4 is reported to the callback as missing credentials.
      if (psConf == null) {
        dnsAuthCallback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
      }
      result = Unit.INSTANCE;
    } else {
      // No DNS entry matched, so code 11 is dispatched when an error listener exists.
      Function1<? super PSError, Unit> function1 = psLoginRequest.hErrorListener;
      if (function1 != null) {
        ErrorDispatcher.dispatch(null, 11, function1);
        result = Unit.INSTANCE;
      } else {
        // result is null only when no entry matched and no error listener was set.
        result = null;
      }
    }
    // In that case it reads the listener again. If one is now set, it reports code 6 with a
    // credentials message; otherwise the method returns null.
    if (result == null) {
      Function1<? super PSError, Unit> errorListener = this.this$0.hErrorListener;
      if (errorListener != null) {
        errorListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), 6));
        return Unit.INSTANCE;
      }
      return null;
    }
    return result;
  }
}
