package welvivo.thegrudge.com;

import android.opengl.Matrix;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * GL10 stand-in for the GPU that these machines lack: it keeps the projection and modelview
 * matrices, the bound texture and the textures given parameters, and records each quad drawn.
 */
class GlStandIn implements InvocationHandler {

	/** A quad drawn: its texture and the modelview matrix it was drawn with. */
	static class Quad {
		final int texture;
		final float[] matrix;
		Quad(int texture, float[] matrix) { this.texture = texture; this.matrix = matrix; }
		float x() { return matrix[12]; }
		float y() { return matrix[13]; }
		float z() { return matrix[14]; }
		/** Rotation about z in degrees. */
		double angle() { return Math.toDegrees(Math.atan2(matrix[1], matrix[0])); }
	}

	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] {GL10.class}, this);
	final float[] projection = new float[16];
	final float[] modelview = new float[16];
	final List<Integer> loadedTextures = new ArrayList<>();
	final List<Quad> quads = new ArrayList<>();
	private int matrixMode = GL10.GL_MODELVIEW;
	private int bound;

	GlStandIn() {
		Matrix.setIdentityM(projection, 0);
		Matrix.setIdentityM(modelview, 0);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] a) {
		float[] m = matrixMode == GL10.GL_PROJECTION ? projection : modelview;
		switch (method.getName()) {
		case "glMatrixMode": matrixMode = (Integer) a[0]; break;
		case "glLoadIdentity": Matrix.setIdentityM(m, 0); break;
		case "glTranslatef": Matrix.translateM(m, 0, (Float) a[0], (Float) a[1], (Float) a[2]); break;
		case "glRotatef": Matrix.rotateM(m, 0, (Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3]); break;
		case "glFrustumf":
			float[] f = new float[16];
			Matrix.frustumM(f, 0, (Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3], (Float) a[4], (Float) a[5]);
			Matrix.multiplyMM(m, 0, m.clone(), 0, f, 0);
			break;
		case "glClear": quads.clear(); break;
		case "glBindTexture": bound = (Integer) a[1]; break;
		case "glTexParameterf": if (!loadedTextures.contains(bound)) loadedTextures.add(bound); break;
		case "glDrawElements": quads.add(new Quad(bound, modelview.clone())); break;
		default: break;
		}
		return null;
	}

	/** The textures of this frame's quads, in the order drawn. */
	List<Integer> textures() {
		List<Integer> textures = new ArrayList<>();
		for (Quad q : quads) textures.add(q.texture);
		return textures;
	}

	/** The quads of this frame drawn with that texture. */
	List<Quad> drawn(int texture) {
		List<Quad> found = new ArrayList<>();
		for (Quad q : quads) if (q.texture == texture) found.add(q);
		return found;
	}
}
