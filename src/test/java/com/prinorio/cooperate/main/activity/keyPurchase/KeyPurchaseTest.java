package com.prinorio.cooperate.main.activity.keyPurchase;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.prinorio.cooperate.main.purchase.PurchaseTestBase;
import com.prinorio.cooperate.main.scan.FullScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class KeyPurchaseTest extends PurchaseTestBase {

    /**
     * 一键采购 opens the page under the supply address with the user's keys; the page's bridge shows
     * a toast, scans with the app's scanner and gets the code back; back asks the page first.
     */
    @Test
    public void oneClickPurchasePage() {
        Activity main = loginFromStart();
        tapTile(main, "一键采购");
        KeyPurchaseAct page = next(main, KeyPurchaseAct.class);
        ShadowWebView web = shadowOf(page.webView.getView());
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(server.supplyPoint()
                + "m/#/home?token=tok-1001-demo&guid=1001&merchantId=501&zoneCode="));

        AndroidModeForJs bridge = (AndroidModeForJs) web.getJavascriptInterface("android");
        bridge.showToast("已加入采购单");
        assertEquals("已加入采购单", ShadowToast.getTextOfLatestToast());

        bridge.startScan();
        idle();
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FullScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        Activity scanner = start(scan.intent);
        DecoratedBarcodeView camera = (DecoratedBarcodeView) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        camera.scan("6901234567892");
        assertTrue(scanner.isFinishing());
        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("javascript:Window.scanResult(\"6901234567892\")", web.getLastLoadedUrl());

        // A scan given up hands the page an empty code.
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("javascript:Window.scanResult(\"\")", web.getLastLoadedUrl());

        // Back: the page that answers 2 keeps the screen, 0 closes it.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("javascript:Window.goBack()", web.getLastEvaluatedJavascript());
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("2");
        assertFalse(page.isFinishing());
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        assertTrue(page.isFinishing());
    }

    /** 采购单核对 opens the waiting list page under the supply address; the page closes the screen through the bridge. */
    @Test
    public void stockOrderCheckPage() throws InterruptedException {
        Activity main = loginFromStart();
        tapTile(main, "采购单核对");
        StockOrderCheckAct page = next(main, StockOrderCheckAct.class);
        ShadowWebView web = shadowOf(page.webView.getView());
        assertEquals(server.supplyPoint() + "m/#/waitingList", web.getLastLoadedUrl());

        AndroidModeForJs bridge = (AndroidModeForJs) web.getJavascriptInterface("android");
        bridge.startScan();
        idle();
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(FullScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "A-100"));
        assertEquals("javascript:Window.scanResult(\"A-100\")", web.getLastLoadedUrl());

        // The page calls the bridge on the web view's own thread; the screen closes on the main thread.
        Thread javaBridge = new Thread(() -> bridge.goBack(0), "JavaBridge");
        javaBridge.start();
        javaBridge.join();
        assertFalse(page.isFinishing());
        idle();
        assertTrue(page.isFinishing());
    }
}
