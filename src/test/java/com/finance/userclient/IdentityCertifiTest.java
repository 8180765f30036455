package com.finance.userclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.ActiveResultActivity;
import com.finance.userclient.activity.IdentityCertifiActivity;
import com.finance.userclient.module.main.MainActivity;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdentityCertifiTest extends BackendTest {

    /** Picks an entry of the BottomItemDialog that is showing. */
    private static void pick(int position) {
        // Assumes the latest dialog is the item dialog; any other dialog has no list_view here,
        // and no dialog at all throws a NullPointerException.
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        shadowOf(items).performItemClick(position);
    }

    /** Answers the picture request the screen made, as the camera or the gallery would; unreadable: no picture data. */
    private static void answerPicture(IdentityCertifiActivity activity, boolean readable) throws Exception {
        // The shadow records a for-result start in two queues, so both are popped; otherwise a
        // later read of either queue would see this request again.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        // For code 101 the screen chose the file itself and passed it as EXTRA_OUTPUT, so the
        // answer must be written there; otherwise a media Uri with nothing behind it is used,
        // which is all an unreadable answer needs.
        Uri picture = request.requestCode == 101 ? request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
                : Uri.parse("content://media/external/images/media/999999");
        if (readable) {
            // A readable answer to code 102 needs a real row, so one is inserted into the
            // simulated media store and its Uri replaces the empty one.
            if (request.requestCode == 102) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "idcard.png");
                picture = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            // ImageIO writes an 8x8 RGB image as PNG, enough for the screen to decode it.
            try (OutputStream out = activity.getContentResolver().openOutputStream(picture)) {
                ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            }
        }
        // The 101 answer carries no data because the picture already sits at EXTRA_OUTPUT; any
        // other code gets the picture Uri as the result's data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                request.requestCode == 101 ? null : new Intent().setData(picture));
        // the upload's loading dialog holds the screen until the server answers
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Leaves the screen with a job chosen and both pictures answered; the submit button ends up
     * enabled only when both pictures were readable.
     */
    private IdentityCertifiActivity fillIn(boolean readablePictures) throws Exception {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Denying all three permissions first makes the first picture tap request them instead of
        // starting a picture request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        IdentityCertifiActivity activity = open(IdentityCertifiActivity.class);
        click(activity.findViewById(R.id.work_ll));
        // The item dialog may not exist right after the click, so the loop waits for a latest
        // dialog that has list_view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_view) != null);
        pick(0);
        assertEquals("公司职员", ((TextView) activity.findViewById(R.id.work_tv)).getText().toString());

        click(activity.findViewById(R.id.photo1_img));
        pick(0);
        // The screen asked for permissions with code 101 rather than starting a picture request.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // the platform's permission dialog was started for a result too: it is not the picture request
        shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        // With the permissions granted, the same tap and pick now start the real picture request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        click(activity.findViewById(R.id.photo1_img));
        pick(0);
        answerPicture(activity, readablePictures);
        // One uploaded picture hides camera_iv but leaves submit disabled until the second one is
        // in.
        assertEquals(View.GONE, activity.findViewById(R.id.camera_iv).getVisibility());
        assertFalse(activity.findViewById(R.id.submit_btn).isEnabled());

        // a cancelled pick uploads nothing
        click(activity.findViewById(R.id.camera_two_iv));
        // The second picture is taken through entry 1 of the dialog.
        pick(1);
        ShadowActivity.IntentForResult cancelled = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        // Answering RESULT_CANCELED must not bring up the upload's loading dialog, which the next
        // assertion checks.
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(activity.findViewById(R.id.camera_two_iv));
        pick(1);
        answerPicture(activity, readablePictures);
        // An upload with no picture data ends with the default failure toast.
        if (!readablePictures) {
            assertEquals(activity.getString(R.string.fail_default_msg), ShadowToast.getTextOfLatestToast());
        }
        // submitting waits for both pictures to be uploaded
        assertEquals(readablePictures, activity.findViewById(R.id.submit_btn).isEnabled());
        return activity;
    }

    /**
     * Reaches the certification screen from the mine tab after opening an account, submits, and
     * checks that the mine tab then shows a quota that the eye icon can hide.
     */
    @Test
    public void certifiesFromTheMinePageWhichThenShowsTheQuota() throws Exception {
        String mobile = newMobile();
        login(mobile);
        openAccount(mobile);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        // Index 1 is the fragment added by this tab switch, after the start tab's.
        View mine = main.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil(() -> mine.findViewById(R.id.open_account_ll).getVisibility() == View.VISIBLE);
        click(mine.findViewById(R.id.look_quotv_tv));
        // Only the started intent is checked; fillIn opens a fresh IdentityCertifiActivity itself.
        nextStarted(main, IdentityCertifiActivity.class);

        IdentityCertifiActivity activity = fillIn(true);
        click(activity.findViewById(R.id.submit_btn));
        openStartedWhenReady(activity);

        // The mine tab refreshes after certification; eye_iv appears once the quota is there.
        waitUntil(() -> mine.findViewById(R.id.eye_iv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.look_quotv_tv).getVisibility());
        assertEquals(main.getString(R.string.look_my_available_quota), text(mine, R.id.quto_hint_tv));
        click(mine.findViewById(R.id.eye_iv));
        // Tapping the eye masks quota_tv through a PasswordTransformationMethod.
        assertTrue(((TextView) mine.findViewById(R.id.quota_tv)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(api().creditInfo().execute().body().success);
    }

    /**
     * The result screen is started only after the server answers, so the wait comes before opening
     * it from the captured intent.
     */
    private void openStartedWhenReady(Activity activity) {
        ActiveResultActivity result = open(ActiveResultActivity.class, waitForStarted(activity, ActiveResultActivity.class));
        assertEquals(result.getString(R.string.active_result_str), titleOf(result));
    }

    /**
     * Without readable pictures submit stays disabled, so the click must not bring a credit record
     * into being on the server.
     */
    @Test
    public void unreadablePicturesAreNotUploadedAndTheServerRefuses() throws Exception {
        String mobile = newMobile();
        login(mobile);
        openAccount(mobile);
        IdentityCertifiActivity activity = fillIn(false);
        click(activity.findViewById(R.id.submit_btn));
        // Waits for the toast the screen shows when the front picture is missing.
        waitUntil(() -> "请上传身份证正面照片".equals(ShadowToast.getTextOfLatestToast()));
        // creditInfo reports no success, so the server holds no credit for this user.
        assertFalse(api().creditInfo().execute().body().success);
    }
}
