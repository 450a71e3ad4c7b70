/*
 * Stand-in for the Magician OpenGL binding's Times Roman 10 bitmap font.
 */
package com.hermetica.magician.fonts;

import java.awt.Font;

public class GLTimesRoman10BitmapFont extends GLBitmapFont
{
    public GLTimesRoman10BitmapFont()
    {
        super(new Font("Serif", Font.PLAIN, 10));
    }
}
