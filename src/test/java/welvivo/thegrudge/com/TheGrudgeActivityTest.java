/*
 * Drives the launcher through GameHost and checks what each frame draws and plays. Each test
 * builds its own host, so the activity is set up and its surface is created and sized to 800 by
 * 480 before any test body runs. Frames are then drawn into the recording GL10 of GlStandIn, and
 * its quads, bound textures and modelview are read back, while sounds are read from Robolectric's
 * SoundPool shadow. At least one frame must be drawn before key() or onKeys() is called, because
 * they take the keyboard's z from the last frame's quads. SoundManager.soundPool is static, so
 * tests call clearPlayed before counting sounds.
 */
package welvivo.thegrudge.com;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welvivo.thegrudge.com.mesh.SimplePlane;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TheGrudgeActivityTest {

	/** Texture numbers that Mesh.draw binds. */
	private static final int FACE = 1, KEYBOARD = 3, EYE = 5, PRESSED = 6;

	private final GameHost host = new GameHost();
	/**
	 * The SimplePlane that the activity draws and whose public flags onTouchEvent sets; tests read
	 * those flags directly.
	 */
	private final SimplePlane plane = host.activity.plane;

	@Test
	public void startLoadsTheTexturesAndDrawsTheWholeSceneEndingEachFrameWhereItBegan() {
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GLSurfaceView);
		host.frames(1);
		// glTexParameterf records each bound texture once, so this checks that textures 0 to 9
		// were each given parameters, in that order.
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), host.gl.loadedTextures);
		// Every quad's origin, projected, must fall strictly inside the 800 by 480 screen.
		for (GlStandIn.Quad quad : host.gl.quads) {
			float[] p = host.screenPoint(quad.x(), quad.y(), quad.z());
			assertTrue(p[0] > 0 && p[0] < GameHost.WIDTH && p[1] > 0 && p[1] < GameHost.HEIGHT);
		}
		// Boy, mirrored boy, corpse, eye whites, two eyes, face, lips, keyboard.
		assertEquals(Arrays.asList(7, 7, 0, 4, 5, 5, 1, 2, 3), host.gl.textures());
		// After a frame the modelview must be only onDrawFrame's translate to z -4.5, so whatever
		// draw changes within a frame has been undone by its end.
		float[] eye = new float[16];
		Matrix.setIdentityM(eye, 0);
		Matrix.translateM(eye, 0, 0, 0, -4.5f);
		assertArrayEquals(eye, host.gl.modelview, 1e-5f);
	}

	@Test
	public void greetingPlaysSoundOneWhileTheLipsOpenAndCloseAndTheEyesSwingSideways() {
		host.frames(1);
		assertTrue(host.played(1));
		float[] moved = eyesMoveOver(13);
		// A sideways swing means the x range exceeds 0.005 and the y range stays under half of it.
		assertTrue(moved[0] > 0.005f && moved[1] < moved[0] / 2);
		assertEquals(-0.06f, plane.uly, 1e-4f);
		// Once those 13 frames have passed, the eyes stay still for the next five.
		assertEquals(0, eyesMoveOver(5)[0], 0);
	}

	@Test
	public void aKeyShowsItsOverlayPlaysItsSoundAndMovesTheEyesUpAndDownUntilLifted() {
		host.frames(20);
		// onTouchEvent sets buttonpressed at once, before any frame is drawn.
		host.touch(ACTION_DOWN, host.key(4));
		assertTrue(plane.buttonpressed);
		host.frames(1);
		assertOverlays(4);
		assertTrue(host.played(4));
		float[] moved = eyesMoveOver(13);
		assertTrue(moved[1] > 0.005f && moved[0] < moved[1] / 2);
		host.touch(ACTION_UP, host.key(4));
		assertFalse(plane.buttonpressed);
		host.frames(1);
		assertOverlays();
		assertEquals(0, plane.buttonnmb);
	}

	@Test
	public void aSecondFingerPressesItsOwnKeyAndLiftingItClearsOnlyThat() {
		host.frames(20);
		host.touch(ACTION_DOWN, host.key(2));
		// GameHost puts the pointer index on the last finger, so this second finger lands on key 5
		// and sets buttonnmb2.
		host.touch(ACTION_POINTER_DOWN, host.key(2), host.key(5));
		host.frames(1);
		assertOverlays(2, 5);
		assertTrue(host.played(2) && host.played(5));
		// ACTION_POINTER_UP clears only buttonpressed2, so key 2's overlay stays.
		host.touch(ACTION_POINTER_UP, host.key(2), host.key(5));
		host.frames(1);
		assertOverlays(2);
		assertEquals(0, plane.buttonnmb2);
		host.touch(ACTION_UP, host.key(2));
		host.frames(1);
		assertOverlays();
	}

	@Test
	public void aTouchOnNoKeyWobblesTheHeadAndPlaysNothing() {
		host.frames(20);
		shadowOf(SoundManager.soundPool).clearPlayed();
		// A y of 0.1 lies 0.215 from the key row's -0.115, beyond the 0.034 half height, so keyAt
		// returns 0 and press sets mitkopfwackeln.
		host.touch(ACTION_DOWN, host.onKeys(0, 0.1f));
		assertFalse(plane.buttonpressed);
		List<Long> angles = new ArrayList<>();
		for (int frame = 0; frame < 30; frame++) {
			host.frames(1);
			long angle = Math.round(host.gl.drawn(FACE).get(0).angle());
			// Only changes of the rounded face angle are kept, giving a swing from 10 down to 0,
			// up to 20 and back to 10 in 2-degree steps.
			if (angles.isEmpty() || angles.get(angles.size() - 1) != angle) {
				angles.add(angle);
			}
		}
		assertEquals(Arrays.asList(10L, 8L, 6L, 4L, 2L, 0L, 2L, 4L, 6L, 8L, 10L, 12L, 14L, 16L, 18L,
				20L, 18L, 16L, 14L, 12L, 10L), angles);
		assertFalse(plane.mitkopfwackeln);
		assertNothingPlayed();
	}

	@Test
	public void eachKeyPressesThatKeyAndPlaysItsOwnSound() {
		host.frames(1);
		for (int key = 1; key <= 6; key++) {
			shadowOf(SoundManager.soundPool).clearPlayed();
			host.touch(ACTION_DOWN, host.key(key));
			host.frames(1);
			assertOverlays(key);
			List<ShadowSoundPool.Playback> playbacks =
					shadowOf(SoundManager.soundPool).getResourcePlaybacks(GameHost.SOUNDS[key]);
			assertEquals(1, playbacks.size());
			assertEquals(1.0f, playbacks.get(0).rate, 0);
			host.touch(ACTION_UP, host.key(key));
		}
	}

	@Test
	public void theKeysEndAtTheirEdgesAndTheKeyRow() {
		host.frames(20);
		// Points 0.002 inside a key's half width, with y offsets of 0.032, inside the 0.034 half
		// height.
		float half = 0.029166667f - 0.002f;
		host.touch(ACTION_DOWN, host.onKeys(GameHost.keyX(3) + half, -0.115f + 0.032f));
		host.touch(ACTION_POINTER_DOWN, host.key(3), host.onKeys(GameHost.keyX(6) - half, -0.115f - 0.032f));
		host.frames(1);
		assertOverlays(3, 6);
		host.touch(ACTION_UP, host.key(3));
		host.frames(1);
		shadowOf(SoundManager.soundPool).clearPlayed();
		// Points 0.031 beyond a key centre exceed the 0.029 half width; y offsets of 0.037 exceed
		// the half height.
		float[][] outside = {host.onKeys(GameHost.keyX(1) - 0.031f, -0.115f),
				host.onKeys(GameHost.keyX(6) + 0.031f, -0.115f), host.onKeys(GameHost.keyX(2), -0.078f),
				host.onKeys(GameHost.keyX(5), -0.152f)};
		for (float[] point : outside) {
			host.touch(ACTION_DOWN, point);
			assertFalse(plane.buttonpressed);
			host.touch(ACTION_UP, point);
		}
		host.frames(1);
		assertNothingPlayed();
	}

	/** How far the eyes move in x and in y, on the screen's axes, over that many frames. */
	private float[] eyesMoveOver(int frames) {
		// -Float.MAX_VALUE, not Float.MIN_VALUE, which is the smallest positive float, so the
		// maximum starts below any coordinate.
		float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int frame = 0; frame < frames; frame++) {
			host.frames(1);
			GlStandIn.Quad eye = host.gl.drawn(EYE).get(0);
			minX = Math.min(minX, eye.x());
			maxX = Math.max(maxX, eye.x());
			minY = Math.min(minY, eye.y());
			maxY = Math.max(maxY, eye.y());
		}
		return new float[] {maxX - minX, maxY - minY};
	}

	/** The pressed overlays of the last frame lie on those keys, in the key row. */
	private void assertOverlays(int... keys) {
		List<GlStandIn.Quad> overlays = host.gl.drawn(PRESSED);
		assertEquals(keys.length, overlays.size());
		// Overlays must lie on the keyboard plane, at the same z as the keyboard quad.
		float keysZ = host.gl.drawn(KEYBOARD).get(0).z();
		for (int i = 0; i < keys.length; i++) {
			assertEquals(GameHost.keyX(keys[i]), overlays.get(i).x(), 1e-5f);
			assertEquals(-0.115f, overlays.get(i).y(), 1e-5f);
			assertEquals(keysZ, overlays.get(i).z(), 1e-5f);
		}
	}

	private void assertNothingPlayed() {
		for (int key = 1; key <= 6; key++) {
			assertFalse(host.played(key));
		}
	}
}
