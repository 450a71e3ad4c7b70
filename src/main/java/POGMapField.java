/**
 * Holds one map field's id, short and long names, level, entity and application flag.
 */
public class POGMapField
 {
   int fieldID = 0;
   String longName;
   String name;
   int level = 0;
   int entity = 0;
   boolean appField = false;

   String getLongName() { return longName; }
   int getFieldID() { return fieldID; }
   String getName() { return name; }
 }
