/*
 * Holds process-wide settings in static fields and builds the ConfigData that a REST client is set
 * up from. createConfigData takes the base URL from a system property, the token pair from the
 * current session, and the shared deviceId. It also adds two key strings, which getSslKey and
 * getSslKey2 produce by Base64-decoding fixed text. Because the fields are static, every caller of
 * the setters and getters shares one value, and createConfigData uses whatever deviceId was set
 * before it runs.
 */
package unnamed;

import android.util.Base64;

import com.peldera.myleadsanalytics.ui.base.BaseActivity;
import com.peldera.restapicommunicator.models.ConfigData;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class AppConfig {

  /**
   * Starts empty, so a ConfigData built before setDeviceId is called gets an empty DEVICE_ID.
   */
  public static String deviceId = "";
  public static int retryCount;
  public static int totalPages;
  public static int pageIndex;
  /**
   * Both constants point to the same object.
   */
  public static final AppConfig instance = new AppConfig();
  public static final AppConfig INSTANCE = instance;

  public final String getSslKey() {
    byte[] keyBytes = new byte[0];
    try {
      // keeps the checked catch below valid
      if (false) {
        throw (UnsupportedEncodingException) null;
      }
      Charset charset = Charset.forName("UTF-8");
      Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
      byte[] bytes =
          "c2hhMjU2L0FESi9ram1tVnRIRDFRUDNBVHpPZXgxSHFRSmxxaG4yOHFXUGJBQis2dms9".getBytes(
              charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      // Flag 0 is Base64.DEFAULT; the decoded bytes are then read back as UTF-8 text.
      byte[] decoded = Base64.decode(bytes, 0);
      Intrinsics.checkNotNullExpressionValue(decoded, "decode(\n                \u2026e64.DEFAULT\n            )");
      keyBytes = decoded;
    } catch (UnsupportedEncodingException unused) {
    }
    // If the encoding lookup throws, keyBytes stays empty and the result is an empty string.
    return new String(keyBytes, Charsets.UTF_8);
  }

  public final String getSslKey2() {
    byte[] keyBytes = new byte[0];
    try {
      // keeps the checked catch below valid
      if (false) {
        throw (UnsupportedEncodingException) null;
      }
      Charset charset = Charset.forName("UTF-8");
      Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
      byte[] bytes =
          "c2hhMjU2LysrTUJnREg1V0d2TDlCY241QmUzMGNSY0wwZjVPK055b1h1V3RRZFgxYUk9".getBytes(
              charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      byte[] decoded = Base64.decode(bytes, 0);
      Intrinsics.checkNotNullExpressionValue(decoded, "decode(\n                \u2026e64.DEFAULT\n            )");
      keyBytes = decoded;
    } catch (UnsupportedEncodingException unused) {
    }
    return new String(keyBytes, Charsets.UTF_8);
  }

  public final ConfigData createConfigData() {
    ConfigData configData = new ConfigData();
    configData.setBASE_URL(System.getProperty("myleads.base_url", "https://backend.example/"));
    SessionHolder.Companion session = SessionHolder.session;
    // Joins the token type and the access token with one space, so a type "Bearer" and a token
    // "abc" give "Bearer abc".
    configData.setACCESS_TOKEN(session.getInstance().getTokenData().getTOKEN_TYPE() + " "
        + session.getInstance().getTokenData().getACCESS_TOKEN());
    configData.setREFRESH_TOKEN(session.getInstance().getTokenData().getREFRESH_TOKEN());
    configData.setAPP_NAME("com.example.reportsapp");
    configData.setDEVICE_ID(deviceId);
    // Both keys are decoded again on every call; nothing here caches them.
    configData.setSSL_KEY(instance.getSslKey());
    configData.setSSL_KEY_2(instance.getSslKey2());
    configData.setDOMAIN_NAME("backend.example");
    return configData;
  }

  /**
   * The web dashboards' host: the system property myleads.dashboard_url when set, else the host the
   * caller names.
   */
  public final String getDashboardUrl(String host) {
    String url = System.getProperty("myleads.dashboard_url", "");
    return url.isEmpty() ? host : url.replaceAll("/+$", "");
  }

  public final String getDeviceId() {
    return deviceId;
  }

  public final int getRetryCount() {
    return retryCount;
  }

  public final int getTotalPages() {
    return totalPages;
  }

  public final int getPageIndex() {
    return pageIndex;
  }

  public final BaseActivity.State createBaseActivityState() {
    return new BaseActivity.State();
  }

  public final void setDeviceId(String deviceId) {
    Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
    // Null is rejected above, so deviceId stays non-null after any call.
    AppConfig.deviceId = deviceId;
  }

  public final void setRetryCount(int retryCount) {
    AppConfig.retryCount = retryCount;
  }

  public final void setTotalPages(int totalPages) {
    AppConfig.totalPages = totalPages;
  }

  public final void setPageIndex(int pageIndex) {
    AppConfig.pageIndex = pageIndex;
  }
}
