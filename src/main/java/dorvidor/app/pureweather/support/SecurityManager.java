/*
 * Builds the header map for API requests: a platform name, the Settings.Secure ANDROID_ID and the
 * app's package name, read through BaseLibrary's context. One eagerly created instance is shared.
 */
package dorvidor.app.pureweather.support;

import android.provider.Settings;

import com.toolkit.android.core.BaseLibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * The identifying headers that every API request carries.
 */
public class SecurityManager {

    public static final SecurityManager instance = new SecurityManager();

    public static SecurityManager getInstance() {
        return instance;
    }

    /**
     * A new map is built on every call, so callers may change it freely.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Platform", "android");
        // String.valueOf turns a missing ANDROID_ID into the text "null" instead of a null header
        // value.
        headers.put("DeviceId", String.valueOf(Settings.Secure.getString(
                BaseLibrary.getContext().getContentResolver(), Settings.Secure.ANDROID_ID)));
        headers.put("Package", BaseLibrary.getContext().getPackageName());
        return headers;
    }
}
