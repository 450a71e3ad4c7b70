/*
 * Stand-in for the Magician OpenGL binding's GLU calls (OpenGL is a renderer and is not rebuilt
 * here): they draw nothing.
 */
package com.hermetica.magician;

public class CoreGLU
{
    public void gluBuild2DMipmaps(int target, int components, int width, int height, int format, int type, byte[] data) { }
    public void gluPickMatrix(double x, double y, double width, double height, int[] viewport) { }
}
