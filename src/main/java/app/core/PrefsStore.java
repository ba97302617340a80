/*
 * Wraps one app-wide SharedPreferences file behind static typed getters and setters keyed by
 * PrefKeys names. It also stores a VPN model as Gson JSON. init must run first, because it fills
 * the pref and prefEditor fields that every other method reads. The typed getters return the
 * caller's default when init has not run, while writes, clear and getVpn throw
 * UninitializedPropertyAccessException instead. Each write commits at once, so the value is on
 * disk when the call returns.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.VPN;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;


import kotlin.jvm.internal.Intrinsics;

/**
 * A preference store providing access to the shared preferences.
 */
@StabilityInferred(parameters = 0)
public final class PrefsStore {
    @NotNull
    public static final PrefsStore instance;
    public static final int SIZE;
    public static final String TAG;
    /**
     * Both fields are set only by init and stay null until then. Calling init again with another
     * context replaces them.
     */
    public static SharedPreferences pref;
    /**
     * A single editor is kept for the store's lifetime and is shared by put, putVpn and clear.
     */
    public static SharedPreferences.Editor prefEditor;

    static {
        PrefsStore prefsStore = new PrefsStore();
        instance = prefsStore;
        TAG = prefsStore.getClass().getSimpleName();
        SIZE = 8;
    }

    /**
     * Removes every entry in the file, including the VPN JSON, and commits synchronously.
     */
    public static void clear() {
        SharedPreferences.Editor editor = prefEditor;
        if (editor == null) Intrinsics.throwUninitializedPropertyAccessException("prefEditor");
        editor.clear();
        editor.commit();
    }

    /**
     * Values are looked up under key.name(), the enum constant's name, so renaming a PrefKeys
     * constant orphans any data saved under the old name.
     */
    public static boolean getBoolean(@NotNull PrefKeys key,
                                    boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (pref != null) return pref.getBoolean(key.name(), defaultValue);
        return defaultValue;
    }

    public static float getFloat(@NotNull PrefKeys key,
                                float defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (pref != null) return pref.getFloat(key.name(), defaultValue);
        return defaultValue;
    }

    public static int getInt(@NotNull PrefKeys key,
                            int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (pref != null) return pref.getInt(key.name(), defaultValue);
        return defaultValue;
    }

    public static long getLong(@NotNull PrefKeys key,
                              long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (pref != null) return pref.getLong(key.name(), defaultValue);
        return defaultValue;
    }

    /**
     * Returns defaultValue when init has not run or no string is stored. The final null check
     * keeps the result non-null in every case.
     */
    @NotNull
    public static String getString(@NotNull PrefKeys key,
                                  @NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        String value = null;
        if (pref != null) {
            value = pref.getString(key.name(), defaultValue);
        }
        return value != null? value: defaultValue;
    }

    /** The stored string, or "" when none is stored. */
    @NotNull
    public static String getString(@NotNull PrefKeys key) {
        return getString(key, "");
    }

    /** The stored flag, or false when none is stored. */
    public static boolean getBoolean(@NotNull PrefKeys key) {
        return getBoolean(key, false);
    }

    /** The stored number, or 0 when none is stored. */
    public static int getInt(@NotNull PrefKeys key) {
        return getInt(key, 0);
    }

    /** The stored number, or 0 when none is stored. */
    public static long getLong(@NotNull PrefKeys key) {
        return getLong(key, 0L);
    }

    /**
     * Reads the raw key KEY_VPN_MODEL rather than a PrefKeys name, which pairs it with putVpn. An
     * absent or empty entry yields a fresh VPN; otherwise Gson rebuilds the object from its JSON.
     */
    @NotNull
    public static VPN getVpn() {
        SharedPreferences preferences = pref;
        if (preferences == null) Intrinsics.throwUninitializedPropertyAccessException("pref");
        String json = preferences.getString("KEY_VPN_MODEL", "");
        if (json == null || json.length() == 0) {
            return new VPN();
        }
        Object jsonObject = new Gson().fromJson(json, VPN.class);
        Intrinsics.checkNotNullExpressionValue(jsonObject, "fromJson(...)");
        return (VPN) jsonObject;
    }

    /**
     * Initializes the store with the preferences file of the given context.
     *
     * @param context The context can be application or within activity.
     */
    public static void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // MODE_PRIVATE keeps the file private to this app. Every context of the app opens the same
        // named file, so an activity or the application context works equally.
        SharedPreferences shared = context.getSharedPreferences("AlleTec_Pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(shared, "getSharedPreferences(...)");
        pref = shared;
        SharedPreferences.Editor editor = shared.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        prefEditor = editor;
    }

