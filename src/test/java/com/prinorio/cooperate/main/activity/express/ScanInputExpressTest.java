/*
 * Tests the scan-in screen, from scanning or typing a parcel through the input dialog to the local
 * list and its save. openScan installs the company lookup answer and opens the tile.
 * dialogAfterScan feeds a code to the scanner view and waits for the ExpInputDialog that follows
 * the lookup. Confirmed parcels go into InputExpressCache and the list, and the screen's confirm
 * posts them all. The tests cover lookup and save, editing and deleting, typed entry with its
 * checks, and refused codes.
 */
package com.prinorio.cooperate.main.activity.express;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.InputExpressCache;
import com.prinorio.library.api.DbUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Scanning parcels into the station: the input dialog, the local list and the save. */
public class ScanInputExpressTest extends ExpressTestBase {

    /**
     * The lookup answer gives the code and its company, which the dialog fills in.
     */
    private static final String SF = "{\"resultCode\":200,\"resultMessage\":\"success\","
            + "\"data\":{\"expressNum\":\"SF1234567890\",\"expCommName\":\"顺丰速运\"}}";

    /**
     * The answer must be installed before the tile opens, so that the first scan already gets it.
     */
    private Activity openScan() {
        server.answer("GET vheader/expresses/company", SF);
        Activity scan = openTile("扫码入库");
        assertEquals(ScanInputExpressAct.class, scan.getClass());
        return scan;
    }

    private static DecoratedBarcodeView scanner(Activity a) {
        return a.findViewById(R.id.capture_container);
    }

    /** The scan's company lookup has been answered and the input dialog is up. */
    private Dialog dialogAfterScan(Activity scan, String code) {
        // The assertion's message ties a false result to the camera preview being off.
        assertTrue("preview off", scanner(scan).scan(code));
        // Only once the lookup is answered is the latest dialog an ExpInputDialog that is showing.
        waitFor(() -> latestDialog() instanceof ExpInputDialog && latestDialog().isShowing());
        return latestDialog();
    }

