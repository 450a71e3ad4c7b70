/*
 * Stand-in for the Magician OpenGL binding's bitmap fonts: metrics come from the matching AWT
 * font; drawString draws nothing, as the renderer is not rebuilt.
 */
package com.hermetica.magician.fonts;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;

public class GLBitmapFont
{
    private final FontMetrics metrics;

    protected GLBitmapFont(Font font)
    {
        metrics = new Canvas().getFontMetrics(font);
    }

    public int getCharacterHeight(char c) { return metrics.getHeight(); }
    public int getCharacterWidth(char c) { return metrics.charWidth(c); }
    public void drawString(String s) { }
}
