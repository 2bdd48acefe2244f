package welvivo.thegrudge.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import welvivo.thegrudge.com.mesh.SimplePlane;

@RunWith(RobolectricTestRunner.class)
public class GreetingTest {

	@Test
	public void firstFrameLoadsTexturesAndGreetsWithOpeningAndClosingLips() {
		Context context = RuntimeEnvironment.getApplication();
		SoundManager.initSounds(context);
		SimplePlane plane = new SimplePlane();
		plane.res = context.getResources();
		GlStandIn gl = new GlStandIn();

		plane.draw(gl.gl);
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), gl.loadedTextures);
		assertEquals(9, gl.quads.size());
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.sound1));

		float lowest = plane.uly;
		for (int frame = 0; frame < 30; frame++) {
			plane.draw(gl.gl);
			lowest = Math.min(lowest, plane.uly);
		}
		assertEquals(-0.1f, lowest, 0.005f);
		assertEquals(-0.06f, plane.uly, 0.005f);
	}
}
