/*
 * Drives the six quiz screens in Flow.SOAL: one question per page under a two-hour countdown, Prev
 * and Next bounded at both ends, and the question/text image toggle. Ending by Selesai, back or
 * timeout starts the subject's result screen with int extras benar, salah and kosong, which these
 * tests read straight from the started intent. After ending, the screen stays open for review,
 * colouring the wrong choice red and the key green. The screen also registers a close receiver;
 * repeated endings keep only one, and destroying the screen releases it and stops the timer.
 */
package fenteza.bayu.tugas3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    /**
     * Indexed by subject, the image expected on page 1.
     */
    private static final int[] FIRST = {R.drawable.soalsatu1, R.drawable.soaldua1,
            R.drawable.soaltiga1, R.drawable.soalempat1, R.drawable.soallima1, R.drawable.soalenam1};

    private static String page(Activity test) {
        return Flow.text(test, R.id.textViewHalaman);
    }

    private static void assertCounts(Intent result, int benar, int salah, int kosong) {
        // The -9 default makes a missing extra fail instead of passing as a zero count.
        assertEquals("benar", benar, result.getIntExtra("benar", -9));
        assertEquals("salah", salah, result.getIntExtra("salah", -9));
        assertEquals("kosong", kosong, result.getIntExtra("kosong", -9));
    }

    /** The close receivers that the screen has registered and not yet released. */
    private static int closeReceivers(Activity test) {
        // Registrations are kept by the application, so each is counted only if the receiver's
        // class is nested in this screen's class; the six screen classes differ, so screens from
        // earlier iterations are not counted.
        int count = 0;
        for (ShadowApplication.Wrapper w
                : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver().getClass().getEnclosingClass() == test.getClass()) count++;
        }
        return count;
    }

    private static int color(Activity test, int option) {
        // Review colours the options' text, so the current text colour shows the verdict.
        return ((RadioButton) test.findViewById(Flow.RADIO[option])).getCurrentTextColor();
    }

    @Test
    public void questionsComeOneAtATimeUnderATwoHourCountdown() {
        for (int i = 0; i < 6; i++) {
            List<Gambar> soal = Flow.soal(i);
            Activity test = Flow.start(Flow.SOAL[i]);
            assertEquals("Soal ke-1 dari " + soal.size(), page(test));
            assertEquals(FIRST[i], Flow.image(test, R.id.soalView));
            // the first tick comes a few milliseconds after the start
            assertTrue(Flow.text(test, R.id.textViewWaktu).matches("02:00:00|01:59:59"));

            Flow.click(test, Flow.RADIO[2]);
            Flow.click(test, R.id.buttonNext);
            assertEquals("Soal ke-2 dari " + soal.size(), page(test));
            assertEquals(soal.get(1).getGambar(), Flow.image(test, R.id.soalView));
            // -1 is RadioGroup's "nothing checked", so a new page starts with no choice.
            assertEquals(-1, ((RadioGroup) test.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());

            Flow.click(test, R.id.buttonPrev);
            // Going back restores the choice made on page 1, so answers are kept per question.
            assertTrue(((RadioButton) test.findViewById(Flow.RADIO[2])).isChecked());

            // 3661 seconds is 1:01:01; from 02:00:00 that leaves 00:58:59, or 00:58:58 when the
            // first tick came a little after the start.
            Flow.wait(Duration.ofSeconds(3661));
            assertTrue(Flow.text(test, R.id.textViewWaktu).matches("00:58:5[89]"));
        }
    }

    @Test
    public void prevAndNextStopAtTheEnds() {
        for (int i = 0; i < 6; i++) {
            int size = Flow.soal(i).size();
            Activity test = Flow.start(Flow.SOAL[i]);
            assertFalse(test.findViewById(R.id.buttonPrev).isEnabled());
            // performClick calls the listener even on a disabled view, so this checks that the
            // handler itself refuses to move before page 1.
            Flow.click(test, R.id.buttonPrev);
            assertEquals("Soal ke-1 dari " + size, page(test));

            // size − 1 clicks reach the last page, e.g. 39 clicks for 40 questions.
            for (int n = 1; n < size; n++) {
                assertTrue(test.findViewById(R.id.buttonNext).isEnabled());
                Flow.click(test, R.id.buttonNext);
            }
            assertFalse(test.findViewById(R.id.buttonNext).isEnabled());
            assertTrue(test.findViewById(R.id.buttonPrev).isEnabled());
            // As with Prev above, the handler must not move past the last page.
            Flow.click(test, R.id.buttonNext);
            assertEquals("Soal ke-" + size + " dari " + size, page(test));
        }
    }

    @Test
    public void questionAndTextImagesToggle() {
        // Only subjects 0 and 4 have text images; each pair gives the subject and the text image
        // of its first question.
        int[][] subjects = {{0, R.drawable.tekssatu1}, {4, R.drawable.teksdua1}};
        for (int[] subject : subjects) {
            Activity test = Flow.start(Flow.SOAL[subject[0]]);
            View question = test.findViewById(R.id.soalView);
            View text = test.findViewById(R.id.textView);
            assertTrue(question.isShown());
            assertFalse(text.isShown());
            // The button for the image already shown is INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, test.findViewById(R.id.buttonTampil1).getVisibility());

            Flow.click(test, R.id.buttonTampil2);
            assertTrue(text.isShown());
            assertFalse(question.isShown());
            assertEquals(subject[1], Flow.image(test, R.id.textView));
            assertEquals(View.INVISIBLE, test.findViewById(R.id.buttonTampil2).getVisibility());

            Flow.click(test, R.id.buttonTampil1);
            assertTrue(question.isShown());
            assertFalse(text.isShown());
        }
    }

    @Test
    public void selesaiAsksThenCountsRightWrongAndEmpty() {
        for (int i = 0; i < 6; i++) {
            List<Gambar> soal = Flow.soal(i);
            Activity test = Flow.start(Flow.SOAL[i]);
            Flow.click(test, Flow.RADIO[soal.get(0).getJwban()]);
            Flow.click(test, R.id.buttonNext);
            // (key + 1) % 5 always differs from the key, e.g. key 4 gives option 0, so question 2
            // counts as wrong and the rest as empty.
            Flow.click(test, Flow.RADIO[(soal.get(1).getJwban() + 1) % 5]);
            Flow.click(test, R.id.buttonNext);

            Flow.click(test, R.id.buttonSelesai);
            // Negative cancels the dialog, so nothing is started.
            Flow.choose(DialogInterface.BUTTON_NEGATIVE);
            assertNull(shadowOf(test).getNextStartedActivity());

            Flow.click(test, R.id.buttonSelesai);
            Flow.choose(DialogInterface.BUTTON_POSITIVE);
            Intent result = Flow.started(test);
            assertEquals(Flow.RESULT[i].getName(), result.getComponent().getClassName());
            assertCounts(result, 1, 1, soal.size() - 2);
            // Confirming returns the screen to question 1 for review.
            assertEquals("Soal ke-1 dari " + soal.size(), page(test));
        }
    }

    @Test
    public void backAsksThenCountsUnvisitedQuestionsAsEmpty() {
        for (int i = 0; i < 6; i++) {
            int size = Flow.soal(i).size();
            Activity test = Flow.start(Flow.SOAL[i]);
            test.onBackPressed();
            Flow.choose(DialogInterface.BUTTON_NEGATIVE);
            assertNull(shadowOf(test).getNextStartedActivity());

            test.onBackPressed();
            // Confirming straight away leaves every question empty, unvisited pages included.
            Flow.choose(DialogInterface.BUTTON_POSITIVE);
            Intent result = Flow.started(test);
            assertEquals(Flow.RESULT[i].getName(), result.getComponent().getClassName());
            assertCounts(result, 0, 0, size);
        }
    }

    @Test
    public void timeoutCountsTheChoiceOnScreen() {
        for (int i = 0; i < 6; i++) {
            List<Gambar> soal = Flow.soal(i);
            Activity test = Flow.start(Flow.SOAL[i]);
            Flow.click(test, Flow.RADIO[soal.get(0).getJwban()]);
            // 7199 seconds is one short of the two-hour limit, so the test must still be running.
            Flow.wait(Duration.ofSeconds(7199));
            assertNull(shadowOf(test).getNextStartedActivity());

            // Two more seconds pass the limit even when the first tick came late; the choice on
            // screen counts though Next or Selesai was never pressed.
            Flow.wait(Duration.ofSeconds(2));
            assertEquals("Waktu Habis", ShadowToast.getTextOfLatestToast());
            Intent result = Flow.started(test);
            assertEquals(Flow.RESULT[i].getName(), result.getComponent().getClassName());
            assertCounts(result, 1, 0, soal.size() - 1);
        }
    }

    @Test
    public void finishingAgainKeepsOneCloseReceiverAndDestroyReleasesIt() {
        for (int i = 0; i < 6; i++) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Flow.SOAL[i].asSubclass(Activity.class)).setup();
            Activity test = controller.get();
            // the timer runs out while the finish dialog is open, then the user confirms
            Flow.click(test, R.id.buttonSelesai);
            // 7201 seconds passes the limit while the Selesai dialog is still open, so the timeout
            // ends the test before the user confirms.
            Flow.wait(Duration.ofSeconds(7201));
            Flow.choose(DialogInterface.BUTTON_POSITIVE);
            // and finishes once more from review
            test.onBackPressed();
            Flow.choose(DialogInterface.BUTTON_POSITIVE);
            // Three endings leave exactly one close receiver registered, not one per ending.
            assertEquals(1, closeReceivers(test));

            controller.pause().stop().destroy();
            // Destroying the screen unregisters its receiver.
            assertEquals(0, closeReceivers(test));
        }
    }

    @Test
    public void aDestroyedTestNeverTimesOut() {
        for (int i = 0; i < 6; i++) {
            Robolectric.buildActivity(Flow.SOAL[i].asSubclass(Activity.class))
                    .setup().pause().stop().destroy();
            // The screen was destroyed well before its two hours ran out; moving past the limit
            // must not start a result.
            Flow.wait(Duration.ofSeconds(7201));
            // Read from the application because the destroyed screen is no longer kept.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void reviewMarksTheWrongChoiceRedAndTheKeyGreen() {
        for (int i = 0; i < 6; i++) {
            List<Gambar> soal = Flow.soal(i);
            int key = soal.get(0).getJwban();
            // (key + 1) % 5 and (key + 2) % 5 are two distinct options that are both wrong, e.g.
            // key 3 gives 4 and 0.
            int wrong = (key + 1) % 5;
            int other = (key + 2) % 5;
            Activity test = Flow.start(Flow.SOAL[i]);
            Flow.click(test, Flow.RADIO[wrong]);
            Flow.click(test, R.id.buttonSelesai);
            Flow.choose(DialogInterface.BUTTON_POSITIVE);

            assertEquals(Color.RED, color(test, wrong));
            assertEquals(Color.GREEN, color(test, key));
            assertEquals(Color.BLACK, color(test, other));
            Flow.click(test, R.id.buttonNext);
            // Question 2 was never answered, yet review still shows its key green and leaves a
            // wrong option black.
            assertEquals(Color.GREEN, color(test, soal.get(1).getJwban()));
            assertEquals(Color.BLACK, color(test, (soal.get(1).getJwban() + 1) % 5));

            Activity result = Flow.follow(test);
            Flow.click(result, R.id.btnReview);
            // btnReview closes the result and leaves the test screen open, so the user returns to
            // review.
            assertTrue(result.isFinishing());
            assertFalse(test.isFinishing());
        }
    }
}
