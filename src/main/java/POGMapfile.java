/*
 * Loads field definitions from an XML map file and indexes them by numeric id, in two sets: map
 * fields and application fields. Each set is kept in a hashtable by id and in a vector for
 * positional access. The vectors are filled from the hashtable's enumeration, so their order is
 * the hashtable's order. Id lookups send ids up to 999 to the application set and higher ids to
 * the map set.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class POGMapfile
 {
   private Element mapFile;
   private Hashtable map = new Hashtable();
   private Vector mapList = new Vector();
   private Vector appMapList = new Vector();
   private Hashtable appMap = new Hashtable();

   public int getFieldCount()
    {
     return mapList.size();
    }

   /**
    * Searches map fields by long name first, then application fields by short name, and returns -1
    * when neither matches.
    */
   public int getFieldId(String strFieldName)
    {
     int id = -1;
     boolean bFound = false;
     String stringTemp = null;
     int numItems = getFieldCount();

     for (int i = 0; i < numItems; i++)
     	{
     	 stringTemp = getFieldAt(i).getLongName();

     	 if (stringTemp.equals(strFieldName))
     	 	{
     	 	 id = getFieldAt(i).getFieldID();
     	 	 bFound = true;
     	 	 break;
     	 	}
     	}

     if (!bFound)
     	{
     	 numItems = getAppFieldCount();

     	 for (int i = 0; i < numItems; i++)
     	 	{
     	 	 stringTemp = getAppFieldAt(i).getName();

     	 	 if (stringTemp.equals(strFieldName))
     	 	 	{
     	 	 	 id = getAppFieldAt(i).getFieldID();
     	 	 	 bFound = true;
     	 	 	 break;
     	 	 	}
     	 	}
     	}
     return id;
    }

   public String GetFieldName(int fID)
    {
     Integer id = new Integer(fID);
     POGMapField field;

     // An unknown id gives a made-up name, such as field1234 for id 1234.
     if (fID <= 999)
     	field = (POGMapField)appMap.get(id);
     else
     	field = (POGMapField)map.get(id);
     if (field == null)
       return "field" + fID;

     String name = field.getName();

     return name;
    }

   /**
    * Works like GetFieldName, except that map fields give their long name.
    */
   public String getCorrectFieldName(int fID)
    {
     Integer id = new Integer(fID);
     boolean bUseShort = true;
     POGMapField field;

     if (fID <= 999)
     	field = (POGMapField)appMap.get(id);
     else
     	{
     	 field = (POGMapField)map.get(id);
     	 bUseShort = false;
     	}

     if (field == null)
       return "field" + fID;

     String name;

     if (bUseShort)
     	name = field.getName();
     else
     	name = field.getLongName();

     return name;
    }

   public POGMapField getAppFieldAt(int index)
    {
     return (POGMapField)appMapList.elementAt(index);
    }

   public POGMapField getField(int fID)
    {
     Integer id = new Integer(fID);
     POGMapField field = null;

     if (fID <= 999)
     	field = (POGMapField)appMap.get(id);
     else
     	field = (POGMapField)map.get(id);

     return field;
    }

   public void Clear()
    {
     map.clear();
     appMap.clear();
    }

   /**
    * Reads every Field element below mapfile, at any depth, into map, then appends all map values
    * to mapList.
    */
   public void AddMapFields(Element mapfile)
     {
         NodeList fieldList = mapfile.getElementsByTagName("Field");
         Enumeration fields;

         updateFields(map, fieldList, false);

         fields = map.elements();

         while (fields.hasMoreElements())
             mapList.addElement(fields.nextElement());
     }

     private void updateFields(Hashtable theMap, NodeList fieldList, boolean appFields) {
         for (int i=0; i<fieldList.getLength(); ++i)
             {
                 Element field = (Element)fieldList.item(i);
                 Element eentity = (Element)field.getParentNode();
                 Element elevel = (Element)eentity.getParentNode();
                 // Each Field's parent element is its entity and its grandparent is its level. A
                 // non-numeric id attribute throws here, outside the try.
                 Integer id = new Integer(field.getAttribute("id"));
                 String name = field.getAttribute("name");
                 String longName = field.getAttribute("longname");
                 POGMapField f = new POGMapField();
                 f.fieldID = id.intValue();
                 f.name = name;
                 f.longName = longName;
                 if (!appFields)
                     {
                         try {
                             // Level and entity numbers come from the element names after their
                             // first five and six characters. For example, a level name of five
                             // letters followed by 3 gives 3, and any parse failure leaves the
                             // remaining numbers at 0.
                             String s = elevel.getNodeName();
                             s=s.substring(5);
                             Integer temp = new Integer(s);
                             f.level = temp.intValue();
                             s = eentity.getNodeName();
                             s=s.substring(6);
                             temp = new Integer(s);
                             f.entity = temp.intValue();
                         } catch (Exception e) { }
                     }
                 // A repeated id replaces the earlier field.
                 theMap.put(id, f);
             }
     }

   /**
    * Same as AddMapFields, but fields go to appMap and appMapList and skip the level and entity
    * parse.
    */
   public void AddAppFields(Element mapfile)
     {
      NodeList fieldList = mapfile.getElementsByTagName("Field");
      Enumeration fields;

      updateFields(appMap, fieldList, true);

      fields = appMap.elements();

      while (fields.hasMoreElements())
      	appMapList.addElement(fields.nextElement());
     }

   public POGMapField getFieldAt(int index)
    {
     return (POGMapField)mapList.elementAt(index);
    }

   public int getAppFieldCount()
    {
     return appMapList.size();
    }
 }
