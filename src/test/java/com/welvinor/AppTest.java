/*
 * Robolectric tests of the modules that the application's ReactNativeHost hands out. They check
 * that exactly six names are registered, that AppData and LegacyAppData change the default
 * SharedPreferences and the data directory, that WelvinorTiming reads back the time recorded in
 * onCreate, and that CrashlyticsModule passes values on to FirebaseCrashlytics. Promise-based
 * methods are run through JavaScript.call, which returns what the promise was settled with.
 */
package com.welvinor;

import static com.welvinor.JavaScript.call;
import static com.welvinor.JavaScript.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvinor.modules.CrashlyticsModule;
import com.welvinor.modules.WelvinorTiming;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void packageGivesItsSixModulesUnderTheirNames() {
        // Compares as sets, so order does not matter, but a missing or extra name fails.
        assertEquals(new HashSet<>(Arrays.asList("KeyValueStore", "LegacyAppData", "AppData", "WelvinorTiming",
                "CrashlyticsModule", "SettingsModule")), JavaScript.nativeModules().keySet());
    }

    @Test
    public void setUserIdStoresTheIdAndNullRemovesIt() {
        AppData appData = module("AppData");
        appData.setUserId("user-1");
        assertEquals("user-1", preferences.getString("WELVINOR_USER_ID", null));
        appData.setUserId(null);
        // Checks contains rather than the value, so null must remove the entry, not store an empty
        // string.
        assertFalse(preferences.contains("WELVINOR_USER_ID"));
    }

    @Test
    public void websocketTokenIsTheLegacyTokenOrEmpty() {
        LegacyAppData legacy = module("LegacyAppData");
        // With no userToken stored, the promise resolves with an empty string, not null.
        assertEquals("", call(legacy::getWebsocketToken).value);

        // commit writes synchronously, so the next call already sees the token.
        preferences.edit().putString("userToken", "token-1").commit();
        assertEquals("token-1", call(legacy::getWebsocketToken).value);

        legacy.clearSharedPrefsData();
        // Every entry is removed, including userToken.
        assertTrue(preferences.getAll().isEmpty());
    }

    @Test
    public void clearFileDataEmptiesTheDataDirectoryButLib() throws Exception {
        // The data directory is taken as the parent of the cache directory.
        File data = context.getCacheDir().getParentFile();
        File kept = new File(data, "lib/libapp.so");
        File nested = new File(data, "files/sub/b.txt");
        File top = new File(data, "top.txt");
        // Creates the parent directories first, then writes one byte to each file.
        for (File file : Arrays.asList(kept, nested, top)) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1});
        }

        assertTrue(call(((LegacyAppData) module("LegacyAppData"))::clearFileData).resolved);
        assertTrue(kept.exists());
        assertFalse(nested.exists());
        assertFalse(top.exists());
        // The files go but their directories stay: files/sub still exists and is empty.
        assertTrue(nested.getParentFile().isDirectory());
        assertEquals(0, nested.getParentFile().list().length);
    }

    @Test
    public void startupTimeIsTheTimeRecordedAtStartOrNull() {
        WelvinorTiming timing = module("WelvinorTiming");
        // The time resolves as a decimal string of milliseconds, which must lie in (0, now].
        long time = Long.parseLong((String) call(timing::startupTime).value);
        assertTrue(time > 0 && time <= System.currentTimeMillis());

        // With the timing preferences cleared, the promise still resolves, with null rather than a
        // rejection.
        context.getSharedPreferences(WelvinorTiming.TIMING_SHARED_PREFS, Context.MODE_PRIVATE).edit().clear().commit();
        JavaScript.Result none = call(timing::startupTime);
        assertTrue(none.resolved);
        assertNull(none.value);
    }

    @Test
    public void crashlyticsKeepsIdAndKeysButNotNulls() {
        CrashlyticsModule crashlytics = module("CrashlyticsModule");
        FirebaseCrashlytics firebase = FirebaseCrashlytics.getInstance();
        // All four calls run before any assertion. The null id after "user-2" leaves the id as
        // "user-2", and the null value leaves "other" absent, yet all four resolve with null.
        JavaScript.Result id = call(p -> crashlytics.setUserId("user-2", p));
        JavaScript.Result nullId = call(p -> crashlytics.setUserId(null, p));
        JavaScript.Result info = call(p -> crashlytics.addInfo("screen", "home", p));
        JavaScript.Result nullValue = call(p -> crashlytics.addInfo("other", null, p));

        assertEquals("user-2", firebase.getUserId());
        assertEquals("home", firebase.getCustomKeys().get("screen"));
        assertFalse(firebase.getCustomKeys().containsKey("other"));
        for (JavaScript.Result result : Arrays.asList(id, nullId, info, nullValue)) {
            assertTrue(result.resolved);
            assertNull(result.value);
        }
    }
}
