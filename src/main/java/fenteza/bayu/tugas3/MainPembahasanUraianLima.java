/*
 * Fills the shared activity_pembahasan layout with one fixed image and title; no extras are read,
 * so every launch shows the same content.
 */
package fenteza.bayu.tugas3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Explanation of the Bahasa Inggris essay, opened from MainUraianLima. It shows the image
 * pembahasanuraianlima under the subject's title; Back returns to MainUraianLima.
 */
public class MainPembahasanUraianLima extends AppCompatActivity {
    private ImageView img;
    private TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pembahasan);
        // The result of getSupportActionBar() is used without a null check, so the theme must
        // supply an action bar.
        getSupportActionBar().hide();

        img = findViewById(R.id.pembahasanView);
        img.setImageResource(R.drawable.pembahasanuraianlima);

        title = findViewById(R.id.txttitle);
        title.setText("Bahasa Inggris");
    }
}
