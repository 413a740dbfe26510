/*
 * Maps an asset file name to an Android resource id by exact, case-sensitive string comparison.
 * PNG names are checked here first, and any other name is handed to GifResolver, whose -1 marks an
 * unknown name. ImageLoader relies on that -1 when it tries a double-size "-i2x" variant before
 * the plain name.
 */
package jp.ralrerel.hearts;

class DrawableResolver {
    /**
     * str must not be null, because the first equals call is made on it and would throw
     * NullPointerException. The order of the tests does not matter, since each name is distinct
     * and matched whole; "AndUp.png", for example, matches nothing here and falls through to
     * GifResolver.
     */
    public static int resolveDrawable(String str) {
        if (str.equals("AndBase.png")) {
            return R.drawable.andbase;
        }
        if (str.equals("AndYBase1.png")) {
            return R.drawable.andybase1;
        }
        if (str.equals("AndYBase2.png")) {
            return R.drawable.andybase2;
        }
        if (str.equals("AndLabel2.png")) {
            return R.drawable.andlabel2;
        }
        if (str.equals("AndLabel3.png")) {
            return R.drawable.andlabel3;
        }
        if (str.equals("AndLabel4.png")) {
            return R.drawable.andlabel4;
        }
        if (str.equals("AndEnter.png")) {
            return R.drawable.andenter;
        }
        if (str.equals("AndYLabel2.png")) {
            return R.drawable.andylabel2;
        }
        if (str.equals("AndYEnter.png")) {
            return R.drawable.andyenter;
        }
        if (str.equals("AndYMini.png")) {
            return R.drawable.andymini;
        }
        if (str.equals("AndType21.png")) {
            return R.drawable.andtype21;
        }
        if (str.equals("AndType22.png")) {
            return R.drawable.andtype22;
        }
        if (str.equals("AndType23.png")) {
            return R.drawable.andtype23;
        }
        if (str.equals("AndMGames-i2x.png")) {
            return R.drawable.andmgames_i2x;
        }
        if (str.equals("AndPlane-i2x.png")) {
            return R.drawable.andplane_i2x;
        }
        if (str.equals("AndSplash-i2x.png")) {
            return R.drawable.andsplash_i2x;
        }
        if (str.equals("AndUp-i2x.png")) {
            return R.drawable.andup_i2x;
        }
        if (str.equals("AndDown-i2x.png")) {
            return R.drawable.anddown_i2x;
        }
        if (str.equals("AndLeft-i2x.png")) {
            return R.drawable.andleft_i2x;
        }
        if (str.equals("AndRight-i2x.png")) {
            return R.drawable.andright_i2x;
        }
        if (str.equals("AndYUp-i2x.png")) {
            return R.drawable.andyup_i2x;
        }
        if (str.equals("AndYDown-i2x.png")) {
            return R.drawable.andydown_i2x;
        }
        if (str.equals("AndYLeft-i2x.png")) {
            return R.drawable.andyleft_i2x;
        }
        if (str.equals("AndYRight-i2x.png")) {
            return R.drawable.andyright_i2x;
        }
        // Names not listed above, including GIF and .mld names, are resolved there, so this method
        // can also return a raw resource id or -1.
        return GifResolver.resolveGifResource(str);
    }
}
