/*
 * Shows one essay question as a fixed drawable under the title "Bahasa Inggris" in the shared
 * activity_uraian layout. The buttonPembahasan button opens MainPembahasanUraianLima, and back
 * starts MainActivity.
 */
package fenteza.bayu.tugas3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainUraianLima extends AppCompatActivity {

	private ImageView img;
	private TextView title;

	//kembali ke beranda view
	public void onBackPressed() {
		// Starts MainActivity and then finishes, so this screen does not stay on the back stack.
		Intent x = new Intent(this, MainActivity.class);
		startActivity(x);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uraian);
		getSupportActionBar().hide();

		img = findViewById(R.id.soalView);
		img.setImageResource(R.drawable.soallimaessay);

		title = findViewById(R.id.txttitle);
		title.setText("Bahasa Inggris");

		Button pembahasan = findViewById(R.id.buttonPembahasan);
		pembahasan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View berandauraian) {
				// Opens MainPembahasanUraianLima with request code 0, keeping this screen
				// underneath.
				final Intent myIntent = new Intent(berandauraian.getContext(), MainPembahasanUraianLima.class);
				startActivityForResult(myIntent, 0);
			}
		});
	}
}
