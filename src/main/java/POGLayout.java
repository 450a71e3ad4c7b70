/*
 * A Rectangle that also carries a class name string, read and set through a getter and setter.
 */
import java.awt.Rectangle;

class POGLayout extends Rectangle
 {
   private String strPOGClassName_ = null;

   public POGLayout()
    {
    }

  public String getPOGClassName()
   {
    return strPOGClassName_;
   }

  public void setPOGClassName(String strPOGClassName)
   {
    strPOGClassName_ = strPOGClassName;
   }
 }
