/*
 * Checks MainActivity's menu. Each of the six subject buttons shows a dialog whose positive button
 * starts that subject's essay screen and whose negative button starts its test screen, and the
 * menu finishes either way. Back asks before leaving: negative keeps the menu open, positive
 * finishes it.
 */
package fenteza.bayu.tugas3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final int[] BUTTON = {R.id.btnSoalSatu, R.id.btnSoalDua, R.id.btnSoalTiga,
            R.id.btnSoalEmpat, R.id.btnSoalLima, R.id.btnSoalEnam};
    /** MainActivity's own mapping: button n opens the screens of subject SUBJECT[n]. */
    private static final int[] SUBJECT = {0, 4, 1, 3, 2, 5};

    /**
     * Builds a fresh menu for every choice, so one dialog's outcome cannot leak into the next. For
     * example, button 1 maps to subject 4, so positive must start MainUraianLima and negative
     * MainSoalLima.
     */
    private static String opened(int button, int choice) {
        Activity menu = Flow.start(MainActivity.class);
        Flow.click(menu, button);
        Flow.choose(choice);
        assertTrue(menu.isFinishing());
        return Flow.started(menu).getComponent().getClassName();
    }

    @Test
    public void eachSubjectOpensItsEssayOrItsTest() {
        for (int i = 0; i < BUTTON.length; i++) {
            assertEquals(Flow.URAIAN[SUBJECT[i]].getName(),
                    opened(BUTTON[i], DialogInterface.BUTTON_POSITIVE));
            assertEquals(Flow.SOAL[SUBJECT[i]].getName(),
                    opened(BUTTON[i], DialogInterface.BUTTON_NEGATIVE));
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity menu = Flow.start(MainActivity.class);
        // Back shows a dialog rather than closing at once.
        menu.onBackPressed();
        Flow.choose(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        Flow.choose(DialogInterface.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }
}
