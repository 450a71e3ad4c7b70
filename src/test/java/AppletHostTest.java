/*
 * Checks that AppletHost turns Name=Value arguments into the applet's parameters, and gives it the
 * working directory as document base and a context that loads images.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class AppletHostTest
{
	@Test
	void argumentsReachPlanogramAsParameters() throws Exception
	{
		Planogram planogram = new Planogram();
		new AppletHost(new String[] { "Document=sample.xml", "Layout=LAYOUT 4", "stray" }, planogram);
		assertEquals("sample.xml", planogram.getParameter("Document"));
		assertEquals("LAYOUT 4", planogram.getParameter("Layout"));
		// An argument with no '=' has indexOf -1, which is not above 0, so it sets no parameter.
		assertNull(planogram.getParameter("stray"));
		assertEquals(new File(System.getProperty("user.dir")).toURI().toURL(), planogram.getDocumentBase());
		assertNotNull(planogram.getAppletContext().getImage(new File("src/main/docbase/bkg2d.gif").toURI().toURL()));
	}
}
