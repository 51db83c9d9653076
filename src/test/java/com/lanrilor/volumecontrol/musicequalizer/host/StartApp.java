package com.lanrilor.volumecontrol.musicequalizer.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrilor.volumecontrol.musicequalizer.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command: opens the app the way a user does, under Robolectric as the phone, then acts
 * as the user. Not a test (surefire runs only *Test classes); run through the README's command.
 *
 * Actions, in order: tap:ID, longpress:ID, item:ID:N (row N of a list, its header rows counted, or option N of a
 * spinner), notify:ID (a view of the newest notification), broadcast:ACTION, type:ID=text ('+' for a
 * space), drag:ID:x1,y1:x2,y2 (in the view's pixels), key:CODE, back, wait:MS, print, shot:FILE.png.
 * Started activities, services and stops are carried out by this host, results go back to the
 * activity that asked for them, and toasts, dialogs and notifications are shown as they appear.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** A frame of the phone's screen, in ms. */
    private static final long FRAME = 16;
    private final List<ActivityController<? extends Activity>> windows = new ArrayList<>();
    private final List<Intent> startIntents = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, Integer> foregroundIds = new HashMap<>();
    private Toast lastToast;
    private boolean closed;
    private Bitmap frame;

    public static void main(String[] args) {
        System.setProperty("app.actions", String.join(" ", args));
        // Robolectric logs every broadcast it delivers; the screen leaves those lines out
        PrintStream screen = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public void write(int b) {
                line.write(b);
                if (b == '\n') {
                    if (!line.toString().startsWith("Intent = ")) screen.print(line);
                    line.reset();
                }
            }
        }, true));
        Result result = new JUnitCore().run(StartApp.class);
        if (!result.wasSuccessful()) {
            result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String music = System.getProperty("app.music", "");
        if (!music.isEmpty()) {
            MusicLibrary.install(context, new File(music));
        }
        // the phone plays the app's own sound for as long as it lasts
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/"
                + R.raw.vol_boosted), new ShadowMediaPlayer.MediaInfo(400, 0));
        // frames come at the phone's rate as the clock passes, not each time a view asks for one
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME));
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open(launcher);
        settle(1000);
        for (String action : System.getProperty("app.actions", "").trim().split("\\s+")) {
            if (action.isEmpty() || closed) continue;
            System.out.println("> " + action);
            act(action);
            settle(500);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        if (below != null) below.pause();
        startIntents.add(intent);
        windows.add(Robolectric.buildActivity(type, new Intent(intent)).setup());
        if (below != null) below.stop();
    }

    private Activity top() {
        return windows.get(windows.size() - 1).get();
    }

    /** The window the user sees: a showing dialog, else the top activity. */
    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private View find(String name) {
        Context context = top();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        View view = id == 0 ? null : screen().findViewById(id);
        if (view == null || !view.isShown()) throw new IllegalArgumentException("no view " + name + " on screen");
        return view;
    }

    private void act(String action) throws Exception {
        String[] part = action.split(":", 2);
        String arg = part.length > 1 ? part[1] : "";
        switch (part[0]) {
            case "tap": find(arg).performClick(); break;
            case "notify": tapNotification(arg); break;
            case "broadcast": top().getApplicationContext().sendBroadcast(new Intent(arg)); break;
            case "longpress": find(arg).performLongClick(); break;
            case "item": {
                String[] a = arg.split(":");
                tapRow(find(a[0]), Integer.parseInt(a[1]));
                break;
            }
            case "type": {
                String[] a = arg.split("=", 2);
                ((TextView) find(a[0])).setText(a[1].replace('+', ' '));
                break;
            }
            case "drag": {
                String[] a = arg.split(":");
                drag(find(a[0]), a[1].split(","), a[2].split(","));
                break;
            }
            case "key": {
                int code = Integer.parseInt(arg);
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            }
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            }
            case "wait": settle(Long.parseLong(arg)); break;
            case "print": print(); break;
            case "shot": shot(new File(arg)); break;
            default: throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** A tap on row N of a list as a finger gives it: the row's own listener, else the list's; a spinner's option is picked. */
    private void tapRow(View list, int position) {
        View row;
        if (list instanceof Spinner) {
            ((Spinner) list).setSelection(position);
            return;
        } else if (list instanceof RecyclerView) {
            row = ((RecyclerView) list).getLayoutManager().findViewByPosition(position);
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
            if (row != null && !row.hasOnClickListeners()) {
                adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
                return;
            }
        }
        if (row == null) throw new IllegalArgumentException("row " + position + " is not on screen");
        row.performClick();
    }

    /** A finger drag that starts on the view: the window dispatches it, so parents may take it over. */
    private void drag(View view, String[] from, String[] to) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        long start = SystemClock.uptimeMillis();
        float x1 = at[0] + Float.parseFloat(from[0]), y1 = at[1] + Float.parseFloat(from[1]);
        float x2 = at[0] + Float.parseFloat(to[0]), y2 = at[1] + Float.parseFloat(to[1]);
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Lets ms of time pass on the main looper's clock and in real time, a frame at a time: each frame draws the window,
     * as the phone does, so animations and scrolls move on; then what the app asked the phone for is carried out.
     */
    private void settle(long ms) throws Exception {
        for (long done = 0; done < ms; done += FRAME) {
            long step = Math.min(FRAME, ms - done);
            Thread.sleep(step); // the app's own threads run in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            draw();
            followApp();
        }
    }

    /** Draws the window as the phone does for a frame at the clock's time, and gives the picture. */
    private Bitmap draw() {
        View root = screen();
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        }
        frame.eraseColor(Color.WHITE);
        // the frame's time, which the phone's window sets before it draws and view animations run by
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(frame));
        return frame;
    }

    private void followApp() throws Exception {
        Intent started = shadowOf(top()).getNextStartedActivity();
        if (started != null && started.getComponent() != null
                && started.getComponent().getPackageName().equals(top().getPackageName())) {
            System.out.println("[opens " + started.getComponent().getShortClassName() + "]");
            open(started);
        } else if (started != null) {
            System.out.println("[asks the phone to open " + started + "]");
        }
        Activity top = top();
        if (top.isFinishing() && windows.size() > 1) {
            ActivityController<? extends Activity> finished = windows.remove(windows.size() - 1);
            Intent request = startIntents.remove(startIntents.size() - 1);
            System.out.println("[closes " + top.getLocalClassName() + ", result " + shadowOf(top).getResultCode() + "]");
            finished.pause();
            shadowOf(top()).receiveResult(request, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
            windows.get(windows.size() - 1).restart().resume();
            finished.stop().destroy();
        } else if (top.isFinishing() && !closed) {
            closed = true;
            System.out.println("[the app closed]");
        }
        followServices();
        Toast latest = ShadowToast.getLatestToast();
        if (latest != lastToast && latest != null) {
            // a toast with a view of its own shows that view's texts
            String text = latest.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(latest.getView());
            System.out.println("[toast: " + text + "]");
        }
        lastToast = latest;
    }

    private String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @SuppressWarnings("unchecked")
    private void followServices() throws ClassNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                System.out.println("[asks the phone to start " + intent + "]");
                continue;
            }
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = intent.getComponent() == null ? null
                    : services.remove(intent.getComponent().getClassName());
            if (service != null) {
                stop(service);
                foregroundIds.remove(intent.getComponent().getClassName());
            }
        }
        for (String name : new ArrayList<>(services.keySet())) {
            Service service = services.get(name).get();
            // as on a phone, a service that goes foreground under a new id takes its notification along
            int id = shadowOf(service).getLastForegroundNotificationId();
            Integer before = foregroundIds.put(name, id);
            if (before != null && before != id) {
                ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(before);
            }
            if (shadowOf(service).isStoppedBySelf()) {
                stop(services.remove(name));
                foregroundIds.remove(name);
            }
        }
    }

    /** A stopped service is destroyed, and its foreground notification leaves the shade. */
    private void stop(ServiceController<? extends Service> service) {
        service.destroy();
        NotificationManager manager = (NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(shadowOf(service.get()).getLastForegroundNotificationId());
    }

    private void print() {
        System.out.println("[screen: " + top().getLocalClassName() + "]");
        print(screen(), "");
        NotificationManager manager = (NotificationManager) top().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            System.out.println("[notification]");
            View content = notificationView(notification);
            if (content != null) print(content, "  ");
        }
    }

    /** The notification as the phone's shade shows it. */
    private View notificationView(Notification notification) {
        RemoteViews views = notification.contentView;
        Context shade = top().getApplicationContext();
        return views == null ? null : views.apply(shade, new FrameLayout(shade));
    }

    /** A tap on a view of the newest notification. */
    private void tapNotification(String name) {
        NotificationManager manager = (NotificationManager) top().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        if (all.isEmpty()) throw new IllegalArgumentException("no notification");
        View content = notificationView(all.get(all.size() - 1));
        View view = content.findViewById(top().getResources().getIdentifier(name, "id", top().getPackageName()));
        if (view == null) throw new IllegalArgumentException("no view " + name + " in the notification");
        view.performClick();
    }

    private void print(View view, String indent) {
        if (view.getVisibility() == View.GONE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view.getVisibility() == View.INVISIBLE) line.append(" (hidden)");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewPager) line.append(" page ").append(((ViewPager) view).getCurrentItem());
        if (view instanceof Spinner) {
            // the options of its drop-down, in the order item:ID:N picks them
            Spinner spinner = (Spinner) view;
            line.append(" options:");
            for (int i = 0; i < spinner.getCount(); i++) {
                line.append(" \"").append(texts(spinner.getAdapter().getDropDownView(i, null, spinner))).append('"');
            }
        }
        if (view instanceof CompoundButton) line.append(((CompoundButton) view).isChecked() ? " [on]" : " [off]");
        if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            line.append(" ").append(((ProgressBar) view).getProgress()).append("/").append(((ProgressBar) view).getMax());
        }
        System.out.println(line);
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // of a pager's pages, only the one on screen
                if (group instanceof ViewPager && group.getChildAt(i).getLeft() != group.getScrollX()) continue;
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private void shot(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[saved " + file.getAbsolutePath() + "]");
    }
}
