/*
 * Popup applet that lists the selected cell's configured fields in a text area, one "name: value"
 * line each. SetDoc and selMgr must both be set before update fills the text; until then update
 * returns without doing anything.
 */
import java.awt.BorderLayout;
import java.awt.TextArea;

public class POGDetailsPopup extends POGApplet
	{
	ConfigSet cfg = null;
	public POGDocument doc = null;
	public SelectionManager selMgr = null;
	TextArea text = new TextArea(10, 30);

	POGDetailsPopup()
		{
		}

	public boolean update()
		{
		if(selMgr == null)
			{
			return true;
			}
		if(doc == null)
			{
			return true;
			}
		if(cfg == null)
			{
			return true;
			}
		text.setBounds(getDrawRect());
		POGCell cell = selMgr.getSelected();
		String field = "";
		for(int index = 0; index < cfg.GetCount(); index++)
			{
			int id = cfg.GetID(index);
			field += doc.mapfile.GetFieldName(id) + 
				   ": " +
				   cell.GetStringValue(id) + 
				   "\n";
			}
		text.setText(field);
		return true;
		}

	public void SetDoc(POGDocument pogDoc)
		{
		doc = pogDoc;
		cfg = new ConfigSet(pogDoc);
		// These are the same field ids that POGDetails.init configures for the details window.
		cfg.SetFields("29, 17,18,19,1040,1041,1042,1043");
		}

	public void init()
		{
		setTitle("Selection Details");
		setLayout(new BorderLayout());
		text.setBounds(20, 40, 300, 250);
		add(text);
		}
	}
