/*
 * Stand-in for the Magician OpenGL binding: makes the AWT component GL draws on.
 */
package com.hermetica.magician;

public class GLDrawableFactory
{
    public static GLComponent createGLComponent(int width, int height)
    {
        return new GLComponent(width, height);
    }
}
