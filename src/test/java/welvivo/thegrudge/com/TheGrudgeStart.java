package welvivo.thegrudge.com;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command of the README: starts the game in its Robolectric host, with the GL10
 * stand-in in place of the GPU, touches each key and then the face, and prints what each frame
 * draws and plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TheGrudgeStart {

	@Test
	public void start() {
		GameHost host = new GameHost();
		show(host, "start", 14);
		for (int key = 1; key <= 6; key++) {
			host.touch(ACTION_DOWN, host.key(key));
			show(host, "touch key " + key, 1);
			host.touch(ACTION_UP, host.key(key));
			show(host, "lifted", 12);
		}
		host.touch(ACTION_DOWN, host.onKeys(0, 0.1f));
		host.touch(ACTION_UP, host.onKeys(0, 0.1f));
		show(host, "touch off the keys", 22);
	}

	private static void show(GameHost host, String what, int frames) {
		for (int frame = 0; frame < frames; frame++) {
			host.frames(1);
			List<Integer> played = new ArrayList<>();
			for (int i = 1; i <= 6; i++) {
				if (host.played(i)) {
					played.add(i);
				}
			}
			shadowOf(SoundManager.soundPool).clearPlayed();
			GlStandIn.Quad eye = host.gl.drawn(5).get(0);
			System.out.printf("%-18s textures %s sounds %-3s lips %.3f eye (%.4f, %.4f) head %3.0f deg%n",
					what, host.gl.textures(), played, host.activity.plane.uly, eye.x(), eye.y(),
					host.gl.drawn(1).get(0).angle());
			what = "";
		}
	}
}
