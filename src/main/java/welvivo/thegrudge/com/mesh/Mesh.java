/*
 * Renders a fixed 2D scene of textured quads through the OpenGL ES 1.0 fixed pipeline and animates
 * parts of it from frame to frame. Subclasses fill numbered vertex slots, one shared index buffer
 * and texture-coordinate slot 0. On its first call, draw uploads ten drawable resources as
 * textures. Each call then draws every quad by translating, drawing and translating back, and
 * finally advances the lip, eye and head animations. Public flags such as onceplaysound1 to
 * onceplaysound6, buttonpressed and mitkopfwackeln are set from outside and read by the next draw,
 * which clears the sound and head-wobble flags once acted on.
 */
package welvivo.thegrudge.com.mesh;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import welvivo.thegrudge.com.R;
import welvivo.thegrudge.com.SoundManager;

public class Mesh {

	/**
	 * Used by BitmapFactory.decodeResource in loadGLTexture, so it must be assigned before the
	 * first draw call, where texture loading happens.
	 */
	public Resources res = null;
	
	public Mesh() {}
	
	/**
	 * Filled by genGLTexture; the bind calls in this class pass the literal indices 0 to 9 rather
	 * than values read from here.
	 */
	int[] textures = new int[15000]; 
	
	private final int mTextureId = -1;	
	/**
	 * Vertex buffers by slot, each holding one quad of four xyz corners; draw picks a slot per
	 * part, and setVertices replaces a slot's buffer wholesale.
	 */
	private final FloatBuffer [] mVerticesBuffer = new FloatBuffer[15000];
    /**
     * Shared by every quad drawn, so each vertex slot must list its four corners in the order this
     * index list expects.
     */
    private ShortBuffer mIndicesBuffer = null;
    private final FloatBuffer [] mTextureBuffer = new FloatBuffer[15000];
    
    private final Bitmap [] mBitmap = new Bitmap[15000];
    /**
     * True until the first draw uploads all textures; loadBitmap sets it again, which makes the
     * next draw regenerate names and reload all ten resources.
     */
    private boolean mShouldLoadTexture = true;
    /**
     * Stays -1 until setIndices runs; draw passes it as the element count for every quad.
     */
    private int mNumOfIndices = -1;
    private final float mRGBA[] = new float[] {1.0f, 1.0f, 1.0f, 1.0f};
    private FloatBuffer mColorBuffer = null;
    
    /**
     * Initial lip quad for slot 2, 0.12 wide and tall; SimplePlane's constructor reads it after
     * this initializer has run, and draw rebuilds it from uly, ury, oly and ory while the lips
     * move.
     */
    float[] verticesground3 = new float[] {
            -0.06f, -0.06f, 0.0f,
            0.06f, -0.06f, 0.0f,
            -0.06f,  0.06f, 0.0f,
            0.06f,  0.06f, 0.0f};
    /**
     * Bottom (uly, ury) and top (oly, ory) y values of the lip quad's corners; the lip animation
     * moves them apart by 0.008 per frame and back until uly returns to -0.06.
     */
    public float uly = -0.06f;
    public float ury = -0.06f;
    public float oly = 0.06f;
    public float ory = 0.06f;
    public float x= 0.0f;
    public float y= 0.0f; 
    public float z= 0.0f;
    
    /**
     * Depth offset applied at the start of the scene and undone after the button quads.
     */
    float zoom =3;
    /**
     * Head tilt in degrees about z; rests at 10 and is swung by the head-wobble step in draw.
     */
    float xrot=10;
    boolean xrotchange = false;
    boolean xrotchange2 = false;
    boolean lippendirectchange = false;
    /**
     * Starts true so the first draw plays sound 1 and starts the lip and eye animation; the other
     * flags do the same for sounds 2 to 6 when set.
     */
    public boolean onceplaysound1 = true; 
    public boolean onceplaysound2 = false;
    public boolean onceplaysound3 = false;
    public boolean onceplaysound4 = false;
    public boolean onceplaysound5 = false;
    public boolean onceplaysound6 = false;
    boolean movelips = false; 
    boolean eyemovechange = false;
    float eyemovex=0;
    float eyemovey=0;
    public boolean mitkopfwackeln=false;
    /**
     * Selects the eye motion while the lips move: 1, 3 or 5 swings eyemovex, 2, 4 or 6 swings
     * eyemovey, and 0 matches neither branch.
     */
    public int eyemovenmb=0;
    public boolean buttonpressed=false;
    /**
     * Key from 1 to 6 whose pressed overlay is drawn while buttonpressed is true; any other value
     * keeps the previous buttonxpos.
     */
    public int buttonnmb = 0;
    float buttonxpos = -0.145833333f;
    public boolean buttonpressed2=false;
    public int buttonnmb2=0;
    float buttonxpos2 = -0.145833333f;
    float ztest= 3.8f; 
    
