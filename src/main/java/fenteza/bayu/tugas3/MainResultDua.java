/*
 * Shows the outcome of a multiple-choice session. The counts of correct, wrong and blank answers
 * come from the launching Intent, the correct count is scaled into a score, and both are written
 * to the shared result layout. Review only closes this screen and reveals what lies beneath it.
 * The subject button and back both broadcast MainSoalDua.ACTION_CLOSE, open MainActivity and
 * finish. The explanation button opens MainPembahasanDua on top, so back from there returns here.
 */
package fenteza.bayu.tugas3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MainResultDua extends AppCompatActivity {
    TextView hasil;
    TextView nilai;
    Button review;
    Button mapel;
    Button pembahasan;

    @Override
    public void onBackPressed() {
        // The broadcast is sent before MainActivity starts and before this screen finishes.
        Intent myIntent = new Intent(MainSoalDua.ACTION_CLOSE);
        sendBroadcast(myIntent);
        Log.e("onCreate", "onCreate");
        Intent x = new Intent(MainResultDua.this,MainActivity.class);
        startActivity(x);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        getSupportActionBar().hide();
        hasil = findViewById(R.id.hasil);
        nilai = findViewById(R.id.nilai);
        review = findViewById(R.id.btnReview);
        pembahasan = findViewById(R.id.btnPembahasan);
        mapel = findViewById(R.id.btnMapel);
        // A missing extra reads as 0, so a launch without extras shows 0 for every count.
        int benar = this.getIntent().getIntExtra("benar",0);
        int salah = this.getIntent().getIntExtra("salah",0);
        int kosong = this.getIntent().getIntExtra("kosong",0);
        // Each correct answer is worth 2.85714286 points. For example, 35 correct gives about
        // 100.0000001, and the text shows the raw double with no rounding.
        double n = benar*2.85714286;
        nilai.setText(""+n);
        hasil.setText("Benar: " + benar + "  Salah: " + salah + "  Kosong: " + kosong);
        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without the broadcast, so the screen beneath is shown again as it was.
                finish();
            }
        });
        mapel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainSoalDua.ACTION_CLOSE);
                sendBroadcast(myIntent);
                Log.e("onCreate", "onCreate");
                Intent x = new Intent(MainResultDua.this, MainActivity.class);
                startActivity(x);
                finish();
            }
        });
        pembahasan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainResultDua.this, MainPembahasanDua.class);
                // This screen is not finished here, so back from the explanation comes back to
                // this result.
                startActivity(i);
            }
        });
    }
}
