package com.prinorio.cooperate;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.carecluse.superutil.SPUtils;
import com.prinorio.cooperate.cache.ChatUserCache;
import com.prinorio.cooperate.cache.InputExpressCache;
import com.prinorio.cooperate.cache.StockCautionCache;
import com.prinorio.cooperate.cache.StoreNoticeCache;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.api.DbUtil;
import com.prinorio.library.app.DialogActivity;
import com.prinorio.library.request.SDomain;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android does under Robolectric (the manifest's Application, then the launcher
 * activity), with its three base URLs pointed at the stand-in backend, which answers from
 * stubs/server/data.json unless a test sets its own answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * The JVM keeps the app's singletons from one test to the next while each test gets a new
     * Application: start every test from an empty database, as a new install does.
     */
    @Before
    public void freshInstall() throws Exception {
        DbUtil.getInstance().getDbManager().dropDb();
        for (Class<?> cache : new Class<?>[]{UserCache.class, ChatUserCache.class, InputExpressCache.class,
                StockCautionCache.class, StoreNoticeCache.class}) {
            Field instance = cache.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        UserCache.newInstance();
    }

    @Before
    public void startBackend() throws Exception {
        server = new StubServer(0).load(Path.of("stubs/server/data.json"));
        SPUtils.put(SDomain.SP_ENDPOINT, server.endPoint());
        SPUtils.put(SDomain.SP_PAYDPOINT, server.payPoint());
        SPUtils.put(SDomain.SP_SUPPLY, server.supplyPoint());
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the services the app started; Robolectric only records them.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i)
                    .create().startCommand(0, 1);
        }
        // The user grants what the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // Requests still in flight belong to this test's backend; none reaches the next test,
        // which starts, as a new process does, with a queue of its own.
        AsyncHttp.getInstance().getRequestQueue().cancelAll(request -> true);
        AsyncHttp.getInstance().getRequestQueue().stop();
        try {
            Field instance = AsyncHttp.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server.stop();
    }

    /** Starts the activity the manifest names as launcher. */
    protected Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            controllers.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Follows the screen that was started last, after queued work ran; the error pop-ups that
     * unanswered requests open (DialogActivity) are not screens a user moves to.
     */
    protected Activity next(Activity from) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (!DialogActivity.class.getName().equals(i.getComponent().getClassName())) intent = i;
        assertTrue("nothing started from " + from.getClass().getSimpleName(), intent != null);
        return start(intent);
    }

    /** The intent of the screen of the given type that was started last, after queued work ran. */
    protected Intent startedIntent(Activity from, Class<? extends Activity> type) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) intent = i;
        assertTrue(type.getSimpleName() + " not started from " + from.getClass().getSimpleName(), intent != null);
        return intent;
    }

    /** Runs the main looper, letting Volley's answers arrive, until the condition holds. */
    protected void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the data file's merchant in from the app's start and returns the main screen. */
    protected Activity loginFromStart() {
        Activity login = next(idleLaunch());
        type(login, R.id.user, "13800000000");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** The launcher screen after its start delay has passed. */
    protected Activity idleLaunch() {
        Activity welcome = launch();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return welcome;
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of every TextView shown on the activity's screen, one per line. */
    protected static String visibleText(Activity a) {
        return textOf(a.getWindow().getDecorView());
    }

    /** The text of every shown TextView under the view, one per line. */
    protected static String textOf(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The latest toast's text, whether a plain toast or the app's own toast view (AToast). */
    protected static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null) return null;
        View view = latest.getView();
        TextView message = view == null ? null : view.findViewById(R.id.toast_message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Writes a PNG of the activity's screen and its visible text under target/. */
    protected static void screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Path dir = Files.createDirectories(Path.of("target", "screens"));
        try (FileOutputStream out = new FileOutputStream(dir.resolve(name + ".png").toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.writeString(dir.resolve(name + ".txt"), visibleText(a));
    }
}
