package welvivo.thegrudge.com;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Bundle;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import welvivo.thegrudge.com.mesh.SimplePlane;

/**
 * The launcher: shows the scene in a GLSurfaceView, draws it every frame and turns touches on the
 * keys into key presses for Mesh.draw.
 */
public class TheGrudgeActivity extends Activity implements GLSurfaceView.Renderer {

	private static final float FOVY = 45.0f;
	private static final float EYE_Z = -4.5f;
	/** Distance from the eye to the keys, which draw puts at z = zoom (3) + 0.65. */
	private static final float KEYS_DEPTH = -(EYE_Z + 3.0f + 0.65f);
	/** The key row as draw shows it: first centre, spacing, half sizes and y. */
	private static final float KEY1_X = -0.145833333f;
	private static final float KEY_STEP = 0.058333333f;
	private static final float KEY_HALF_WIDTH = 0.029166667f;
	private static final float KEY_HALF_HEIGHT = 0.034166668f;
	private static final float KEY_Y = -0.115f;

	private GLSurfaceView view;
	SimplePlane plane;
	private int width = 1;
	private int height = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundManager.initSounds(this);
		plane = new SimplePlane();
		plane.res = getResources();
		view = new GLSurfaceView(this);
		view.setRenderer(this);
		setContentView(view);
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.width = width;
		this.height = Math.max(height, 1);
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, FOVY, (float) width / this.height, 0.1f, 100.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		gl.glTranslatef(0.0f, 0.0f, EYE_Z);
		plane.draw(gl);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int i = event.getActionIndex();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			press(keyAt(event.getX(i), event.getY(i)), false);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			press(keyAt(event.getX(i), event.getY(i)), true);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			plane.buttonpressed2 = false;
			break;
		case MotionEvent.ACTION_UP:
			plane.buttonpressed = false;
			plane.buttonpressed2 = false;
			break;
		default:
			break;
		}
		return true;
	}

	/** The key, 1 to 6, under a screen point on the keyboard plane, or 0 for none. */
	private int keyAt(float px, float py) {
		float halfHeight = KEYS_DEPTH * (float) Math.tan(Math.toRadians(FOVY / 2));
		float x = (2 * px / width - 1) * halfHeight * width / height;
		float y = (1 - 2 * py / height) * halfHeight;
		if (Math.abs(y - KEY_Y) > KEY_HALF_HEIGHT) {
			return 0;
		}
		for (int key = 1; key <= 6; key++) {
			if (Math.abs(x - (KEY1_X + (key - 1) * KEY_STEP)) <= KEY_HALF_WIDTH) {
				return key;
			}
		}
		return 0;
	}

	/** Presses a key with the first or second finger; a touch on no key wobbles the head. */
	private void press(int key, boolean second) {
		if (key == 0) {
			plane.mitkopfwackeln = true;
			return;
		}
		if (second) {
			plane.buttonnmb2 = key;
			plane.buttonpressed2 = true;
		} else {
			plane.buttonnmb = key;
			plane.buttonpressed = true;
		}
		switch (key) {
		case 1: plane.onceplaysound1 = true; break;
		case 2: plane.onceplaysound2 = true; break;
		case 3: plane.onceplaysound3 = true; break;
		case 4: plane.onceplaysound4 = true; break;
		case 5: plane.onceplaysound5 = true; break;
		default: plane.onceplaysound6 = true; break;
		}
	}
}
