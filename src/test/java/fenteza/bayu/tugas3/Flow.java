/*
 * Shared helpers for the screen tests: per-subject tables of screen classes and titles, ways to
 * start a screen or the screen another one started, clicks and dialog choices that then run the
 * main looper, clock advances for timers, and reads of text, image resource ids and the seeded
 * questions. Tests chain them: start a screen, click, then started or follow to reach the next
 * one.
 */
package fenteza.bayu.tugas3;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/** The six subjects as the app's own classes join them, and the steps a user takes. */
final class Flow {
    /**
     * Parallel tables indexed by subject number 0 to 5: entry i of TITLE, SOAL, RESULT and URAIAN
     * all belong to one subject.
     */
    static final String[] TITLE = {
            "Bahasa Indonesia", "Matematika", "PPKn", "Simulasi Digital", "Bahasa Inggris", "PAI-BP"};
    static final Class<?>[] SOAL = {MainSoalSatu.class, MainSoalDua.class, MainSoalTiga.class,
            MainSoalEmpat.class, MainSoalLima.class, MainSoalEnam.class};
    static final Class<?>[] RESULT = {MainResultSatu.class, MainResultDua.class,
            MainResultTiga.class, MainResultEmpat.class, MainResultLima.class, MainResultEnam.class};
    static final Class<?>[] URAIAN = {MainUraianSatu.class, MainUraianDua.class,
            MainUraianTiga.class, MainUraianEmpat.class, MainUraianLima.class, MainUraianEnam.class};
    /**
     * Indexed by answer value, so RADIO[g.getJwban()] is the correct option of a question.
     */
    static final int[] RADIO = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4};

    private Flow() {
    }

    static Activity start(Class<?> screen) {
        // Wraps the class in an explicit intent so both overloads build screens the same way.
        return start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static Activity start(Intent intent) {
        try {
            // The class is taken from the intent's component so an intent recorded from another
            // screen can be replayed with its extras; a missing class fails the test as an
            // AssertionError.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup takes the activity through create, start, post-create, resume and visible, so
            // its views are laid out before any read.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent that the screen started last, which must be there. */
    static Intent started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so two calls on the same start
        // fail the second time.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /**
     * Only builds the next screen; the screen it came from is left as it was.
     */
    static Activity follow(Activity from) {
        return start(started(from));
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs work the click posted to the main looper, so the assertions that follow see
        // its effects.
        idle();
    }

    /** Presses a button of the dialog that is showing: BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    static void choose(int button) {
        // Acts on the dialog shown most recently.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        dialog.getButton(button).performClick();
        idle();
    }

    static void idle() {
        // Runs only tasks already due; the looper's clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(Duration time) {
        // Moves the main looper's clock forward by the given time and runs every task falling due,
        // which is how countdowns are made to tick or expire.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int image(Activity screen, int id) {
        // Images compare by the drawable resource id they were loaded from, read through the
        // drawable's shadow.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static List<Gambar> soal(int subject) {
        // A new Database on each call, so every read opens the store afresh.
        Database db = new Database(RuntimeEnvironment.getApplication());
        switch (subject) {
            case 0: return db.getSoalSatu();
            case 1: return db.getSoalDua();
            case 2: return db.getSoalTiga();
            case 3: return db.getSoalEmpat();
            case 4: return db.getSoalLima();
            // Subject 5 and any number outside 0 to 4 fall to the last table.
            default: return db.getSoalEnam();
        }
    }
}
