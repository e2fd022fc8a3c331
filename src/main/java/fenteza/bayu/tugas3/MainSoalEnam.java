/*
 * Runs one timed multiple-choice test over the list returned by db.getSoalEnam(). onCreate sizes
 * two answer arrays to that list, and then mulaiKuis starts the timer and shows question 0. Prev
 * and Next first save the checked option through aturJawaban_nya under urutanPertanyaan, then move
 * that index and redraw with tunjukanPertanyaan. The three finishing paths share the same state:
 * each scores from the two arrays, cancels the timer, sets cekPertanyaan so later redraws colour
 * the options, registers FirstReceiver once and starts MainResultEnam with the counts.
 */
package fenteza.bayu.tugas3;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Multiple-choice test screen with a 120-minute countdown. Answers are stored as option indices 0
 * to 4 (radio0 to radio4, options A to E), and -1 means no answer. Finishing by the Selesai
 * button, the back key or a timeout scores the test, opens MainResultEnam and switches this screen
 * into review mode.
 */
public class MainSoalEnam extends AppCompatActivity {

    /**
     * Used only in onCreate, to load the question list.
     */
    private Database db;
    /**
     * Set once in onCreate; later methods use these views without null checks, so their ids must
     * exist in activity_soal_tiga.
     */
    private TextView txtno, txtwaktu;
    private ImageView img;
    private RadioGroup rg;
    /**
     * These buttons map in order to the stored indices 0 to 4; saving, restoring and colouring all
     * rely on that mapping.
     */
    private RadioButton rdA, rdB, rdC, rdD, rdE;
    private Button btnPrev, btnNext, btnSelesai;
    /**
     * Not changed after onCreate; its size is the total in the page label and the base of the
     * kosong count.
     */
    private List<Gambar> listSoal;
    /**
     * Created in setUpWaktu; every finishing path and onDestroy call cancel() on it without a null
     * check.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Both arrays have one slot per entry of listSoal, so they must be rebuilt whenever the list
     * changes.
     */
    int[] jawabanYgDiPilih = null;
    /**
     * An entry is filled only when that question is first shown, so questions never opened keep -1
     * here.
     */
    int[] jawabanYgBenar = null;

    /**
     * Once true, every question shown afterwards is coloured with the chosen and correct options.
     */
    boolean cekPertanyaan = false;

