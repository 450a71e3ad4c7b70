import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Vector;

/**
 * Starts Planogram the way AppletHost does, in a shown frame, and drives it on the event thread.
 */
class PlanogramFixture
{
	static final String SAMPLE = "src/main/docbase/sample.xml";

	final Planogram planogram = new Planogram();
	final Frame frame = new Frame("Planogram");

	PlanogramFixture() throws Exception
	{
		new AppletHost(new String[0], planogram);
		onEdt(() -> {
			frame.add(planogram);
			frame.setSize(820, 640);
			frame.setVisible(true);
			planogram.init();
			planogram.start();
			frame.validate();
		});
	}

	PlanogramFixture(String layout) throws Exception
	{
		this();
		onEdt(() -> {
			planogram.LoadPOG(SAMPLE);
			planogram.doLayoutMenuActions(layout);
		});
	}

	static void onEdt(Runnable r) throws Exception
	{
		EventQueue.invokeAndWait(r);
	}

	/** Sends "Menu|Item" the way a menu click does. */
	void command(String command) throws Exception
	{
		onEdt(() -> planogram.actionPerformed(new ActionEvent(planogram.mainMenu_, 0, command)));
	}

	/** Class names of the document windows, front-most first. */
	Vector<String> windows()
	{
		Vector<String> names = new Vector<String>();
		for (int i = planogram.TOPMOST_WINDOW; i < planogram.pMDI.getComponentCount(); i++)
			names.add(planogram.pMDI.getComponent(i).getClass().getName());
		return names;
	}

	<T> T window(Class<T> type)
	{
		for (Component c : planogram.pMDI.getComponents())
			if (type.isInstance(c))
				return type.cast(c);
		return null;
	}

	void close() throws Exception
	{
		onEdt(frame::dispose);
	}
}
