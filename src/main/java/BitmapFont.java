/**
 * Draws, measures and word-wraps text in a proportional bitmap font taken from a sprite sheet. The
 * constructor builds two tables: charIndex maps each character code below 255 to its position in
 * the character set, or -1, and offsets holds each glyph's start along the strip. drawChars looks
 * every character up, draws it as its own image or through drawFrame with the glyph's advance, the
 * font height and its negated offset, then moves x on by advance minus spacing. measureWidth and
 * wrapText use the same advances and spacing, so setSpacing affects drawing, alignment and
 * wrapping alike.
 */
public final class BitmapFont
{
    private byte[] advances;
    private short[] offsets;
    private byte glyphHeight;
    private short firstChar;
    private int spacing;
    private int[] charIndex;
    private boolean indexed;
    
    public BitmapFont(final short firstChar, final byte[] advances, final byte glyphHeight, final char[] charSet)
    {
        this.charIndex = new int[255];
        this.indexed = false;
        this.firstChar = firstChar;
        this.advances = advances;
        this.glyphHeight = glyphHeight;
        this.offsets = new short[advances.length];
        
        // Running sum: offsets[i] totals the advances of glyphs 0..i-1, so advances {11, 9, 9}
        // give offsets {0, 11, 20}.
        for (int i = 1; i < advances.length; ++i)
        {
            this.offsets[i] += this.offsets[i - 1] + advances[i - 1];
        }
        
        // If charSet lists a character twice, the break keeps its first position.
        for (int i = 0; i < this.charIndex.length; ++i)
        {
            this.charIndex[i] = -1;
            for (int j = 0; j < charSet.length; ++j)
            {
                if (i == charSet[j])
                {
                    this.charIndex[i] = j;
                    break;
                }
            }
        }
    }
    
    public final void drawString(final SpriteSheet sc, final int x, final int y, final String s)
    {
        this.drawChars(sc, x, y, s.toCharArray(), 0, s.length());
    }
    
    public final void drawChars(final SpriteSheet sc, int x, final int y, final char[] chars, final int offset, final int len)
    {
        sc.resetClip();
        for (int i = offset; i < offset + len; ++i)
        {
            // Characters at or above 255, or outside the set, draw nothing and leave x unchanged.
            if (chars[i] < this.charIndex.length && this.charIndex[chars[i]] != -1)
            {
                if (this.indexed)
                {
                    sc.drawImage(this.firstChar + this.charIndex[chars[i]], x, y);
                }
                else
                {
                    sc.drawFrame(this.firstChar, x, y, this.advances[this.charIndex[chars[i]]], this.glyphHeight, -this.offsets[this.charIndex[chars[i]]], 0);
                }
                x += this.advances[this.charIndex[chars[i]]] - this.spacing;
            }
        }
        sc.resetClip();
    }
    
    public final void drawAligned(final SpriteSheet sc, final int x, final int y, final String s, final byte align)
    {
        this.drawAlignedChars(sc, x, y, s.toCharArray(), 0, s.length(), align);
    }
    
    public final void drawAlignedChars(final SpriteSheet sc, int x, final int y, final char[] chars, final int offset, final int len, final byte align)
    {
        // Align 1 centres the text on x, 2 ends it at x, and any other value starts it at x; a
        // width of 41 centred moves x left by 20 because of integer division.
        switch (align)
        {
            case 1:
            {
                x -= this.measureWidth(chars, offset, len) / 2;
                break;
            }
            case 2:
            {
                x -= this.measureWidth(chars, offset, len);
                break;
            }
        }
        this.drawChars(sc, x, y, chars, offset, len);
    }
    
    public final int charAdvance(final char ch)
    {
        return (ch < this.charIndex.length && this.charIndex[ch] != -1) ? this.advances[this.charIndex[ch]] : 0;
    }
    
    public final int measureWidth(final char[] chars, final int offset, final int len)
    {
        int width = 0;
        for (int i = offset; i < len + offset; ++i)
        {
            final int val;
            if ((val = this.charAdvance(chars[i])) != -1)
            {
                width += val;
            }
        }
        // Spacing comes off len - 1 times, once per gap between characters: advances 10 and 8 with
        // spacing 1 measure 17.
        if (len > 0)
        {
            width -= (len - 1) * this.spacing;
        }
        return width;
    }
    
    public final int getGlyphHeight()
    {
        return this.glyphHeight;
    }
    
    /**
     * Greedy wrap. Each newline is overwritten with a space in the caller's array and ends its
     * line; a line that would pass maxWidth is cut just after its last space, which stays on that
     * line. With every advance 5, spacing 0 and maxWidth 20, "ab cd" reaches 25 at 'd', so it
     * splits into "ab " and "cd".
     */
    public final String[] wrapText(final char[] text, final int maxWidth)
    {
        final int[] breaks = new int[text.length];
        int numBreaks = 0;
        int offset = 0;
        while (offset < text.length)
        {
            int lineWidth = 0;
            int lastSpace = 0;
            int i = offset;
            while (i < text.length)
            {
                if (text[i] == '\n')
                {
                    text[i] = ' ';
                    breaks[numBreaks++] = i + 1;
                    offset = i + 1;
                    break;
                }
                if ((lineWidth += this.charAdvance(text[i]) - this.spacing) <= maxWidth)
                {
                    if (text[i] == ' ')
                    {
                        lastSpace = i;
                    }
                    ++i;
                }
                else
                {
                    if (lastSpace > offset)
                    {
                        breaks[numBreaks++] = lastSpace + 1;
                        offset = lastSpace + 1;
                        break;
                    }
                    // A single character wider than maxWidth still gets a line of its own, so
                    // offset always moves forward and the outer loop ends.
                    if (i == offset)
                    {
                        ++i;
                    }
                    breaks[numBreaks++] = i;
                    offset = i;
                    break;
                }
            }
            if (i == text.length)
            {
                break;
            }
        }
        // Empty text gives an empty array, and text ending exactly at a break gets no empty last
        // line.
        if (offset != text.length)
        {
            breaks[numBreaks++] = text.length;
        }
        final String[] lines = new String[numBreaks];
        int start = 0;
        for (int j = 0; j < numBreaks; ++j)
        {
            final int end = breaks[j];
            lines[j] = new String(text, start, end - start);
            start = end;
        }
        return lines;
    }
    
    public final void setSpacing(final int spacing)
    {
        this.spacing = spacing;
    }
}
