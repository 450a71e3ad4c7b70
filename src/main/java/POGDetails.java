import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.TextArea;

public class POGDetails extends POGApplet
	{
	TextArea text = new TextArea(10, 30);
	protected boolean bDataChanged_ = false;

	public void setTextFromSelectedCell()
		{
		String field;
		// first, get text that just should be in text box
		field = "";
		POGCell cell = selMgr.getSelected();
		// With nothing selected there is no text to build; the chosen fields show at the next selection.
		if(cell == null) return;
		String strOldText;
		for(int index = 0; index < cfg.GetCount(); index++)
			{
			int id = cfg.GetID(index);
			field += doc.mapfile.GetFieldName(id) + 
				   ": " +			  
				   cell.GetStringValue(id) + 
				   "\n";
			}
		strOldText = text.getText();
		// The text box is only reset when the content differs, so unchanged selections cause no
		// update.
		if(!strOldText.equals(field))
			{
			text.setText(field);
			}
		}

	protected void resizeMDIObj(int iWidth, int iHeight) 
		{
		super.resizeMDIObj(iWidth, iHeight);

		Rectangle rect = getDrawRect();
		Rectangle txtRect = text.getBounds();

		// The text area is moved only when its size differs from the drawing area.
		if (rect.width != txtRect.width || rect.height != txtRect.height) 
			{
			text.setBounds(getDrawRect());
			}
		}

	public void paint(Graphics g)
		{
		// The flag is cleared before rebuilding, so each configuration change rebuilds the text
		// once, on the next paint.
		if(bDataChanged_)
			{
			bDataChanged_ = false;
			setTextFromSelectedCell();
			}
		super.paint(g);
		}

	public boolean printMDIApplet(PrintJob pJob, PrintSetup pSetup)
		{
		Graphics pg = pJob.getGraphics();
		Rectangle dRect = pSetup.getDrawingRect();
		pSetup.printHeader(pg, "Planogram Cell Details",1);
		// The text area is a native control: its peer prints it, into the drawing rectangle.
		text.printAll(pg.create(dRect.x, dRect.y, dRect.width, dRect.height));
		pSetup.printFooter(pg,1);
		pg.dispose();
		return true;
		}

	public void updateSettings(MDIAppletSettings vSettings)
		{
		super.updateSettings(vSettings);
		}

	public void updateConfiguration(MDIAppletConfiguration mdiAppletConfiguration)
		{
		bDataChanged_ = true;
		super.updateConfiguration(mdiAppletConfiguration);
		}

	public void init()
		{
		setConfigSet("29,17,18,19,1040,1041,1042,1043");
		// With no layout manager, resizeMDIObj's setBounds alone sizes the text area.
		setLayout(null);
		text.setEditable(false);
		add(text);
		}

	public boolean SelectionChanged()
		{
		setTextFromSelectedCell();
		return true;
		}

	public static String getAppletName()
		{
		return "Details Window";
		}
	}
