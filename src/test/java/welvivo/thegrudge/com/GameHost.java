package welvivo.thegrudge.com;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.Matrix;
import android.view.InputDevice;
import android.view.MotionEvent;

import org.robolectric.Robolectric;

/**
 * The app as its user starts it, hosted by Robolectric: the launcher activity, its renderer's
 * callbacks driven by the GL10 stand-in on a landscape screen, and touches sent to the activity.
 */
class GameHost {

	static final int WIDTH = 800;
	static final int HEIGHT = 480;
	/** The sound of each index, 1 to 6. */
	static final int[] SOUNDS = {0, R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4,
			R.raw.sound5, R.raw.sound6};

	final TheGrudgeActivity activity = Robolectric.buildActivity(TheGrudgeActivity.class).setup().get();
	final GlStandIn gl = new GlStandIn();

	GameHost() {
		activity.onSurfaceCreated(gl.gl, null);
		activity.onSurfaceChanged(gl.gl, WIDTH, HEIGHT);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			activity.onDrawFrame(gl.gl);
		}
	}

	/** The screen point of an eye-space point, through the projection. */
	float[] screenPoint(float x, float y, float z) {
		float[] clip = new float[4];
		Matrix.multiplyMV(clip, 0, gl.projection, 0, new float[] {x, y, z, 1}, 0);
		return new float[] {(clip[0] / clip[3] + 1) * WIDTH / 2, (1 - clip[1] / clip[3]) * HEIGHT / 2};
	}

	/** The screen point of a point on the keyboard plane, as the last frame drew it. */
	float[] onKeys(float x, float y) {
		return screenPoint(x, y, gl.drawn(3).get(0).z());
	}

	/** Centre of key 1 to 6 on the keyboard plane. */
	static float keyX(int key) {
		return -0.145833333f + (key - 1) * 0.058333333f;
	}

	float[] key(int key) {
		return onKeys(keyX(key), -0.115f);
	}

	/** Sends a touch with one finger per point; a pointer action acts on the last finger. */
	void touch(int action, float[]... points) {
		int n = points.length;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = points[i][0];
			coords[i].y = points[i][1];
			coords[i].pressure = 1;
		}
		int indexed = action | (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, indexed, n, properties, coords, 0, 0, 1, 1,
				0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	boolean played(int index) {
		return shadowOf(SoundManager.soundPool).wasResourcePlayed(SOUNDS[index]);
	}
}