    /**
     * Dispatches on the runtime type of value: Boolean, String, Integer, Long and Float each go to
     * the matching typed put. For example, put(key, 5) boxes to Integer and stores an int, so
     * reading it with getLong would throw ClassCastException.
     */
    public static void put(@NotNull PrefKeys key, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor editor = prefEditor;
        if (value instanceof Boolean) {
            editor = prefEditor;
            if (editor == null) Intrinsics.throwUninitializedPropertyAccessException("prefEditor");
            editor.putBoolean(key.name(), (Boolean) value);
        } else if (value instanceof String) {
            editor = prefEditor;
            if (editor == null) Intrinsics.throwUninitializedPropertyAccessException("prefEditor");
            editor.putString(key.name(), (String) value);
        } else if (value instanceof Integer) {
            editor = prefEditor;
            if (editor == null) Intrinsics.throwUninitializedPropertyAccessException("prefEditor");
            editor.putInt(key.name(), ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor = prefEditor;
            if (editor == null) Intrinsics.throwUninitializedPropertyAccessException("prefEditor");
            editor.putLong(key.name(), ((Number) value).longValue());
        } else if (value instanceof Float) {
            editor = prefEditor;
            if (editor == null) Intrinsics.throwUninitializedPropertyAccessException("prefEditor");
            editor.putFloat(key.name(), ((Number) value).floatValue());
        }
        // Commit runs on every call, even when value matched none of the five types and nothing
        // was staged. The commit is synchronous and its success result is ignored.
        editor = prefEditor;
        if (editor == null) Intrinsics.throwUninitializedPropertyAccessException("prefEditor");
        editor.commit();
    }

    public static void putVpn(@NotNull VPN vpn) {
        Intrinsics.checkNotNullParameter(vpn, "vpn");
        SharedPreferences.Editor editor = prefEditor;
        if (editor == null) Intrinsics.throwUninitializedPropertyAccessException("prefEditor");
        // Serialises the whole VPN with a new Gson each time and stores it under the same key that
        // getVpn reads.
        editor.putString("KEY_VPN_MODEL", new Gson().toJson(vpn));
        editor.commit();
    }

    /**
     * Supplies defaults for callers that omit the argument. When the bit with value 2 is set in
     * mask, defaultValue is replaced with false; otherwise the given value is kept. So mask 2
     * gives false and mask 0 keeps the argument. Because mask & 0 is always 0, the test only
     * checks whether that bit is clear.
     */
    public static boolean getBoolean$default(PrefsStore prefsStore, PrefKeys prefKeys, boolean defaultValue, int mask, Object ignored) {
        defaultValue = (mask & 2) == (mask & 0)? defaultValue: false;
        return prefsStore.getBoolean(prefKeys, defaultValue);
    }

    public static float getFloat$default(PrefsStore prefsStore, PrefKeys prefKeys, float defaultValue, int mask, Object ignored) {
        // Uses the same mask rule as getBoolean$default, with 0.0F as the substitute.
        defaultValue = (mask & 2) == (mask & 0)? defaultValue: 0.0F;
        return prefsStore.getFloat(prefKeys, defaultValue);
    }

    public static int getInt$default(PrefsStore prefsStore, PrefKeys prefKeys, int defaultValue, int mask, Object ignored) {
        // Uses the same mask rule, with 0 as the substitute.
        defaultValue = (mask & 2) == (mask & 0)? defaultValue: 0;
        return prefsStore.getInt(prefKeys, defaultValue);
    }

    public static long getLong$default(PrefsStore prefsStore, PrefKeys prefKeys, long defaultValue, int mask, Object ignored) {
        // Uses the same mask rule, with 0L as the substitute.
        defaultValue = (mask & 2) == (mask & 0)? defaultValue: 0L;
        return prefsStore.getLong(prefKeys, defaultValue);
    }

    public static String getString$default(PrefsStore prefsStore, PrefKeys prefKeys, String defaultValue, int mask, Object ignored) {
        // Uses the same mask rule, with the empty string as the substitute.
        defaultValue = (mask & 2) == (mask & 0)? defaultValue: "";
        return prefsStore.getString(prefKeys, defaultValue);
    }
}
