/*
 * Plain holder for one question row: two image ids, five option labels and an answer key, all set
 * through setters with no checks on their values.
 */
package fenteza.bayu.tugas3;

/**
 * One question row of Database: the question image, the text image (tbl_soalSatu and tbl_soalLima
 * only), the five option labels and the key 0 to 4.
 */
public class Gambar {
    /**
     * The test screens pass this value straight to setImageResource, so it has to be a drawable
     * resource id.
     */
    private int gambar;
    private int gambar2;
    /**
     * Shown as the texts of radio0 to radio4; the test screens call toCharArray on each, so none
     * may be null.
     */
    private String pil_a, pil_b, pil_c, pil_d, pil_e;
    /**
     * Compared with a chosen index 0 to 4, so a key outside that range can never be scored as
     * right.
     */
    private int jwban;

    public int getGambar() {
        return gambar;
    }

    public void setGambar(int gambar) {
        this.gambar = gambar;
    }

    public int getGambar2() {
        return gambar2;
    }

    public void setGambar2(int gambar2) {
        this.gambar2 = gambar2;
    }

    public String getPil_a() {
        return pil_a;
    }

    public void setPil_a(String pil_a) {
        this.pil_a = pil_a;
    }

    public String getPil_b() {
        return pil_b;
    }

    public void setPil_b(String pil_b) {
        this.pil_b = pil_b;
    }

    public String getPil_c() {
        return pil_c;
    }

    public void setPil_c(String pil_c) {
        this.pil_c = pil_c;
    }

    public String getPil_d() {
        return pil_d;
    }

    public void setPil_d(String pil_d) {
        this.pil_d = pil_d;
    }

    public String getPil_e() {
        return pil_e;
    }

    public void setPil_e(String pil_e) {
        this.pil_e = pil_e;
    }

    public int getJwban() {
        return jwban;
    }

    public void setJwban(int jwban) {
        this.jwban = jwban;
    }
}
