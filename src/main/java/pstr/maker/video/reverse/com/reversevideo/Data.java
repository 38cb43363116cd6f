package pstr.maker.video.reverse.com.reversevideo;

/**
 * One app of the grids: its icon's drawable id and its store address.
 */
public class Data {
    private final int img;
    private final String txt;

    public Data(int img, String txt) {
        this.img = img;
        this.txt = txt;
    }

    public int getImg() {
        return img;
    }

    public String getTxt() {
        return txt;
    }
}
