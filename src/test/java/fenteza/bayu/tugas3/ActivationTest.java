/*
 * Robolectric tests for AktivasiActivity, the activation screen that stands before the menu.
 * Typing the code held in the screen's own Username field and pressing buttonLogin finishes the
 * screen and starts MainActivity. Any other input only empties the field. A hidden button swaps in
 * a second field and login button that accept Username1, and once a launch has been activated,
 * later launches in the same test go straight to the menu. Clicks go through Flow.click, which
 * runs the main looper's queued work before the assertions read the screen.
 */
package fenteza.bayu.tugas3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    /**
     * The cast is needed because Flow.start returns a plain Activity; every call builds and
     * resumes a new instance, so it sees whatever activation an earlier launch in the same test
     * left behind.
     */
    private static AktivasiActivity launch() {
        return (AktivasiActivity) Flow.start(AktivasiActivity.class);
    }

    private static void type(AktivasiActivity screen, int field, String code) {
        ((EditText) screen.findViewById(field)).setText(code);
    }

    @Test
    public void theCodeOpensTheMenu() {
        AktivasiActivity screen = launch();
        // The expected code is read from the screen's own field, not written out, so the test
        // follows whatever value the activity holds.
        type(screen, R.id.editTextUsername, screen.Username);
        Flow.click(screen, R.id.buttonLogin);

        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(),
                Flow.started(screen).getComponent().getClassName());
        // The field is emptied on success as well as on rejection.
        assertEquals("", Flow.text(screen, R.id.editTextUsername));
    }

    @Test
    public void anyOtherInputOnlyClearsTheField() {
        AktivasiActivity screen = launch();
        // Username1 belongs to the hidden field; typed into the ordinary one it is rejected, so
        // the two codes are not interchangeable.
        type(screen, R.id.editTextUsername, screen.Username1);
        Flow.click(screen, R.id.buttonLogin);

        assertEquals("", Flow.text(screen, R.id.editTextUsername));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // nothing was stored: the next launch still asks
        assertFalse(launch().isFinishing());
    }

    @Test
    public void theHiddenButtonSwapsInTheSecondCode() {
        AktivasiActivity screen = launch();
        // The hidden field starts GONE; buttonRahasia hides the ordinary field and button and
        // shows the hidden login button.
        assertEquals(View.GONE, screen.findViewById(R.id.editTextUsernameRahasia).getVisibility());
        Flow.click(screen, R.id.buttonRahasia);

        assertEquals(View.GONE, screen.findViewById(R.id.editTextUsername).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.buttonLogin).getVisibility());
        assertTrue(screen.findViewById(R.id.buttonLoginRahasia).isShown());
        type(screen, R.id.editTextUsernameRahasia, screen.Username1);
        Flow.click(screen, R.id.buttonLoginRahasia);

        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(),
                Flow.started(screen).getComponent().getClassName());
    }

    @Test
    public void anActivatedLaunchGoesStraightToTheMenu() {
        AktivasiActivity first = launch();
        type(first, R.id.editTextUsername, first.Username);
        Flow.click(first, R.id.buttonLogin);

        // The second launch shares the first one's application within this test, so the activation
        // stored by the first login is still there.
        AktivasiActivity again = launch();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                Flow.started(again).getComponent().getClassName());
    }
}