    private static void fill(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    @Test
    public void scannedParcelIsLookedUpListedAndSaved() {
        Activity scan = openScan();
        Dialog d = dialogAfterScan(scan, "SF1234567890");

        // The lookup sends the scanned code as expressNum.
        assertEquals("SF1234567890", server.last("vheader/expresses/company").arg("expressNum"));
        assertEquals("SF1234567890", ((EditText) d.findViewById(R.id.code)).getText().toString());
        assertEquals("顺丰速运", ((TextView) d.findViewById(R.id.select_company)).getText().toString());
        // The dialog numbers the parcel by its place in the list, and the first one is #1.
        assertEquals("#1", ((TextView) d.findViewById(R.id.index)).getText().toString());
        fill(d, R.id.phone, "13911112222");
        fill(d, R.id.name, "韩梅梅");
        d.findViewById(R.id.confirm).performClick();
        // Running the main looper's delayed tasks for 200 ms lets the dialog close and the list
        // update.
        idleFor(200);

        assertFalse(d.isShowing());
        assertNotNull(item(scan, "SF1234567890"));
        assertTrue(visibleText(scan).contains("13911112222"));
        // A confirmed parcel is held in the cache until the screen saves it.
        assertEquals(1, InputExpressCache.getInstance().getList().size());

        // The screen's confirm posts the cached parcels as a JSON array under the expresses
        // argument, finishes the activity and empties the cache.
        scan.findViewById(R.id.confirm).performClick();
        waitFor(scan::isFinishing);
        assertEquals("POST", server.last("vheader/expresses/").method);
        JsonArray sent = JsonParser.parseString(server.last("vheader/expresses/").arg("expresses")).getAsJsonArray();
        assertEquals(1, sent.size());
        JsonObject parcel = sent.get(0).getAsJsonObject();
        assertEquals("SF1234567890", parcel.get("expressNum").getAsString());
        assertEquals("顺丰速运", parcel.get("expressCompany").getAsString());
        assertEquals("13911112222", parcel.get("receiverPhone").getAsString());
        assertEquals("韩梅梅", parcel.get("receiverName").getAsString());
        assertTrue(InputExpressCache.getInstance().getList().isEmpty());
    }

    @Test
    public void listedParcelIsEditedAndDeleted() {
        Activity scan = openScan();
        Dialog d = dialogAfterScan(scan, "SF1234567890");
        fill(d, R.id.phone, "13911112222");
        d.findViewById(R.id.confirm).performClick();
        idleFor(200);

        // Tapping a listed row reopens the same dialog, filled with that parcel's values.
        item(scan, "SF1234567890").performClick();
        idle();
        assertTrue(d.isShowing());
        assertEquals("13911112222", ((EditText) d.findViewById(R.id.phone)).getText().toString());
        fill(d, R.id.phone, "13933334444");
        d.findViewById(R.id.confirm).performClick();
        idleFor(200);
        assertTrue(visibleText(scan).contains("13933334444"));
        // The edit changes the cached parcel, not only the row on screen.
        assertEquals("13933334444", InputExpressCache.getInstance().getList().get(0).receiverPhone);

        // Deleting asks for confirmation before the row is removed.
        item(scan, "SF1234567890").findViewById(R.id.delete).performClick();
        Dialog sure = latestDialog();
        assertTrue(dialogText(sure).contains("确定要删除这条快递？"));
        sure.findViewById(R.id.lib_dialog_confirm).performClick();
        idle();
        assertNull(item(scan, "SF1234567890"));
        // The delete reaches the table on a pool thread, and an empty list reads the table again.
        waitFor(() -> DbUtil.getInstance().selectAll(InputExpress.class).isEmpty());
        assertTrue(InputExpressCache.getInstance().getList().isEmpty());
    }

    @Test
    public void typedParcelNeedsCodeAndPhoneAndTakesAPickedCompany() {
        Activity scan = openScan();
        // add_special opens the same dialog empty, with the company preset to 其他.
        scan.findViewById(R.id.add_special).performClick();
        idle();
        Dialog d = latestDialog();
        assertTrue(d instanceof ExpInputDialog && d.isShowing());
        assertEquals("其他", ((TextView) d.findViewById(R.id.select_company)).getText().toString());

        // Each confirm checks the code first and then the phone, sets an error on the first field
        // that fails, and leaves the dialog open with nothing cached.
        d.findViewById(R.id.confirm).performClick();
        assertEquals(scan.getString(R.string.error_exp_code), ((EditText) d.findViewById(R.id.code)).getError().toString());
        fill(d, R.id.code, "YT998877");
        d.findViewById(R.id.confirm).performClick();
        assertEquals(scan.getString(R.string.error_exp_phone), ((EditText) d.findViewById(R.id.phone)).getError().toString());
        assertTrue(d.isShowing());
        assertTrue(InputExpressCache.getInstance().getList().isEmpty());

        // The company field opens a popup wheel, and item 2 of that wheel is 圆通速递.
        d.findViewById(R.id.select_company).performClick();
        idle();
        WheelView wheel = latestPopup().findViewById(R.id.pic);
        wheel.setCurrentItem(2);
        latestPopup().findViewById(R.id.confirm).performClick();
        idle();
        assertEquals("圆通速递", ((TextView) d.findViewById(R.id.select_company)).getText().toString());
        fill(d, R.id.phone, "13900001111");
        d.findViewById(R.id.confirm).performClick();
        // The longer idle lets the popup and the dialog both close before the cache is read.
        idleFor(500);

        assertFalse(d.isShowing());
        assertEquals(1, InputExpressCache.getInstance().getList().size());
        InputExpress saved = InputExpressCache.getInstance().getList().get(0);
        assertEquals("YT998877", saved.expressNum);
        assertEquals("圆通速递", saved.expressCompany);
        // A typed code skips the lookup, so no lookup request is recorded.
        assertNull("typed codes are not looked up", server.last("vheader/expresses/company"));
        assertTrue("the camera runs again once the dialog is closed", scanner(scan).scan("SF1234567890"));
    }

    @Test
    public void tooLongAndRepeatedCodesAreRefused() {
        Activity scan = openScan();
        // A 26-character code is refused with a toast and no lookup, while the same code shortened
        // to 25 characters is accepted.
        String code26 = "12345678901234567890123456";
        assertTrue(scanner(scan).scan(code26));
        assertEquals("不符合规则的快递单号，请重新扫码", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("vheader/expresses/company"));
        // One second of idle passes before the next scan, as it does again after the repeat below.
        idleFor(1000);

        Dialog d = dialogAfterScan(scan, code26.substring(1));
        assertEquals(code26.substring(1), server.last("vheader/expresses/company").arg("expressNum"));
        fill(d, R.id.phone, "13911112222");
        d.findViewById(R.id.confirm).performClick();
        idleFor(200);
        // The request count is kept so the repeat can be shown to send nothing.
        int sent = server.requests().size();

        // Scanning the code already in the list is refused with a toast, sends no request and
        // leaves the cache with one parcel.
        assertTrue("preview " + scanner(scan).isPreviewing(), scanner(scan).scan(code26.substring(1)));
        assertEquals("此件已扫过", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
        assertEquals(1, InputExpressCache.getInstance().getList().size());
        idleFor(1000);
        assertTrue("scanning goes on after a refusal", scanner(scan).scan("SF1234567890"));
    }
}
