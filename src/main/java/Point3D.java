/*
 *  3D point class: a position or an extent along x, y and z.
*/
public class Point3D {

    public float x, y, z;

    public Point3D() { }
    public Point3D(float x, float y, float z) { set(x, y, z); }
    public Point3D(Point3D p) { set(p); }
    public void set(Point3D p) { set(p.x, p.y, p.z); }
    public void set(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Turns the axes left n times: each turn moves y to x, z to y and x to z, so a turn of 1 gives
     * the right view (y across, z up) and 0 leaves the point as it is.
     */
    public void rotateLeft(int n) {
        for (int i = 0; i < n; i++) set(y, z, x);
    }
}
