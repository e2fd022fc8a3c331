/*
 * Fills the shared activity_pembahasan layout with one fixed image and title; it reads no extras,
 * so each launch shows the same content.
 */
package fenteza.bayu.tugas3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Explanation of the PPKn test, opened from MainResultTiga. It shows the image
 * pembahasantiga under the subject's title; Back returns to MainResultTiga.
 */
public class MainPembahasanTiga extends AppCompatActivity {
    private ImageView img;
    private TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pembahasan);
        // hide() runs on the result without a null check, so the theme must supply an action bar.
        getSupportActionBar().hide();

        img = findViewById(R.id.pembahasanView);
        img.setImageResource(R.drawable.pembahasantiga);

        title = findViewById(R.id.txttitle);
        title.setText("PPKn");
    }
}
