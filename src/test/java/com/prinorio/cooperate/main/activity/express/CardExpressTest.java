/*
 * Checks pickup against ID photos. openCard() answers the parcel list with one waiting parcel,
 * taps its ID-pickup button, and builds the pickup screen from the intent started for a result.
 * The controller is kept in card. For each photo slot, choose() returns the system intent the app
 * asked for. writePhoto() puts a real picture where that intent expects one. returnAndCrop()
 * delivers the result, confirms the crop and waits for the upload URL. The confirm button then
 * posts both URLs with the remark.
 */
package com.prinorio.cooperate.main.activity.express;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.express.problem.CardExpressAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pickup by photos of the receiver's ID: camera app or gallery, crop, upload, then the pickup. */
public class CardExpressTest extends ExpressTestBase {

    /** Kept to pause and resume the screen around the camera app and the gallery. */
    private ActivityController<CardExpressAct> card;

    @After
    public void closeCard() {
        // card is null if a test failed before openCard(); otherwise the screen is torn down in
        // lifecycle order.
        if (card != null) card.pause().stop().destroy();
    }

    /** Opens the ID pickup of the waiting parcel #31 from its row. */
    private ShadowActivity.IntentForResult openCard() {
        server.answer("GET vheader/expresses/", page(1, "2026.12.17 09:00", new Object[]{31, "2026.12.14 08:00", 0}));
        Activity wait = openTile("待领取快递");
        waitFor(() -> item(wait, "#31") != null);
        item(wait, "#31").findViewById(R.id.id_pick).performClick();
        // The row starts the pickup screen for a result; the first test checks that its request
        // code is 100.
        ShadowActivity.IntentForResult open = shadowOf(wait).getNextStartedActivityForResult();
        // setup() takes the screen through create, start and resume with the intent the row built.
        card = Robolectric.buildActivity(CardExpressAct.class, open.intent).setup();
        return open;
    }

    /** A picture file as the camera app or the gallery leaves it. */
    private static void writePhoto(File file, int color) throws Exception {
        // A solid 400×300 PNG gives the crop and the upload real image data, so the upload's
        // byteSize is above zero.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // The camera's output path may point into a folder that does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps a photo slot, picks a source from the menu, and returns what the app asked the system for. */
    private ShadowActivity.IntentForResult choose(int slot, int menuItem) {
        card.get().findViewById(slot).performClick();
        idle();
        latestPopup().findViewById(menuItem).performClick();
        idle();
        return shadowOf(card.get()).getNextStartedActivityForResult();
    }

    /** The picture comes back; the crop screen opens on return and its 裁剪 button uploads the crop. */
    private void returnAndCrop(ShadowActivity.IntentForResult asked, Intent result, int slot, String url) {
        server.answer("POST v/util/fileUpload", "{\"resultCode\":200,\"resultMessage\":\"success\",\"data\":\"" + url + "\"}");
        // The screen is paused before the result arrives and resumed after, as when coming back
        // from another app; the crop screen appears on that return.
        card.pause();
        shadowOf(card.get()).receiveResult(asked.intent, Activity.RESULT_OK, result);
        card.resume();
        idle();
        Fragment crop = card.get().getSupportFragmentManager().findFragmentByTag("choseicon");
        assertTrue("crop screen shown", crop != null && crop.isVisible());
        crop.getView().findViewById(R.id.execute).performClick();
        // Upload has finished once the slot carries the server's URL as its img_url tag.
        waitFor(() -> url.equals(card.get().findViewById(slot).getTag(R.id.img_url)));
        StubServer.Recorded upload = server.last("v/util/fileUpload");
        // The crop is sent as jpeg even though the picked file is a PNG.
        assertEquals("jpeg", upload.arg("imageFormat"));
        assertTrue(Integer.parseInt(upload.arg("byteSize")) > 0);
        assertNull("crop screen closed", card.get().getSupportFragmentManager().findFragmentByTag("choseicon"));
    }

    @Test
    public void parcelIsPickedUpAgainstUploadedIdPhotos() throws Exception {
        ShadowActivity.IntentForResult open = openCard();
        assertEquals(100, open.requestCode);

        // Menu item_01 on slot img_01 asks for GET_CONTENT; the gallery's answer is the picked
        // file's Uri.
        ShadowActivity.IntentForResult gallery = choose(R.id.img_01, R.id.item_01);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = new File(card.get().getCacheDir(), "front.png");
        writePhoto(picked, Color.BLUE);
        returnAndCrop(gallery, new Intent().setData(Uri.fromFile(picked)), R.id.img_01, server.endPoint() + "img/front.jpg");

        // Menu item_00 asks for the camera with an EXTRA_OUTPUT Uri. The photo is written there
        // and the result carries no data, so the app must read the file it named.
        ShadowActivity.IntentForResult camera = choose(R.id.img_02, R.id.item_00);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(output.getPath()), Color.GREEN);
        returnAndCrop(camera, null, R.id.img_02, server.endPoint() + "img/back.jpg");

        ((android.widget.EditText) card.get().findViewById(R.id.remark)).setText("代取人出示身份证");
        card.get().findViewById(R.id.confirm).performClick();
        waitFor(() -> card.get().isFinishing());

        StubServer.Recorded pick = server.last("vheader/expresses/lisence");
        assertEquals("POST", pick.method);
        assertEquals("31", pick.arg("expressId"));
        assertEquals("代取人出示身份证", pick.arg("licensePickComments"));
        assertEquals(server.endPoint() + "img/front.jpg", pick.arg("licensePickPic1"));
        assertEquals(server.endPoint() + "img/back.jpg", pick.arg("licensePickPic2"));
        assertEquals("已完成取件", ShadowToast.getTextOfLatestToast());
        // The pickup screen closes with result code -3.
        assertEquals(-3, shadowOf(card.get()).getResultCode());
    }

    @Test
    public void noPhotoNoPickup() {
        openCard();
        card.get().findViewById(R.id.confirm).performClick();
        idle();
        // With neither slot holding an uploaded URL, confirm only toasts and sends no pickup
        // request.
        assertEquals("至少需要一张有效的证件图片", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("vheader/expresses/lisence"));
    }
}
