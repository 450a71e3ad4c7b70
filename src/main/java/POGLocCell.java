/*
 * Holds one cell of the location tree, keeping an absolute box in coords while the document stores
 * each position relative to the parent cell. Coordinates builds that box from the stored offsets
 * and sizes by adding the parent's absolute origin, so a parent must be placed before its
 * children. The setters do the reverse and write the offset back. Attribute lookups fall back to
 * the matching master cell, which also supplies the image.
 */
import java.applet.Applet;
import java.awt.Image;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class POGLocCell extends POGCell {
  Cube3D coords = new Cube3D();
  POGMasterCell master = null;
  POGLocCell parent = null;
  boolean imageTried = false;

  /**
   * Stops Coordinates from recomputing; cleared when the parent or the stored values change.
   */
  boolean bCoordsInitialized;

  float getZ() { return coords.z(); }
  void setZ(float iz) {
    coords.origin.z = iz;
    // Stored relative to the parent: with the parent's z at 10, setZ(25) stores 15.0. A parent
    // must be set.
    String value = (new Float(iz - parent.coords.origin.z)).toString();
    SetValue(xZCOORD, value);
  }

  float getX() {  return coords.x(); }
  void setX(float ix) {
    coords.origin.x = ix;
    String value = (new Float(ix - parent.coords.origin.x)).toString();
    SetValue(xXCOORD, value);
  }

  float getDepth() { return coords.depth(); }

   Point3D getOrigin() {
     Point3D p = new Point3D(coords.origin);
     return p;
   }

   public void revert() {
     super.revert();
     bCoordsInitialized = false;
     Coordinates();
   }

   protected Node getNode(String id) {

     Node node = super.getNode(id);
     // A value missing on this element is read from the master cell's element instead.
     if (node == null)
       node = master.getElement().getAttributeNode(id);
     return node;
   }


   POGLocCell(POGDocument doc, Element el)
   {
     super(doc, el);
     master = doc.FindMasterCell(this);

     // Without a master cell, no position is computed until setParent runs.
     if (master != null)
         Coordinates();
   }

   public void setParent(POGLocCell cell) {
     // The parent is set only once; later calls leave it and the origin unchanged.
     if (parent != null)
       return;

     parent = cell;
     bCoordsInitialized = false;
     Coordinates();
   }

   public POGLocCell getParent() {
     return parent;
   }

    float getExtendedHeight() {
      // A product spans all its facings: one facing 12 high with 3 y-facings gives 36.
      if (getLevel() == MapLevels.Product)
        return coords.height() * GetIntValue(xYFACINGS);
      return coords.height();
    }

    float getExtendedWidth() {
      if (getLevel() == MapLevels.Product)
        return coords.width() * GetIntValue(xXFACINGS);
      return coords.width();
    }

    float getY()  {
       return coords.y();
    }

    void setY(float iy) {
    coords.origin.y = iy;
    String value = (new Float(iy - parent.coords.origin.y)).toString();
    SetValue(xYCOORD, value);
    }



    // assumes doc MasterCells attached
    public void Coordinates ()
    {
      if (bCoordsInitialized)
        return;

      float x = GetFloatValue(xXCOORD);
      float y = GetFloatValue(xYCOORD);
      float z = GetFloatValue(xZCOORD);
      coords.setSize (GetFloatValue(xWIDTH), GetFloatValue(xHEIGHT), GetFloatValue(xDEPTH));

      bCoordsInitialized = true;

      // The root sits at 0,0,0 whatever its stored values. Other cells add the parent's absolute
      // origin, so a parent at x 100 with a stored x of 20 puts the child at 120.
      if (parent == null) {
        x= 0;
        y= 0;
        z= 0;
      } else {
        x += parent.getX();
        y += parent.getY();
        z += parent.getZ();
      }

      coords.setOrigin(x, y, z);
    }

    Point3D getSize()
    {
        Point3D p = new Point3D(coords.size);
        return p;
    }

    float getHeight()
    {
        return coords.height();
    }


    public Image getImage(Applet appl) {
     return master.getImage(appl);
    }

    public Image getImage() {
     return master.getImage();
    }

      float getWidth()
    {
        return coords.width();
    }

}
