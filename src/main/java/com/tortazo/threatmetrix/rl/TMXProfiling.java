package com.tortazo.threatmetrix.rl;

import android.content.Context;
import android.util.Pair;

import com.tortazo.threatmetrix.rl.tmxprofiling.ProfileContext;
import com.tortazo.threatmetrix.rl.tmxprofiling.CollectorConfig;
import com.tortazo.threatmetrix.rl.tmxprofiling.CollectorRegistry;
import com.tortazo.threatmetrix.rl.tmxprofiling.ProfileConfigParser;
import com.tortazo.threatmetrix.rl.tmxprofiling.ProfileData;
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The profiling core: {@link #init(TMXConfig)} takes the organisation and the fingerprint server, then each
 * {@link #profile(TMXProfilingOptions, TMXEndNotifier)} sends that session's profile to the server and tells the
 * notifier how it ended.
 */
public class TMXProfiling {
  private static final TMXProfiling instance = new TMXProfiling();

  private static final String PROFILE_PATH = "/fp/profile";
  private static final String CONFIG_PATH = "/fp/config";
  private static final Map<String, String> PROFILE_HEADERS =
      Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded");

  // The modules profiling carries, found by their initializers' names: strong authentication, device
  // security health, LandaLio behaviour (its handlers are kept for sendLandaLioData).
  private static final String[] MODULE_INITIALIZERS = {
      "com.tortazo.threatmetrix.rl.TMXAuthenticationInitializer",
      "com.tortazo.threatmetrix.rl.TMXDeviceSecurityHealthInitializer",
      "com.tortazo.threatmetrix.rl.TMXLandaLioInitializer"};
  private static final Class<?>[] CONFIGURE_PARAMETERS = {Context.class, Map.class, List.class};

  private volatile TMXConfig config;
  private volatile TMXProfilingConnectionsInterface connections;
  private volatile Map<String, Object> behaviourModule;

  private TMXProfiling() {
  }

  public static TMXProfiling getInstance() {
    return instance;
  }

  public void init(TMXConfig config) {
    this.connections = new TMXProfilingConnections();
    this.config = config;
    CollectorRegistry.getInstance().registerCollectors(new CollectorConfig(config.registerForLocationServices));
    behaviourModule = null;
    for (String initializer : MODULE_INITIALIZERS) {
      Map<String, Object> handlers = setUpModule(initializer, config);
      if (handlers != null && initializer.endsWith("LandaLioInitializer")) {
        behaviourModule = handlers;
      }
    }
  }

  /**
   * Runs a module's initializer and configures the module through the handlers of its map that take
   * (Context, Map, List): the context, the settings and a list for the module's status. A module that is
   * absent or fails to set up is left out (null) and profiling goes on without it.
   */
  @SuppressWarnings("unchecked")
  private Map<String, Object> setUpModule(String initializer, TMXConfig config) {
    try {
      Pair<String, Object> module = ((TMXModuleInitializerInterface) Class.forName(initializer)
          .getDeclaredConstructor().newInstance()).initialize();
      Map<String, Object> handlers = (Map<String, Object>) module.second;
      Map<String, Object> settings = new HashMap<>();
      settings.put("org_id", config.orgId);
      settings.put("url", profileUrl(config));
      settings.put("connections", connections);
      for (Object handler : handlers.values()) {
        if (handler instanceof Method && Arrays.equals(((Method) handler).getParameterTypes(), CONFIGURE_PARAMETERS)) {
          ((Method) handler).invoke(moduleOf(handlers), config.context, settings, new ArrayList<String>());
        }
      }
      return handlers;
    } catch (Throwable e) {
      return null;
    }
  }

  /** The module object its handler map holds beside its handler methods. */
  private static Object moduleOf(Map<String, Object> handlers) {
    for (Object value : handlers.values()) {
      if (!(value instanceof Method)) {
        return value;
      }
    }
    return null;
  }

  /** Hands the behaviour module's collected data to its send handler (the one that takes nothing). */
  void sendLandaLioData() {
    Map<String, Object> handlers = behaviourModule;
    if (handlers == null) {
      return;
    }
    for (Object handler : handlers.values()) {
      if (handler instanceof Method && ((Method) handler).getParameterTypes().length == 0) {
        try {
          ((Method) handler).invoke(moduleOf(handlers));
        } catch (ReflectiveOperationException e) {
          // the module keeps its data for the next send
        }
      }
    }
  }

  public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
    ProfilingHandle handle = new ProfilingHandle(options.sessionID, notifier);
    TMXConfig config = this.config;
    if (config == null) {
      handle.end(TMXStatusCode.TMX_NotConfigured);
      return handle;
    }

    Map<String, String> profile = profileParameters(config, options);
    // First the server's configuration for this session, then the profile gathered on the device goes to it.
    connections.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.GET, configUrl(profile, config),
        Collections.emptyMap(), null, (configCode, configResponse) -> {
          if (!configCode.succeeded()) {
            handle.end(statusFor(configCode));
            return true;
          }
          ProfileConfigParser settings = new ProfileConfigParser();
          boolean valid;
          try {
            settings.parseTimed(configResponse, config.orgId, options.sessionID);
            valid = settings.hasProfileId();
          } catch (InterruptedIOException e) {
            handle.end(TMXStatusCode.TMX_Interrupted_Error);
            return true;
          } catch (RuntimeException e) { // a value of the wrong kind in the configuration
            valid = false;
          }
          if (!valid) {
            handle.end(TMXStatusCode.TMX_Configuration_Error);
            return true;
          }
          try {
            CollectorRegistry.getInstance().collectAllFrom(0, new ProfileData(new ProfileContext(config.context),
                options.sessionID, null, null, settings, null, new HashMap<>(profile), null), true, false);
          } catch (InterruptedException e) {
            handle.end(TMXStatusCode.TMX_Interrupted_Error);
            return true;
          }
          profile.putAll(CollectorRegistry.getInstance().collectAll(0, true));
          connections.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST, profileUrl(config), PROFILE_HEADERS,
              encode(profile), new TMXProfilingConnectionsInterface.TMXCallback() {
                @Override
                public boolean onComplete(TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode,
                                          InputStream response) {
                  handle.end(statusFor(responseCode));
                  return true;
                }
              });
          return true;
        });
    return handle;
  }

  /** Where the session's configuration is read: the config path, with the organisation and the session. */
  private static String configUrl(Map<String, String> profile, TMXConfig config) {
    String url = profileUrl(config);
    Map<String, String> query = new LinkedHashMap<>(profile);
    query.keySet().retainAll(Arrays.asList("org_id", "session_id"));
    return url.substring(0, url.length() - PROFILE_PATH.length()) + CONFIG_PATH + "?"
        + new String(encode(query), StandardCharsets.UTF_8);
  }

  /** The parameters sent for one session: the organisation, the session and the caller's attributes. */
  private static Map<String, String> profileParameters(TMXConfig config, TMXProfilingOptions options) {
    Map<String, String> parameters = new LinkedHashMap<>();
    parameters.put("org_id", config.orgId);
    parameters.put("session_id", options.sessionID);
    List<String> attributes = options.customAttributes;
    if (attributes != null) {
      for (int i = 0; i < attributes.size(); i++) {
        parameters.put("custom_attribute_" + (i + 1), attributes.get(i));
      }
    }
    return parameters;
  }

  private static String profileUrl(TMXConfig config) {
    String server = config.fpServer;
    if (server.endsWith("/")) {
      server = server.substring(0, server.length() - 1);
    }
    return server + PROFILE_PATH;
  }

  /** Form-encodes the parameters; a null value is sent empty. */
  static byte[] encode(Map<String, String> parameters) {
    StringBuilder body = new StringBuilder();
    try {
      for (Map.Entry<String, String> parameter : parameters.entrySet()) {
        if (body.length() > 0) {
          body.append('&');
        }
        String value = parameter.getValue() == null ? "" : parameter.getValue();
        body.append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
      }
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
    return body.toString().getBytes(StandardCharsets.UTF_8);
  }

  /** The status that a request's response code ends the profile with. */
  static TMXStatusCode statusFor(TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode) {
    int code = responseCode.getHttpResponseCode();
    if (responseCode.succeeded()) {
      return TMXStatusCode.TMX_OK;
    }
    switch (code) {
      case -2:
        return TMXStatusCode.TMX_NotYet;
      case -3:
        return TMXStatusCode.TMX_HostNotFound_Error;
      case -4:
        return TMXStatusCode.TMX_NetworkTimeout_Error;
      default:
        return code <= -5 && code >= -15 ? TMXStatusCode.TMX_HostVerification_Error : TMXStatusCode.TMX_Connection_Error;
    }
  }

  private static final class ProfilingHandle implements TMXProfilingHandle {
    private final String sessionId;
    private final TMXEndNotifier notifier;
    private final AtomicBoolean ended = new AtomicBoolean();

    ProfilingHandle(String sessionId, TMXEndNotifier notifier) {
      this.sessionId = sessionId;
      this.notifier = notifier;
    }

    /** Tells the notifier, once: whatever ends the profile first (its answer or a cancel) gives the status. */
    void end(TMXStatusCode status) {
      if (ended.compareAndSet(false, true) && notifier != null) {
        notifier.complete(new Result(sessionId, status));
      }
    }

    @Override
    public void cancel() {
      end(TMXStatusCode.TMX_Interrupted_Error);
    }

    @Override
    public void sendLandaLioData() {
      instance.sendLandaLioData();
    }

    @Override
    public String getSessionID() {
      return sessionId;
    }
  }
}
