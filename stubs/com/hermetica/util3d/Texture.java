/*
 * Stand-in for the Magician utility Texture: grabs an image's pixels as RGBA bytes, row by row,
 * for gluBuild2DMipmaps.
 */
package com.hermetica.util3d;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.PixelGrabber;

public class Texture
{
    private int width, height;
    private byte[] texture;

    public Texture(Image image, Component component, int mode)
    {
        PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
        try {
            if (!grabber.grabPixels())
                return;
        } catch (InterruptedException e) {
            return;
        }
        int[] pixels = (int[])grabber.getPixels();
        width = grabber.getWidth();
        height = grabber.getHeight();
        texture = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            texture[4 * i] = (byte)(pixels[i] >> 16);
            texture[4 * i + 1] = (byte)(pixels[i] >> 8);
            texture[4 * i + 2] = (byte)pixels[i];
            texture[4 * i + 3] = (byte)(pixels[i] >>> 24);
        }
    }

    public boolean isValid() { return texture != null && width > 0 && height > 0; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public byte[] getTexture() { return texture; }
}