    /**
     * Draws one frame and then advances the animation state, so values changed here take effect on
     * the next call. No matrix push or pop is used: every translate and rotate is followed by its
     * exact inverse, so changing an offset means changing its matching undo as well.
     */
    public void draw(GL10 gl) {
	        gl.glFrontFace(GL10.GL_CCW);
	        gl.glEnable( GL10.GL_BLEND );
	        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA blends colours that are already multiplied by
	        // alpha.
	        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	        gl.glColor4f(mRGBA[0], mRGBA[1], mRGBA[2], mRGBA[3]);
	        if (mColorBuffer != null) {
	            gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
	            gl.glColorPointer(4, GL10.GL_FLOAT, 0, mColorBuffer);
	           
	        }
	         
	        // Uploads happen here rather than at construction because they need the GL context
	        // passed to draw; each call binds texture name N and fills it from the drawable given
	        // for slot N.
	        if (mShouldLoadTexture) {
	            genGLTexture(gl);
	            loadGLTexture(gl, 0, 0, R.drawable.grudgecorpse);
	            loadGLTexture(gl, 1, 1, R.drawable.grudgekopf);
	            loadGLTexture(gl, 2, 2, R.drawable.grudgelippen);
	            loadGLTexture(gl, 3, 3, R.drawable.klavier);
	            loadGLTexture(gl, 4, 4, R.drawable.augenweiss);
	            loadGLTexture(gl, 5, 5, R.drawable.grudgeeye);
	            loadGLTexture(gl, 6, 6, R.drawable.pressed);
	            loadGLTexture(gl, 7, 7, R.drawable.boy);
	            loadGLTexture(gl, 8, 8, R.drawable.adshower);
	            loadGLTexture(gl, 9, 9, R.drawable.cfg);
	            mShouldLoadTexture = false;
	        }
	        
	        gl.glEnable(GL10.GL_TEXTURE_2D );
	        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	        //Geo grudgekoerper nach vorn
	        gl.glTranslatef(0.0f, 0.0f, zoom);
	        // The body quad (slot 6, texture 7) is drawn twice: here offset to x -0.53, then again
	        // at x 0.53.
	        gl.glTranslatef(-0.53f, -0.225f, -0.01f);
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[6]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 7);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
	        gl.glTranslatef(0.53f, 0.225f, 0.01f);
	        
