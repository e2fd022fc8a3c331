/*
 * Shows a quiz result from three int extras, "benar", "salah" and "kosong", each defaulting to 0
 * when absent, and turns the correct count into a score worth 2.5 points per correct answer. The
 * buttons either return to the previous screen, open MainPembahasanSatu, or broadcast
 * MainSoalSatu.ACTION_CLOSE and go to MainActivity. Pressing back takes that last path as well.
 */
package fenteza.bayu.tugas3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MainResultSatu extends AppCompatActivity {
    TextView hasil;
    TextView nilai;
    Button review;
    Button pembahasan;
    Button mapel;

    @Override
    public void onBackPressed(){
        // Broadcasting first lets any receiver registered for MainSoalSatu.ACTION_CLOSE finish its
        // activity before MainActivity starts, so the user does not land back in the test.
        Intent myIntent = new Intent(MainSoalSatu.ACTION_CLOSE);
        sendBroadcast(myIntent);
        Log.e("onCreate","onCreate");
        Intent x = new Intent(this,MainActivity.class);
        startActivity(x);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        getSupportActionBar().hide();
        hasil=findViewById(R.id.hasil);
        nilai=findViewById(R.id.nilai);
        review=findViewById(R.id.btnReview);
        pembahasan=findViewById(R.id.btnPembahasan);
        mapel=findViewById(R.id.btnMapel);

        int benar = getIntent().getIntExtra("benar",0);
        int salah = getIntent().getIntExtra("salah",0);
        int kosong = getIntent().getIntExtra("kosong",0);
        double nilaii = 2.5*benar;

        nilai.setText(""+nilaii);
        hasil.setText("Benar: "+benar+"  Salah: "+salah+"  Kosong: "+kosong);

        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() alone returns to whatever activity sits beneath this one on the back
                // stack.
                finish();
            }
        });
        mapel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MainSoalSatu.ACTION_CLOSE);
                sendBroadcast(myIntent);
                Log.e("onCreate","onCreate");
                Intent x = new Intent(MainResultSatu.this,MainActivity.class);
                startActivity(x);
                finish();
            }
        });

        pembahasan.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent i = new Intent(MainResultSatu.this,MainPembahasanSatu.class);
                startActivity(i);
            }
        });
    }

}
