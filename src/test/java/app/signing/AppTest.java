/*
 * Robolectric tests that drive the activities through real clicks and touch events and check the
 * visible effects: started intents, files in the app's storage, saved preferences, and the content
 * of the PNG and PDF output. Native graphics mode draws real pixels, so the size and pixel checks
 * on the exported PNG hold. The helpers start an activity through its lifecycle, make touches,
 * read the next started activity, and open the preference file shared by settings and the PDF
 * export.
 */
package app.signing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views can be
     * clicked and touched.
     */
    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static boolean touch(View pad, int action, float x, float y) {
        // The result says whether the pad consumed the event; padRules relies on it.
        return pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A stroke down at (10, 20), across to (50, 60) and up. */
    static void stroke(View pad) {
        touch(pad, MotionEvent.ACTION_DOWN, 10, 20);
        for (int i = 20; i <= 50; i += 10) touch(pad, MotionEvent.ACTION_MOVE, i, i + 10);
        touch(pad, MotionEvent.ACTION_UP, 50, 60);
    }

    static String started(Activity a) {
        // Takes the next queued start off the list, so each call sees a new start.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static SharedPreferences prefs(Activity a) {
        return a.getSharedPreferences("SHPref", Activity.MODE_PRIVATE);
    }

    @Test
    public void homeButtonsStartTheirScreens() {
        HomeAct home = start(HomeAct.class);
        int[] ids = {R.id.btn1, R.id.btn2, R.id.btn_help, R.id.btn_sign_pdf};
        Class<?>[] screens = {SignItActivity.class, SettingsAct.class, AboutAct.class, NotesSign.class};
        // Each click must start exactly one activity, since each check takes one start off the
        // queue.
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), started(home));
        }
    }

    @Test
    public void signatureIsExportedPreviewedAndShown() {
        SignItActivity act = start(SignItActivity.class);
        stroke(act.a);
        act.findViewById(R.id.btn_export).performClick();
        File[] files = act.getFilesDir().listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("sign_\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        // The PNG matches the pad's size.
        assertEquals(act.a.getWidth(), png.getWidth());
        assertEquals(act.a.getHeight(), png.getHeight());
        // (30, 40) lies on the drawn stroke and comes out opaque black. (100, 150) lies off it and
        // stays fully transparent.
        assertEquals(0xFF000000, png.getPixel(30, 40));
        assertEquals(0, png.getPixel(100, 150));

        act.findViewById(R.id.btn_preview).performClick();
        byte[] preview = Base64.decode(act.c.getText().toString(), Base64.NO_WRAP);
        // A PNG signature has "PNG" in bytes 1 to 3, after its first marker byte.
        assertEquals("PNG", new String(preview, 1, 3));

        act.findViewById(R.id.btn_show).performClick();
        assertEquals(SignItShow.class.getName(), started(act));
    }

    @Test
    public void padRules() {
        sign pad = start(SignItActivity.class).a;
        // A move before any down is not consumed.
        assertFalse(touch(pad, MotionEvent.ACTION_MOVE, 5, 5));
        assertTrue(touch(pad, MotionEvent.ACTION_DOWN, 10, 20));
        touch(pad, MotionEvent.ACTION_MOVE, 30, 40);
        touch(pad, MotionEvent.ACTION_MOVE, 50, 60);
        // A down and two moves leave two lists: the first has three x values, and the second's
        // fourth y is the last move's 60.
        assertEquals(2, sign.pointsX.size());
        assertEquals(3, ((java.util.List) sign.pointsX.get(0)).size());
        assertEquals(60f, ((java.util.List) sign.pointsY.get(1)).get(3));
        touch(pad, MotionEvent.ACTION_UP, 50, 60);
        // Clearing empties both the drawn path and the static point lists. An empty pad then
        // exports as "".
        pad.clear();
        assertTrue(pad.getCanvasPathSI().isEmpty());
        assertTrue(sign.pointsX.isEmpty() && sign.pointsY.isEmpty());
        assertEquals("", pad.toBase64Png(null, 0, 200));
    }

    @Test
    public void savedSignaturesListNewestFirstAndShowThePickedOne() throws Exception {
        // A plain activity gives the same app files directory, so the files exist before
        // SignItShow lists it.
        File dir = Robolectric.setupActivity(Activity.class).getFilesDir();
        // Sizes 3 and 5 give sign_3000.png and sign_5000.png, and the blank bitmaps' widths tell
        // which file is shown.
        for (int size = 3; size <= 5; size += 2)
            try (FileOutputStream out = new FileOutputStream(new File(dir, "sign_" + size + "000.png"))) {
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        SignItShow show = start(SignItShow.class);
        ListView list = show.findViewById(R.id.lv_files);
        // Reversed order puts 5000 before 3000.
        assertEquals("sign_5000.png", list.getItemAtPosition(0));
        // Position 1 is sign_3000.png in the reversed list.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("sign_3000.png", ((TextView) show.findViewById(R.id.tv_filename)).getText().toString());
        ImageView image = show.findViewById(R.id.iv_sign);
        assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void filenamesOrderIgnoringCaseReversedByTheFlag() {
        // Case is ignored: in plain ASCII "B" sorts before "a", yet here "a" comes first, and true
        // reverses it.
        assertTrue(new FilenameComparator(null, false).compare("a", "B") < 0);
        assertTrue(new FilenameComparator(null, true).compare("a", "B") > 0);
    }

    @Test
    public void settingsSaveTheSizeAndDefaultBringsBackTheFirst() {
        SettingsAct settings = start(SettingsAct.class);
        ((Spinner) settings.findViewById(R.id.sp_size)).setSelection(2);
        // Selection callbacks are posted, so the main looper must run before the saved value is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // -1 as the default tells a missing key apart from a saved 0.
        assertEquals(2, prefs(settings).getInt("PrefResizeSigPdf", -1));
        // A fresh activity has to reload the saved position 2, which the spinner shows as "50%".
        settings = start(SettingsAct.class);
        Spinner spinner = settings.findViewById(R.id.sp_size);
        assertEquals("50%", spinner.getSelectedItem());
        settings.findViewById(R.id.cb_default).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(0, prefs(settings).getInt("PrefResizeSigPdf", -1));
    }

    @Test
    public void signPdfWritesTheStrokeAtTheSavedSize() throws Exception {
        NotesSign notes = start(NotesSign.class);
        // commit() writes at once, and a() reads the size at click time, so the click sees 2, the
        // half size.
        prefs(notes).edit().putInt("PrefResizeSigPdf", 2).commit();
        stroke(notes.findViewById(R.id.pad));
        notes.findViewById(R.id.btn_save_pdf).performClick();
        // NotesSign writes to external files, not to getFilesDir().
        File[] files = notes.getExternalFilesDir(null).listFiles();
        assertEquals(1, files.length);
        String pdf = new String(Files.readAllBytes(files[0].toPath()), "US-ASCII");
        assertTrue(pdf.startsWith("%PDF-"));
        // (11, 20) to (20, 30) on the pad, halved, with y from the top of the page.
        assertTrue(pdf.contains("5.5 832.0 m 10.0 827.0 l S\n10.0 827.0 m 15.0 822.0 l S\n"));
        assertTrue(pdf.endsWith("%%EOF\n"));
    }

    @Test
    public void contactOpensAMailComposer() {
        AboutAct about = start(AboutAct.class);
        about.findViewById(R.id.tv_contact).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data is the bare scheme, so the address passed to a(mail, subject) is empty.
        assertEquals("mailto:", mail.getDataString());
    }
}
