/*
 * Wraps one XML element as a cell whose attributes are read as numbers, strings or colors, keyed
 * either "T" plus a field number or by plain names such as "level". Edits are staged in a single
 * ChangeRequest that is registered with the document's manager. Reads check that pending request
 * before the element itself. ApplyChanges commits the request only once it is approved, and revert
 * drops it.
 */
import java.awt.Color;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class POGCell
	{
	static public final int xCOLOR = 13;
	static public final int xXCOORD = 14;
	static public final int xYCOORD = 15;
	static public final int xZCOORD = 16;
	static public final int xWIDTH = 17;
	static public final int xHEIGHT = 18;
	static public final int xDEPTH = 19;
	static public final int xNAME = 29;
	static public final int xXFACINGS = 403;
	static public final int xYFACINGS = 404;

	POGDocument document;
	Element element;
	ChangeRequest request = null;	// field changed, uncommitted
	int entity;

	/**
	 * Returns true when nothing is pending or the commit ran; returning false keeps the request so
	 * it can still be approved or reverted.
	 */
	public boolean ApplyChanges()
		{
		if(request == null)
			{
			// request made no changes
			return true;
			}
		if(!request.IsApproved())
			{
			// request not approved
			return false;
			}
		request.ApplyChanges();
		// Once cleared, reads fall back to the element's attributes and the next SetValue starts a
		// fresh request.
		request = null;
		return true;
		}

	public int getID()
		{
		return GetIntValue(1);
		}

	public Element getElement()
		{
		return element;
		}

	public float GetFloatValue(String id)
		{
		Float value;

		Node node = getNode(id);
		if(node == null)
			{
			return 0;
			}
		String str = node.getNodeValue();
		// The attribute is parsed as text, so a non-numeric value throws NumberFormatException,
		// while a missing attribute yields 0.
		value = new Float(str);
		return value.floatValue( );
		}

	public float GetFloatValue(int id)
		{
		return GetFloatValue("T" + id);
		}

	POGCell(POGDocument doc, Element el)
		{
		element = el;
		document = doc;
		}

	/**
	 * revert
	 * discard any uncommitted changes for this cell
	 */
	public void revert()
		{
		request = null;
		}

	public POGDocument getDocument()
		{
		return document;
		}

	/**
	 * A value staged in the pending request shadows the element's attribute; the attribute is used
	 * only when the request has no node for this id.
	 */
	protected Node getNode(String id)
		{
		Node node = null;
		if(request != null)
			{
			node = request.GetNode(id);
			}
		if(node==null)
			{
			node = element.getAttributeNode(id);
			}
		return node;
		}

	public boolean SetValue(String id, String value)
		{
		if(request == null)
			{
			// Only the first edit creates and registers a request with the document's manager;
			// later edits reuse it until it is applied or reverted.
			request = new ChangeRequest(this);
			document.crequest.add(request);
			}
		request.SetValue(id, value);
		document.crequest.setChanged(request);
		return true;
		}

	public boolean SetValue(int iid, String value)
		{
		return SetValue("T" + iid, value);
		}

	public boolean removeValue(String id)
		{
		return true;
		}

	public Color GetColorValue(int id)
		{
		Color color;
		int cID = GetIntValue(id);
		// Color(int) reads the low 24 bits as RGB, so a stored 255 gives blue 255 here and ends up
		// as pure red after the swap below.
		Color myColor = new Color(cID);
		// stored value has red and blue swapped
		color = new Color(myColor.getBlue(), myColor.getGreen(), myColor.getRed());
		return color;
		}

	public int getEntity()
		{
		return GetIntValue("entity");
		}

	public int GetIntValue(String id)
		{
		Float value;

		Node node = getNode(id);
		if(node == null)
			{
			return 0;
			}
		String str = node.getNodeValue();
		// The value is parsed as a float and then truncated, so "12.7" gives 12.
		value = new Float(str);
		return value.intValue();
		}

	public int getLevel()
		{
		return GetIntValue("level");
		}

	public String GetStringValue(String id)
		{
		Node node = getNode(id);
		if(node == null)
			{
			// A missing T29 (xNAME) falls back to field 1011; any other missing field gives an
			// empty string.
			if(id.compareTo("T29") == 0)
				{
				return GetStringValue(1011);
				}
			return "";
			}
		return node.getNodeValue();
		}

	public String GetStringValue(int id)
		{
		return GetStringValue("T" + id);
		}

	public int GetIntValue(int id)
		{
		return GetIntValue("T" + id);
		}
	}
