/*
 * Checks the six result screens, each reached by answering the first question correctly and
 * confirming Selesai. A result shows the right, wrong and empty counts and the score, and its
 * buttons lead on: btnMapel or back finishes both result and test and starts the menu, while
 * btnPembahasan starts the subject's explanation. The result is built from the intent the test
 * screen started, so the extras it carries are the ones the test screen computed.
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
public class ResultTest {
    private static final int[] EXPLANATION = {R.drawable.pembahasansatu, R.drawable.pembahasandua,
            R.drawable.pembahasantiga, R.drawable.pembahasanempat, R.drawable.pembahasanlima,
            R.drawable.pembahasanenam};

    /** Answers the first question right, ends the test with Selesai and follows to the result. */
    private static Activity finish(Activity test, int subject) {
        // The key value indexes Flow.RADIO, so this clicks the correct option of question 1.
        Flow.click(test, Flow.RADIO[Flow.soal(subject).get(0).getJwban()]);
        Flow.click(test, R.id.buttonSelesai);
        Flow.choose(DialogInterface.BUTTON_POSITIVE);
        return Flow.follow(test);
    }

    private static void assertMenuReplaces(Activity test, Activity result) {
        // The finished test screen stays open behind the result and is closed only when the result
        // leads back to the menu.
        assertTrue("the finished test stays open", test.isFinishing());
        assertTrue(result.isFinishing());
        assertEquals(MainActivity.class.getName(),
                Flow.started(result).getComponent().getClassName());
    }

    @Test
    public void resultShowsTheCountsAndTheScore() {
        for (int i = 0; i < 6; i++) {
            int size = Flow.soal(i).size();
            Activity result = finish(Flow.start(Flow.SOAL[i]), i);
            // One correct answer and no wrong ones, so every other question counts as empty, e.g.
            // 39 of 40.
            assertEquals("Benar: 1  Salah: 0  Kosong: " + (size - 1), Flow.text(result, R.id.hasil));
            // The expected strings match one correct answer as a percentage: 100 / 40 = 2.5, and
            // subject 1 with 35 questions gives 100 / 35, shown as 2.85714286.
            assertEquals(i == 1 ? "2.85714286" : "2.5", Flow.text(result, R.id.nilai));
        }
    }

    @Test
    public void mapelClosesTheFinishedTestAndOpensTheMenu() {
        for (int i = 0; i < 6; i++) {
            Activity test = Flow.start(Flow.SOAL[i]);
            Activity result = finish(test, i);
            // Reaching the result alone does not close the test screen.
            assertFalse(test.isFinishing());
            Flow.click(result, R.id.btnMapel);
            assertMenuReplaces(test, result);
        }
    }

    @Test
    public void backOnTheResultClosesTheFinishedTestAndOpensTheMenu() {
        for (int i = 0; i < 6; i++) {
            Activity test = Flow.start(Flow.SOAL[i]);
            Activity result = finish(test, i);
            result.onBackPressed();
            // Back is not sent through Flow.click, so the looper is idled here by hand.
            Flow.idle();
            assertMenuReplaces(test, result);
        }
    }

    @Test
    public void pembahasanOpensTheTestExplanation() {
        for (int i = 0; i < 6; i++) {
            Activity result = finish(Flow.start(Flow.SOAL[i]), i);
            Flow.click(result, R.id.btnPembahasan);
            Activity explanation = Flow.follow(result);
            // substring(8) drops "MainSoal", so MainSoalSatu gives Satu and the expected class is
            // MainPembahasanSatu.
            assertEquals("MainPembahasan" + Flow.SOAL[i].getSimpleName().substring(8),
                    explanation.getClass().getSimpleName());
            assertEquals(Flow.TITLE[i], Flow.text(explanation, R.id.txttitle));
            assertEquals(EXPLANATION[i], Flow.image(explanation, R.id.pembahasanView));
        }
    }
}
