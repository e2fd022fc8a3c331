/*
 * Runs a timed multiple-choice test of image questions loaded from Database.getSoalDua(). Two
 * arrays indexed like listSoal hold each question's chosen option and its correct option, where 0
 * to 4 stand for options A to E and -1 for none. Prev and Next first save the checked radio button
 * into the current slot, then move urutanPertanyaan and redraw through tunjukanPertanyaan. The
 * test ends from the finish button, the back-button dialog or a two-hour CountDownTimer; each of
 * these tallies the arrays, switches to review mode, registers FirstReceiver for ACTION_CLOSE and
 * opens MainResultDua with the counts. A later ACTION_CLOSE broadcast finishes this activity.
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

public class MainSoalDua extends AppCompatActivity {
    /**
     * Public so another screen can broadcast this action string to close the test once the results
     * are done with.
     */
    public static final String ACTION_CLOSE = "com.example.student.cbtun.ACTION_CLOSE";
    private Database db;
    private List<Gambar> listSoal;
    private TextView txtno;
    private TextView txtwaktu;
    private ImageView img;
    private RadioGroup rg;
    private RadioButton rdA,rdB,rdC,rdD,rdE;
    private Button btnPrev;
    private Button btnNext;
    private Button btnSelesai;
    private CountDownTimer mCountDownTimer;
    /**
     * Option index 0 to 4 picked for each question, or -1 when nothing is picked; it is sized and
     * filled in onCreate.
     */
    int[] jawabanYgDiPilih = null;
    /**
     * Correct option for each question. It stays -1 until tunjukanPertanyaan first shows that
     * question and copies the answer from its Gambar, so questions that were never shown keep -1.
     */
    int[] jawabanYgBenar = null;
    /**
     * Becomes true when the test ends. From then on every redraw colors the chosen option and the
     * correct option.
     */
    boolean cekPertanyaan = false;
    /**
     * Index of the question on screen. It must match what tunjukanPertanyaan shows, because
     * aturJawaban_nya writes to, and pasangLabelDanNomorUrut reads from, this field rather than a
     * parameter.
     */
    int urutanPertanyaan = 0;
    private FirstReceiver firstReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soal_dua);
        getSupportActionBar().hide();
        db=new Database(this);
        txtno=findViewById(R.id.textViewHalaman);
        txtwaktu=findViewById(R.id.textViewWaktu);
        img=findViewById(R.id.soalView);
        rg=findViewById(R.id.radioGroup1);
        rdA=findViewById(R.id.radio0);
        rdB=findViewById(R.id.radio1);
        rdC=findViewById(R.id.radio2);
        rdD=findViewById(R.id.radio3);
        rdE=findViewById(R.id.radio4);
        btnPrev=findViewById(R.id.buttonPrev);
        btnNext=findViewById(R.id.buttonNext);
        btnSelesai=findViewById(R.id.buttonSelesai);
        listSoal=db.getSoalDua();
        btnSelesai.setOnClickListener(klikSelesai);
        btnPrev.setOnClickListener(klikSebelum);
        btnNext.setOnClickListener(klikBerikut);
        // Both arrays must exist and hold -1 before mulaiKuis runs, since the first
        // tunjukanPertanyaan call reads and fills them.
        jawabanYgDiPilih = new int[listSoal.size()];
        Arrays.fill(jawabanYgDiPilih,-1);
        jawabanYgBenar = new int[listSoal.size()];
        Arrays.fill(jawabanYgBenar,-1);
        mulaiKuis();
    }

    /**
     * Starts the countdown before drawing the first question. The timer must exist before any
     * ending path or onDestroy calls cancel on it.
     */
    protected void mulaiKuis(){
        setUpWaktu();
        setUpSoal();
    }

    @Override
    public void onBackPressed(){
        AlertDialog.Builder alertexit = new AlertDialog.Builder(this);
        alertexit.setTitle("WARNING").setMessage("Anda Belum Menyelesaikan Tes, Yakin Ingin Mengakhiri Tes?").setCancelable(false)
                .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1){
                        // Saves the selection on screen first, so an answer picked on the current
                        // question is counted even if Prev or Next was never pressed after it.
                        aturJawaban_nya();
                        int jumlahDijawab = 0;
                        int jumlahBenar = 0;
                        // A question counts as correct only when its known answer matches the
                        // pick. The -1 check stops a never-shown, unanswered question, where -1
                        // equals -1, from counting. Example: chosen [0,-1,2] against correct
                        // [0,3,1] gives 2 answered, 1 correct, 1 blank and 1 wrong.
                        for (int i = 0; i < jawabanYgDiPilih.length; i++){
                            if (jawabanYgDiPilih[i] != -1){
                                jumlahDijawab++;
                            }
                            if (jawabanYgBenar[i] != -1 && jawabanYgBenar[i] == jawabanYgDiPilih[i]){
                                jumlahBenar++;
                            }
                        }
                        int jumlahKosong = listSoal.size() - jumlahDijawab;
                        int jumlahSalah = jumlahDijawab - jumlahBenar;
                        mCountDownTimer.cancel();
                        cekPertanyaan = true;
                        urutanPertanyaan = 0;
                        // Redraws question 0 in review mode, so returning to this screen shows the
                        // marked answers; urutanPertanyaan is reset just before so the label
                        // matches.
                        tunjukanPertanyaan(0,cekPertanyaan);
                        IntentFilter filter = new IntentFilter(ACTION_CLOSE);
                        // The null check keeps a second end of the test, for instance pressing
                        // finish again during review, from registering another receiver.
                        if (firstReceiver == null) {
                            firstReceiver = new FirstReceiver();
                            registerReceiver(firstReceiver,filter);
                        }
                        Intent x = new Intent(MainSoalDua.this,MainResultDua.class);
                        x.putExtra("benar",jumlahBenar);
                        x.putExtra("salah",jumlahSalah);
                        x.putExtra("kosong",jumlahKosong);
                        startActivity(x);
                        onPause();
                    }
                }).setNegativeButton("TIDAK", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog,int which){
                dialog.cancel();
            }
        });
        AlertDialog a = alertexit.create();
        a.show();
    }

    private void setUpSoal(){
        tunjukanPertanyaan(0,cekPertanyaan);
    }

    /**
     * Draws question urutan_soal_soal and restores its saved pick. Callers must set
     * urutanPertanyaan to the same index first, since the label reads that field. Any exception,
     * such as an index past the end of an empty list, is caught and only logged.
     */
    private void tunjukanPertanyaan(int urutan_soal_soal,boolean review){
        try {
            // Clearing before the new options load keeps the previous question's selection from
            // showing on this one.
            rg.clearCheck();
            Gambar soal = listSoal.get(urutan_soal_soal);
            // The answer is copied once, on first display; this lazy fill is why unseen questions
            // keep -1 as their correct answer.
            if (jawabanYgBenar[urutan_soal_soal]==-1){
                jawabanYgBenar[urutan_soal_soal] = soal.getJwban();
            }
            int gambar = soal.getGambar();
            img.setImageResource(gambar);
            rg.check(-1);
            rdA.setTextColor(Color.BLACK);
            rdB.setTextColor(Color.BLACK);
            rdC.setTextColor(Color.BLACK);
            rdD.setTextColor(Color.BLACK);
            rdE.setTextColor(Color.BLACK);
            String jwb_a = soal.getPil_a();
            rdA.setText(jwb_a.toCharArray(),0,jwb_a.length());
            String jwb_b = soal.getPil_b();
            rdB.setText(jwb_b.toCharArray(),0,jwb_b.length());
            String jwb_c = soal.getPil_c();
            rdC.setText(jwb_c.toCharArray(),0,jwb_c.length());
            String jwb_d = soal.getPil_d();
            rdD.setText(jwb_d.toCharArray(),0,jwb_d.length());
            String jwb_e = soal.getPil_e();
            rdE.setText(jwb_e.toCharArray(),0,jwb_e.length());
            Log.d("",""+jawabanYgDiPilih[urutan_soal_soal]);
            // Radio ids radio0 to radio4 map to indexes 0 to 4, the same mapping aturJawaban_nya
            // uses when saving. A -1 pick matches none of them and leaves the group empty.
            if(jawabanYgDiPilih[urutan_soal_soal]==0){
                rg.check(R.id.radio0);
            }
            if(jawabanYgDiPilih[urutan_soal_soal]==1){
                rg.check(R.id.radio1);
            }
            if(jawabanYgDiPilih[urutan_soal_soal]==2){
                rg.check(R.id.radio2);
            }
            if(jawabanYgDiPilih[urutan_soal_soal]==3){
                rg.check(R.id.radio3);
            }
            if(jawabanYgDiPilih[urutan_soal_soal]==4){
                rg.check(R.id.radio4);
            }
            pasangLabelDanNomorUrut();

            // Example with 5 questions: index 0 disables Prev and enables Next, and index 4 does
            // the reverse. With a single question, both buttons stay disabled.
            if (urutan_soal_soal == listSoal.size() - 1 ) {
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
            if (review){
                Log.d("review",""+jawabanYgDiPilih[urutan_soal_soal]+jawabanYgBenar[urutan_soal_soal]);
                // wrong choice in red, correct answer in green
                if(jawabanYgDiPilih[urutan_soal_soal] != jawabanYgBenar[urutan_soal_soal]){
                    if(jawabanYgDiPilih[urutan_soal_soal]==0){
                        rdA.setTextColor(Color.RED);
                    }
                    if(jawabanYgDiPilih[urutan_soal_soal]==1){
                        rdB.setTextColor(Color.RED);
                    }
                    if(jawabanYgDiPilih[urutan_soal_soal]==2){
                        rdC.setTextColor(Color.RED);
                    }
                    if(jawabanYgDiPilih[urutan_soal_soal]==3){
                        rdD.setTextColor(Color.RED);
                    }
                    if(jawabanYgDiPilih[urutan_soal_soal]==4){
                        rdE.setTextColor(Color.RED);
                    }

                }
                // Green is applied after red. When the pick is right, only green shows; on a blank
                // question green marks the correct option and nothing turns red, since -1 matches
                // no red branch.
                if (jawabanYgBenar[urutan_soal_soal]==0){
                    rdA.setTextColor(Color.GREEN);
                }
                if (jawabanYgBenar[urutan_soal_soal]==1){
                    rdB.setTextColor(Color.GREEN);
                }
                if (jawabanYgBenar[urutan_soal_soal]==2){
                    rdC.setTextColor(Color.GREEN);
                }
                if (jawabanYgBenar[urutan_soal_soal]==3){
                    rdD.setTextColor(Color.GREEN);
                }
                if (jawabanYgBenar[urutan_soal_soal]==4){
                    rdE.setTextColor(Color.GREEN);
                }

            }
        }
        catch (Exception e){
            Log.e(getClass().toString(),e.getMessage(),e.getCause());
        }
    }

    private void setUpWaktu(){
        // 7,200,000 ms is two hours, ticking every 1,000 ms.
        mCountDownTimer = new CounterClass(7200000,1000);
        mCountDownTimer.start();
    }

    @SuppressLint("DefaultLocale")
    public class CounterClass extends CountDownTimer{

        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public void onTick(long millisUntilFinished){
            // Each field subtracts the larger units already counted. Example: 3,725,000 ms gives 1
            // hour, 62 - 60 = 2 minutes and 3,725 - 3,720 = 5 seconds, shown as "01:02:05".
            String hms = String.format("%02d:%02d:%02d",TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)-TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            txtwaktu.setText(hms);
        }
        @Override
        public void onFinish(){
            // Runs when the two hours run out and does the same tally and hand-off to
            // MainResultDua as the finish button, adding a "Waktu Habis" toast.
            aturJawaban_nya();
            int jumlahDijawab = 0;
            int jumlahBenar = 0;
            for (int i = 0; i < jawabanYgDiPilih.length; i++){
                if (jawabanYgDiPilih[i] != -1){
                    jumlahDijawab++;
                }
                if (jawabanYgBenar[i] != -1 && jawabanYgBenar[i] == jawabanYgDiPilih[i]){
                    jumlahBenar++;
                }
            }
            int jumlahKosong = listSoal.size() - jumlahDijawab;
            int jumlahSalah = jumlahDijawab - jumlahBenar;
            mCountDownTimer.cancel();
            cekPertanyaan = true;
            urutanPertanyaan = 0;
            tunjukanPertanyaan(0,cekPertanyaan);
            IntentFilter filter = new IntentFilter(ACTION_CLOSE);
            if (firstReceiver == null) {
                firstReceiver = new FirstReceiver();
                registerReceiver(firstReceiver,filter);
            }
            Intent x = new Intent(MainSoalDua.this,MainResultDua.class);
            Toast.makeText(getApplicationContext(),"Waktu Habis",Toast.LENGTH_SHORT).show();
            x.putExtra("benar",jumlahBenar);
            x.putExtra("salah",jumlahSalah);
            x.putExtra("kosong",jumlahKosong);
            startActivity(x);
            onPause();
        }
    }

    //untuk melakukan fungsi pada button
    private View.OnClickListener klikSelesai=new View.OnClickListener(){
        @Override
        public void onClick(View v){
            AlertDialog.Builder alertexit = new AlertDialog.Builder(MainSoalDua.this);
            alertexit.setTitle("WARNING").setMessage("Anda ingin Mengakhiri Tes?").setCancelable(false)
                    .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1){
                            // Saves the current pick before the tally, for the same reason as in
                            // the back-button dialog.
                            aturJawaban_nya();
                            int jumlahDijawab = 0;
                            int jumlahBenar = 0;
                            for (int i = 0; i < jawabanYgDiPilih.length; i++){
                                if (jawabanYgDiPilih[i] != -1){
                                    jumlahDijawab++;
                                }
                                if (jawabanYgBenar[i] != -1 && jawabanYgBenar[i] == jawabanYgDiPilih[i]){
                                    jumlahBenar++;
                                }
                            }
                            int jumlahKosong = listSoal.size() - jumlahDijawab;
                            int jumlahSalah = jumlahDijawab - jumlahBenar;
                            mCountDownTimer.cancel();
                            cekPertanyaan = true;
                            urutanPertanyaan = 0;
                            tunjukanPertanyaan(0,cekPertanyaan);
                            IntentFilter filter = new IntentFilter(ACTION_CLOSE);
                            if (firstReceiver == null) {
                                firstReceiver = new FirstReceiver();
                                registerReceiver(firstReceiver,filter);
                            }
                            Intent x = new Intent(MainSoalDua.this,MainResultDua.class);
                            x.putExtra("benar",jumlahBenar);
                            x.putExtra("salah",jumlahSalah);
                            x.putExtra("kosong",jumlahKosong);
                            startActivity(x);
                            onPause();
                        }
                    }).setNegativeButton("TIDAK", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog,int which){
                    dialog.cancel();
                }
            });
            AlertDialog a = alertexit.create();
            a.show();
        }
    };

    private View.OnClickListener klikBerikut = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Saves the pick at the old index before incrementing, because aturJawaban_nya writes
            // to whatever urutanPertanyaan holds.
            aturJawaban_nya();
            urutanPertanyaan++;
            // Clamps at the last question. Next is already disabled there, so this only keeps the
            // index in range.
            if (urutanPertanyaan >= listSoal.size()){
                urutanPertanyaan = listSoal.size() - 1;
            }
            tunjukanPertanyaan(urutanPertanyaan,cekPertanyaan);
        }
    };

    private View.OnClickListener klikSebelum = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            aturJawaban_nya();
            urutanPertanyaan--;
            // Clamps at the first question, mirroring the Next handler.
            if(urutanPertanyaan < 0){
                urutanPertanyaan = 0;
            }
            tunjukanPertanyaan(urutanPertanyaan,cekPertanyaan);
        }
    };

    /**
     * Records the checked radio into the current slot. If none is checked, the slot keeps its
     * earlier value, so a saved answer can be replaced but not erased.
     */
    private void aturJawaban_nya(){
        if (rdA.isChecked())
        {
            jawabanYgDiPilih[urutanPertanyaan] = 0;
        }
        if (rdB.isChecked())
        {
            jawabanYgDiPilih[urutanPertanyaan] = 1;
        }
        if (rdC.isChecked())
        {
            jawabanYgDiPilih[urutanPertanyaan] = 2;
        }
        if (rdD.isChecked())
        {
            jawabanYgDiPilih[urutanPertanyaan] = 3;
        }
        if (rdE.isChecked())
        {
            jawabanYgDiPilih[urutanPertanyaan] = 4;
        }
        Log.d("", Arrays.toString(jawabanYgDiPilih));
        Log.d("",Arrays.toString(jawabanYgBenar));
    }

    private void pasangLabelDanNomorUrut(){
        // Shows a 1-based position; for example, index 2 of 10 questions reads "Soal ke-3 dari
        // 10".
        txtno.setText("Soal ke-" + (urutanPertanyaan + 1) + " dari " + listSoal.size());
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views or starting MainResultDua after
        // the activity is gone.
        mCountDownTimer.cancel();
        // the receiver is only registered once the test has ended
        if (firstReceiver != null) {
            unregisterReceiver(firstReceiver);
        }
    }
    class FirstReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context,Intent intent){
            Log.e("FirstReceiver","FirstReceiver");
            // The intent filter already limits deliveries to ACTION_CLOSE; this check repeats that
            // before finish().
            if(intent.getAction().equals(ACTION_CLOSE)){
                finish();
            }
        }
    }

}
