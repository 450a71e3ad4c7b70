/*
 * Stand-in for the Magician utility shapes (OpenGL is a renderer and is not rebuilt here): the
 * cubes draw nothing.
 */
package com.hermetica.util3d;

public class shapes
{
    public static void solidCube(double size) { }
    public static void wireCube(double size) { }
}
