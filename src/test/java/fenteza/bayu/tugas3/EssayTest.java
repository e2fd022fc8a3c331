/*
 * Checks the six essay screens in Flow.URAIAN. Each shows its subject title and essay image, back
 * finishes it and starts MainActivity, and buttonPembahasan starts a matching explanation screen
 * with the same title and its own explanation image. The explanation is built from the intent the
 * essay started, so the test also checks which class that intent names.
 */
package fenteza.bayu.tugas3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EssayTest {
    /**
     * Indexed by subject number like Flow.URAIAN and Flow.TITLE, so entry i must belong to the
     * same subject as URAIAN[i].
     */
    private static final int[] ESSAY = {R.drawable.soalsatuessay, R.drawable.soalduaessay,
            R.drawable.soaltigaessay, R.drawable.soalempatessay, R.drawable.soallimaessay,
            R.drawable.soalenamessay};
    private static final int[] EXPLANATION = {R.drawable.pembahasanuraiansatu,
            R.drawable.pembahasanuraiandua, R.drawable.pembahasanuraiantiga,
            R.drawable.pembahasanuraianempat, R.drawable.pembahasanuraianlima,
            R.drawable.pembahasanuraianenam};

    @Test
    public void essayShowsItsImageAndTitleAndBackReturnsToTheMenu() {
        for (int i = 0; i < 6; i++) {
            Activity essay = Flow.start(Flow.URAIAN[i]);
            assertEquals(Flow.TITLE[i], Flow.text(essay, R.id.txttitle));
            assertEquals(ESSAY[i], Flow.image(essay, R.id.soalView));

            // onBackPressed is called directly rather than through Flow.click, and the start it
            // triggers is read from the essay's recorded intents.
            essay.onBackPressed();
            assertTrue(essay.isFinishing());
            assertEquals(MainActivity.class.getName(),
                    Flow.started(essay).getComponent().getClassName());
        }
    }

    @Test
    public void pembahasanOpensTheEssayExplanation() {
        for (int i = 0; i < 6; i++) {
            Activity essay = Flow.start(Flow.URAIAN[i]);
            Flow.click(essay, R.id.buttonPembahasan);
            Activity explanation = Flow.follow(essay);

            // substring(4) drops "Main", so MainUraianSatu gives UraianSatu and the expected class
            // is MainPembahasanUraianSatu.
            assertEquals("MainPembahasan" + Flow.URAIAN[i].getSimpleName().substring(4),
                    explanation.getClass().getSimpleName());
            assertEquals(Flow.TITLE[i], Flow.text(explanation, R.id.txttitle));
            assertEquals(EXPLANATION[i], Flow.image(explanation, R.id.pembahasanView));
        }
    }
}
