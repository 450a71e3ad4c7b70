/*
 * Stand-in for the Magician utility trackball: a virtual trackball that turns pointer drags,
 * given in -1..1 window coordinates, into rotation quaternions {x, y, z, w} and rotation
 * matrices for glMultMatrixf.
 */
package com.hermetica.util3d;

public class trackball
{
    /** Radius of the ball, in window coordinates. */
    private static final float SIZE = 0.8f;

    /** The rotation that a drag from (p1x, p1y) to (p2x, p2y) over the ball gives. */
    public float[] buildQuaternion(float p1x, float p1y, float p2x, float p2y)
    {
        if (p1x == p2x && p1y == p2y)
            return new float[] { 0, 0, 0, 1 };
        float[] p1 = { p1x, p1y, sphereZ(p1x, p1y) };
        float[] p2 = { p2x, p2y, sphereZ(p2x, p2y) };
        float[] axis = cross(p2, p1);
        float[] d = { p1[0] - p2[0], p1[1] - p2[1], p1[2] - p2[2] };
        double t = Math.sqrt(dot(d, d)) / (2 * SIZE);
        double half = Math.asin(Math.max(-1, Math.min(1, t)));
        double len = Math.sqrt(dot(axis, axis));
        float s = (float)(Math.sin(half) / len);
        return new float[] { axis[0] * s, axis[1] * s, axis[2] * s, (float)Math.cos(half) };
    }

    /** The rotation q1 followed by q2, normalised. */
    public float[] addQuats(float[] q1, float[] q2)
    {
        float[] c = cross(q2, q1);
        float[] r = new float[4];
        for (int i = 0; i < 3; i++)
            r[i] = q1[i] * q2[3] + q2[i] * q1[3] + c[i];
        r[3] = q1[3] * q2[3] - dot(q1, q2);
        float n = (float)Math.sqrt(dot(r, r) + r[3] * r[3]);
        for (int i = 0; i < 4; i++)
            r[i] /= n;
        return r;
    }

    /** The 4x4 rotation matrix of q, column by column. */
    public float[] buildMatrix(float[] q)
    {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        return new float[] {
            1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (z * x + y * w), 0,
            2 * (x * y + z * w), 1 - 2 * (z * z + x * x), 2 * (y * z - x * w), 0,
            2 * (z * x - y * w), 2 * (y * z + x * w), 1 - 2 * (y * y + x * x), 0,
            0, 0, 0, 1 };
    }

    /** Height of the point over the ball, or over the hyperbolic sheet outside it. */
    private static float sphereZ(float x, float y)
    {
        double d = Math.sqrt(x * x + y * y);
        if (d < SIZE * Math.sqrt(0.5))
            return (float)Math.sqrt(SIZE * SIZE - d * d);
        return (float)(SIZE * SIZE / 2 / d);
    }

    private static float[] cross(float[] a, float[] b)
    {
        return new float[] { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
    }

    private static float dot(float[] a, float[] b)
    {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
