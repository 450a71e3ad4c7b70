/*
 * Stand-in for the Magician OpenGL binding (OpenGL is a renderer and is not rebuilt here): an AWT
 * component that calls its listener's initialize once, reshape on each size change and display on
 * paint, while it runs. Nothing is drawn, so it shows its background only.
 */
package com.hermetica.magician;

import java.awt.Canvas;
import java.awt.Graphics;

public class GLComponent extends Canvas implements GLDrawable
{
    private final GLContext context = new GLContext();
    private GLEventListener listener;
    private boolean initialized, running;

    public GLComponent(int width, int height)
    {
        setSize(width, height);
    }

    public void addGLEventListener(GLEventListener l) { listener = l; }
    public GLContext getContext() { return context; }
    public boolean isRunning() { return running; }
    public void suspend() { running = false; }
    public void resume() { running = initialized; }
    public void destroy() { running = false; initialized = false; }

    public void initialize()
    {
        if (initialized || listener == null)
            return;
        initialized = running = true;
        listener.initialize(this);
        listener.reshape(this, 0, 0, getWidth(), getHeight());
    }

    public void setBounds(int x, int y, int width, int height)
    {
        boolean resized = width != getWidth() || height != getHeight();
        super.setBounds(x, y, width, height);
        if (resized && running)
            listener.reshape(this, 0, 0, width, height);
    }

    public void update(Graphics g) { paint(g); }

    public void paint(Graphics g)
    {
        if (running)
            listener.display(this);
    }
}
