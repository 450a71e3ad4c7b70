/*
 * Stand-in for the Magician OpenGL binding: the requested pixel format, kept but not used, since
 * the stand-in renders nothing.
 */
package com.hermetica.magician;

public class GLCapabilities
{
    int depthBits, pixelType, colourBits, doubleBuffered;

    public void setDepthBits(int bits) { depthBits = bits; }
    public void setPixelType(int type) { pixelType = type; }
    public void setColourBits(int bits) { colourBits = bits; }
    public void setDoubleBuffered(int flag) { doubleBuffered = flag; }
}
