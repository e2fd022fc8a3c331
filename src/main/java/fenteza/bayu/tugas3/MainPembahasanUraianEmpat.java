/*
 * Fills the shared activity_pembahasan layout with one fixed image and title; it reads no extras,
 * so every launch shows the same content.
 */
package fenteza.bayu.tugas3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Explanation of the Simulasi Digital essay, opened from MainUraianEmpat. It shows the image
 * pembahasanuraianempat under the subject's title; Back returns to MainUraianEmpat.
 */
public class MainPembahasanUraianEmpat extends AppCompatActivity {
    private ImageView img;
    private TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pembahasan);
        // hide() is called on the returned action bar without a null check, so the theme must
        // supply one.
        getSupportActionBar().hide();

        img = findViewById(R.id.pembahasanView);
        img.setImageResource(R.drawable.pembahasanuraianempat);

        title = findViewById(R.id.txttitle);
        title.setText("Simulasi Digital");
    }
}
