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
 * Explanation of the PAI-BP test, opened from MainResultEnam. It shows the image
 * pembahasanenam under the subject's title; Back returns to MainResultEnam.
 */
public class MainPembahasanEnam extends AppCompatActivity {
    private ImageView img;
    private TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pembahasan);
        getSupportActionBar().hide();

        // pembahasanView and txttitle come from activity_pembahasan, which all explanation screens
        // share.
        img = findViewById(R.id.pembahasanView);
        img.setImageResource(R.drawable.pembahasanenam);

        title = findViewById(R.id.txttitle);
        title.setText("PAI-BP");
    }
}
