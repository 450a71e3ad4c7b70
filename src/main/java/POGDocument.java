/*
 * Loads a planogram XML file and exposes its master and location cells as cached POGCell objects.
 * createPOGDocument parses the file, builds a POGMapfile, then calls generateLinks. That method
 * finds the Location, Master, VRML, Map and AppMap elements and creates the master cells up front.
 * GetCell caches one object per entity type and "level id" key, so the same element always yields
 * the same cell. Planes gather cells for a level, and FindCell hit-tests the location tree. An
 * integer attribute missing on an element is read from its master element instead.
 */
import com.sun.xml.parser.Resolver;
import com.sun.xml.tree.XmlDocument;

import java.io.File;
import java.util.Hashtable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class POGDocument
	{
	/**
	 * These codes are compared against each element's "entity" attribute; any other value goes to
	 * the generic cellMap.
	 */
	static final int ET_MASTER = 1;
	static final int ET_LOCATION = 2;

	public XmlDocument doc;
	public POGMapfile mapfile;
	ChangeRequestManager crequest = new ChangeRequestManager();

	Element location;
	Element master;
	Element vrml;
	Element map;
	Element appMap;

	/**
	 * Maps a location element to the master element that FindMasterElement matched for it, so each
	 * lookup is done only once.
	 */
	Hashtable masterFromLoc = new Hashtable();
	/**
	 * The three cell caches use "level id" string keys; level 3 with id 42 is stored as "3 42".
	 */
	Hashtable locationCellMap = new Hashtable();
	Hashtable masterCellMap = new Hashtable();
	Hashtable cellMap = new Hashtable();

	/**
	 * Only direct Cell children are taken, and each one is cast to POGLocCell and given this cell
	 * as its parent, so every child element must have the location entity.
	 */
	public CPlane getChildPlane(POGLocCell cell)
		{
		Element element;
		String nodename;
		POGLocCell loc;

		// go through the child nodes so we dont get elements further down
		CPlane plane = new CPlane(this);

		for(Node child = cell.getElement().getFirstChild(); child != null; child = child.getNextSibling())
			{
			if(child.getNodeType()==Node.ELEMENT_NODE)
				{
				element = (Element)child;
				nodename = child.getNodeName();
				if("Cell".equals(nodename))
					{
					loc = (POGLocCell)GetCell(element);
					loc.setParent(cell);
					plane.addCell(loc);
					}

				}
			}
		return plane;
		}

	/**
	 * getElementsByTagName searches all descendants, so cells at toLevel are collected from any
	 * depth. With no descendant cells the result is null; with cells but none at toLevel the
	 * result is an empty plane.
	 */
	public CPlane getChildPlane(POGCell cell, int toLevel)
		{
		NodeList nodes;

		// make a list of the child nodes of that have the passed in name
		nodes = cell.getElement().getElementsByTagName("Cell");
		if(nodes == null || nodes.getLength() == 0)
			{
			// no cells found
			return null;
			}

		// create a plane and fill it with all elements in the list with the specified tag name
		CPlane plane = new CPlane(this);
		Element element = null;

		for(int i =0; i < nodes.getLength(); i++)
			{
			element = (Element)nodes.item(i);
			// The level goes through GetIntValue, so a missing level can be inherited from the
			// master element.
			int mc = GetIntValue(element, "level");

			// is it the same level?
			if(mc == toLevel)
				{
				// yeah, use it!
				plane.addCell(GetCell(element));		
				}
			}
		return plane;
		}

	public CPlane getPlane(int entity, int level)
		{
		NodeList ChildList;

		CPlane plane;
		switch (entity)
			{
			// Master planes are built from the Cell descendants of the Level<n> element, and are
			// null when that level is absent or empty.
			case ET_MASTER:
				ChildList = GetMasterList(level);
				if(ChildList==null || ChildList.getLength() == 0)
					{
					return null;
					}
					plane = new CPlane(this);
					for(int i=0; i < ChildList.getLength(); i++)
						{
						Element masterCell = (Element)ChildList.item(i);
						plane.addCell(GetCell(masterCell));
						}
				return plane;	
			case ET_LOCATION:
				// The root itself is never part of the plane; only its descendants at the
				// requested level are included.
				POGLocCell root = getLocRoot();
				// get the plane for location that matches the parameter level
				return getChildPlane(root, level);
			default: // some other entity
				return null;
			}
		}
	private POGLocCell createLocCell(int level, POGMasterCell master, POGLocCell parent)
		{
		if(parent == null)
			{
			return null;
			}
		if(master == null)
			{
			return null;
			}
		return null;
		}

	/**
	 * Master cells are keyed by T3 and all other cells by T1. Two elements that share a key get
	 * the object made for the first one.
	 */
	private POGCell GetCell(Element el)
		{
		POGCell cell;
		int level = GetIntValue(el, "level");
		int entity = GetIntValue(el, "entity");

		switch(entity)
			{
			case ET_MASTER:
				// T3 is also the attribute that FindMasterElement matches against a location's
				// "master" value.
				int id = GetIntValue(el, 3);
				// this is a master cell
				String addr = level + " " + id;
				cell = (POGCell)masterCellMap.get(addr);
				if(cell == null)
					{
					// new cell, we have to create it
					cell = new POGMasterCell(this, el);
					masterCellMap.put(addr, cell);
					}
				break;
			case ET_LOCATION:
				id = GetIntValue(el, 1);
				// this is a location
				addr = level + " " + id;
				cell = (POGCell)locationCellMap.get(addr);
				if(cell == null)
					{
					cell = new POGLocCell(this, el);
					locationCellMap.put(addr, cell);
					}
				break;
			default:
				id = GetIntValue(el, 1);
				// this is a some other entity
				addr = level + " " + id;
				cell = (POGCell)cellMap.get(addr);
				if(cell == null)
					{
					cell = new POGCell(this, el);
					cellMap.put(addr, cell);
					}
			}
		return cell;
		}


	private NodeList GetMasterList(int level)
		{
		NodeList MasterList;
		Element element;

		MasterList = master.getElementsByTagName("Level" + level);

		// Only the first Level<n> element is consulted.
		element = (Element)MasterList.item(0); // get the first element, should be the only one
		if(element == null)
			{
			return null;
			}
		MasterList = element.getElementsByTagName("Cell"); 
		return MasterList;
		}

	/**
	 * Populates masterCellMap at load time so FindMasterCell can resolve masters before any plane
	 * is built.
	 */
	private void createMasterCells()
		{
		POGMasterCell cell;
		NodeList masterList = master.getElementsByTagName("Cell");
		for(int i=0; i < masterList.getLength(); i++)
			{
			// The cast throws if a Cell under Master is not a master entity; generateLinks catches
			// that and the load then fails.
			cell = (POGMasterCell)GetCell((Element)masterList.item(i));
			}
		}


	/**
	 * The master field must be set before createMasterCells, because GetCell reads attributes
	 * through FindMasterElement, which uses master. Each early return leaves master null, and
	 * createPOGDocument then rejects the document. VRML, Map and AppMap are optional.
	 */
	private void generateLinks()
		{
		// from the element, find the location and master tags
		Element element;
		NodeList children;

		try
			{

			element = doc.getDocumentElement();
			// The root tag must match this name exactly, or nothing is linked.
			if(element.getTagName().compareTo("MarketMAXDocument") != 0)
				{
				return;
				}

			// find the START of the location elements, from here we can get to any element we want
			children = element.getElementsByTagName("Location");
			if(children.getLength()==0)
				{
				return;
				}

			// Get the start location ("Plane") element
			location = (Element)children.item(0);

			// now get the master cells
			children = element.getElementsByTagName("Master");
			if(children.getLength()==0)
				{
				return;
				}
			master = (Element)children.item(0);

			// now create any master cells 
			createMasterCells();

			// now handle vrml
			children = element.getElementsByTagName("VRML");
			if(children.getLength()!=0)
				{
				vrml = (Element)children.item(0);
				}

			// now handle map
			children = element.getElementsByTagName("Map");
			if(children.getLength()!=0)
				{
				map = (Element)children.item(0);
				if(mapfile == null)
					{
					System.out.println("AddMap");
					}
				mapfile.AddMapFields(map);
				}

			// now handle appMap
			children = element.getElementsByTagName("AppMap");
			if(children.getLength()!=0)
				{
				appMap = (Element)children.item(0);
				mapfile.AddAppFields(appMap);
				}
			}
		catch (Throwable t)
			{
			t.printStackTrace();
			// A document that fails to link does not load.
			master = null;
			}
		}

	public POGMapfile getMapFile()
		{
		return mapfile;
		}

	/**
	 * Reads this cell's "level" and "master" values, including any pending edits, and returns null
	 * when that master is not cached.
	 */
	public POGMasterCell FindMasterCell(POGCell cell)
		{
		int level = cell.GetIntValue("level");
		POGMasterCell mastercell;

		int id = cell.GetIntValue("master");

		String addr = level + " " + id;
		mastercell = (POGMasterCell)masterCellMap.get(addr);
		return mastercell;
		}

	/**
	 * Looks only in the caches and never creates a cell, so a key not built yet returns null.
	 */
	public POGCell getCell(int level, int entity, int id)
		{
		POGCell cell;

		String addr = level + " " + id;
		switch(entity)
			{
			case ET_MASTER:
				cell = (POGCell)masterCellMap.get(addr);
				break;
			case ET_LOCATION:
				cell = (POGCell)locationCellMap.get(addr);
				break;
			default:
				cell = (POGCell)cellMap.get(addr);
				break;
			}

		return cell;
		}


	/**
	 * FindCell
	 * return the descendant of @param parent containing @param x,@param y at @param level
	 * (any level if 0), or null 
	 * 
	 */
	public POGLocCell FindCell(POGLocCell parent, float x, float y, float z, int level)
		{
		// The search is depth first: a child's descendants are tried before the child, so the
		// deepest match wins.
		int cellCount;
		int xfacings;
		int yfacings;

		CPlane plane = getChildPlane(parent);
		// When the requested level is not below the parent's level, no descendant can match.
		if(level != 0 && level <= parent.getLevel())
			{
			return null;
			}
		cellCount = plane.getCellCount();

		for(int pos = 0; pos < cellCount; pos++)
			{
			POGLocCell child = (POGLocCell)plane.getCellAt(pos);

			xfacings = 1;
			yfacings = 1;
			// Product cells widen their box by their facings: x 10, width 5 and 3 x-facings accept
			// x strictly between 10 and 25.
			if(child.getLevel() == MapLevels.Product)
				{
				xfacings = child.GetIntValue(POGCell.xXFACINGS);
				yfacings = child.GetIntValue(POGCell.xYFACINGS);
				}
			POGLocCell cell = FindCell(child, x, y, z, level);
			if(cell != null)
				{
				return cell;
				}
			if(level == child.getLevel() || level == 0)
				{
				// The comparisons are strict, so a point lying exactly on an edge matches no cell.
				if(x > child.getX() && x < child.getX() + child.getWidth() * xfacings &&
					y > child.getY() && y < child.getY() + child.getHeight() * yfacings) 
					{
					return child;
					}
				}
			}

		return null;
		}

	public POGLocCell getLocRoot()
		{
		Element element;
		String nodename;

		// Only the first element child of Location counts; if it is not a Cell, there is no root.
		for(Node child = location.getFirstChild(); child != null; child = child.getNextSibling())
			{
			if(child.getNodeType()==Node.ELEMENT_NODE)
				{
				element = (Element)child;
				nodename = child.getNodeName();
				if("Cell".equals(nodename))
					{
					return (POGLocCell)GetCell(element); 
					}
				return null;
				}
			}
		return null;
		}

	private NodeList GetLocCellList()
		{
		NodeList LocationList;
		LocationList = location.getElementsByTagName("Cell"); 
		return LocationList;
		}

	public void init()
		{
		}

	private Element FindMasterElement(Element element)
		{
		String level;
		Element masterCell = null;

		if(master == null)
			{
			System.out.print("Master Null");
			}

		if(location==null)
			{
			System.out.print("Location Null");
			}

		if(element == null)
			{
			return null;
			}

		// Results are cached per location element, and failed lookups are not cached, so they are
		// retried on each call.
		masterCell = (Element)masterFromLoc.get(element);
		if(masterCell != null)
			{
			return masterCell;
			}

		level = element.getAttribute("level");
		String masterID = element.getAttribute("master");

		if(master == null)
			{
			return null;
			}

		NodeList masterList = master.getElementsByTagName("Level" + level);
		if(masterList.getLength() == 0)
			{
			return null;
			}
		masterList = ((Element)masterList.item(0)).getElementsByTagName("Cell");

		if(masterList == null  || masterList.getLength() == 0)
			{
			return null;
			}

		String mc;
		for(int i=0; i < masterList.getLength(); i++)
			{
			masterCell = (Element)masterList.item(i);
			// The match is an exact text comparison, so a master value "7" does not match a T3 of
			// "7.0".
			mc = masterCell.getAttribute("T3");
			if(mc.compareTo(masterID) ==0)
				{
				masterFromLoc.put(element, masterCell);
				return masterCell;
				}
			}

		return null;	
		}


	/**
	 * Looks on the element first, then on its master element; if neither has the attribute, the
	 * fixed value 992 is returned.
	 */
	private int GetIntValue(Element element, String id)
		{
		Float value;

		Node node = element.getAttributeNode(id);
		if(node == null)
			{
			Element eMaster = FindMasterElement(element);
			if(eMaster != null)
				{
				node = eMaster.getAttributeNode(id);
				}
			}
		if(node == null)
			{
			return 992;
			}

		String str = node.getNodeValue();
		value = new Float(str);
		return value.intValue();
		}

	private int GetIntValue(Element element, int id)
		{
		return GetIntValue(element, "T" + id);
		}

	/**
	 * Returns null on parse errors, on any other throwable, or when linking leaves no master; the
	 * errors are printed rather than thrown.
	 */
	public static POGDocument createPOGDocument(String fileName) 
		{
		try 
			{
			File file = new File(fileName);
			InputSource input = Resolver.createInputSource(file);
			POGDocument pd = new POGDocument();
			pd.doc = XmlDocument.createXmlDocument(input, false);
			// normalize merges adjacent text nodes before the tree is walked.
			pd.doc.getDocumentElement().normalize();

			// The mapfile must exist before generateLinks, because the Map and AppMap handling
			// adds fields to it.
			pd.mapfile = new POGMapfile();

			pd.generateLinks();
			// generateLinks stops before the master cells in a document that is not a planogram,
			// and drops them when linking fails.
			if(pd.master == null)
				{
				return null;
				}
			System.out.println("finished reading file");
			return pd;
			} 
		catch (SAXParseException err) 
			{
			System.out.println ("** Parsing error" + ", line " 
								+ err.getLineNumber () + ", uri " + err.getSystemId ());
			System.out.println("   " + err.getMessage ());
			} 
		catch (SAXException e) 
			{
			Exception x = e.getException ();
			((x == null) ? e : x).printStackTrace ();
			} 
		catch (Throwable t) 
			{
			t.printStackTrace ();
			}
		return null;
		}
	}
