/*
 * Starts the app as Android would, under Robolectric, against the service stand-in and its data
 * file, and prints what it shows: the start's services run, then the launcher screen opens.
 * Run by the README's start command (mvn -q test -Dtest=StartApp); the session is that of a past
 * login, -Dsession=... or the first in the data file.
 */
package com.qualenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.widget.TextView;

import com.anandkheda.supervisor.R;
import com.app.db.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ServiceStandIn.start();
        // Without -Dsession the fixed id is stored instead, and commit writes it before the queued
        // services below are handled.
        TestSupport.storeSession(System.getProperty("session", "3f6c2a9e-1b7d-4e0a-9c55-2d8f0b6a7e14"));
        Application app = RuntimeEnvironment.getApplication();

        Intent started;
        // Each call removes one service from the queue, so a service that starts another is
        // handled on a later pass, and the loop ends once the queue is empty.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            // asSubclass throws ClassCastException for a started service that is not an
            // IntentService, which ends the run.
            Class<? extends IntentService> service = Class.forName(started.getComponent().getClassName()).asSubclass(IntentService.class);
            // handleIntent runs the service's work on this thread before the next queued service
            // is taken.
            Robolectric.buildIntentService(service, started).create().handleIntent();
            System.out.println("Started " + service.getSimpleName());
        }
        // idleUntil returns after 5000 ms even if no row has arrived, so the count printed below
        // can be 0.
        TestSupport.idleUntil(() -> DbHelper.getRowCount("TblHCF") > 0, 5000);
        System.out.println("Facilities synced into TblHCF: " + DbHelper.getRowCount("TblHCF"));
        // peek leaves the activity queued, so getNextStartedActivity below still gets it; with
        // none started, the prompt prints as none.
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 2000);
        Intent prompt = shadowOf(app).getNextStartedActivity();
        System.out.println("Update prompt: " + (prompt == null ? "none" : "version " + prompt.getStringExtra("updatedVersion")));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, launcher).setup().get();
        // This uses the default ten-second limit and idles the main looper until the latest dialog
        // is dismissed, before the counter views are read.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        System.out.println("Screen: " + screen.getSupportActionBar().getTitle());
        System.out.println("  BMW collected today:     " + ((TextView) screen.findViewById(R.id.tv_collected_today)).getText());
        System.out.println("  BMW not collected:       " + ((TextView) screen.findViewById(R.id.tv_not_collected)).getText());
        System.out.println("  Facilities owing money:  " + ((TextView) screen.findViewById(R.id.tv_pending_pay)).getText());
        System.out.println("  Amount pending:          " + ((TextView) screen.findViewById(R.id.tv_pending_amt)).getText());
        // The toast line is printed only when a toast was shown.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
