/*
 * Takes up to three survey pictures with the camera and uploads them to the service. Each capture
 * button asks the camera for a picture and shows the one that comes back above it; upload sends
 * the pictures as base64 JPEG for the survey that the launching intent names, a picture not taken
 * going empty, and closes the screen when the service accepted them; skip closes it at once.
 */
package com.qualenor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anandkheda.supervisor.R;
import com.app.helper.SettingPreferences;
import com.app.rest.ApiClient;
import com.app.rest.ApiInterface;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CaptureImageActivity extends BaseActivity {

    /**
     * The intent extra that names the survey the pictures belong to.
     */
    public static final String EXTRA_SURVEY_MAIN_ID = "SurveryMainID";

    private static final int REQUEST_IMAGE_1 = 1;
    private static final int REQUEST_IMAGE_2 = 2;
    private static final int REQUEST_IMAGE_3 = 3;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.btn_image1)
    TextView btn_image1;
    @BindView(R.id.btn_image2)
    TextView btn_image2;
    @BindView(R.id.btn_image3)
    TextView btn_image3;
    @BindView(R.id.btn_uplaod)
    TextView btn_uplaod;
    @BindView(R.id.btn_skip)
    TextView btn_skip;

    /**
     * The pictures taken so far, by capture button; null until that picture is taken.
     */
    private Bitmap[] pictures = new Bitmap[3];

    /**
     * The upload in flight, kept so onDestroy can cancel it.
     */
    Call<String> callUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_image);
        setSupportActionBar(toolbar);
        showBackOnToolbar();
        getSupportActionBar().setTitle(getResources().getString(R.string.survey_pictures));
    }

    @OnClick({R.id.btn_image1, R.id.btn_image2, R.id.btn_image3, R.id.btn_uplaod, R.id.btn_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_image1:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_1);
                break;
            case R.id.btn_image2:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_2);
                break;
            case R.id.btn_image3:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_3);
                break;
            case R.id.btn_uplaod:
                uploadPictures();
                break;
            case R.id.btn_skip:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera hands back a small picture in the "data" extra; a cancelled capture changes
        // nothing.
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap picture = (Bitmap) data.getExtras().get("data");
        if (requestCode == REQUEST_IMAGE_1) {
            pictures[0] = picture;
            image1.setImageBitmap(picture);
        } else if (requestCode == REQUEST_IMAGE_2) {
            pictures[1] = picture;
            image2.setImageBitmap(picture);
        } else if (requestCode == REQUEST_IMAGE_3) {
            pictures[2] = picture;
            image3.setImageBitmap(picture);
        }
    }

    private void uploadPictures() {
        showProgressBar();
        String mLanguageType = new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("hi") ? "hi-IN" : new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("en") ? "en-US" : "gu-IN";
        ApiInterface apiService = ApiClient.getClientString("https://supervisor-api.example/").create(ApiInterface.class);
        // No auth key is known to this app, so strWS_AuthKey goes empty.
        callUpload = apiService.Survey_UploadFilePicture(String.valueOf(loginPreferences.getSupervisorLoginLogsID()),
                getIntent().getIntExtra(EXTRA_SURVEY_MAIN_ID, 0),
                toBase64(pictures[0]), toBase64(pictures[1]), toBase64(pictures[2]), "", mLanguageType);
        callUpload.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body());
                        showToast("" + jsonObject.getString("ResponseMessage"));
                        if (jsonObject.getBoolean("IsSucceeded")) {
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("on Failure", t.toString());
                dismissProgressBar();
            }
        });
    }

    /**
     * The picture as base64 JPEG, or an empty string for a picture not taken.
     */
    private static String toBase64(Bitmap picture) {
        if (picture == null) {
            return "";
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callUpload != null)
            callUpload.cancel();
    }
}
