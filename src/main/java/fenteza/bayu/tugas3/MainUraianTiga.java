/*
 * Shows one essay question as an image under the title "PPKn", with a button that opens its
 * discussion screen. Pressing back opens MainActivity and closes this screen.
 */
package fenteza.bayu.tugas3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainUraianTiga extends AppCompatActivity {
    private ImageView img;
    private TextView title;


    /**
     * Back opens MainActivity directly, and finish() removes this screen from the stack, so this
     * screen is not shown again after leaving.
     */
    @Override
    public void onBackPressed() {
        Intent x = new Intent(MainUraianTiga.this, MainActivity.class);
        startActivity(x);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uraian);
        getSupportActionBar().hide();

        // The question image and title are set in code here, since this screen loads its content
        // into the activity_uraian layout.
        img = findViewById(R.id.soalView);
        img.setImageResource(R.drawable.soaltigaessay);

        title = findViewById(R.id.txttitle);
        title.setText("PPKn");

        Button pembahasan = findViewById(R.id.buttonPembahasan);
        pembahasan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View berandauraian) {
                Intent myIntent = new Intent(berandauraian.getContext(), MainPembahasanUraianTiga.class);
                startActivityForResult(myIntent, 0);
            }
        });
    }
}
