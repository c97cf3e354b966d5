/**
 * Holds the application's five shared BitmapFont instances, each built from a width table and a
 * character string whose entries pair up by position: the i-th width is the advance of the i-th
 * character. Also holds month tables, with index 0 for January through 11 for December. Because
 * the fonts are static and shared, a setSpacing call made by any screen changes the spacing for
 * every later user of that font.
 */
public final class Fonts
{
    /**
     * A width table needs at least as many entries as its character string, since drawing indexes
     * it by character position.
     */
    private static final byte[] glyphWidthsA = new byte[] { 11, 9, 9, 10, 7, 7, 11, 10, 4, 6, 10, 7, 12, 10, 12, 9, 13, 10, 8, 8, 9, 11, 15, 10, 9, 9, 8, 10, 9, 10, 9, 7, 9, 8, 4, 6, 9, 4, 12, 8, 10, 10, 10, 7, 7, 7, 8, 9, 13, 9, 10, 8, 4, 7, 5, 8, 8, 9, 8, 8, 8, 8, 8, 8, 3 };
    private static final char[] charsetA = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz:/1234567890 ".toCharArray();
    private static final byte[] glyphWidthsB = new byte[] { 8, 7, 8, 8, 6, 5, 8, 8, 2, 7, 8, 6, 10, 9, 10, 7, 11, 8, 7, 6, 8, 8, 12, 8, 8, 7, 8, 8, 7, 8, 8, 5, 6, 6, 2, 6, 7, 2, 8, 7, 8, 8, 8, 5, 6, 5, 6, 8, 12, 8, 8, 7, 6, 6, 6, 8, 7, 6, 6, 5, 4, 9, 8, 6, 2, 4, 2, 2, 3, 6, 7, 3, 4, 4, 7, 7, 8, 7, 7, 7, 7, 7, 7, 3 };
    private static final char[] charsetB = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz/-+*#=_()@&?!;:.,<>[]1234567890 ".toCharArray();
    private static final byte[] glyphWidthsC = new byte[] { 11, 10, 9, 10, 9, 7, 9, 10, 3, 6, 9, 7, 10, 10, 10, 8, 10, 9, 9, 9, 10, 10, 13, 10, 9, 9, 8, 9, 8, 9, 8, 5, 10, 8, 3, 6, 8, 3, 11, 8, 9, 9, 9, 7, 7, 5, 8, 8, 11, 8, 8, 6, 3, 5, 10, 7, 3 };
    private static final char[] charsetC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz:/34 ".toCharArray();
    private static final byte[] glyphWidthsD = new byte[] { 11, 11, 11, 12, 10, 10, 12, 12, 6, 8, 11, 9, 13, 12, 13, 10, 13, 11, 9, 10, 11, 11, 13, 11, 12, 10, 3 };
    private static final char[] charsetD = "ABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray();
    private static final byte[] glyphWidthsE = new byte[] { 31, 25, 29, 26, 28, 27, 31, 29, 19, 20, 32, 28, 32, 29, 21, 25, 23, 27, 22, 24, 30, 29, 38, 28, 26, 19, 17, 18, 14, 18, 15, 16, 18, 18, 10, 13, 17, 10, 24, 18, 15, 18, 18, 13, 14, 13, 18, 18, 24, 17, 18, 15, 4 };
    private static final char[] charsetE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz ".toCharArray();
    
    /**
     * One entry per month, in the same order as monthNames.
     */
    public static final byte[] monthNameWidths = new byte[] { 8, 8, 8, 10, 10, 8, 8, 10, 10, 8, 8, 8 };

    /**
     * Arguments are the sprite sheet image number, the width table, the glyph height and the
     * character set.
     */
    public static final BitmapFont headingFont = new BitmapFont((short)6, glyphWidthsD, (byte)14, charsetD);

    public static final BitmapFont bodyFont = new BitmapFont((short)7, glyphWidthsA, (byte)15, charsetA);
    public static final BitmapFont labelFont = new BitmapFont((short)8, glyphWidthsB, (byte)13, charsetB);

    public static final BitmapFont smallFont = new BitmapFont((short)5, glyphWidthsC, (byte)15, charsetC);
    
    public static final BitmapFont largeFont = new BitmapFont((short)10, glyphWidthsE, (byte)32, charsetE);

    public static final byte[] daysPerMonth = new byte[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
    public static final String[] monthNames = new String[] { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
}
