/*
 * Stand-in for the Magician OpenGL binding: a GL context, with no real renderer behind it.
 */
package com.hermetica.magician;

public class GLContext
{
    private final GLCapabilities capabilities = new GLCapabilities();

    public GLCapabilities getCapabilities() { return capabilities; }
    public void makeCurrent() { }
    public void unlock() { }
}
