/*
 * Robolectric tests that drive the framework's dialog queue, its device jobs (audio, photo, file
 * pick, recording), the FileQuery folder scan and the local tables, with a real Activity set as
 * AppContext's current one. Before each test the dialog queue is drained and a listener is added
 * to AppEventDispatcher; the listener keeps every event as "name firstArgument" in events, and the
 * device-job tests read their results from there. Posted work runs when idle advances the main
 * looper, so steps call idle or showing before they assert. Dialog callbacks write into the static
 * seen array, and recording callbacks write into recorded.
 */
package com.prilevex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.*;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import com.EldeRo.View.SelectItemView;
import com.EldeRo.View.XiangpianDialogView;
import com.EldeRo.dbmodel.*;
import com.prilevex.device.FileCallback;
import com.prilevex.dialog.*;
import com.prilevex.info.*;
import com.prilevex.lib.L;
import com.prilevex.operations.OperationActivity;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/** The framework's calls (L.dialog, L.device, FileQuery, the local tables) as the app uses them. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkJobsTest {
    private Activity activity;
    /**
     * Events in arrival order; only the first argument of each is kept, so "PlayAudio /path" holds
     * the event name and its file.
     */
    private final List<String> events = new ArrayList<String>();
    private final AppEventDispatcher.AppEventListener listener = (event, args) -> events.add(event + " " + args[0]);
    /**
     * Static because the static Seen listener writes it, so setUp must clear it for each test:
     * seen[0] gets "ok", seen[1] gets "position item", and a cancel writes "cancel" to both.
     */
    private static final String[] seen = new String[2];
    /**
     * Starts as "none" so a test can tell a callback that never ran from one that delivered null,
     * as after a discarded recording.
     */
    private final String[] recorded = { "none" };
    private final FileCallback keep = p -> recorded[0] = p;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setCurrentActivity(activity);
        // Drained before the listener is added, so dialogs left by an earlier test cannot show up
        // here.
        L.dialog.drainDialogs();
        AppEventDispatcher.addListener(listener);
        seen[0] = seen[1] = null;
    }

    @After
    public void tearDown() {
        // Removes this test's listener so later tests' events are not collected into this
        // instance's list.
        AppEventDispatcher.removeListener(listener);
        L.dialog.drainDialogs();
        // Runs whatever the drain posted, so no dismissal is still pending when the next test
        // starts.
        idle(0);
    }

    /**
     * Moves the main looper's clock forward by ms and runs the tasks due by then; idle(0) runs
     * only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Runs pending tasks first so that a dialog the queue has just scheduled is shown, then
     * returns null unless the latest dialog is still showing.
     */
    private static Dialog showing() {
        idle(0);
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Only works on an AlertDialog; after the click it runs the posted work, so the next queued
     * dialog is already up.
     */
    private static void click(Dialog d, int which) {
        ((AlertDialog) d).getButton(which).performClick();
        idle(0);
    }

    private static String text(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static final Seen seer = new Seen();

    private static class Seen implements ContentDialogListener, ItemsDialogListener {
        public void onConfirmed() { seen[0] = "ok"; }
        public void onCancelled() { seen[0] = seen[1] = "cancel"; }
        public void onItemSelected(int position, Object item) { seen[1] = position + " " + item; }
    }

    /**
     * Queues three dialogs and checks that they appear one at a time. It then checks that message
     * callbacks run on OK and on back, that closeDialog moves to the next entry, and that the
     * queue still accepts dialogs after a drain.
     */
    @Test
    public void dialogsQueueShowOneAtATimeAndDrain() {
        L.dialog.popupContent("A", "first", L.dialog.OK_CANCEL, seer);
        L.dialog.popupItems("B", new ArrayList<String>(Arrays.asList("x", "y")), L.dialog.NONE, seer);
        L.dialog.popupProgress("C", "wait", L.dialog.NONE, null);
        Dialog a = showing();
        assertEquals("first", text(a));
        // Across the whole test run only one dialog has been shown so far, which proves B and C
        // are waiting rather than hidden.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        click(a, AlertDialog.BUTTON_POSITIVE);
        assertEquals("ok", seen[0]);
        Dialog b = showing();
        shadowOf((AlertDialog) b).clickOnItem(1);
        idle(0);
        assertEquals("1 y", seen[1]);
        Dialog c = showing();
        assertTrue(c != b && !a.isShowing());
        // A progress created with NONE has no buttons and ignores back, so only closeDialog at 156
        // removes it.
        c.onBackPressed();
        assertTrue("a progress without buttons stays", c.isShowing());
        final int[] runs = { 0 };
        L.dialog.showMessage("D", () -> runs[0]++);
        L.dialog.showMessage("T", "E", () -> runs[0]++);
        L.dialog.showMessage("F");
        L.dialog.showMessage("T", "G");
        // D, E, F and G are queued behind the progress; closing it brings up D, and OK on D runs
        // its callback once.
        L.dialog.closeDialog();
        assertFalse(c.isShowing());
        click(showing(), AlertDialog.BUTTON_POSITIVE);
        Dialog e = showing();
        assertEquals("E", text(e));
        // Back on E runs E's callback too, which makes runs equal 2; F has no callback, so
        // closeDialog simply moves on to G.
        e.onBackPressed();
        idle(0);
        assertEquals("callback on OK and on back", 2, runs[0]);
        L.dialog.closeDialog();
        assertEquals("G", text(showing()));
        L.dialog.showMessage("H");
        // G is showing and H is queued here; the drain removes both, so nothing is left to show.
        L.dialog.drainDialogs();
        assertNull(showing());
        L.dialog.showMessage("I");
        assertEquals("I", text(showing()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressAndDropdownTextIsReadableOnTheirBackground() {
        L.dialog.popupProgress("T", "wait", L.dialog.NONE, null);
        Dialog progress = showing();
        // The progress message is taken as the second child of the first group inside the custom
        // frame.
        assertReadable(progress, (TextView) ((ViewGroup) ((ViewGroup) progress.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(1));
        L.dialog.closeDialog();
        L.dialog.popupDropdownMenu(new View(activity), new ArrayList<String>(Arrays.asList("x", "y")), "y", seer);
        Dialog menu = showing();
        // The first row of the dropdown's ListView, which sits directly inside the content frame.
        assertReadable(menu, (TextView) ((ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
    }

    /** The text's colour against the colour most of its own area is drawn in: 3:1 or more. */
    private static void assertReadable(Dialog d, TextView text) {
        View root = d.getWindow().getDecorView();
        // The bitmap covers the whole decor view, and getLocationInWindow gives coordinates in
        // that same space.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] at = new int[2];
        text.getLocationInWindow(at);
        Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        // Counts every pixel colour inside the text's rectangle; the glyphs cover less of it than
        // the fill, so the most frequent colour stands for the background.
        for (int x = at[0]; x < at[0] + text.getWidth(); x++)
            for (int y = at[1]; y < at[1] + text.getHeight(); y++)
                counts.merge(bitmap.getPixel(x, y), 1, Integer::sum);
        int background = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
        double[] l = { Color.luminance(text.getCurrentTextColor()), Color.luminance(background) };
        // Ratio of relative luminances with 0.05 added to each: black on white gives 1.05 / 0.05 =
        // 21, while equal colours give 1, which fails the 3:1 floor.
        double contrast = (Math.max(l[0], l[1]) + 0.05) / (Math.min(l[0], l[1]) + 0.05);
        assertTrue(text.getText() + " contrast " + contrast, contrast >= 3);
    }

    @Test
    public void xiangpianChoicesReachListenerAndCloseOnlyItself() {
        final List<String> chosen = new ArrayList<String>();
        XiangpianDialogView view = new XiangpianDialogView(activity);
        view.setListener(new XiangpianDialogView.XiangpianDialogListener() {
            public void paizhao() { chosen.add("paizhao"); }
            public void xiangce() { chosen.add("xiangce"); }
        });
        // Two ids are the choices and the third is the bottom text; chosen ends with only two
        // entries, so the bottom text closes without calling the listener.
        for (int id : new int[] { com.example.eldeRo.R.id.paizhaoRelativeLayout,
                com.example.eldeRo.R.id.xiangceRelativeLayout, com.example.eldeRo.R.id.bottomTextView }) {
            // The same view is reused for each overlay, so it is first detached from the previous
            // overlay's parent, since Android refuses to add a view that already has one.
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, so the overlay is full width
            // with its own height, placed at the bottom.
            L.dialog.overlayContent(view, -1, -2, Gravity.BOTTOM, null);
            // Queued behind the overlay; once a click closes the overlay, "next" must be the
            // dialog showing, which proves the click closed only the overlay.
            L.dialog.showMessage("next");
            Dialog overlay = showing();
            view.findViewById(id).performClick();
            assertFalse(overlay.isShowing());
            assertEquals("next", text(showing()));
            L.dialog.closeDialog();
        }
        assertEquals(Arrays.asList("paizhao", "xiangce"), chosen);
    }

    @Test
    public void playStartsReportsSwitchesAndStops() throws Exception {
        String a = file("a.mp3", 10).getPath(), b = file("b.mp3", 10).getPath(), bad = file("bad.mp3", 1).getPath();
        for (String f : new String[] { a, b })
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Setting the bad file as the data source throws, and that failure must still end in a
        // stop event.
        ShadowMediaPlayer.addException(DataSource.toDataSource(bad), new IOException("bad"));
        L.device.play(a);
        idle(200);
        assertEquals("StartPlayingAudio " + a, events.get(0));
        assertTrue(events.contains("PlayAudio " + a));
        // Starting b while a plays must report a's stop before b's start.
        L.device.play(b);
        idle(0);
        assertTrue(events.contains("StopPlayingAudio " + a));
        assertEquals("StartPlayingAudio " + b, events.get(events.size() - 1));
        L.device.stopPlaying();
        idle(200);
        assertEquals("StopPlayingAudio " + b, events.get(events.size() - 1));
        L.device.play(a);
        // 6000 ms passes the 5000 ms duration, so completion alone produces the final stop event.
        idle(6000);
        assertEquals("played to the end", "StopPlayingAudio " + a, events.get(events.size() - 1));
        L.device.play(bad);
        idle(200);
        assertEquals("StopPlayingAudio " + bad, events.get(events.size() - 1));
    }

    /**
     * Writes size zero bytes under the storage root, creating parent folders, so names such as
     * "DCIM/a/sub/4.jpg" work.
     */
    private static File file(String name, int size) throws Exception {
        File f = new File(AppContext.getStorageResolver().getRootPath(), name);
        f.getParentFile().mkdirs();
        return java.nio.file.Files.write(f.toPath(), new byte[size]).toFile();
    }

    /**
     * Device jobs start OperationActivity. This builds that activity from the captured intent,
     * feeds a result back to the activity it started for result, and checks that it finishes. It
     * returns that request so the caller can check its action.
     */
    private Intent runOperation(int resultCode, Intent result) {
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperationActivity.class.getName(), start.getComponent().getClassName());
        OperationActivity op = Robolectric.buildActivity(OperationActivity.class, start).setup().get();
        Intent request = shadowOf(op).getNextStartedActivityForResult().intent;
        shadowOf(op).receiveResult(request, resultCode, result);
        idle(0);
        assertTrue(op.isFinishing());
        return request;
    }

    @Test
    public void takePhotoShowsErrorWithoutCameraAndReturnsFile() {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        // Without a camera the job only shows a toast and starts no activity.
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        L.device.takePhoto();
        idle(0);
        assertEquals(AppContext.getString(R.string.cameraUnavailable), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        L.device.takePhoto();
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The photo comes back as a bitmap in the "data" extra, and the job must write it to a
        // non-empty .jpg file that is reported in a TakePhoto event.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, runOperation(Activity.RESULT_OK, new Intent().putExtra("data", photo)).getAction());
        String path = events.get(0).substring("TakePhoto ".length());
        assertTrue(events.get(0).startsWith("TakePhoto ") && path.endsWith(".jpg") && new File(path).length() > 0);
    }

    /**
     * Answers every query with the projection as columns and one path built from the last URI
     * segment, so .../media/7 gives /sdcard/DCIM/7.jpg; segment "0" gives an empty cursor.
     */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            if (!uri.getLastPathSegment().equals("0"))
                c.addRow(new Object[] { "/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg" });
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickPhotoAndPickFileReturnPaths() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        L.device.pickPhoto();
        Intent request = runOperation(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(Intent.ACTION_PICK, request.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.getData());
        assertEquals(Arrays.asList("PickPhoto /sdcard/DCIM/7.jpg"), events);
        L.device.pickPhoto();
        runOperation(Activity.RESULT_CANCELED, null);
        L.device.pickPhoto();
        runOperation(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/0")));
        // A cancelled pick and a pick whose cursor has no row both add no event, so only the first
        // PickPhoto remains.
        assertEquals(1, events.size());
        File f = file("doc.pdf", 3);
        L.device.pickFile();
        // A file URI resolves straight to its path, with no provider involved.
        assertEquals(Intent.ACTION_GET_CONTENT, runOperation(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f))).getAction());
        assertEquals("PickFile " + f.getPath(), events.get(1));
    }

    private static View recordView(int id) { return showing().findViewById(id); }

    /**
     * Counts the entries of the picked folder under the storage root, or 0 if the folder does not
     * exist yet.
     */
    private static int pickedFiles() {
        String[] names = new File(AppContext.getStorageResolver().getRootPath(), "picked").list();
        return names == null ? 0 : names.length;
    }

    @Test
    public void recordUseKeepsFileDiscardDeletesIt() throws Exception {
        L.device.record(TimeSpan.fromMilliseconds(60000), keep);
        // The real-time sleep is needed because the tick text must read between 00:01 and 00:09
        // once the looper runs.
        Thread.sleep(1100);
        idle(100);
        assertTrue(((TextView) recordView(R.id.tickTextView)).getText().toString().matches("00:0[1-9]"));
        recordView(R.id.useButton).performClick();
        idle(0);
        assertTrue(recorded[0].endsWith(".mp4") && new File(recorded[0]).exists());
        assertNull(showing());
        // Taken after the first recording, so a discard must leave the count unchanged and hand
        // the callback null.
        int files = pickedFiles();
        L.device.record(TimeSpan.fromMilliseconds(60000), keep);
        Thread.sleep(1100);
        recordView(R.id.discardButton).performClick();
        idle(0);
        assertNull(recorded[0]);
        assertEquals(files, pickedFiles());
        assertEquals(AppContext.getString(R.string.recordingCancelled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordTimeExpiryAndAlreadyRecording() throws Exception {
        L.device.record(TimeSpan.fromMilliseconds(1200), keep);
        final String[] second = { "none" };
        // A second record while one is running is refused with a toast, and its callback is never
        // called, as checked at 358.
        L.device.record(TimeSpan.fromMilliseconds(1200), p -> second[0] = p);
        assertEquals(AppContext.getString(R.string.recordingAlreadyStarted), ShadowToast.getTextOfLatestToast());
        String expired = AppContext.getString(R.string.recordingTimeExpired);
        TextView message = (TextView) recordView(R.id.messageTextView);
        // Polls up to 300 rounds of a 10 ms sleep plus 100 ms of looper time until the 1200 ms
        // limit shows the expiry message.
        for (int i = 0; i < 300 && !message.getText().toString().equals(expired); i++, idle(100))
            Thread.sleep(10);
        assertEquals(expired, message.getText().toString());
        // Expiry does not deliver the file; it is delivered only after the user presses use.
        assertEquals("the dialog waits for the user", "none", recorded[0]);
        recordView(R.id.useButton).performClick();
        idle(0);
        assertTrue(new File(recorded[0]).exists());
        assertEquals("the refused call's callback is not used", "none", second[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wheelIgnoresReleaseWithoutItemsAndDrawsTwo() {
        SelectItemView w = new SelectItemView(activity);
        // A release before any adapter is set must not throw.
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        final String[] items = { "上午", "下午" };
        w.setAdapter(new SelectItemView.SelectItemAdapter() {
            public int getCount() { return items.length; }
            public String getItem(int i) { return items[i]; }
        });
        // The width is exactly 300 and the height is left unspecified, so the wheel picks its own
        // height for two items.
        w.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        w.layout(0, 0, w.getMeasuredWidth(), w.getMeasuredHeight());
        w.draw(new Canvas(Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(0, w.getSelectItem());
    }

    @Test
    public void fileQueryListsFoldersWithEnoughMatchingFiles() throws Exception {
        // a holds 1.jpg(10), 2.jpg(20), n.txt(20); a/sub holds 4.jpg(30), 5.jpg(40); b holds
        // 3.jpg(5).
        String[] names = { "a/1.jpg", "a/2.jpg", "a/n.txt", "a/sub/4.jpg", "a/sub/5.jpg", "b/3.jpg" };
        int[] sizes = { 10, 20, 20, 30, 40, 5 };
        for (int i = 0; i < names.length; i++)
            file("DCIM/" + names[i], sizes[i]);
        String dcim = new File(AppContext.getStorageResolver().getRootPath(), "DCIM").getPath();
        FileQuery q = new FileQuery();
        q.setRootFolderPath(SystemFolder.Camera);
        q.setExtensions("jpg");
        q.setMinFileCount(2);
        q.setRetrieveFileSize(true);
        // Only .jpg files count, and a folder needs at least two: a and sub qualify, with sub
        // listed as its own folder, and b's single file leaves it out. The test expects Camera to
        // resolve to DCIM under the storage root.
        assertEquals("[a 1.jpg:10 2.jpg:20, sub 4.jpg:30 5.jpg:40]", describe(q.getItems()));
        q.setMinFileCount(1);
        q.setMinFileSize(15);
        q.setMaxFileSize(35);
        q.setRetrieveFileSize(false);
        // With at least one file sized 15 to 35, only 2.jpg(20) and 4.jpg(30) match; without
        // setRetrieveFileSize each size reads 0.
        assertEquals("[a 2.jpg:0, sub 4.jpg:0]", describe(q.getItems()));
        q.setRootFolderPath(dcim + "/b");
        q.setMinFileSize(0);
        RandomAccessFile big = new RandomAccessFile(new File(dcim, "b/big.jpg"), "rw");
        // A 2^32-byte file is larger than an int can hold, and with the maximum still 35 it must
        // be left out rather than wrap to a small size.
        big.setLength(1L << 32);
        big.close();
        assertEquals("[b 3.jpg:0]", describe(q.getItems()));
        q.setRootFolderPath(SystemFolder.Music);
        assertTrue(q.getItems().isEmpty());
    }

    /**
     * Folder name plus its "name:size" files in sorted order, with the folders sorted too, so the
     * string does not depend on scan order.
     */
    private static String describe(ArrayList<FolderInfo> folders) {
        List<String> out = new ArrayList<String>();
        for (FolderInfo f : folders) {
            TreeSet<String> files = new TreeSet<String>();
            for (FileInfo i : f.getFiles())
                files.add(new File(i.getPath()).getName() + ":" + i.getSize());
            out.add(new File(f.getPath()).getName() + " " + String.join(" ", files));
        }
        Collections.sort(out);
        return out.toString();
    }

    @Test
    public void cartTableAddQueryUpdateDelete() {
        // An id containing an apostrophe checks that the table keeps such a value intact in adds,
        // lookups, updates and deletes.
        for (String id : new String[] { "101", "O'Neil" }) {
            DingDan_Taocan_DB row = new DingDan_Taocan_DB();
            row.setId = id;
            row.setName = "set " + id;
            row.setNum = 1;
            DingDan_Taocan_Database.Add_taocan(row);
        }
        assertEquals(2, DingDan_Taocan_Database.chaxunAll().size());
        assertEquals("set O'Neil", DingDan_Taocan_Database.chaxun_id("O'Neil").setName);
        // Sets the count of the matching row only; 434 confirms that row 101 still has 1.
        DingDan_Taocan_Database.Update_taocan_id("O'Neil", 5);
        DingDan_Taocan_DB row = DingDan_Taocan_Database.chaxun_id("O'Neil");
        assertEquals(5, row.setNum);
        row.useDate = "2030-01-02";
        DingDan_Taocan_Database.Update_taocan(row);
        assertEquals("2030-01-02", DingDan_Taocan_Database.chaxun_id("O'Neil").useDate);
        assertEquals(1, DingDan_Taocan_Database.chaxun_id("101").setNum);
        DingDan_Taocan_Database.shanchuEntityByid("O'Neil");
        assertNull(DingDan_Taocan_Database.chaxun_id("O'Neil"));
        assertNotNull(DingDan_Taocan_Database.chaxun_id("101"));
        DingDan_Taocan_Database.ShanchuAll();
        assertTrue(DingDan_Taocan_Database.chaxunAll().isEmpty());
    }

    @Test
    public void courseTablesAddQueryUpdateDelete() {
        TianjiaKechengDB k = new TianjiaKechengDB();
        k.coursesuitId = 12;
        TianjiaKechengDatabase.AddKecheng(k);
        // The test expects the middle argument to become fishWrok for course 12.
        TianjiaKechengDatabase.Updata_XiangQing(4.5, 3, 12);
        assertEquals(3, TianjiaKechengDatabase.ChaxunKecheng(12).fishWrok);
        k.name = "it's";
        k.price = 9.5;
        TianjiaKechengDatabase.UpadtaKecheng(k);
        TianjiaKechengDB got = TianjiaKechengDatabase.ChaxunKecheng(12);
        assertEquals("it's 9.5", got.name + " " + got.price);
        // A field left unset on the row stays null after a whole-row update.
        assertNull(got.summary);
        TianjiaKechengDatabase.shanchuEntityByid(12);
        assertTrue(TianjiaKechengDatabase.chaxunAll().isEmpty());

        for (int rele = 1; rele <= 2; rele++) {
            KechengXiangqingDB x = new KechengXiangqingDB();
            x.coursesuitId = 7;
            x.releId = rele;
            x.id = 10 + rele;
            // Two detail rows for course 7: releId 1 with id 11 and releId 2 with id 12.
            KechengXiangqingDatabase.AddKecheng(x);
        }
        assertEquals(2, KechengXiangqingDatabase.ChaxunKechengs(7).size());
        // For course 7 and 12 the test expects the row whose releId is 2.
        assertEquals(2, KechengXiangqingDatabase.Chaxun_Xiayige(7, 12).releId);
        KechengXiangqingDatabase.Updata_Yaoqiu(7, 1, "don't");
        KechengXiangqingDatabase.Updata_Shuxing_int("isUnlock", 7, 1, 1);
        KechengXiangqingDB x = KechengXiangqingDatabase.Chaxun_Kecheng(7, 1);
        assertEquals("don't 1", x.attachment + " " + x.isUnlock);
        x.title = "x'y";
        KechengXiangqingDatabase.UpadtaKecheng(x);
        assertEquals("x'y", KechengXiangqingDatabase.Chaxun_Kecheng(7, 1).title);
        assertNull(KechengXiangqingDatabase.Chaxun_Kecheng(7, 1).archetype);
        // Updates addressed to (7, 1) must leave the releId 2 row untouched.
        assertNull(KechengXiangqingDatabase.Chaxun_Kecheng(7, 2).title);
        KechengXiangqingDatabase.shanchuEntityByid(7);
        assertTrue(KechengXiangqingDatabase.chaxunAll().isEmpty());

        KechengDongtaiDB t = new KechengDongtaiDB();
        t.coursesuitId = 3;
        KechengDongtaiDatabase.AddKecheng(t);
        JiaoZuoyeDB z = new JiaoZuoyeDB();
        z.id = 5;
        z.coursesuitId = 3;
        JiaoZuoyeDatabase.AddKecheng(z);
        JiaoZuoyeDatabase.AddKecheng(new JiaoZuoyeDB());
        // JiaoZuoye's lookup by 5 finds the row z, which has id 5 and coursesuitId 3.
        assertEquals("1 1", KechengDongtaiDatabase.ChaxunKechengs(3).size() + " " + JiaoZuoyeDatabase.ChaxunKechengs(5).size());
        KechengDongtaiDatabase.shanchuEntityByid(3);
        JiaoZuoyeDatabase.shanchuEntityByid(3);
        // Deleting by 3 empties KechengDongtai but leaves one of JiaoZuoye's two rows, and
        // ShanchuAll then clears it.
        assertEquals("0 1", KechengDongtaiDatabase.chaxunAll().size() + " " + JiaoZuoyeDatabase.chaxunAll().size());
        JiaoZuoyeDatabase.ShanchuAll();
        assertTrue(JiaoZuoyeDatabase.chaxunAll().isEmpty());
    }
}
