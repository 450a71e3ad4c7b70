/*
 *  3D cube class: an origin corner and a size along each axis.
*/
public class Cube3D {

    /**
     * A new cube starts as a unit cube at the origin; the low corner is origin and the high corner
     * is origin plus size on each axis.
     */
    public Point3D origin = new Point3D(0f,0f,0f);
    public Point3D size = new Point3D(1f,1f,1f);
    public Cube3D() { }
    public float height() { return size.y; }
    public float yhi() { return origin.y+size.y; }
    public float z()   { return origin.z; }
    /**
     * Copies through the existing points, so this cube keeps its own Point3D objects and does not
     * share c's.
     */
    public void set(Cube3D c) {origin.set(c.origin); size.set(c.size); }
    public void setOrigin(float x, float y, float z) { origin.set(x,y,z); }
    public float width() { return size.x; }
    public float x()   { return origin.x; }
    /**
     * The origin and size take the same rotation step, so the cube's corner and extents stay in
     * one frame.
     */
    public void rotateLeft(int rotate) {	origin.rotateLeft(rotate); size.rotateLeft(rotate); }
    public float xhi() { return origin.x+size.x; }
    public float zhi() { return origin.z+size.z; }
    public void setSize(float x, float y, float z) { size.set(x,y,z); }
    /**
     * A pair is apart only when one starts past the other's high edge on some axis; for origin 0
     * size 2 and origin 1.5 size 1, neither 1.5 > 2 nor 0 > 2.5 holds, so they intersect.
     */
    public boolean intersects(Cube3D c) {
		// Cubes that only touch on a face still count as intersecting.
		if(x() > c.xhi()) return false;
		if(y() > c.yhi()) return false;
		if(z() > c.zhi()) return false;
		if(c.x() > xhi()) return false;
		if(c.y() > yhi()) return false;
		if(c.z() > zhi()) return false;
		return true;

    }
    public float y()   { return origin.y; }
    public float depth() { return size.z; }
}
