package welvivo.thegrudge.com;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays the six sounds of res/raw through one SoundPool. Index N plays R.raw.soundN.
 */
public class SoundManager {

	private static final int[] RAW = {R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4,
			R.raw.sound5, R.raw.sound6};
	static SoundPool soundPool;
	private static final int[] soundIds = new int[RAW.length + 1];

	/** Loads the sounds under the indexes 1 to 6. */
	public static void initSounds(Context context) {
		soundPool = new SoundPool(RAW.length, AudioManager.STREAM_MUSIC, 0);
		for (int i = 1; i <= RAW.length; i++) {
			soundIds[i] = soundPool.load(context, RAW[i - 1], 1);
		}
	}

	/** Plays the sound of that index at that rate and volume; SoundPool clamps both. */
	public static void playSound(int index, float speed, float volume) {
		soundPool.play(soundIds[index], volume, volume, 1, 0, speed);
	}
}
