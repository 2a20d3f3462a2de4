/*
 * What the tests share: the service stand-in with data they give it, a session stored as a past
 * login would have, and waiting on the main looper for the service's answers.
 */
package com.qualenor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.app.helper.LoginPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.ServiceStandIn;

public final class TestSupport {

    public static final String SESSION = "a-live-session";

    private TestSupport() {
    }

    /**
     * Starts the stand-in and has it answer from the given data, in which quotes may be written
     * as ' and TODAY stands for today's date.
     */
    public static void serve(String data) throws Exception {
        ServiceStandIn.start();
        File file = File.createTempFile("standin-data", ".json", new File(System.getProperty("standin.dir")));
        file.deleteOnExit();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        Files.write(file.toPath(), data.replace('\'', '"').replace("TODAY", today).getBytes(StandardCharsets.UTF_8));
        ServiceStandIn.useData(file);
    }

    public static void storeSession(String supervisorLoginLogsId) {
        RuntimeEnvironment.getApplication().getSharedPreferences(LoginPreferences.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(LoginPreferences.KEY_SUPERVISOR_LOGIN_LOGS_ID, supervisorLoginLogsId).commit();
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds unless told.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        idleUntil(condition, 10000);
    }

    public static void idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }
}
