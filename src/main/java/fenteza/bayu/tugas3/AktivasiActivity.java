/*
 * Decides at launch whether the user still has to activate the app. It asks DatabaseHelper for
 * stored names, and if any row exists it closes itself and opens MainActivity. Otherwise the user
 * types a name into one of two fields. An exact match with that field's fixed string is saved
 * through DatabaseHelper and leads to MainActivity, while a mismatch only clears the field. A
 * third button hides the first field and its button and shows the second pair.
 */
package fenteza.bayu.tugas3;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class AktivasiActivity extends Activity {
    DatabaseHelper MyDB;
    EditText etUsername, etUsername1;
    Button btnLogin, btnLogin1, btnRahasia;
    /**
     * Each field's input is compared with equals, so a match has to be exact and case-sensitive.
     */
    String Username = "SMK318";
    String Username1 = "WILLOFD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aktivasi);
        MyDB = new DatabaseHelper(this);

        Cursor res = MyDB.LihatData();
        // A stored row means an earlier activation succeeded. finish() does not return early, so
        // the view and listener setup below still runs before the activity closes.
        if (res.moveToNext()) {
            finish();
            Intent intent = new Intent(AktivasiActivity.this, MainActivity.class);
            startActivity(intent);
        }

        etUsername = findViewById(R.id.editTextUsername);
        btnLogin = findViewById(R.id.buttonLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login();
            }
        });

        etUsername1 = findViewById(R.id.editTextUsernameRahasia);
        btnLogin1 = findViewById(R.id.buttonLoginRahasia);
        btnLogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login1();
            }
        });

        btnRahasia = findViewById(R.id.buttonRahasia);
        btnRahasia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No code switches back, so after this tap only the second field and its button
                // can be used.
                btnLogin.setVisibility(View.GONE);
                etUsername.setVisibility(View.GONE);
                btnLogin1.setVisibility(View.VISIBLE);
                etUsername1.setVisibility(View.VISIBLE);
            }
        });
    }

    private void Login() {
        String User = etUsername.getText().toString();

        // A trailing space or a lowercase letter fails this test. The field is cleared on both
        // branches, so a wrong entry simply disappears.
        if (!User.equals(Username)) {
            etUsername.setText("");
        } else {
            etUsername.setText("");
            // Saving the name makes the check in onCreate find a row on the next launch, which
            // skips this screen.
            MyDB.SimpanData(User);
            finish();
            Intent intent = new Intent(AktivasiActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    private void Login1() {
        String User = etUsername1.getText().toString();

        // This check uses the same exact, case-sensitive match, but against the second fixed
        // string.
        if (!User.equals(Username1)) {
            etUsername1.setText("");
        } else {
            etUsername1.setText("");
            MyDB.SimpanData(User);
            finish();
            Intent intent = new Intent(AktivasiActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }
}
