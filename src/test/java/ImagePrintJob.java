import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintJob;
import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.DebugGraphics;

/**
 * A PrintJob whose pages are images: a letter page at 72 dpi, white, with every string drawn on it
 * recorded at its place on the page.
 */
class ImagePrintJob extends PrintJob
{
	final Vector<BufferedImage> pages = new Vector<BufferedImage>();
	final Vector<Map<String, Point>> texts = new Vector<Map<String, Point>>();
	boolean ended;

	public Graphics getGraphics()
	{
		BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics g = page.getGraphics();
		g.setColor(java.awt.Color.white);
		g.fillRect(0, 0, 612, 792);
		g.setColor(java.awt.Color.black);
		pages.add(page);
		texts.add(new LinkedHashMap<String, Point>());
		return new Recording(g, texts.lastElement(), 0, 0);
	}

	public Dimension getPageDimension() { return new Dimension(612, 792); }
	public int getPageResolution() { return 72; }
	public boolean lastPageFirst() { return false; }
	public void end() { ended = true; }

	/** Where a string starting with the given text was drawn on the page, or null. */
	Point text(int page, String start)
	{
		for (Map.Entry<String, Point> e : texts.get(page).entrySet())
			if (e.getKey().startsWith(start))
				return e.getValue();
		return null;
	}

	static class Recording extends DebugGraphics
	{
		final Graphics inner;
		final Map<String, Point> texts;
		int dx, dy;

		Recording(Graphics inner, Map<String, Point> texts, int dx, int dy)
		{
			super(inner);
			this.inner = inner;
			this.texts = texts;
			this.dx = dx;
			this.dy = dy;
		}

		public Graphics create() { return new Recording(inner.create(), texts, dx, dy); }

		public Graphics create(int x, int y, int w, int h)
		{
			return new Recording(inner.create(x, y, w, h), texts, dx + x, dy + y);
		}

		public void translate(int x, int y)
		{
			super.translate(x, y);
			dx += x;
			dy += y;
		}

		public void drawString(String s, int x, int y)
		{
			texts.put(s, new Point(dx + x, dy + y));
			super.drawString(s, x, y);
		}
	}
}
