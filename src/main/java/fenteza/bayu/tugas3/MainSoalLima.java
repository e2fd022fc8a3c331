/*
 * A timed multiple-choice test screen. It loads its question list once from Database.getSoalLima
 * and shows one question at a time as two images, a question view and a text view, with five radio
 * choices. Next and Prev save the current choice into jawabanYgDiPilih before moving, and each
 * question's key is copied into jawabanYgBenar when that question is first shown. The test ends in
 * one of three ways: the two-hour timer runs out, the Selesai dialog is confirmed, or the Back
 * dialog is confirmed. Each way scores the answers, switches tunjukanPertanyaan to review mode on
 * question 0, registers FirstReceiver and opens MainResultLima with the three counts. All of these
 * paths share urutanPertanyaan, cekPertanyaan and the two answer arrays.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainSoalLima extends AppCompatActivity {

    /**
     * Any broadcast with exactly this action finishes the activity, but only after one of the
     * finish paths has registered FirstReceiver. Before the test ends, nothing listens for it.
     */
    public static final String ACTION_CLOSE =
            "com.example.student.cbtun.ACTION_CLOSE";

    // membuat class CounterClass
    @SuppressLint("DefaultLocale")
    public class CounterClass extends CountDownTimer {

        /**
         * Hands the total duration and the tick interval straight to CountDownTimer. setUpWaktu
         * passes 7,200,000 and 1,000.
         */
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // ketika timer habis
        @Override
        public void onFinish() {
            // Store the answer on the current screen first, or a choice made just before the timer
            // ran out is lost from the tally.
            aturJawaban_nya();
            int m = 0;
            int n = 0;
            // Tally answered (m) and correct (n). Example: 10 questions, 7 answered, 5 of them
            // right gives benar 5, salah 7-5 = 2 and kosong 10-7 = 3.
            for(int i = 0; i < jawabanYgDiPilih.length; i++){
                if(jawabanYgDiPilih[i] != -1) m++;
                // A question counts as correct only when its key has been loaded. Keys are copied
                // lazily in tunjukanPertanyaan, so unvisited questions keep -1 there and can never
                // score, even by chance.
                if(jawabanYgBenar[i] != -1 &&
                        jawabanYgBenar[i] == jawabanYgDiPilih[i]) n++;
            }
            // kosong is counted from listSoal.size() rather than the array length. Both arrays are
            // sized from the same list in onCreate, so the two numbers agree and benar + salah +
            // kosong always equals the number of questions.
            int p = listSoal.size()-m;
            int o = m-n;
            mCountDownTimer.cancel();
            // From here on tunjukanPertanyaan runs in review mode. A wrong choice is shown red and
            // the key green.
            cekPertanyaan = true;
            // Reset the field as well as the argument. pasangLabelDanNomorUrut reads
            // urutanPertanyaan rather than the index passed in, so they must agree or the page
            // label shows the wrong number.
            urutanPertanyaan = 0;
            tunjukanPertanyaan(urutanPertanyaan, cekPertanyaan);

            // The receiver is registered only once the test has ended. Any ACTION_CLOSE broadcast
            // after that finishes this activity, which is still in the back stack under the
            // results screen.
            IntentFilter filter = new IntentFilter(ACTION_CLOSE);
            if (firstReceiver == null) {
                firstReceiver = new FirstReceiver();
                registerReceiver(firstReceiver, filter);
            }

            // The results screen gets the three counts under the keys benar, salah and kosong.
            // Renaming a key here needs the same change wherever those extras are read.
            Intent x = new Intent(MainSoalLima.this, MainResultLima.class);

            Toast.makeText(getApplicationContext(),"Waktu Habis", Toast.LENGTH_SHORT).show();
            x.putExtra("benar",n);
            x.putExtra("salah",o);
            x.putExtra("kosong",p);
            startActivity(x);
            onPause();
            // Back on this screen the review opens in the question view, with the text image
            // hidden.
            img.setVisibility(View.VISIBLE);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img2.setVisibility(View.GONE);
        }

        // setiap interval
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onTick(long millisUntilFinished) {
            // Format the remaining time as HH:MM:SS. Example: 3,725,000 ms is 1 h, 62-60 = 2 min
            // and 3725-3720 = 5 s, which gives 01:02:05.
            String hms = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.
                                            toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.
                                            toMinutes(millisUntilFinished)));
            // CountDownTimer calls back on the thread that created it. Here that is the UI thread,
            // through onCreate, so the label can be updated directly.
            txtwaktu.setText(hms);
        }
    }

    /**
     * An inner (non-static) class, so onReceive can call the enclosing activity's finish.
     */
    class FirstReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast that reaches this receiver is logged at error level, whatever its
            // action, before the action is checked.
            Log.e("FirstReceiver", "FirstReceiver");
            // menutup activity jika action sesuai
            if(intent.getAction().equals(ACTION_CLOSE)){
                finish();
            }
        }
    }

    /**
     * Stays null until a finish path registers the receiver. Null therefore means "not
     * registered": the finish paths check it to register only once, and onDestroy checks it so it
     * unregisters only a registered receiver.
     */
    private FirstReceiver firstReceiver;
    /**
     * Created and started in setUpWaktu. It is cancelled by the dialog finish paths and by
     * onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    private RadioGroup rg;
    private RadioButton rdA, rdB, rdC, rdD, rdE;
    private Button btnNext, btnPrev, btnSelesai, btnSoal, btnText;
    private TextView txtno, txtwaktu;
    /**
     * img holds the question image and img2 the text image. klikSoal and klikText keep only one of
     * them visible at a time.
     */
    private ImageView img, img2;
    private Database db;
    /**
     * Loaded once in onCreate. Its size fixes the length of both answer arrays and the valid range
     * of urutanPertanyaan.
     */
    private List<Gambar> listSoal;

    // array untuk menyimpan jawaban dari pengguna
    int[] jawabanYgDiPilih = null;

    // array untuk menyimpan kunci jawaban yang benar dari database
    int[] jawabanYgBenar = null;

    // variabel cekPertanyaan
    boolean cekPertanyaan = false;

    // variabel urutanPertanyaan
    int urutanPertanyaan = 0;

    // method untuk oncreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view id looked up below must exist in this layout. Otherwise findViewById returns
        // null, and the first call on that view later throws.
        setContentView(R.layout.activity_soal_satu);
        // menyembunyikan action bar
        getSupportActionBar().hide();

        // The only use of db is the single getSoalLima call just below.
        db = new Database(this);

        // Find view
        txtno = this.findViewById(R.id.textViewHalaman);
        txtwaktu = this.findViewById(R.id.textViewWaktu);
        img = this.findViewById(R.id.soalView);
        img2 = this.findViewById(R.id.textView);
        rg = this.findViewById(R.id.radioGroup1);
        rdA = this.findViewById(R.id.radio0);
        rdB = this.findViewById(R.id.radio1);
        rdC = this.findViewById(R.id.radio2);
        rdD = this.findViewById(R.id.radio3);
        rdE = this.findViewById(R.id.radio4);
        btnPrev = this.findViewById(R.id.buttonPrev);
        btnNext = this.findViewById(R.id.buttonNext);
        btnSelesai = this.findViewById(R.id.buttonSelesai);
        btnSoal = this.findViewById(R.id.buttonTampil1);
        btnText = this.findViewById(R.id.buttonTampil2);

        // insialisasi listSoal dan ambil soal dari database berdasarkan urutan
        listSoal = db.getSoalLima();

        // The listeners are fields with initializers, so they already exist by the time onCreate
        // wires them to the buttons.
        btnSelesai.setOnClickListener(klikSelesai);

        btnPrev.setOnClickListener(klikSebelum);
        btnNext.setOnClickListener(klikBerikut);
        btnText.setOnClickListener(klikText);
        btnSoal.setOnClickListener(klikSoal);

        // insialisasi array jawabanYgDiPilih dan beri nilai -1 sampai batas
        // akhir jumlah soal di database
        jawabanYgDiPilih = new int[listSoal.size()];
        // -1 marks a question as unanswered. The answer codes 0..4 map to choices A..E.
        Arrays.fill(jawabanYgDiPilih, -1);

        // insialisasi array jawabanYgBenar dan beri nilai -1 sampai batas akhir
        // jumlah soal di database
        jawabanYgBenar = new int[listSoal.size()];
        // -1 here means the key has not been loaded yet. tunjukanPertanyaan fills it in on the
        // question's first display.
        Arrays.fill(jawabanYgBenar, -1);
        // Start only after both arrays exist, because tunjukanPertanyaan indexes them straight
        // away.
        mulaiKuis();
    }

    // Membuat method klikSelesai
    private View.OnClickListener klikSelesai = new View.OnClickListener() {

        // Ending by button goes through a confirmation dialog. The timer keeps running while the
        // dialog is open.
        @Override
        public void onClick(View v){
            // Buat komponen AlertDialog
            AlertDialog.Builder alertexit = new AlertDialog.Builder(MainSoalLima.this);
            // Not cancelable, so Back or tapping outside cannot dismiss the dialog. The user must
            // choose YA or TIDAK.
            alertexit.setTitle("WARNING").setMessage("Anda ingin Mengakhiri Tes?").setCancelable(false)
                    .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Same scoring and hand-off as CounterClass.onFinish and
                            // onBackPressed. Keep the three blocks in step, since results depend
                            // on identical counting.
                            aturJawaban_nya();
                            int m = 0;
                            int n = 0;
                            for(int i = 0; i < jawabanYgDiPilih.length; i++){
                                if(jawabanYgDiPilih[i] != -1) m++;
                                if(jawabanYgBenar[i] != -1 &&
                                        jawabanYgBenar[i] == jawabanYgDiPilih[i]) n++;
                            }
                            int p = listSoal.size()-m;
                            int o = m-n;
                            // Cancelling stops further onTick updates and keeps onFinish from
                            // running later and repeating the scoring and hand-off.
                            mCountDownTimer.cancel();
                            cekPertanyaan = true;
                            urutanPertanyaan = 0;
                            tunjukanPertanyaan(urutanPertanyaan, cekPertanyaan);

                            IntentFilter filter = new IntentFilter(ACTION_CLOSE);
                            if (firstReceiver == null) {
                                firstReceiver = new FirstReceiver();
                                registerReceiver(firstReceiver, filter);
                            }

                            Intent x = new Intent(MainSoalLima.this, MainResultLima.class);
                            x.putExtra("benar",n);
                            x.putExtra("salah",o);
                            x.putExtra("kosong",p);
                            startActivity(x);
                            onPause();
                            img.setVisibility(View.VISIBLE);
                            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            img2.setVisibility(View.GONE);
                        }
                    }).setNegativeButton("TIDAK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // TIDAK only closes the dialog. The test, the current question and the
                            // timer carry on unchanged.
                            dialog.cancel();
                        }
                    });
            // The dialog is built and shown on every click, so each press of Selesai opens a fresh
            // dialog.
            AlertDialog a = alertexit.create();
            a.show();
        }
    };

    // Membuat method klikBerikut
    private View.OnClickListener klikBerikut = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Save the choice before moving the index. aturJawaban_nya writes to
            // jawabanYgDiPilih[urutanPertanyaan], so calling it after the increment would store
            // the answer on the wrong question.
            aturJawaban_nya();
            // Example: with 10 questions on index 9, the increment gives 10, and the clamp below
            // brings it back to 9.
            urutanPertanyaan++;
            // Clamp at the last question. Next is disabled there anyway, but this keeps the index
            // in range.
            if (urutanPertanyaan >= listSoal.size()) {
                urutanPertanyaan = listSoal.size() - 1;
            }
            tunjukanPertanyaan(urutanPertanyaan, cekPertanyaan);
        }
    };

    // Membuat method klikSebelum
    private View.OnClickListener klikSebelum = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Saves before the decrement for the same reason klikBerikut saves before its
            // increment: the answer must go to the question currently on screen.
            aturJawaban_nya();
            urutanPertanyaan--;
            // Clamp at the first question.
            if (urutanPertanyaan < 0) {
                urutanPertanyaan = 0;
            }
            tunjukanPertanyaan(urutanPertanyaan, cekPertanyaan);
        }
    };

    // Membuat method klikSoal
    private View.OnClickListener klikSoal = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Switch to the question image and offer the button for the text view.
            img.setVisibility(View.VISIBLE);
            // FIT_CENTER scales the whole image to fit inside the view while keeping its aspect
            // ratio.
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img2.setVisibility(View.GONE);
            btnText.setVisibility(View.VISIBLE);
            btnSoal.setVisibility(View.INVISIBLE);
        }
    };

    // Membuat method klikText
    private View.OnClickListener klikText = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Switch to the text image and offer the button for the question view.
            img2.setVisibility(View.VISIBLE);
            // Uses the same FIT_CENTER scaling as the question image, so switching views does not
            // change how an image is sized.
            img2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setVisibility(View.GONE);
            btnText.setVisibility(View.INVISIBLE);
            btnSoal.setVisibility(View.VISIBLE);
        }
    };

    // memanggil method setUpWaktu dan setUpSoal
    protected void mulaiKuis() {
        // The timer starts before the first question is drawn. setUpWaktu must run first in any
        // case, because the finish paths cancel mCountDownTimer and would fail if it were null.
        setUpWaktu();
        setUpSoal();
    }

    // Membuat method tombol balik pada hp untuk mengakhiri tes
    @Override
    public void onBackPressed() {
        // Buat komponen AlertDialog
        AlertDialog.Builder alertexit = new AlertDialog.Builder(this);
        // Back does not leave directly. It asks first and, on YA, ends the test the same way as
        // the Selesai button.
        alertexit.setTitle("WARNING").setMessage("Anda Belum Menyelesaikan Tes, Yakin Ingin Mengakhiri Tes?").setCancelable(false)
                .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Same scoring and hand-off as the other two finish paths.
                        aturJawaban_nya();
                        int m = 0;
                        int n = 0;
                        for(int i = 0; i < jawabanYgDiPilih.length; i++){
                            if(jawabanYgDiPilih[i] != -1) m++;
                            if(jawabanYgBenar[i] != -1 &&
                                    jawabanYgBenar[i] == jawabanYgDiPilih[i]) n++;
                        }
                        int p = listSoal.size()-m;
                        int o = m-n;
                        // As in the Selesai path, cancelling here keeps a later onFinish from
                        // scoring again and opening a second results screen.
                        mCountDownTimer.cancel();
                        cekPertanyaan = true;
                        urutanPertanyaan = 0;
                        tunjukanPertanyaan(urutanPertanyaan, cekPertanyaan);

                        IntentFilter filter = new IntentFilter(ACTION_CLOSE);
                        if (firstReceiver == null) {
                            firstReceiver = new FirstReceiver();
                            registerReceiver(firstReceiver, filter);
                        }

                        Intent x = new Intent(MainSoalLima.this, MainResultLima.class);
                        x.putExtra("benar",n);
                        x.putExtra("salah",o);
                        x.putExtra("kosong",p);
                        startActivity(x);
                        onPause();
                        img.setVisibility(View.VISIBLE);
                        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        img2.setVisibility(View.GONE);
                    }
                }).setNegativeButton("TIDAK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // As with Selesai, TIDAK leaves the test running. Only the dialog closes.
                dialog.cancel();
            }
        });
        AlertDialog a = alertexit.create();
        a.show();


    }

    // memanggil method tunjukanPertanyaan dengan parameter urutan soal = 0
    // dan nilai cekPertanyaan sekarang
    private void setUpSoal() {
        // The field urutanPertanyaan is also 0 at start, so the passed index and the label agree,
        // and the first screen reads "Soal ke-1 dari N".
        tunjukanPertanyaan(0, cekPertanyaan);

    }

    // method tunjukanPertanyaan untuk menampilkan soal dan pilihan
    // jawaban berdasarkan nomer urut soal
    //urutan_soal_soal  - nomer urut soal untuk ditampilkan
    //Review - True = Review, False = TIDAK ada review
    private void tunjukanPertanyaan(int urutan_soal_soal, boolean review) {
        // Every error is caught and logged. For example, with an empty question list, get(0)
        // throws and the screen simply stays blank instead of crashing.
        try {
            // Clear the old selection before filling in the new question, so a previous question's
            // choice never carries over when this one was unanswered.
            rg.clearCheck(); //Bersihkan RadioGroup GUI
            // pertanyaan_Saat_Ini - inisialisasi objek soal
            Gambar soal = listSoal.get(urutan_soal_soal); //Mendapatkan detail objek soal dari arraylist soal
            // atur Pertanyaan
            if (jawabanYgBenar[urutan_soal_soal] == -1) {
                //Menyimpan jawaban yang benar dari objek soal ke dalam array jawabanYgBenar
                jawabanYgBenar[urutan_soal_soal] = soal.getJwban();
            }
            //Pertanyaan Soal
            int gambar = soal.getGambar();
            // getGambar returns a drawable resource id, which is shown directly. The same applies
            // to getGambar2 for the text image.
            img.setImageResource(gambar);

            //Pertanyaan Text
            int gambar2 = soal.getGambar2();
            img2.setImageResource(gambar2);

            // atur pilihan radiobutton
            rg.check(-1);
            // Every choice goes back to black first, so red or green left from another question in
            // review never carries over.
            rdA.setTextColor(Color.BLACK);
            rdB.setTextColor(Color.BLACK);
            rdC.setTextColor(Color.BLACK);
            rdD.setTextColor(Color.BLACK);
            rdE.setTextColor(Color.BLACK);
            // atur pilihan jawaban
            String jwb_a = soal.getPil_a();
            // Passes the full length of the string, so the whole option text is shown.
            rdA.setText(jwb_a.toCharArray(), 0, jwb_a.length()); // atur a
            String jwb_b = soal.getPil_b();
            rdB.setText(jwb_b.toCharArray(), 0, jwb_b.length()); // atur b
            String jwb_c = soal.getPil_c();
            rdC.setText(jwb_c.toCharArray(), 0, jwb_c.length()); // atur c
            String jwb_d = soal.getPil_d();
            rdD.setText(jwb_d.toCharArray(), 0, jwb_d.length()); // atur d
            String jwb_e = soal.getPil_e();
            rdE.setText(jwb_e.toCharArray(), 0, jwb_e.length()); // atur e

            //Tunjukkan Jawaban Pengguna Sebelumnya
            Log.d("", jawabanYgDiPilih[urutan_soal_soal] + "");
            // Restore the stored choice. A value of -1 matches none of these, so the group stays
            // unchecked.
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

            // Runs after the restored choice is checked. It depends on the caller having already
            // set urutanPertanyaan.
            pasangLabelDanNomorUrut();

            //Enable/Disable tombol Previous dan Next
            if (urutan_soal_soal == listSoal.size() - 1) {
                // The four checks below cover every index. Example with 10 questions: index 0
                // disables Prev and enables Next, index 9 disables Next and enables Prev. With one
                // question, both buttons end up disabled.
                btnNext.setEnabled(false);
            }

            if (urutan_soal_soal == 0) {
                btnPrev.setEnabled(false);
            }

            if (urutan_soal_soal > 0) {
                btnPrev.setEnabled(true);
            }

            if (urutan_soal_soal < listSoal.size() - 1) {
                btnNext.setEnabled(true);
            }


            // In review, opening a question that was never visited during the test loads its key
            // at that moment, so the green mark still appears for it.
            if (review) {
                Log.d("review", "" + jawabanYgDiPilih[urutan_soal_soal] + jawabanYgBenar[urutan_soal_soal]);
                // Red marks only a wrong choice, so it never clashes with the green applied to the
                // key below.
                if (jawabanYgDiPilih[urutan_soal_soal] != jawabanYgBenar[urutan_soal_soal]) {
                    if (jawabanYgDiPilih[urutan_soal_soal] == 0) {
                        rdA.setTextColor(Color.RED);
                    }
                    if (jawabanYgDiPilih[urutan_soal_soal] == 1) {
                        rdB.setTextColor(Color.RED);
                    }
                    if (jawabanYgDiPilih[urutan_soal_soal] == 2) {
                        rdC.setTextColor(Color.RED);
                    }
                    if (jawabanYgDiPilih[urutan_soal_soal] == 3) {
                        rdD.setTextColor(Color.RED);
                    }
                    if (jawabanYgDiPilih[urutan_soal_soal] == 4) {
                        rdE.setTextColor(Color.RED);
                    }
                }

                // Green is applied after red, and red never lands on the key's own button.
                // Example: choice 2 and key 4 show C red and E green. An unanswered question (-1)
                // shows only E green.
                if (jawabanYgBenar[urutan_soal_soal] == 0) {
                    rdA.setTextColor(Color.GREEN);
                }
                if (jawabanYgBenar[urutan_soal_soal] == 1) {
                    rdB.setTextColor(Color.GREEN);
                }
                if (jawabanYgBenar[urutan_soal_soal] == 2) {
                    rdC.setTextColor(Color.GREEN);
                }
                if (jawabanYgBenar[urutan_soal_soal] == 3) {
                    rdD.setTextColor(Color.GREEN);
                }
                if (jawabanYgBenar[urutan_soal_soal] == 4) {
                    rdE.setTextColor(Color.GREEN);
                }

            }

        } catch (Exception e) {
            // The catch covers everything above, so a bad index or a missing resource leaves the
            // screen partly updated instead of closing the activity.
            Log.e(this.getClass().toString(), e.getMessage(), e.getCause());
        }

    }

    // method setUpWaktu untuk inisialisasi mCountDownTimer
    private void setUpWaktu() {
        // 7,200,000 ms is a two-hour test, with onTick fired every 1,000 ms.
        mCountDownTimer = new CounterClass(7200000, 1000);
        // The first onTick follows shortly after start, so txtwaktu shows the time left almost at
        // once.
        mCountDownTimer.start();
    }

    // method aturJawaban_nya untuk inisialisasi jawaban dari user
    private void aturJawaban_nya() {
        // Answer codes 0..4 match radio0..radio4 (A..E), and -1 means unanswered. If nothing is
        // checked, the previous value is kept, so an answer is never reset back to -1 here.
        if (rdA.isChecked()) {
            // The checks are independent ifs. The RadioGroup allows only one checked button, so at
            // most one of them writes.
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

        // Both arrays are logged on every save, which lets the stored choices be compared with the
        // keys loaded so far.
        Log.d("", Arrays.toString(jawabanYgDiPilih));
        Log.d("", Arrays.toString(jawabanYgBenar));
    }

    // method pasangLabelDanNomorUrut untuk mengatur teks dari txtno (No urut halaman)
    private void pasangLabelDanNomorUrut() {
        // The label uses the field urutanPertanyaan, not the index that tunjukanPertanyaan was
        // given. Callers must update the field first.
        txtno.setText("Soal ke-" + (urutanPertanyaan + 1) + " dari " + listSoal.size());
    }

    // membuat method onDestroy untuk Unregister Receiver
    @Override
    protected void onDestroy() {
        // Cancelling keeps ticks and onFinish from reaching views or starting the results screen
        // after this activity is destroyed.
        super.onDestroy();
        mCountDownTimer.cancel();
        // receiver hanya didaftarkan setelah tes selesai
        if (firstReceiver != null) {
            // Unregisters only when a finish path registered the receiver, which matches the null
            // check used at registration.
            unregisterReceiver(firstReceiver);
        }
    }
}
