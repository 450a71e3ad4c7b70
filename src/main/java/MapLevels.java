import java.util.Vector;

/**
 * This class will be used to keep track of all levels used in in the currently selected view.
 * First element=highest level, last=lowest level.
 */
public class MapLevels extends Vector
{

    public static final int Planogram = 7;
    public static final int Fixture = 8;
    /**
     * Subfixture, Shelf and Peg share one value, so they count as the same level.
     */
    public static final int Subfixture = 9;
    public static final int Shelf = 9;
    public static final int Peg = 9;
    public static final int Product = 10;

    /**
     * Holds four levels, all zero until init() runs. GetLevel accepts indices 0 to 3 only.
     */
    int levelList[] = new int[4];


    /**
     * Returns the Level from the level list at the specified position.
     */
    public int GetLevel(int index) {
        return levelList[index];
    }

    /**
     * Fills the level list from the highest level to the lowest.
     */
    public void init() {

        levelList[0] = Planogram;
        levelList[1] = Fixture;
        levelList[2] = Subfixture;
        levelList[3] = Product;

    }
}
