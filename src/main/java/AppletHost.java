import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Does the applet host's part for Planogram: a Frame holding the applet, with Name=Value
 * command-line arguments as parameters, the working directory as document base and images
 * through the Toolkit. Closing the frame exits.
 */
public class AppletHost implements AppletStub, AppletContext
{
	Hashtable params = new Hashtable();
	URL base;
	Applet applet;

	public AppletHost(String[] args, Applet applet) throws Exception
	{
		for (int i = 0; i < args.length; i++)
		{
			int eq = args[i].indexOf('=');
			if (eq > 0)
				params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		base = new File(System.getProperty("user.dir")).toURI().toURL();
		this.applet = applet;
		applet.setStub(this);
	}

	public static void main(String[] args) throws Exception
	{
		Planogram planogram = new Planogram();
		new AppletHost(args, planogram);
		Frame frame = new Frame("Planogram");
		frame.add(planogram, BorderLayout.CENTER);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		frame.setSize(820, 640);
		// as an applet viewer does: the applet, sized by the frame, is shown once init and start
		// have built its menus
		frame.setVisible(true);
		planogram.setVisible(false);
		planogram.init();
		planogram.start();
		planogram.setVisible(true);
		frame.validate();
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return (String)params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration getApplets() { Vector v = new Vector(); v.addElement(applet); return v.elements(); }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String target) { }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator getStreamKeys() { return new Vector().iterator(); }
}
