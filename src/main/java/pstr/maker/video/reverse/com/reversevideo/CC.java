package pstr.maker.video.reverse.com.reversevideo;

import android.util.Log;

import java.util.Random;

public class CC {

    public static boolean firstStartAd = true;
    public static boolean flag2 = true;
    public static int startAd =0;
    public static int minBig=7,maxBig=8;
    public static int height,width;
    public static boolean nativflag =true;
    public static boolean nativflag1 = true;

    /**
     * Returns a value from min to max, both inclusive: randInt(7, 8) gives 7 or 8. Requires max >=
     * min, since nextInt throws when its bound is zero or less.
     */
    public static int randInt(int min, int max) {

        // Usually this can be a field rather than a method variable
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;
        Log.d(" random value", ""+randomNum);
        return randomNum;
    }
}
