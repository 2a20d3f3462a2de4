/*
 * Drives CaptureImageActivity for survey 77 under Robolectric. It answers each camera request with
 * an 8 by 8 bitmap and checks the upload, which writes one file per taken picture into
 * ServiceStandIn.surveyFolder(77), shows a count and closes the screen. A second test checks that
 * an upload with no pictures is refused and that skip closes the screen.
 */
package com.qualenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;

import com.anandkheda.supervisor.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.ServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class CaptureImageActivityTest {

    private CaptureImageActivity activity;

    @Before
    public void openTheScreen() throws Exception {
        TestSupport.serve("{'sessions': [{'SupervisorLoginLogsID': '" + TestSupport.SESSION + "', 'HCFIDs': []}], 'facilities': [], 'collections': [], 'versions': []}");
        TestSupport.storeSession(TestSupport.SESSION);
        Intent intent = new Intent().putExtra(CaptureImageActivity.EXTRA_SURVEY_MAIN_ID, 77);
        activity = Robolectric.buildActivity(CaptureImageActivity.class, intent).setup().get();
    }

    /**
     * Clicks a view and then runs the main looper, so work the click posts finishes before the
     * next assertion.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a picture button and checks that the camera was asked through ACTION_IMAGE_CAPTURE.
     * It then returns a new bitmap as the "data" extra with RESULT_OK and gives that bitmap back,
     * so the caller can check that the image view shows the same instance.
     */
    private Bitmap takePicture(int button) {
        click(button);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        return picture;
    }

    @Test
    public void takenPicturesAreUploadedAndTheScreenCloses() throws Exception {
        assertEquals(activity.getString(R.string.survey_pictures), activity.toolbar.getTitle().toString());
        // The folder is fetched first so its files can be listed after the screen finishes.
        File folder = ServiceStandIn.surveyFolder(77);
        Bitmap first = takePicture(R.id.btn_image1);
        Bitmap third = takePicture(R.id.btn_image3);
        assertSame(first, ((BitmapDrawable) activity.image1.getDrawable()).getBitmap());
        assertSame(third, ((BitmapDrawable) activity.image3.getDrawable()).getBitmap());

        // Only pictures 1 and 3 were taken, so the toast counts 2 and the folder holds
        // picture-1.jpg and picture-3.jpg. The names are sorted because File.list gives no order.
        click(R.id.btn_uplaod);
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals("2 pictures uploaded.", ShadowToast.getTextOfLatestToast());
        String[] kept = folder.list();
        java.util.Arrays.sort(kept);
        assertArrayEquals(new String[]{"picture-1.jpg", "picture-3.jpg"}, kept);
    }

    @Test
    public void anUploadWithoutPicturesIsRefusedAndTheScreenStays() throws Exception {
        click(R.id.btn_uplaod);
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No picture received.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        click(R.id.btn_skip);
        assertTrue(activity.isFinishing());
    }
}
