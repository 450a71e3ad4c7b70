/*
 * Implements a drawn menu, either a horizontal bar or a vertical list, whose submenus are further
 * GMenu instances linked back through MenuRoot. setMenu splits a comma-separated string into item
 * names and hit rectangles and sizes the component. mouseMoved tracks the hovered item, and for an
 * item with a submenu it places that submenu just below the item and adds it at index 0 of the
 * shared parent container; mouseExited later removes it from there. A click on a leaf walks the
 * MenuRoot chain to build a path such as "File|Open", hides the open submenus and sends the path
 * to the listener as an ActionEvent command.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.StringTokenizer;

public class GMenu extends Canvas implements MouseListener, MouseMotionListener{
    private boolean Initialized=true;
    private ActionListener AListener;
    private GMenu MenuRoot=null;
    /**
     * Starts with 10 slots, indexed by the item that opens each submenu; setMenu makes room for
     * every item.
     */
    private GMenu [] SubMenuList=new GMenu[10];

    int ItemCount=0;
    String [] NameList;
    Rectangle [] RectList;
    Rectangle MenuRect=new Rectangle(0,0,0,0);
    /**
     * Set to -1 when cleared and to -2 when the pointer is over no item; both count as no
     * selection.
     */
    int mSelection=-1;//Indices start from 0

    final static int MinHeight=20,SepHeight=10,MinWidth=100,hzGap=20; 
    int ItemHeight;
    FontMetrics tFMetrics;

    /**
     * Index must be below SubMenuList's length. The listener is copied at creation, so
     * addActionListener must be called on this menu first for the submenu's clicks to reach it.
     */
    public GMenu createSubMenu(int Index){
        GMenu sMenu=new GMenu();
        sMenu.MenuRoot=this;
        sMenu.AListener=AListener;
        SubMenuList[Index]=sMenu;
        return sMenu;
    }

    private int getItemFromPoint(Point Pt){
        for(int i=0;i<ItemCount;i++){
            if(RectList[i].contains(Pt))
                return i;
        }
        // Differs from the cleared value -1, so mouseMoved treats the first move over empty space
        // after a clear as a change.
        return -2;
    }

    public void mouseClicked(MouseEvent e){

        if(mSelection<0)
            return;

        if(SubMenuList[mSelection]!=null)
            return;

        // Each ancestor prefixes the name of its own selected item and hides its open submenu; a
        // click on Open in the submenu of a selected bar item File yields File|Open.
        String ActionName=NameList[mSelection];
        GMenu tMnu=MenuRoot;
        while(tMnu!=null){
            ActionName=tMnu.NameList[tMnu.mSelection]+"|"+ActionName;
            tMnu.SubMenuList[tMnu.mSelection].setVisible(false);
            tMnu=tMnu.MenuRoot;
        }

        AListener.actionPerformed(new ActionEvent(this,0,ActionName));
    }
    public void mousePressed(MouseEvent e){
    }
    public void mouseDragged(MouseEvent e){
    }
    public GMenu(){
        Font tFont=new Font("Arial",Font.BOLD,12);
        setFont(tFont);
        tFMetrics=Toolkit.getDefaultToolkit().getFontMetrics(tFont);
        ItemHeight=tFMetrics.getHeight();
        if(ItemHeight<MinHeight)
            ItemHeight=MinHeight;
        // Menus start hidden; mouseMoved shows submenus, and a root menu needs setVisible(true)
        // from outside this class.
        setVisible(false);
    }
    public void mouseReleased(MouseEvent e){
    }
    public void mouseMoved(MouseEvent e){
        int mSel=mSelection;
        int curSel=getItemFromPoint(e.getPoint());

        if(curSel==mSel)
            return;

        // Only one submenu is open at a time and it sits at index 0 of the parent, so the old one
        // is removed before the new one is added there.
        if(mSel>-1 && SubMenuList[mSel]!=null){
            SubMenuList[mSel].setVisible(false);
            getParent().remove(0);
        }

        mSel=curSel;
        mSelection=curSel;
        repaint();
        if(mSel>-1 && SubMenuList[mSel]!=null){
            int tX=getLocation().x;
            int tY=getLocation().y;
            // Component location plus the item's rectangle puts the submenu's top-left corner at
            // the item's bottom-left corner in parent coordinates.
            SubMenuList[mSel].setLocation(tX+RectList[mSel].x,tY+RectList[mSel].y+RectList[mSel].height);
            SubMenuList[mSel].MenuRect.x=RectList[mSel].x;
            // MenuRect is kept in this menu's coordinates and reaches 5 pixels up into the item,
            // so mouseExited can tell a move into the submenu from a real exit. An item at
            // (120,0) and 20 pixels tall gives (120,15).
            SubMenuList[mSel].MenuRect.y=RectList[mSel].y+RectList[mSel].height-5;
            SubMenuList[mSel].setVisible(true);
            getParent().add(SubMenuList[mSel],0);
        }
    }
    public void paint(Graphics g){
        int xOffset=0;
        if(!Initialized)
            return;

        // Only submenus get the bevelled frame and a 6-pixel text indent.
        if(MenuRoot!=null){
            int mW=getSize().width-1,mH=getSize().height-1;

            g.setColor(Color.gray);
            g.drawLine(0,0,mW-1,0);
            g.drawLine(0,0,0,mH-1);
            
            g.setColor(Color.lightGray);
            g.drawLine(1,1,mW-2,1);
            g.drawLine(1,1,1,mH-2);

            g.setColor(Color.darkGray);
            g.drawLine(0,mH,mW,mH);
            g.drawLine(mW,0,mW,mH);
            
            g.setColor(Color.gray);
            g.drawLine(1,mH-1,mW-1,mH-1);
            g.drawLine(mW-1,1,mW-1,mH-1);

            xOffset=6;
        }

        Color colMenu=new Color(0,60,90);
        Color colHilite=new Color(60,120,180);

        g.setColor(colMenu);
        for(int i=0;i<ItemCount;i++){
            int mX=RectList[i].x+2+xOffset;
            // The baseline sits 5 pixels above the item's bottom edge.
            int mY=RectList[i].y+RectList[i].height-5;
            
            if(i==mSelection){
                g.setColor(colHilite);
                g.drawString(NameList[i],mX,mY);
                g.setColor(colMenu);
            }
            else
                g.drawString(NameList[i],mX,mY);
        }
    }

    public void mouseEntered(MouseEvent e){
    }

    public void mouseExited(MouseEvent e){
        Point mPt=e.getPoint();
        int mSel=mSelection;

        // Leaving into the open submenu's MenuRect, which is in this menu's coordinates, keeps the
        // submenu open.
        if(mSel>-1 && SubMenuList[mSel]!=null){
            if(SubMenuList[mSel].MenuRect.contains(mPt))
                return;
        
            SubMenuList[mSel].setVisible(false);
            getParent().remove(0);
        }

        mSelection=-1;
        if(MenuRoot==null){
            repaint();
            return;
        }

        // A closing submenu also clears its parent's highlight and removes child 0, which is
        // itself when mouseMoved put it there.
        MenuRoot.mSelection=-1;
        MenuRoot.repaint();
        setVisible(false);

        getParent().remove(0);
    }

    public void setMenu(int itemCount, String Items, boolean Vertical){

        int mWidth=MinWidth;
        int xMargin=0;

        NameList=new String[itemCount];
        RectList=new Rectangle[itemCount];
        if(itemCount>SubMenuList.length)
            SubMenuList=Arrays.copyOf(SubMenuList,itemCount);

        // Empty tokens from repeated commas are skipped; the token count must not exceed
        // itemCount.
        StringTokenizer tST=new StringTokenizer(Items,",",false);
        int i=0,tWidth;
        while(tST.hasMoreTokens()){
            NameList[i]=tST.nextToken().trim();
            tWidth=tFMetrics.stringWidth(NameList[i])+hzGap;
            if(tWidth>mWidth)
                mWidth=tWidth;

            if(Vertical)
                RectList[i]=new Rectangle(0,i*ItemHeight,mWidth,ItemHeight);
            else
                RectList[i]=new Rectangle(xMargin,0,tWidth,ItemHeight);

            xMargin+=tWidth;
            MenuRect.width=xMargin;
            ItemCount++;
            i++;
        }

        // Every vertical item is widened to the widest, so three items with ItemHeight 20 give a
        // menu mWidth wide and 60 tall.
        if(Vertical){
            for(i=0;i<ItemCount;i++){
                RectList[i].width=mWidth;
                MenuRect.height+=RectList[i].height;
            }
            MenuRect.width=mWidth;
        }
        else
            MenuRect.height=ItemHeight;

        setSize(MenuRect.getSize());
        addMouseListener(this);
        addMouseMotionListener(this);
    }
    
    public void addActionListener(ActionListener L){
        AListener=L;
    }
}
