/*
 * Serves as the subject menu reached after activation. Each of six buttons opens its own dialog
 * offering an Essay choice and a multiple-choice choice ("Pilihan Ganda"). Either choice starts
 * the matching question activity and then finishes this menu, so the menu exists again only when
 * some screen starts MainActivity anew. Back does not close the menu at once: it shows a
 * confirmation dialog, and only YES finishes the activity.
 */
package fenteza.bayu.tugas3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. A new builder and dialog are made on every back
        // press, and nothing is kept between presses.
        AlertDialog.Builder alertexit = new AlertDialog.Builder(this);
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // the user must choose YES or NO.
        alertexit.setTitle("WARNING").setMessage("Exit Aplikasi").setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Finishes only this activity and acts on nothing else in the task.
                        MainActivity.this.finish();
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() { //AlertDialog for exit Application
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel() just dismisses the dialog and leaves the menu running as before.
                dialog.cancel();
            }
        });

        AlertDialog a = alertexit.create();
        a.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Needs a theme that supplies an action bar, because getSupportActionBar returns null
        // otherwise and hide() would throw.
        getSupportActionBar().hide();
        Button soalSatu = findViewById(R.id.btnSoalSatu);
        // The number in each button id does not always match the launched classes. Satu opens the
        // Satu pair, Dua opens Lima, Tiga opens Dua, Empat opens Empat, Lima opens Tiga and Enam
        // opens Enam. Changing one subject means editing the pair it actually opens, not the one
        // with the same number.
        soalSatu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View berandasoalsatu) {
                AlertDialog.Builder alertexit = new AlertDialog.Builder(MainActivity.this);
                // Unlike the exit dialog, this one can be cancelled, so back or an outside tap
                // closes it and leaves the menu open with nothing launched.
                alertexit.setTitle("Soal Bahasa Indonesia").setMessage("Pilih Jenis Soal").setCancelable(true)
                        .setPositiveButton("Essay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent myIntent = new Intent(berandasoalsatu.getContext(), MainUraianSatu.class);
                                // Request code 0 has no effect here. finish() follows at once, so
                                // this activity is gone before any result could come back to it.
                                startActivityForResult(myIntent, 0);
                                finish();
                            }
                        }).setNegativeButton("Pilihan Ganda", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent myIntent = new Intent(berandasoalsatu.getContext(), MainSoalSatu.class);
                        startActivityForResult(myIntent, 0);
                        // Both branches finish the menu, so leaving the question screen does not
                        // return here on its own.
                        finish();
                    }
                });

                // The dialog is built on each click, so its callbacks always use the view captured
                // for that click.
                AlertDialog a = alertexit.create();
                a.show();
            }
        });

        Button soalDua = findViewById(R.id.btnSoalDua);
        // The English dialog opens the Lima pair of activities, MainUraianLima for essay and
        // MainSoalLima for multiple choice.
        soalDua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View berandasoaldua) {
                AlertDialog.Builder alertexit = new AlertDialog.Builder(MainActivity.this);
                alertexit.setTitle("Soal Bahasa Inggris").setMessage("Pilih Jenis Soal").setCancelable(true)
                        .setPositiveButton("Essay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent myIntent = new Intent(berandasoaldua.getContext(), MainUraianLima.class);
                                startActivityForResult(myIntent, 0);
                                finish();
                            }
                        }).setNegativeButton("Pilihan Ganda", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent myIntent = new Intent(berandasoaldua.getContext(), MainSoalLima.class);
                        startActivityForResult(myIntent, 0);
                        finish();
                    }
                });

                AlertDialog a = alertexit.create();
                a.show();
            }
        });

        Button soalTiga = findViewById(R.id.btnSoalTiga);
        // The Mathematics listener reuses the parameter name berandasoaldua. It still refers to
        // this button, and the targets are the Dua pair.
        soalTiga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View berandasoaldua) {
                AlertDialog.Builder alertexit = new AlertDialog.Builder(MainActivity.this);
                alertexit.setTitle("Soal Matematika").setMessage("Pilih Jenis Soal").setCancelable(true)
                        .setPositiveButton("Essay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent myIntent = new Intent(berandasoaldua.getContext(), MainUraianDua.class);
                                startActivityForResult(myIntent, 0);
                                finish();
                            }
                        }).setNegativeButton("Pilihan Ganda", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent myIntent = new Intent(berandasoaldua.getContext(), MainSoalDua.class);
                        startActivityForResult(myIntent, 0);
                        finish();
                    }
                });

                AlertDialog a = alertexit.create();
                a.show();
            }
        });

        Button SoalEmpat = findViewById(R.id.btnSoalEmpat);
        // Here the numbers line up: the Empat button opens MainUraianEmpat or MainSoalEmpat.
        SoalEmpat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View berandasoalempat) {
                AlertDialog.Builder alertexit = new AlertDialog.Builder(MainActivity.this);
                alertexit.setTitle("Soal Simulasi Digital").setMessage("Pilih Jenis Soal").setCancelable(true)
                        .setPositiveButton("Essay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent myIntent = new Intent(berandasoalempat.getContext(), MainUraianEmpat.class);
                                startActivityForResult(myIntent, 0);
                                finish();
                            }
                        }).setNegativeButton("Pilihan Ganda", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent myIntent = new Intent(berandasoalempat.getContext(), MainSoalEmpat.class);
                        startActivityForResult(myIntent, 0);
                        finish();
                    }
                });

                AlertDialog a = alertexit.create();
                a.show();
            }
        });

        Button soalLima = findViewById(R.id.btnSoalLima);
        // The fifth button takes a parameter named berandasoaltiga and launches the Tiga pair,
        // MainUraianTiga and MainSoalTiga.
        soalLima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View berandasoaltiga) {
                AlertDialog.Builder alertexit = new AlertDialog.Builder(MainActivity.this);
                alertexit.setTitle("Soal PPKn").setMessage("Pilih Jenis Soal").setCancelable(true)
                        .setPositiveButton("Essay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent myIntent = new Intent(berandasoaltiga.getContext(), MainUraianTiga.class);
                                startActivityForResult(myIntent, 0);
                                finish();
                            }
                        }).setNegativeButton("Pilihan Ganda", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent myIntent = new Intent(berandasoaltiga.getContext(), MainSoalTiga.class);
                        startActivityForResult(myIntent, 0);
                        finish();
                    }
                });

                AlertDialog a = alertexit.create();
                a.show();
            }
        });

        Button soalEnam = findViewById(R.id.btnSoalEnam);
        // The sixth button launches the Enam pair and follows the same build, show and
        // launch-then-finish steps as the others.
        soalEnam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View berandasoalenam) {
                AlertDialog.Builder alertexit = new AlertDialog.Builder(MainActivity.this);
                alertexit.setTitle("Soal PAI - BP").setMessage("Pilih Jenis Soal").setCancelable(true)
                        .setPositiveButton("Essay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent myIntent = new Intent(berandasoalenam.getContext(), MainUraianEnam.class);
                                startActivityForResult(myIntent, 0);
                                finish();
                            }
                        }).setNegativeButton("Pilihan Ganda", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent myIntent = new Intent(berandasoalenam.getContext(), MainSoalEnam.class);
                        startActivityForResult(myIntent, 0);
                        finish();
                    }
                });

                AlertDialog a = alertexit.create();
                a.show();
            }
        });

    }
}
