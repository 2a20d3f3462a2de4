/*
 * Runs IntentServiceForUpdate against the test server with a chosen version list and checks
 * whether it starts UpdateAppActivity. When it does, the prompt itself is driven: its texts, the
 * store link, and whether it can be left. check serves the versions, runs the service once, and
 * returns the first activity started, or null. Tests then build the prompt from that intent.
 */
package com.app.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.anandkheda.supervisor.R;
import com.qualenor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    /**
     * Runs the update check against the given version of this app (installed: 1.0) and returns
     * what it opened, if anything. Without a version the server does not know the app and
     * answers 404.
     */
    private static Intent check(String version, boolean mandatory) throws Exception {
        // The list always includes another app with a higher version. This app's entry is added
        // only when a version is given, so the service must pick its own entry by AppName.
        TestSupport.serve("{'sessions': [], 'facilities': [], 'collections': [], 'versions': [{'AppName': 'other.app', 'Version': 9}"
                + (version == null ? "" : ", {'AppName': 'com.anandkheda.supervisor', 'Version': " + version + ", 'IsMandatoryUpdate': " + mandatory + "}") + "]}");
        // handleIntent runs the service's work once. Its request may answer on another thread, so
        // the started activity is awaited below, not expected at once.
        Robolectric.buildIntentService(IntentServiceForUpdate.class).create().handleIntent();
        Application app = RuntimeEnvironment.getApplication();
        // peekNextStartedActivity waits without consuming. getNextStartedActivity then takes the
        // intent off the queue and returns null when nothing was started.
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 3000);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aNewerMandatoryVersionOpensThePromptWithoutLater() throws Exception {
        Intent prompt = check("2.5", true);
        assertEquals(UpdateAppActivity.class.getName(), prompt.getComponent().getClassName());

        UpdateAppActivity activity = Robolectric.buildActivity(UpdateAppActivity.class, prompt).setup().get();
        // The version from the server is shown after "Updated Version" and two spaces.
        assertEquals("Updated Version  2.5", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(activity.getString(R.string.update_msg), ((TextView) activity.findViewById(R.id.tv_update_msg)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_later).getVisibility());

        activity.findViewById(R.id.btn_update_now).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is expected to name this app's package as its id parameter.
        assertTrue(store.getData().toString().endsWith("?id=com.anandkheda.supervisor"));

        // With a mandatory update, back must not close the prompt.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOptionalUpdateCanBeLeftForLater() throws Exception {
        // 1.1 is newer than the installed 1.0 but not mandatory, so the prompt is expected to
        // offer later. Tapping later finishes it.
        Intent prompt = check("1.1", false);
        UpdateAppActivity activity = Robolectric.buildActivity(UpdateAppActivity.class, prompt).setup().get();
        View later = activity.findViewById(R.id.btn_later);
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theInstalledVersionOrAnErrorStatusOpensNothing() throws Exception {
        // Both checks run in one test. The first starts nothing, so no intent is left queued for
        // the second to read.
        assertNull(check("1.0", true));
        assertNull(check(null, true));
    }
}