	        //Geo grudgekoerper nach hinten
	        gl.glTranslatef(0.53f, -0.225f, -0.01f);
	        // Turning 180 degrees about y mirrors the second copy horizontally.
	        gl.glRotatef(180, 0, 1, 0);
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[6]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 7);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
	        gl.glRotatef(-180, 0, 1, 0);
	        gl.glTranslatef(-0.53f, 0.225f, 0.01f);
	        
	        
	        
	        //Geo, koppose
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[0]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
	       	       
	       
	        
	        //Geo, Kopf
	        gl.glTranslatef(0.005f, 0.05F, 0.5f);
	        // This rotation stays in effect for the eyes and lips below and is removed only by the
	        // rotate by -xrot further down, so those parts tilt with the head.
	        gl.glRotatef(xrot,0,0,1);
        	gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[1]);
        	gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 4);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
	       	      
	        
	        //Geo, Augen
	        //Bewegung
	        gl.glTranslatef(eyemovex, eyemovey, 0.0f);
	        //Links
	        gl.glTranslatef(-0.0425f, 0.025F, 0.0f);
	        // Left eye at (-0.0425, 0.025) relative to the head; both eyes are also shifted by
	        // eyemovex and eyemovey.
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[4]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 5);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
	        gl.glTranslatef(0.0425f, -0.025F, 0.0f);
	        //Rechts
	        gl.glTranslatef(0.0325f, 0.0f, 0.0f);
	        // The right eye sits 0.0325 right of the head centre and shares the left eye's quad
	        // (slot 4) and texture 5.
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[4]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 5);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);	
	        gl.glTranslatef(-0.0325f, 0.0f, 0.0f);
	        //Unbewegen
	        gl.glTranslatef(-eyemovex, -eyemovey, 0.0f);
	       
	        
	        //Geo, Lippen
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[1]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 1);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
	        // The lip quad (slot 2, rebuilt while animating) is placed below the head and turned
	        // by -12 degrees; both are undone right after drawing.
	        gl.glTranslatef(-0.0275f, -0.077F, 0.100000024f);
	        gl.glRotatef(-12,0,0,1);
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[2]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 2);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);	
	        gl.glRotatef(12,0,0,1);
	        gl.glTranslatef(0.0275f, 0.077F, -0.100000024f);
	        // Undoes the head rotation, then the head offset, in reverse order of how they were
	        // applied.
	        gl.glRotatef(-xrot,0,0,1);
	        gl.glTranslatef(-0.005f, -0.05F, -0.5f);
	        
	        //Geo, Keyboard
	        //Translate
	        gl.glTranslatef(0.0f, -0.12F, 0.65f);
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[3]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 3);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);	        	      
	        gl.glTranslatef(0.0f, 0.12F, -0.65f);
	       
	      //Geo, Pressed Button 1
	        if (buttonpressed == true){
	        	
	        	// Keys are 0.058333 apart and centred on x = 0: key n sits at (n - 3.5) *
	        	// 0.058333, so key 2 is at -1.5 * 0.058333 = -0.0875. This spacing equals the
	        	// width of the slot-5 quad, so neighbouring overlays meet edge to edge.
	        	if (buttonnmb == 1){
	        		buttonxpos = -0.145833333f;
	        	
	        	}
	        	else if (buttonnmb == 2){
	        		buttonxpos = -0.0875f;
	        	}
	        	else if (buttonnmb == 3){
	        		buttonxpos = -0.029166667f;
	        	}
	        	else if (buttonnmb == 4){
	        		buttonxpos = 0.029166667f;
	        	}
	        	else if (buttonnmb == 5){
	        		buttonxpos = 0.0875f;
	        	}
	        	else if (buttonnmb == 6){
	        		buttonxpos = 0.145833333f;
	        	}
	        	
	        gl.glTranslatef(buttonxpos, -0.115f, 0.65f);
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[5]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 6);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
	        gl.glTranslatef(-buttonxpos, 0.115f, -0.65f);
	        }
	        else if (buttonpressed == false){
	     	   // Clears the key number whenever the button is up, so a later press needs buttonnmb
	     	   // set again.
	     	   buttonnmb = 0;
	        }
	        
	      //Geo, Pressed Button 2
	        if (buttonpressed2 == true){
	        	
	        	// Same layout as the first button, so two keys can show as pressed at once.
	        	if (buttonnmb2 == 1){
	        		buttonxpos2 = -0.145833333f;
	        	
	        	}
	        	else if (buttonnmb2 == 2){
	        		buttonxpos2 = -0.0875f;
	        	}
	        	else if (buttonnmb2 == 3){
	        		buttonxpos2 = -0.029166667f;
	        	}
	        	else if (buttonnmb2 == 4){
	        		buttonxpos2 = 0.029166667f;
	        	}
	        	else if (buttonnmb2 == 5){
	        		buttonxpos2 = 0.0875f;
	        	}
	        	else if (buttonnmb2 == 6){
	        		buttonxpos2 = 0.145833333f;
	        	}
	        	
	        gl.glTranslatef(buttonxpos2, -0.115f, 0.65f);
	        gl.glVertexPointer(3,GL10.GL_FLOAT, 0, mVerticesBuffer[5]);
	        gl.glTexCoordPointer(2,GL10.GL_FLOAT,0,mTextureBuffer[0]);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, 6);
	        gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices,GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
	        gl.glTranslatef(-buttonxpos2, 0.115f, -0.65f);
	        }
	        else if (buttonpressed2 == false){
	     	   buttonnmb2 = 0;
	        }
	        
	        
	      //unzommen nach hinten
	        gl.glTranslatef(0.0f, 0.0f, -zoom);

	        //KOpf auf und zu
	        if(movelips==true){
	        
	        
	        
	        // Opening phase: each frame moves the lower corners down and the upper corners up by
	        // 0.008 until uly reaches about -0.1, roughly five frames from -0.06. The closing
	        // phase reverses this until uly is back at -0.06, then ends the lip and eye animation.
	        if (lippendirectchange == false){
	        	if(uly>-0.1f){
	        		
	        	uly=uly-0.008f;
	        	ury=ury-0.008f;
	        	oly=oly+0.008f;
	        	ory=ory+0.008f;
	        	}
	        	else{
	        lippendirectchange=true;
	        	}
	        }
	       else{
	    	if(uly<-0.06f){
	    		
	    		uly=uly+0.008f;
	    		ury=ury+0.008f;
	    		oly=oly-0.008f;
	    		ory=ory-0.008f;
	    	}
	    	else {
	    		// Resetting eyemovenmb to 0 stops the eye motion, because 0 matches neither branch
	    		// below.
	    		eyemovenmb = 0;
	    		lippendirectchange=false;
	    		movelips = false;
	    		 
	    		}
	       }
	       
	      
	       
	       // Runs only inside the movelips block, swinging the offset in 0.001 steps up to about
	       // 0.01, down to about -0.01 and back again until the lips close.
	       if (eyemovenmb==1  || eyemovenmb==3  || eyemovenmb==5){
          	if (eyemovechange == false){
          		if(eyemovex<0.01f){
          		 eyemovex = eyemovex+0.001f;
         		}
          		else{
        	eyemovechange=true;
          			}
           	}
          else{
        	if(eyemovex>-0.01f){
        		
        		eyemovex=eyemovex-0.001f;
        	}
        	else {
        	eyemovechange=false;
        	 		
        		}
          }
	     }
	      	
	      else if (eyemovenmb==2  || eyemovenmb==4 || eyemovenmb==6){
	        if (eyemovechange == false){
	        	if(eyemovey<0.01f){
	        	 eyemovey = eyemovey+0.001f;
	       		}
	        	else{
	      	eyemovechange=true;
	        		}
	         	}
	        else{
	      	if(eyemovey>-0.01f){
	      		
	      		eyemovey=eyemovey-0.001f;
	      	}
	      	else {
	      	eyemovechange=false;
	      	 		
	      		}
	        }
	  	     }
	    
	        	
	        // Rebuilt from the current corner values each frame and passed to setVertices, which
	        // allocates a new direct buffer for slot 2.
	        verticesground3 = new float[] {
	        		-0.06f, uly, 0.0f,
		            0.06f, ury, 0.0f,
		             -0.06f,  oly, 0.0f,
		             0.06f,  ory, 0.0f};
	        
	        setVertices(verticesground3, 2);
	        
	        
	        }
	        
	        // Head wobble: xrot goes from 10 down to 0, up to 20 and back to 10 in steps of 2
	        // degrees (5, 10 and 5 changing frames), with xrotchange and xrotchange2 marking the
	        // phase. At the end, mitkopfwackeln clears itself.
	        if (mitkopfwackeln== true){
	        if (xrotchange == false){
	    		if(xrot>0.0f){
	    			xrot = xrot-2;
	    		}
	    		else{
	    			xrotchange=true;
	    		}
	    	}
	       else if(xrotchange== true ){
		    
	    		if (xrotchange2 == false){
	       		if(xrot<20.0f){
	       			xrot = xrot+2;
	    		}
	       		else{
	       			xrotchange2=true;
	       		}
	       	}
	      else {
	    	if(xrot>10.0f){
	    		xrot = xrot-2;
	    	}
	    	else {
	    		xrotchange2=false;
	    		xrotchange=false;
	    		mitkopfwackeln = false;
	    		}
	       }
	       
	       }
	        }	
	      
	        //Statische Sounds
	        if (onceplaysound1 == true){
				 // Each flag fires once: it picks the eye motion, starts the lips, plays the
				 // matching sound and clears itself. If several flags are set in the same frame,
				 // all their sounds play and the last one's eyemovenmb wins.
				 eyemovenmb = 1;
				 movelips = true;
		 		 SoundManager.playSound(1, 1.0f, 10.0f);
		 		onceplaysound1 = false;
				}
	        
	        if (onceplaysound2 == true){
				 eyemovenmb = 2;
				 movelips = true;
		 		 SoundManager.playSound(2, 1.0f, 10.0f);
		 		onceplaysound2 = false;
				}
	        
	        if (onceplaysound3 == true){
				 eyemovenmb = 3;
				 movelips = true;
		 		 SoundManager.playSound(3, 1.0f, 10.0f);
		 		onceplaysound3 = false;
				}
	        
	        if (onceplaysound4 == true){
				 eyemovenmb = 4;
				 movelips = true;
		 		 SoundManager.playSound(4, 1.0f, 10.0f);
		 		onceplaysound4 = false;
				}
	        
	        if (onceplaysound5 == true){
				 eyemovenmb = 5;
				 movelips = true;
		 		 SoundManager.playSound(5, 1.0f, 10.0f);
		 		onceplaysound5 = false;
				}
	        
	        if (onceplaysound6 == true){
				 eyemovenmb = 6;
				 movelips = true;
		 		 SoundManager.playSound(6, 1.0f, 10.0f);
		 		onceplaysound6 = false;
				}
	       
	        // Turns off the client arrays enabled at the start of the frame.
	        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	        gl.glDisable(GL10.GL_CULL_FACE);
    }
    
    protected void setVertices(float[] vertices, int i) {
    	ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
    	vbb.order(ByteOrder.nativeOrder());
    	mVerticesBuffer[i] = vbb.asFloatBuffer();
    	mVerticesBuffer[i].put(vertices);
    	mVerticesBuffer[i].position(0);
    }
    
    protected void setIndices(short[] indices) {
    	ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
    	ibb.order(ByteOrder.nativeOrder());
    	mIndicesBuffer = ibb.asShortBuffer();
    	mIndicesBuffer.put(indices);
    	mIndicesBuffer.position(0);
    	mNumOfIndices = indices.length;
    }
    
    protected void setTextureCoordinates(float[] textureCoords, int i) {
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(textureCoords.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        mTextureBuffer[i] = byteBuf.asFloatBuffer();
        mTextureBuffer[i].put(textureCoords);
        mTextureBuffer[i].position(0);
    }
    
    protected void setColor(float red, float green, float blue, float alpha) {
        mRGBA[0] = red;
        mRGBA[1] = green;
        mRGBA[2] = blue;
        mRGBA[3] = alpha;
    }
    
    protected void setColors(float[] colors) {
        ByteBuffer cbb = ByteBuffer.allocateDirect(colors.length * 4);
        cbb.order(ByteOrder.nativeOrder());
        mColorBuffer = cbb.asFloatBuffer();
        mColorBuffer.put(colors);
        mColorBuffer.position(0);
    }
    
    /** Stores a bitmap in the given slot and marks the textures for reloading. */
    public void loadBitmap(Bitmap bitmap, int i) {
        mBitmap[i] = bitmap;
        mShouldLoadTexture = true;
    }
    
    
    private void loadGLTexture(GL10 gl, int indexgl, int indexbipm, int resid) {
    	// loading texture
    	
    	loadBitmap(BitmapFactory.decodeResource(res,resid),indexbipm);
    	
    	gl.glBindTexture(GL10.GL_TEXTURE_2D, indexgl);
    	
    	// create linear filtered texture
    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
    	
    	// Use Android GLUtils to specify a two-dimensional texture image from our bitmap
    	GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap[indexbipm], 0);
    	
    	//Clean up  
    	mBitmap[indexbipm].recycle();
    	}
    
    private void genGLTexture(GL10 gl) {
		
		gl.glGenTextures(1000, textures, 0); 
		
	}
}
