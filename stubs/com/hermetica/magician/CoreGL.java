/*
 * Stand-in for the Magician OpenGL binding's GL calls (OpenGL is a renderer and is not rebuilt
 * here): the calls draw nothing, glRenderMode reports no hits and genLists hands out list ids.
 * The constants carry OpenGL's own values.
 */
package com.hermetica.magician;

public class CoreGL implements GL
{
    public static final int GL_DEPTH_BUFFER_BIT = 0x0100, GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_BACK = 0x0405, GL_FRONT = 0x0404;
    public static final int GL_LIGHTING = 0x0B50, GL_DEPTH_TEST = 0x0B71, GL_TEXTURE_2D = 0x0DE1;
    public static final int GL_SMOOTH = 0x1D01, GL_LIGHT0 = 0x4000;
    public static final int GL_AMBIENT = 0x1200, GL_DIFFUSE = 0x1201, GL_SPECULAR = 0x1202, GL_POSITION = 0x1203;
    public static final int GL_EMISSION = 0x1600, GL_SHININESS = 0x1601;
    public static final int GL_MODELVIEW = 0x1700, GL_PROJECTION = 0x1701;
    public static final int GL_RENDER = 0x1C00, GL_SELECT = 0x1C02, GL_COMPILE = 0x1300;
    public static final int GL_UNSIGNED_BYTE = 0x1401, GL_RGBA = 0x1908;
    public static final int GL_NEAREST = 0x2600, GL_DECAL = 0x2101, GL_CLAMP = 0x2900;
    public static final int GL_TEXTURE_ENV_MODE = 0x2200, GL_TEXTURE_ENV = 0x2300;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800, GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_TEXTURE_WRAP_S = 0x2802, GL_TEXTURE_WRAP_T = 0x2803;

    private int nextList = 1;

    public int genLists(int range)
    {
        int first = nextList;
        nextList += range;
        return first;
    }

    /**
     * Always 0 in this stub, unlike OpenGL, where leaving selection mode returns the number of hit
     * records, so a pick here never finds anything.
     */
    public int glRenderMode(int mode) { return 0; }

    /**
     * Fills 1 to n on every call, whereas OpenGL hands out names not already in use, so two calls
     * here give the same texture ids.
     */
    public void glGenTextures(int n, int[] textures)
    {
        for (int i = 0; i < n; i++)
            textures[i] = i + 1;
    }

    public void glClearColor(float r, float g, float b, float a) { }
    public void glShadeModel(int mode) { }
    public void glEnable(int cap) { }
    public void glDisable(int cap) { }
    public void cullFace(int mode) { }
    public void glLightfv(int light, int name, float[] params) { }
    public void glBindTexture(int target, int texture) { }
    public void glTexParameteri(int target, int name, int param) { }
    public void glTexEnvf(int target, int name, float param) { }
    public void glColor3f(float r, float g, float b) { }
    public void glRasterPos3f(float x, float y, float z) { }
    public void glViewport(GLDrawable component, int x, int y, int width, int height) { }
    public void glSelectBuffer(int size, int[] buffer) { }
    public void glInitNames() { }
    public void glPushName(int name) { }
    public void glLoadName(int name) { }
    public void glPushMatrix() { }
    public void glPopMatrix() { }
    public void pushMatrix() { }
    public void popMatrix() { }
    public void glMatrixMode(int mode) { }
    public void glLoadIdentity() { }
    public void glOrtho(double l, double r, double b, double t, double n, double f) { }
    public void glScaled(double x, double y, double z) { }
    public void glScalef(float x, float y, float z) { }
    public void glTranslatef(float x, float y, float z) { }
    public void glMultMatrixf(float[] m) { }
    public void glClear(int mask) { }
    public void glMaterialfv(int face, int name, float[] params) { }
    public void glMaterialf(int face, int name, float param) { }
    public void glNewList(int list, int mode) { }
    public void glEndList() { }
    public void glCallList(int list) { }
}
