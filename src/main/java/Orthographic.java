import java.awt.Point;
import java.awt.Rectangle;

/**
 * Maps world coordinates to screen pixels with one uniform scale, flipping y so that larger world
 * y appears higher on screen.
 */
public class Orthographic {
    /** output rectangle */
    Rectangle window;
    /** world coordinates */
    Cube3D world;
    /** transform components */
    Cube3D transform;
    /** Rotation.  0=FRONT VIEW. 1=RIGHT VIEW*/
    int rotate=0;
    /** window rectangle is set*/
    boolean windowValid=false;
    /** world coordinates are set*/
    boolean worldValid=false;

    /** get world coordinates from screen x, y.  For front view only */
    public Point3D getWorld(int x, int y) {
        // Inverts only the front view, xForm's rotation 0; rotate is not consulted.
        y=window.height-y;
        float x1=(x-transform.origin.x)/transform.size.x;
        float y1=(y+transform.origin.y)/transform.size.y;
        Point3D p=new Point3D(x1, y1, 0);
        return p;
    }

    /** get world coordinates from screen point.  For front view only */
    public Point3D getWorld(Point screen) {
        return getWorld(screen.x, screen.y);
    }

    /** set world coordinates */
    public void setWorld(Cube3D cube) {
        worldValid=true;
        world.set(cube);
        // rotate is read here, so setRotate must come before setWorld to affect the stored world.
        // Changing it afterwards leaves the stored world as it is.
        world.rotateLeft(rotate);
        rescale();
    }

    /** Set rotation to 0, 1, etc. for front view (default), right, etc. */
    public void setRotate(int r) {
        rotate=r;
    }

    /** Get screen dimensions for 3D dimensions */
    public Point xFormDim(float x, float y, float z) {
        // Scales sizes only, with no origin or flip. Rotation 1 maps y and z to screen x and y,
        // and rotation 2 maps z and x. Any other value uses the front view.
        Point p;
        switch(rotate) {
        case 1:
            p = new Point((int)(y*transform.size.y), (int)(z*transform.size.z));
            break;
        case 2:
            p = new Point((int)(z*transform.size.z), (int)(x*transform.size.x));
            break;
        case 0:
        default:
            p = new Point((int)(x*transform.size.x), (int)(y*transform.size.y));
            break;
        }
        return p;
    }

    /** Get screen dimensions for 3D dimensions */
    public Point xFormDim(Point3D p) {
        return xFormDim(p.x, p.y, p.z);
    }

    /** constructor */
    public Orthographic() {
        window=new Rectangle();
        world=new Cube3D();
        transform=new Cube3D();
    }

    /** xForm point */
    public Point xForm(float x, float y, float z)
    {
        Point p;
        switch(rotate) {
        case 1:
            p=new Point((int)(y*transform.size.y+transform.origin.y),
                        (int)(window.height- z*transform.size.z+transform.origin.z));
            break;
        case 2:
            p=new Point((int)(z*transform.size.z+transform.origin.z),
                        (int)(window.height- x*transform.size.x+transform.origin.x));
            break;
        case 0:
        default:
            p=new Point((int)(x*transform.size.x+transform.origin.x),
                        (int)(window.height- y*transform.size.y+transform.origin.y));
            break;
        }
        return p;
    }

    /** xForm point */
    public Point xForm(Point3D p) {
        return xForm(p.x, p.y, p.z);
    }

    /** use scale from other orthographic */
    public void useScale(Orthographic other) {
        // Takes a copy of the other view's scale and recentres this world in this window, so both
        // views show the same pixels per unit and a later rescale of one leaves the other alone.
        transform.size.set(other.transform.size);
        transform.origin.x=(window.width-world.width()*transform.size.x)/2+window.x;
        transform.origin.y=-(window.height-world.height()*transform.size.y)/2+window.y;
    }

    /** Offset window x, y and recompute scale */
    public void offsetWindow(int x, int y) {
        window.x+=x;
        window.y+=y;
        rescale();
    }

    /** Set new window size.  Does not recompute  */
    public void setSize(int width, int height)
    {
        // Neither rescales nor marks the window as valid.
        window.setSize(width, height);
    }

    /** Set new window size.  Recompute tranform scale */
    public void setWindow(Rectangle window)
    {
        this.window.setBounds(window);
        windowValid=true;
        rescale();
    }

    /** set new scale parameters using current window and world */
    private void rescale() {
        // Until both window and world are set, the transform stays as constructed.
        if (!windowValid||!worldValid) return;
        // Example: a 400×300 window and a 100×50 world give 3.8 and 5.7. The smaller value, 3.8,
        // is used for every axis, leaving a 5% margin on the tighter axis.
        transform.size.x=window.width/world.width()*0.95f;
        transform.size.y=window.height/world.height()*0.95f;
        if (transform.size.x<transform.size.y) transform.size.y=transform.size.x;
        else transform.size.x=transform.size.y;
        transform.size.z=transform.size.x;
        // Centres the scaled world: origin.x is (400 - 380) / 2 = 10 plus window.x, and origin.y
        // is -(300 - 190) / 2 = -55. World y 0 then lands at screen y 245 and world y 50 at 55.
        transform.origin.x=(window.width-world.width()*transform.size.x)/2+window.x;
        transform.origin.y=-(window.height-world.height()*transform.size.y)/2;
    }
}
