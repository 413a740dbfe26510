/*
 * Second stage of the name-to-resource lookup used by DrawableResolver. It turns GIF file names,
 * and one music file name, into generated resource ids, and returns -1 for anything unmatched.
 * Both plain and "-i2x" double-size names are listed, so the caller's -i2x lookup succeeds only
 * for images that have a double-size resource.
 */
package jp.ralrerel.hearts;

class GifResolver {
    /**
     * Matching is exact and case-sensitive, so "finger.gif" returns -1, and a null filename throws
     * NullPointerException on the first equals call.
     */
    public static int resolveGifResource(String filename) {
        if (filename.equals("CardToku.gif")) {
            return R.drawable.cardtoku;
        }
        if (filename.equals("Finger.gif")) {
            return R.drawable.finger;
        }
        if (filename.equals("Icon48.gif")) {
            return R.drawable.icon48;
        }
        if (filename.equals("Logo.gif")) {
            return R.drawable.logo;
        }
        // The only entry that resolves to an R.raw id rather than an R.drawable id.
        if (filename.equals("Main.mld")) {
            return R.raw.main;
        }
        if (filename.equals("MenuArrow.gif")) {
            return R.drawable.menuarrow;
        }
        if (filename.equals("Persons.gif")) {
            return R.drawable.persons;
        }
        if (filename.equals("POne.gif")) {
            return R.drawable.pone;
        }
        if (filename.equals("RightArrow.gif")) {
            return R.drawable.rightarrow;
        }
        if (filename.equals("SerifuR.gif")) {
            return R.drawable.serifur;
        }
        if (filename.equals("SerifuU.gif")) {
            return R.drawable.serifuu;
        }
        if (filename.equals("SerifuU2.gif")) {
            return R.drawable.serifuu2;
        }
        if (filename.equals("Sub.gif")) {
            return R.drawable.sub;
        }
        if (filename.equals("Title.gif")) {
            return R.drawable.title;
        }
        if (filename.equals("TrampFrame.gif")) {
            return R.drawable.trampframe;
        }
        if (filename.equals("TrampMark.gif")) {
            return R.drawable.trampmark;
        }
        if (filename.equals("TrampNumber.gif")) {
            return R.drawable.trampnumber;
        }
        if (filename.equals("TrampNumberR.gif")) {
            return R.drawable.trampnumberr;
        }
        if (filename.equals("Finger-i2x.gif")) {
            return R.drawable.finger_i2x;
        }
        if (filename.equals("Persons-i2x.gif")) {
            return R.drawable.persons_i2x;
        }
        if (filename.equals("TrampFrame-i2x.gif")) {
            return R.drawable.trampframe_i2x;
        }
        if (filename.equals("TrampMark-i2x.gif")) {
            return R.drawable.trampmark_i2x;
        }
        if (filename.equals("TrampNumber-i2x.gif")) {
            return R.drawable.trampnumber_i2x;
        }
        if (filename.equals("TrampNumberR-i2x.gif")) {
            return R.drawable.trampnumberr_i2x;
        }
        // -1 is the not-found marker that ImageLoader.loadImage tests to choose between the
        // double-size and the plain resource.
        return -1;
    }
}
