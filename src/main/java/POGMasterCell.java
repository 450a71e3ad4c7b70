/*
 * Holds a master cell whose image is loaded on first request from the file name in field 49,
 * resolved against the applet's document base. imageTried stops repeat attempts, and getImage
 * without an applet returns null until a load has been tried.
 */
import java.applet.Applet;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import org.w3c.dom.Element;

public class POGMasterCell extends POGCell {
  Image image;
  boolean imageTried = false;

  public int getID() { return GetIntValue(3); }

  public boolean hasImage() { return imageTried; }

  POGMasterCell(POGDocument doc, Element el)
  {
    super(doc, el);
  }

  public Image getImage() {
    if (!imageTried)
	return null;

    return image;
  }

  public Image getImage(Applet appl) {

    if (!imageTried && image==null) {
      try {
	String filename = GetStringValue(49);
	System.out.println(filename);
	imageTried = true;
	image = Toolkit.getDefaultToolkit().getImage(new URL(appl.getDocumentBase(), filename));
      } catch (NullPointerException npe) {
	return null;
      } catch (MalformedURLException mue) {
	return null;
      }
    }
    return image;
  }
}