    /**
     * Index of the question on screen. The navigation listeners keep it between 0 and
     * listSoal.size() - 1, and aturJawaban_nya stores the checked option at this slot.
     */
    int urutanPertanyaan = 0;
    /**
     * Broadcasting this action closes this screen. The receiver is registered only after the test
     * has been finished.
     */
    public static final String ACTION_CLOSE = "com.example.student.cbtun.ACTION_CLOSE";
    /**
     * Null until the first finish; the null check in each finishing path lets at most one instance
     * be registered per activity.
     */
    private FirstReceiver firstReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soal_tiga);
        // hide() is called on the result without a null check, so the theme must supply an action
        // bar.
        getSupportActionBar().hide();
        db = new Database(this);
        txtno = findViewById(R.id.textViewHalaman);
        txtwaktu = findViewById(R.id.textViewWaktu);
        img = findViewById(R.id.soalView);
        rg = findViewById(R.id.radioGroup1);
        rdA = findViewById(R.id.radio0);
        rdB = findViewById(R.id.radio1);
        rdC = findViewById(R.id.radio2);
        rdD = findViewById(R.id.radio3);
        rdE = findViewById(R.id.radio4);
        btnPrev = findViewById(R.id.buttonPrev);
        btnNext = findViewById(R.id.buttonNext);
        btnSelesai = findViewById(R.id.buttonSelesai);

        // The list order fixes the numbering: question i uses slot i of both arrays, and its
        // getJwban value is the key its chosen index is compared with.
        listSoal = db.getSoalEnam();

        // The listener fields are set by their initialisers when the activity object is built, so
        // they are already non-null here.
        btnSelesai.setOnClickListener(klikSelesai);
        btnPrev.setOnClickListener(klikSebelum);
        btnNext.setOnClickListener(klikBerikut);

        // -1 marks every question as unanswered until the user picks an option.
        jawabanYgDiPilih = new int[listSoal.size()];
        Arrays.fill(jawabanYgDiPilih, -1);

        // Keys also start at -1, which lets tunjukanPertanyaan tell a slot it has not filled yet
        // from a real key of 0.
        jawabanYgBenar = new int[listSoal.size()];
        Arrays.fill(jawabanYgBenar, -1);

        // Must run after both arrays exist, because showing question 0 reads and writes them. With
        // an empty list both have length zero, and scoring then gives benar, salah and kosong all
        // 0.
        mulaiKuis();
    }

    /**
     * Timer first, then the first question; this runs once per onCreate.
     */
    protected void mulaiKuis() {
        setUpWaktu();
        setUpSoal();
    }

    /**
     * The same dialog also opens after the test has ended; YA then scores again from the kept
     * arrays and starts another result screen.
     */
    @Override
    public void onBackPressed() {
        // Back does not leave the test directly; it asks for confirmation. After YA the screen
        // stays open so the answers can be reviewed.
        AlertDialog.Builder alertexit = new AlertDialog.Builder(this);
        // setCancelable(false) keeps the dialog open until YA or TIDAK is pressed; touching
        // outside it or pressing back does not dismiss it.
        alertexit.setTitle("WARNING")
                .setMessage("Anda Belum Menyelesaikan Tes, Yakin Ingin Mengakhiri Tes?")
                .setCancelable(false)
                .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Saves the option checked on the current question, which would otherwise
                        // not be counted.
                        aturJawaban_nya();

                        // m counts answered questions and n correct ones. A key still at -1 never
                        // counts as correct. Example: 10 questions with 7 answered and 5 right
                        // gives benar 5, salah 2 and kosong 3.
                        int m = 0, n = 0;
                        for (int i = 0; i < jawabanYgDiPilih.length; i++) {
                            if (jawabanYgDiPilih[i] != -1)
                                m++;
                            // The chosen value is compared only with filled keys; an unanswered -1
                            // can never equal a key from 0 to 4, so it never adds to n.
                            if (jawabanYgBenar[i] != -1) {
                                if (jawabanYgBenar[i] == jawabanYgDiPilih[i])
                                    n++;
                            }
                        }
                        // kosong is the list size minus answered, and salah is answered minus
                        // correct, so benar, salah and kosong always add up to the question count.
                        int p = listSoal.size() - m;
                        int o = m - n;

                        // Stops the countdown so onFinish cannot score the test a second time.
                        mCountDownTimer.cancel();

                        // The index is reset before showing question 0 because the page label
                        // reads urutanPertanyaan, not the argument.
                        cekPertanyaan = true;
                        urutanPertanyaan = 0;

                        tunjukanPertanyaan(0, cekPertanyaan);

                        // The filter is built on every finish, but the null check below keeps a
                        // second receiver from being registered.
                        IntentFilter filter = new IntentFilter(ACTION_CLOSE);
                        if (firstReceiver == null) {
                            firstReceiver = new FirstReceiver();
                            registerReceiver(firstReceiver, filter);
                        }

                        // The counts go out as int extras under benar, salah and kosong; renaming
                        // a key here means renaming it where the result screen reads it.
                        Intent x = new Intent(MainSoalEnam.this, MainResultEnam.class);
                        x.putExtra("benar", n);
                        x.putExtra("salah", o);
                        x.putExtra("kosong", p);
                        startActivity(x);
                        onPause();
                    }
                })
                .setNegativeButton("TIDAK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // TIDAK closes the dialog and leaves the test and its countdown running as
                        // before.
                        dialog.cancel();
                    }
                });

        AlertDialog a = alertexit.create();
        a.show();
    }

    /**
     * Selesai stays enabled in review mode, so this dialog can reopen after the test has ended.
     */
    private OnClickListener klikSelesai = new OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialog.Builder alertexit = new AlertDialog.Builder(MainSoalEnam.this);
            // Built the same way as the back-key dialog; only the message text differs.
            alertexit.setTitle("WARNING")
                    .setMessage("Anda ingin Mengakhiri Tes?")
                    .setCancelable(false)
                    .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Same scoring as the back-key dialog and onFinish; the three must be
                            // kept in step.
                            aturJawaban_nya();

                            int m = 0, n = 0;
                            for (int i = 0; i < jawabanYgDiPilih.length; i++) {
                                if (jawabanYgDiPilih[i] != -1)
                                    m++;
                                if (jawabanYgBenar[i] != -1) {
                                    if (jawabanYgBenar[i] == jawabanYgDiPilih[i])
                                        n++;
                                }
                            }
                            // Example: 20 questions with 12 answered and 9 right give kosong 8 and
                            // salah 3.
                            int p = listSoal.size() - m;
                            int o = m - n;

                            mCountDownTimer.cancel();

                            cekPertanyaan = true;
                            urutanPertanyaan = 0;

                            // Review always starts from question 0, whatever page was open when
                            // the test ended.
                            tunjukanPertanyaan(0, cekPertanyaan);

                            IntentFilter filter = new IntentFilter(ACTION_CLOSE);
                            if (firstReceiver == null) {
                                firstReceiver = new FirstReceiver();
                                registerReceiver(firstReceiver, filter);
                            }

                            // Target and extras match the back-key path, so the result screen gets
                            // the same data whichever way the test ended.
                            Intent x = new Intent(MainSoalEnam.this, MainResultEnam.class);
                            x.putExtra("benar", n);
                            x.putExtra("salah", o);
                            x.putExtra("kosong", p);
                            startActivity(x);
                            onPause();
                        }
                    })
                    .setNegativeButton("TIDAK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Leaves the test running unchanged.
                            dialog.cancel();
                        }
                    });

            AlertDialog a = alertexit.create();
            a.show();
        }
    };

    /**
     * Called only from mulaiKuis, while cekPertanyaan is still false, so the first question is
     * drawn without colours.
     */
    private void setUpSoal() {
        tunjukanPertanyaan(0, cekPertanyaan);
    }

    /**
     * Shows one question and restores its saved choice. In review mode a wrong choice turns red
     * and the correct option turns green. Any exception, such as an index outside listSoal, is
     * only logged and can leave the screen partly updated.
     */
    private void tunjukanPertanyaan(int urutan_soal_soal, boolean review) {
        try {
            // Clearing first keeps the previous question's selection from carrying over when this
            // one has no answer.
            rg.clearCheck();
            // An index outside the list throws here, before anything on screen has changed except
            // the cleared selection.
            Gambar soal = listSoal.get(urutan_soal_soal);

            // Keys are copied the first time a question is shown. An unopened question also has no
            // answer, so its -1 key only adds to kosong, never to benar or salah.
            if (jawabanYgBenar[urutan_soal_soal] == -1) {
                jawabanYgBenar[urutan_soal_soal] = soal.getJwban();
            }

            // The stored int goes straight to setImageResource, so it has to be a drawable
            // resource id.
            int gambar = soal.getGambar();
            img.setImageResource(gambar);

            rg.check(-1);
            // Resets colours left over from reviewing another question.
            rdA.setTextColor(Color.BLACK);
            rdB.setTextColor(Color.BLACK);
            rdC.setTextColor(Color.BLACK);
            rdD.setTextColor(Color.BLACK);
            rdE.setTextColor(Color.BLACK);

            String jwb_a = soal.getPil_a();
            // toCharArray is called on each label, so a null label throws, is caught below, and
            // leaves the later options showing the previous question's text with no choice
            // restored.
            rdA.setText(jwb_a.toCharArray(), 0, jwb_a.length());

            String jwb_b = soal.getPil_b();
            rdB.setText(jwb_b.toCharArray(), 0, jwb_b.length());

            String jwb_c = soal.getPil_c();
            rdC.setText(jwb_c.toCharArray(), 0, jwb_c.length());

            String jwb_d = soal.getPil_d();
            rdD.setText(jwb_d.toCharArray(), 0, jwb_d.length());

            String jwb_e = soal.getPil_e();
            rdE.setText(jwb_e.toCharArray(), 0, jwb_e.length());

            Log.d("", jawabanYgDiPilih[urutan_soal_soal] + "");

            // Any value outside 0 to 4, including -1, leaves every option unchecked.
            if (jawabanYgDiPilih[urutan_soal_soal] == 0) {
                rg.check(R.id.radio0);
            }
            if (jawabanYgDiPilih[urutan_soal_soal] == 1) {
                rg.check(R.id.radio1);
            }
            if (jawabanYgDiPilih[urutan_soal_soal] == 2) {
                rg.check(R.id.radio2);
            }
            if (jawabanYgDiPilih[urutan_soal_soal] == 3) {
                rg.check(R.id.radio3);
            }
            if (jawabanYgDiPilih[urutan_soal_soal] == 4) {
                rg.check(R.id.radio4);
            }

            // urutanPertanyaan equals the argument in every caller: the listeners set it before
            // calling, setUpSoal runs while it is still 0, and the finishing paths reset it to 0.
            pasangLabelDanNomorUrut();

            // With a single question, both buttons end up disabled.
            if (urutan_soal_soal == listSoal.size() - 1)
                btnNext.setEnabled(false);
            if (urutan_soal_soal == 0)
                btnPrev.setEnabled(false);
            if (urutan_soal_soal > 0)
                btnPrev.setEnabled(true);
            if (urutan_soal_soal < listSoal.size() - 1)
                btnNext.setEnabled(true);

            // Colouring follows this parameter, not the field, although every caller passes
            // cekPertanyaan.
            if (review) {
                Log.d("review", jawabanYgDiPilih[urutan_soal_soal] + "" + jawabanYgBenar[urutan_soal_soal]);
                // An unanswered question (-1) matches none of the red branches, so only the
                // correct option is coloured.
                if (jawabanYgDiPilih[urutan_soal_soal] != jawabanYgBenar[urutan_soal_soal]) {
                    if (jawabanYgDiPilih[urutan_soal_soal] == 0)
                        rdA.setTextColor(Color.RED);
                    if (jawabanYgDiPilih[urutan_soal_soal] == 1)
                        rdB.setTextColor(Color.RED);
                    if (jawabanYgDiPilih[urutan_soal_soal] == 2)
                        rdC.setTextColor(Color.RED);
                    if (jawabanYgDiPilih[urutan_soal_soal] == 3)
                        rdD.setTextColor(Color.RED);
                    if (jawabanYgDiPilih[urutan_soal_soal] == 4)
                        rdE.setTextColor(Color.RED);
                }

                // Green is set after red, so the key always shows green. Example: chosen 1 and key
                // 3 colour B red and D green; chosen 3 and key 3 colour only D, in green.
                if (jawabanYgBenar[urutan_soal_soal] == 0)
                    rdA.setTextColor(Color.GREEN);
                if (jawabanYgBenar[urutan_soal_soal] == 1)
                    rdB.setTextColor(Color.GREEN);
                if (jawabanYgBenar[urutan_soal_soal] == 2)
                    rdC.setTextColor(Color.GREEN);
                if (jawabanYgBenar[urutan_soal_soal] == 3)
                    rdD.setTextColor(Color.GREEN);
                if (jawabanYgBenar[urutan_soal_soal] == 4)
                    rdE.setTextColor(Color.GREEN);
            }
        } catch (Exception e) {
            Log.e(getClass().toString(), e.getMessage(), e.getCause());
        }
    }

    /**
     * Each call replaces the field with a new timer; only mulaiKuis calls it, once per onCreate.
     */
    private void setUpWaktu() {
        // 7,200,000 ms is 120 minutes, with a tick once per second.
        mCountDownTimer = new CounterClass(7200000, 1000);
        mCountDownTimer.start();
    }

    /**
     * Records the checked option for the current index. With nothing checked the slot keeps its
     * earlier value, so an answer can be changed here but not cleared.
     */
    private void aturJawaban_nya() {
        // Checks run from A to E, so if more than one option were checked, the last match, the
        // highest index, would be stored.
        if (rdA.isChecked()) {
            jawabanYgDiPilih[urutanPertanyaan] = 0;
        }
        if (rdB.isChecked()) {
            jawabanYgDiPilih[urutanPertanyaan] = 1;
        }
        if (rdC.isChecked()) {
            jawabanYgDiPilih[urutanPertanyaan] = 2;
        }
        if (rdD.isChecked()) {
            jawabanYgDiPilih[urutanPertanyaan] = 3;
        }
        if (rdE.isChecked()) {
            jawabanYgDiPilih[urutanPertanyaan] = 4;
        }
        Log.d("", Arrays.toString(jawabanYgDiPilih));
        Log.d("", Arrays.toString(jawabanYgBenar));
    }

    /**
     * Example: urutanPertanyaan 2 in a list of 40 shows "Soal ke-3 dari 40".
     */
    private void pasangLabelDanNomorUrut() {
        // Uses the field, not the index passed to tunjukanPertanyaan, so callers must update
        // urutanPertanyaan first.
        txtno.setText("Soal ke-" + (urutanPertanyaan + 1)
                + " dari " + listSoal.size());
    }

    private OnClickListener klikBerikut = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The current answer is saved before the index moves, or it would be stored under the
            // next question.
            aturJawaban_nya();
            // The index is incremented before the bound check below, so for a moment it can point
            // one past the last question.
            urutanPertanyaan++;

            // Clamped to the last question, where the Next button is also disabled.
            if (urutanPertanyaan >= listSoal.size()) {
                urutanPertanyaan = listSoal.size() - 1;
            }
            // Colouring follows cekPertanyaan, so after the test ends the same buttons step
            // through the reviewed questions.
            tunjukanPertanyaan(urutanPertanyaan, cekPertanyaan);
        }
    };

    private OnClickListener klikSebelum = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stores the answer under the question being left, before the index changes.
            aturJawaban_nya();

            urutanPertanyaan--;

            // Clamped to the first question.
            if (urutanPertanyaan < 0) {
                urutanPertanyaan = 0;
            }

            tunjukanPertanyaan(urutanPertanyaan, cekPertanyaan);

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from scoring and starting a result screen after this
        // activity is gone.
        mCountDownTimer.cancel();
        // the receiver is only registered once the test has been finished
        if (firstReceiver != null) {
            unregisterReceiver(firstReceiver);
        }
    }

    //kelas waktu hitung mundur 120 menit
    @SuppressLint("DefaultLocale")
    public class CounterClass extends CountDownTimer {
        /**
         * setUpWaktu passes 7,200,000 ms and a 1,000 ms interval; both go unchanged to
         * CountDownTimer.
         */
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onTick(long millisUntilFinished) {
            // Prints whole hours, then the minutes and seconds left over. Example: 3,725,000 ms
            // shows 01:02:05.
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            // At the full 7,200,000 ms the format gives 02:00:00; the label is written only here,
            // once per tick.
            txtwaktu.setText(hms);
        }

        @Override
        public void onFinish() {
            // A timeout scores the test exactly like the dialogs, then adds a "Waktu Habis" toast.
            aturJawaban_nya();

            int m = 0, n = 0;
            for (int i = 0; i < jawabanYgDiPilih.length; i++) {
                if (jawabanYgDiPilih[i] != -1)
                    m++;
                if (jawabanYgBenar[i] != -1) {
                    if (jawabanYgBenar[i] == jawabanYgDiPilih[i])
                        n++;
                }
            }
            int p = listSoal.size() - m;
            int o = m - n;

            // mCountDownTimer is this same CounterClass instance, so this cancels the timer that
            // is already finishing; it keeps the three finishing paths alike.
            mCountDownTimer.cancel();

            cekPertanyaan = true;
            urutanPertanyaan = 0;

            // Review starts from question 0 even when time ran out on a later page.
            tunjukanPertanyaan(0, cekPertanyaan);

            IntentFilter filter = new IntentFilter(ACTION_CLOSE);
            if (firstReceiver == null) {
                firstReceiver = new FirstReceiver();
                registerReceiver(firstReceiver, filter);
            }

            Intent x = new Intent(MainSoalEnam.this, MainResultEnam.class);
            // The toast is shown just before the result screen starts, using the application
            // context.
            Toast.makeText(getApplicationContext(), "Waktu Habis", Toast.LENGTH_SHORT).show();
            x.putExtra("benar", n);
            x.putExtra("salah", o);
            x.putExtra("kosong", p);
            startActivity(x);
            onPause();
        }
    }

    /**
     * Finishes this activity only when the received action is ACTION_CLOSE.
     */
    class FirstReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            if (intent.getAction().equals(ACTION_CLOSE)) {
                // finish() ends this screen; its onDestroy then cancels the timer and unregisters
                // this receiver.
                finish();
            }

        }
    }
}
