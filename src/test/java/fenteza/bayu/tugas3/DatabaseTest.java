/*
 * Reads the seeded question tables of all six subjects through Flow.soal and checks each table's
 * row count, that every row has a question image, an answer key from 0 to 4 and option E as "E",
 * and that only subjects 0 and 4 carry a second, text image.
 */
package fenteza.bayu.tugas3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void sixTablesAreSeededOnceWithTheirQuestions() {
        int[] count = {40, 35, 40, 40, 40, 40};
        for (int i = 0; i < 6; i++) {
            // The first read is thrown away so the counted read comes from a second Database;
            // seeding on that reopen would double the rows and fail the count check.
            Flow.soal(i);
            List<Gambar> soal = Flow.soal(i);
            assertEquals(count[i], soal.size());
            for (Gambar g : soal) {
                assertNotEquals(0, g.getGambar());
                assertEquals(i == 0 || i == 4, g.getGambar2() != 0);
                assertTrue(g.getJwban() >= 0 && g.getJwban() <= 4);
                assertEquals("E", g.getPil_e());
            }
        }
        // Index 17 is question 18 of subject 4, whose text image is checked by resource id.
        assertEquals(R.drawable.teksdua16_18, Flow.soal(4).get(17).getGambar2());
    }
}
