/*
 * Fills the shared activity_pembahasan layout with one fixed image and a title; it reads no
 * extras, so every launch shows the same content.
 */
package fenteza.bayu.tugas3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Explanation of the Bahasa Indonesia test, opened from MainResultSatu. It shows the image
 * pembahasansatu under the subject's title; Back returns to MainResultSatu.
 */
public class MainPembahasanSatu extends AppCompatActivity {
    private ImageView img;
    private TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pembahasan);
        getSupportActionBar().hide();

        // pembahasanView and txttitle are looked up in activity_pembahasan, the layout every
        // explanation screen shares.
        img = findViewById(R.id.pembahasanView);
        img.setImageResource(R.drawable.pembahasansatu);

        title = findViewById(R.id.txttitle);
        title.setText("Bahasa Indonesia");
    }
}
