/*
 * Stand-in for the Magician OpenGL binding: the callbacks a GLComponent makes to its listener.
 */
package com.hermetica.magician;

public interface GLEventListener
{
    void initialize(GLDrawable component);
    void reshape(GLDrawable component, int x, int y, int width, int height);
    void display(GLDrawable component);
}
