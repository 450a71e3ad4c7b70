/*
 * Draws a document's tree of location cells as 3D boxes through the Magician OpenGL binding,
 * inside an MDI applet panel. A mouse-drag trackball rotates the view, keys zoom and snap to
 * preset views, and a click picks product cells. init creates the GL component and registers this
 * object as its GL, mouse and key listener, and the component then drives initialize, reshape and
 * display. display walks the cells from the document root through RecurseElements and Draw and
 * compiles them into a display list. That list is replayed until a document, selection, settings
 * or resize change sets dataChanged again. mouseClicked repeats the walk in GL selection mode and
 * passes the hits to processHits, which selects the first product cell matched.
 */
import com.hermetica.magician.CoreGL;
import com.hermetica.magician.CoreGLU;
import com.hermetica.magician.GL;
import com.hermetica.magician.GLCapabilities;
import com.hermetica.magician.GLComponent;
import com.hermetica.magician.GLDrawable;
import com.hermetica.magician.GLDrawableFactory;
import com.hermetica.magician.GLEventListener;
import com.hermetica.magician.fonts.GLBitmapFont;
import com.hermetica.magician.fonts.GLTimesRoman10BitmapFont;
import com.hermetica.util3d.Texture;
import com.hermetica.util3d.shapes;
import com.hermetica.util3d.trackball;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

 public class POG3D1 extends POGApplet implements GLEventListener, MouseListener, MouseMotionListener, WindowListener {

     boolean bDrawFacings = true;
     boolean bDrawLabels = false;
    boolean glcInitialized = false;
    private Cube3D ortho;
    /**
     * Static, so every instance shares it: the '+' and '-' keys multiply or divide it by 1.5, and
     * both display and picking apply it as a uniform scale.
     */
    static float scale = 1.0f;
    Point3D translate = new Point3D(0,0,0);
    /**
     * Root cell dimensions set by SetDoc, also static and shared; they centre the model on the
     * origin and size the orthographic volume in resize and mouseClicked.
     */
    static float pogWidth  = 0;
     static float pogHeight = 0;
     static float pogDepth = 0;

     private GLBitmapFont font = new GLTimesRoman10BitmapFont();

     public GL getGL() {
           return gl_;
     }

     private CoreGL gl_ = null;
     private CoreGLU glu_ = null;
     public GLComponent glc = null;

     private GLDrawable drawable = null;
     private static final int WIDTH = 300;
     private static final int HEIGHT = 300;
     trackball tracker = new trackball();
     float curquat[] = new float[4]; // current position in terms of a quaternion
     private float beginx, beginy; // position of mouse at begining of a drag
     private boolean callExit = true;

     /**
      * Suspends the GL component's rendering while it runs; start and windowDeiconified resume it.
      */
     public void stop() {
         if (glc.isRunning()) {
           glc.suspend();
         }
     }


     /**
      * The checkbox captions are the same constants that updateSettings compares by text, so each
      * box's state finds its way back to its flag.
      */
     public MDIAppletSettings getSettingsDialogDefaults() {
         MDIAppletSettings vSettings = new MDIAppletSettings();
         vSettings.addElement(new SettingsType(SettingsType.TYPE_CHECKBOX, LBL_DRAW_LABELS, bDrawLabels));
         vSettings.addElement(new SettingsType(SettingsType.TYPE_CHECKBOX, LBL_DRAW_FACINGS, bDrawFacings));

         return vSettings;
     }

   private int[] textureNames = new int[50];

     /**
      * Called by the GL component once its context exists: sets up the clear colour, smooth
      * shading, depth testing, a single light and texturing, and reserves 50 texture names.
      */
     public void initialize(GLDrawable component) {
         gl_.glClearColor(0.4f, 0.6f, 0.7f, 1.0f); // background 
         gl_.glShadeModel(CoreGL.GL_SMOOTH);
         gl_.glEnable(CoreGL.GL_DEPTH_TEST);
         gl_.cullFace(CoreGL.GL_BACK);
         gl_.glGenTextures(50,textureNames);

         gl_.glEnable(CoreGL.GL_LIGHTING);
         gl_.glEnable(CoreGL.GL_TEXTURE_2D);
         // x, y, z and w; a w of 1 makes it a light at that position.
         float lightPos[] = new float[4];
         // x and y keep Java's default of 0, so the light sits 10 units up the z axis, transformed
         // by whatever modelview matrix is current at this call.
         lightPos[2] = 10f;
         lightPos[3] = 1f;
         gl_.glEnable(CoreGL.GL_LIGHT0);
         gl_.glLightfv(CoreGL.GL_LIGHT0, CoreGL.GL_POSITION, lightPos);
     }

     public void mouseReleased(MouseEvent e) { 
     } 
     public void windowClosing(WindowEvent evt) { 
          glc.destroy();
     } 
     private void setupImage(POGLocCell cell) {
         Image image = cell.getImage();
         if (image == null)
             return;

         int textrec = cell.GetIntValue("TextureID");
         if (textrec != 0)
             return;

         System.out.println("new Texture "+ texCount);
         if (drawable == null) {
             System.out.println("drawable is null");
             return;
         }
         Texture tex = new Texture(image, glc, 1);
         textrec = textureNames[texCount];
         texCount++;

         cell.SetValue("TextureID",""+ textrec);

         if (tex.isValid()) {
             gl_.glBindTexture(CoreGL.GL_TEXTURE_2D, textrec);
             glu_.gluBuild2DMipmaps(CoreGL.GL_TEXTURE_2D, 4, 
                 tex.getWidth(), tex.getHeight(), CoreGL.GL_RGBA, CoreGL.GL_UNSIGNED_BYTE, tex.getTexture()); 

             gl_.glTexParameteri(CoreGL.GL_TEXTURE_2D, CoreGL.GL_TEXTURE_WRAP_S, CoreGL.GL_CLAMP);
             gl_.glTexParameteri(CoreGL.GL_TEXTURE_2D, CoreGL.GL_TEXTURE_WRAP_T, CoreGL.GL_CLAMP);
             gl_.glTexParameteri (CoreGL.GL_TEXTURE_2D, CoreGL.GL_TEXTURE_MIN_FILTER, CoreGL.GL_NEAREST);
             gl_.glTexParameteri (CoreGL.GL_TEXTURE_2D, CoreGL.GL_TEXTURE_MAG_FILTER, CoreGL.GL_NEAREST);
             gl_.glTexEnvf (CoreGL.GL_TEXTURE_ENV, CoreGL.GL_TEXTURE_ENV_MODE, CoreGL.GL_DECAL);
         } else {
             System.out.println("bad texture Texture "+ texCount + " "+ textrec );
         }
 }

     public void mouseEntered(MouseEvent e) { 
     } 
     public void mouseExited(MouseEvent e) { 
     } 


     public void windowOpened(WindowEvent evt) {

     } 

     public void windowDeiconified(WindowEvent evt) { 
         if (glc.isRunning()) {
             glc.resume();
         }
     } 
     public void windowActivated(WindowEvent evt) { } 
     public void windowClosed(WindowEvent evt) { } 

     public void start() {
          if (glc.isRunning()) {
                  glc.resume();
          }
     }

     /**
      * Reads the root dimensions from the argument, then rebuilds the projection; resize does
      * nothing while super.doc is still null.
      */
     public void SetDoc(POGDocument d) {
         super.SetDoc(d);
         
         POGLocCell cell = d.getLocRoot();
        
         pogWidth  = cell.getWidth();
         pogHeight = cell.getHeight();
         pogDepth = cell.getDepth();

         resize();

         super.dataChanged = true;
         glc.repaint();
     }

     /**
      * Selected products draw their facing outlines in selectedColor, and those colours are baked
      * into the display list, so the list must be recompiled on the next display.
      */
     public boolean SelectionChanged() { 
         super.dataChanged = true;
         glc.repaint();
         return true;
     }

     /**
      * Writes one line per configured field at the top front corner of the box, 0.1 in front of
      * its face, each line one 'M' height lower; for a height of 10 the lines fall at top-10,
      * top-20 and so on. Lighting is turned off so that the black glColor3f applies to the text.
      */
     private void Label(POGLocCell cell, Point3D boxSize) {
         int height = font.getCharacterHeight('M');
         int width = font.getCharacterWidth('M');

         int field;
         String label;
         Point3D p = cell.getOrigin();
         Point3D size = cell.getSize();

         gl_.glColor3f(0.0f, 0.0f, 0.0f);
         
         gl_.glDisable(CoreGL.GL_LIGHTING);
         for(int i = 0; i < super.cfg.GetCount(); i++) {
             gl_.glRasterPos3f(p.x, 
                 p.y+boxSize.y- height *(i+1), 
                 p.z+boxSize.z+0.1f);

             field = cfg.GetID(i);
             label = cell.GetStringValue(field);

             font.drawString(label);
         }
         gl_.glEnable(CoreGL.GL_LIGHTING);
     }


     public void reshape(GLDrawable component, int x, int y, int width, int height) {
         viewport[0] = x;
         viewport[1] = y;
         // A zero width or height is clamped to 1 so that the divisions by viewport[2] and
         // viewport[3] in resize and mouseClicked never divide by zero.
         viewport[2] = (0 == width) ? 1 : width;
         viewport[3] = (0 == height) ? 1: height;

         gl_.glViewport(component, viewport[0], viewport[1], viewport[2], viewport[3]);
         resize();
         super.dataChanged = true;
     }

     /**
      * glc exists only after init, so the flag keeps an early resize from touching it.
      */
     protected void resizeMDIObj(int Width, int Height){
         super.resizeMDIObj(Width, Height);
         if(this.glcInitialized) 
             glc.setBounds(super.getDrawRect());
     }

     public void setExit(boolean state) {
         callExit = state;
     }
     /**
      * Picks by drawing the scene again in GL selection mode through a one-pixel pick matrix. The
      * projection and modelview rebuilt here must match resize and display, or hits will not line
      * up with what is on screen.
      */
     public void mouseClicked(MouseEvent e) {
         int hits;
         int viewport[];
         int selectBuf[] = new int[BUFSIZE];

         // With no document there is nothing to pick.
         if (super.doc == null)
             return;

         glc.getContext().makeCurrent();
         viewport = this.viewport;
         gl_.glSelectBuffer(BUFSIZE, selectBuf);
         gl_.glRenderMode(CoreGL.GL_SELECT);

         gl_.glInitNames();
         // Pushes a placeholder name so that Draw's glLoadName has a top entry on the name stack
         // to replace.
         gl_.glPushName(0);

         gl_.glPushMatrix();
         gl_.glMatrixMode(CoreGL.GL_PROJECTION);
         gl_.glPushMatrix();
         gl_.glLoadIdentity();

         // AWT y grows downward while GL window y grows upward, so the click's y is flipped
         // against the draw height.
         glu_.gluPickMatrix(e.getX(), 
             getDrawRect().height - e.getY(), 1.0, 1.0, viewport);

         // Same aspect correction as resize; see that method for a worked case.
         float scalex = pogWidth / viewport[2];
         float scaley = pogHeight / viewport[3];
          
         float worldWidth = pogWidth * 0.6f;
         float worldHeight = pogHeight * 0.6f;

         if (scalex < scaley) {
             worldWidth *= scaley / scalex;
         }
         else {
             worldHeight *= scalex / scaley;
         }

         gl_.glOrtho(-worldWidth, worldWidth, -worldHeight, worldHeight, -500.0, 500.0);

         gl_.glMatrixMode(CoreGL.GL_MODELVIEW);
         gl_.glLoadIdentity();
         gl_.glScaled(scale,scale,scale);
         gl_.glMultMatrixf(tracker.buildMatrix(curquat));

         gl_.glTranslatef(-pogWidth / 2, -pogHeight / 2, -pogDepth / 2 );

         gl_.glClear(CoreGL.GL_COLOR_BUFFER_BIT | CoreGL.GL_DEPTH_BUFFER_BIT);
         this.RecurseElements(super.doc.getLocRoot());

         // Leaving selection mode returns the hit count; under OpenGL this is negative if
         // selectBuf overflowed, in which case processHits loops zero times.
         hits = gl_.glRenderMode(CoreGL.GL_RENDER);

         gl_.glMatrixMode(CoreGL.GL_PROJECTION);
         gl_.glPopMatrix();

         gl_.glMatrixMode(CoreGL.GL_MODELVIEW);
         gl_.glPopMatrix();

         // Releases the context made current at the start of this handler, after both matrices
         // have been restored.
         glc.getContext().unlock();

         processHits(hits,selectBuf);
     }

     public void mousePressed(MouseEvent e) {
         beginx = e.getX();
         beginy = e.getY();
     }

     /**
      * Rotates the view by the trackball motion between the previous and the current mouse
      * position.
      */
     public void mouseDragged(MouseEvent e) {
         int newY;
         int newX;

         // The drag is constrained to its dominant axis.
         newX = e.getX();
         newY = e.getY();

         if (Math.abs(beginx - newX) > Math.abs(beginy - newY))
             newY = (int)beginy;
         else
             newX = (int)beginx;

         Dimension dim = e.getComponent().getSize();

         int width = dim.width;
         int height = dim.height;

         float lastquat[];
         // Pixels are mapped to the range -1 to 1 with y flipped; for a width of 300, x = 0 gives
         // -1, x = 150 gives 0 and x = 300 gives 1.
         lastquat = tracker.buildQuaternion(
             (2.0f * beginx - width) / width,
             (height - 2.0f * beginy) / height,
             (2.0f * newX - width) / width,
             (height - 2.0f * newY) / height
             );

         // The step rotation is composed onto the running one; moving beginx and beginy to the new
         // point below makes each event add only its own delta.
         curquat = tracker.addQuats(lastquat,curquat);
         glc.repaint();
         beginx = newX;
         beginy = newY;
     }

     /**
      * Sets the front material from the cell's colour, then draws the cell according to its level.
      * Cells below Product get a wireframe box, and shelves also get a solid one. Products load
      * their id as the pick name and get a solid box covering all their facings, then one
      * wireframe box per facing unit.
      */
     private void Draw(POGLocCell cell) {
         Color c = cell.GetColorValue(POGCell.xCOLOR);

         // The two arrays are shared buffers overwritten for every cell; only RGB changes, so
         // alpha stays 1.
         difamb4[0]= difmat4[0] = c.getRed()/255.0f;
         difamb4[1]= difmat4[1] = c.getGreen()/255.0f;
         difamb4[2]= difmat4[2] = c.getBlue()/255.0f;

         gl_.glMaterialfv(CoreGL.GL_FRONT, CoreGL.GL_DIFFUSE, difmat4);
         gl_.glMaterialfv(CoreGL.GL_FRONT, CoreGL.GL_AMBIENT, difamb4);
         gl_.glMaterialfv(CoreGL.GL_FRONT, CoreGL.GL_EMISSION, difamb4);
         gl_.glMaterialfv(CoreGL.GL_FRONT, CoreGL.GL_SPECULAR, matspec4);
         gl_.glMaterialf(CoreGL.GL_FRONT, CoreGL.GL_SHININESS, 35);

         int level = cell.GetIntValue("level");
         boolean isSelected = (super.selMgr != null) && 
           super.selMgr.isSelected(cell);
         int xfacings = 1;
         int yfacings = 1;
         int zfacings = 1;
         Point3D p = cell.getOrigin();
         Point3D size = cell.getSize();

         if (level < MapLevels.Product) {
             if (level == MapLevels.Shelf) {
                 DrawBox(p, size, c, true);
             }

             DrawBox(p, size, c, false);
             return;
         }

         int id = cell.getID();

         gl_.glLoadName(id);
         xfacings = cell.GetIntValue(POGCell.xXFACINGS);
         yfacings = cell.GetIntValue(POGCell.xYFACINGS);
         zfacings = cell.GetIntValue(402);

         // For example, size.x 10 with xfacings 3 gives a solid box 30 wide, outlined by wire
         // boxes at x offsets 0, 10 and 20.
         Point3D boxSize = new Point3D(size.x * xfacings,
             size.y * yfacings,
             size.z * zfacings);

         DrawBox(p, boxSize, c, true);
      
         if (bDrawFacings) {
             for(int xfac = 0; xfac < xfacings; xfac++) {
                 for(int yfac = 0; yfac < yfacings; yfac++) {
                     for(int zfac = 0; zfac < zfacings; zfac++) {
                         Point3D p2 = new Point3D(p.x + size.x * xfac,
                             p.y + size.y * yfac,
                             p.z + size.z * zfac);
                     
                         if (isSelected) {
                             DrawBox(p2, size, selectedColor, false);
                         }
                         else {
                             DrawBox(p2, size, Color.black, false);
                         }
                     }
                 }
             }
         }
         if (bDrawLabels)
             Label(cell, boxSize);
     }


     public POG3D1(){         
     }

     public void mouseMoved(MouseEvent e) { 
     } 

     public void windowDeactivated(WindowEvent evt) { } 

     public void destroy() {
         glc.destroy();
     }

     /**
      * Material buffers passed to glMaterialfv.
      */
     float difmat4[] = { 
         0.425f, 0.57f, 0.664f, 1.0f 
     };
     float difamb4[] = {
         0.425f, 0.57f, 0.664f, 1.0f 
     };


     float matspec4[] = { 
         0.74f, 0.74f, 0.74f, 1.0f 
     };

     /**
      * Starts as 1 by 1 so the scale divisions are defined before the first reshape.
      */
     int viewport[] = { 0, 0, 1, 1 };
     int texCount = 0;

  /**
   * Rebuilds the orthographic projection so that the whole root fits the viewport without
   * distortion.
   */
  public void resize() {
      if (super.doc == null)
           return;

      gl_.glMatrixMode(CoreGL.GL_PROJECTION);           // select the Projection Matrix
      gl_.glLoadIdentity();                             // Reset The Projection Matrix

      // World units per pixel on each axis; the larger ratio wins and the other half-extent is
      // widened to match. For a 100 by 50 root in a 200 by 200 viewport, scalex 0.5 is not below
      // scaley 0.25, so worldHeight becomes 30 times 2, giving 60 by 60 to match the square
      // viewport. The 0.6 half-extent leaves a margin of 0.1 of the size on each side of the
      // centred model.
      float scalex = pogWidth / viewport[2];
      float scaley = pogHeight / viewport[3];
          
      float worldWidth = pogWidth * 0.6f;
      float worldHeight = pogHeight * 0.6f;

      if (scalex < scaley) {
          worldWidth *= scaley / scalex;
      }
      else {
          worldHeight *= scalex / scaley;
      }

      gl_.glOrtho(-worldWidth, worldWidth, -worldHeight, worldHeight, -500.0, 500.0);
      gl_.glMatrixMode(CoreGL.GL_MODELVIEW);
      super.dataChanged = true;
  }

     /**
      * Draws an axis-aligned box spanning p to p + size. Solid boxes are lit with the material set
      * in Draw and drawn at 0.95, inside the full-size wireframes. Wireframes are drawn unlit so
      * that glColor3f sets their colour.
      */
     private void DrawBox(Point3D p, Point3D size, Color c, boolean solid) {
         gl_.glColor3f(
             c.getRed() / 255.0f, 
             c.getGreen() / 255.0f, 
             c.getBlue() / 255.0f
             );
         gl_.pushMatrix();
         gl_.glTranslatef(p.x, p.y, p.z);
         gl_.glScalef(size.x, size.y, size.z);
         // Shifts a cube centred on the origin into the unit cell from 0 to 1 before the scale
         // takes effect.
         gl_.glTranslatef(0.5f, 0.5f, 0.5f);
         if (solid) {
             shapes.solidCube(0.95);
         }
         else {
             gl_.glDisable(CoreGL.GL_LIGHTING);
             shapes.wireCube(1.0);
             gl_.glEnable(CoreGL.GL_LIGHTING);
         }
         gl_.popMatrix();
     }

     /**
      * -1 means no list has been allocated yet; display allocates one on first need and reuses it.
      */
     int displist = -1;
     Color selectedColor = new Color(255,0,255);

     /**
      * Copies each checkbox state back to the flag whose caption matches; unknown captions are
      * ignored. A null argument skips the loop, but the parent still runs and the view is still
      * repainted.
      */
     public void updateSettings(MDIAppletSettings vSettings) {
              if (vSettings != null) {
                   int numItems = vSettings.size();
                   SettingsType settingsType = null;
                   String strLabelCaption = null;
                   boolean bFlag = false;

                   for (int i = 0; i < numItems; i++) {
                        settingsType = ((SettingsType)vSettings.elementAt(i));

                        // get the label of this component
                        strLabelCaption = settingsType.getText();
                        bFlag = settingsType.getBoolean();

                        if (strLabelCaption.equals(LBL_DRAW_LABELS)) {
                             bDrawLabels = bFlag;
                        }
                        else if (strLabelCaption.equals(LBL_DRAW_FACINGS)) {
                             bDrawFacings = bFlag;
                        }
                   }
                   
                   dataChanged = true;
              }

              // call the parent method
              super.updateSettings(vSettings);
              glc.repaint();
     }

     private final String LBL_DRAW_LABELS = "Labels";
     private final String LBL_DRAW_FACINGS = "Show Facings";


     /**
      * Pre-order, depth-first walk, so a parent is drawn before its children; display and picking
      * both use it, so they emit the same geometry and names.
      */
     private void RecurseElements(POGLocCell cell) {
         Draw(cell);
         CPlane plane = this.doc.getChildPlane(cell);
         int cellCount;
         POGLocCell child;

         cellCount = plane.getCellCount();
         for(int i = 0; i < cellCount; i++) {
             child = (POGLocCell)plane.getCellAt(i);
             RecurseElements(child);
         }
     }

     private static final int BUFSIZE = 10000;
     /**
      * Each hit record is a name count, a minimum z, a maximum z, then that many names. The method
      * stops at the first name that resolves to a product cell and adds that cell to the
      * selection.
      */
     private void processHits(int hits, int buffer[]){
         int ptr, names;

         ptr = 0;

         for (int i = 0; i < hits; i++) {
             names = buffer[ptr];
             ptr ++;

             System.err.print("\t\tz1 is " + buffer[ptr]);
             ptr ++;

             System.err.println("\t\tz2 is " + buffer[ptr]);
             ptr++;

             for(int j = 0; j < names; j++) {
                 int id = buffer[ptr];
                 POGCell cell = super.doc.getCell(MapLevels.Product, POGDocument.ET_LOCATION, id);
                 if (cell != null) {
                     super.selMgr.addCell(cell);
                     return;
                 }
                 
                 ptr++;
             }
         }

     }

     /**
      * Labels show the configured fields and are compiled into the display list, so the list has
      * to be rebuilt.
      */
     public void updateConfiguration(MDIAppletConfiguration mdiAppletConfiguration) { 
       super.dataChanged = true;
       super.updateConfiguration(mdiAppletConfiguration); 
       this.repaint();
     }
    
    /**
     * Sets the view every frame: in vertex order, the model is centred, rotated by the trackball
     * and then scaled, so it turns about its own centre. The view matrix stays outside the display
     * list, so rotating or zooming only replays the list.
     */
    public void display(GLDrawable component) {
         gl_.glClear(CoreGL.GL_COLOR_BUFFER_BIT | CoreGL.GL_DEPTH_BUFFER_BIT);
         gl_.glLoadIdentity();

         gl_.glScaled(scale,scale,scale);
         gl_.glMultMatrixf(tracker.buildMatrix(curquat));
         gl_.glTranslatef(-pogWidth / 2.0f, -pogHeight / 2.0f, -pogDepth / 2.0f);

         // The view transform is set before this check, so the clear above still happens with no
         // document.
         if (super.doc == null) {
           return; 
         }
         
         this.drawable = component;

         // The cell walk is recompiled only when dataChanged is set; otherwise the cached list is
         // replayed.
         if (!super.dataChanged) {
             if (displist != -1)
                 gl_.glCallList(displist);
         } else {
             if (displist == -1)
                 displist = gl_.genLists(1);

             gl_.glNewList(displist, CoreGL.GL_COMPILE);
             this.RecurseElements(super.doc.getLocRoot());
             gl_.glEndList();
             gl_.glCallList(displist);
         }

         this.drawable = null;
         super.dataChanged = false;

     }

   public void windowIconified(WindowEvent evt) { 
          if (glc.isRunning()) {
              glc.suspend();
          }
     } 

    /**
     * Runs once; later calls return at the gl_ check. It creates the GL wrappers and the
     * component, sizes the component to the draw rectangle and registers the listeners.
     * glc.initialize is called last, after everything it triggers is ready.
     */
    public void init() {
         if (gl_ != null) {
             return;
         }

         gl_ = new CoreGL();
         glu_ = new CoreGLU();

         // The same starting orientation that the 'f' key restores.
         curquat = tracker.buildQuaternion(0,0,0,0);

         glc = GLDrawableFactory.createGLComponent(
             getDrawRect().width,
             getDrawRect().height
             );
         
         glc.setBounds(super.getDrawRect());
         this.add(glc);
         // Lets resizeMDIObj start forwarding bounds now that glc exists.
         glcInitialized = true;
         

         GLCapabilities cap = glc.getContext().getCapabilities();

         cap.setDepthBits(12);
         cap.setPixelType(0);
         cap.setColourBits(24);
         cap.setDoubleBuffered(0);

         glc.addGLEventListener(this);
         glc.addMouseListener(this);
         glc.addMouseMotionListener(this);

         KeyListener kl = new KeyAdapter() {
             public void keyPressed(KeyEvent evt) {
               char keychar;
               
               keychar = evt.getKeyChar();
               
               // Escape destroys the GL component.
               if (keychar == KeyEvent.VK_ESCAPE) {
                  glc.destroy();
                  return;
               }

               // '+' and '-' zoom by a factor of 1.5; the letter keys replace the rotation with
               // fixed trackball orientations, discarding any drag rotation.
               switch (keychar) {
	case '-':
               scale/= 1.5;
	   break;
	case '+':
               scale*= 1.5;
               break;
 	case 't': case 'T':
 	  curquat = tracker.buildQuaternion(0,1,0,0);
 	  break;
 	case 'l': case 'L':
 	  curquat = tracker.buildQuaternion(-1,0,0,0);
 	  break;
 	case 'r': case 'R':
 	  curquat = tracker.buildQuaternion(1,0,0,0);
 	  break;
 	case 'p': case 'P':
 	  curquat = tracker.buildQuaternion(
                   -(float)0.7071,0.1f,0,0);
 	  break;
 	case 'f': case 'F':
 	  curquat = tracker.buildQuaternion(0,0,0,0);
 	  break;
	default:
	    break;
	}

         glc.repaint();
     
      }};

     glc.addKeyListener(kl);
     glc.initialize();
  }
}
