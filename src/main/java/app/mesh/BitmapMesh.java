/*
 * Draws a bitmap as a five-point triangle-fan mesh, so moving mesh points warps the image. Texture
 * and vertex coordinates are flat x,y float arrays in bitmap pixel units. The constructor lays out
 * both arrays the same way (a centre point plus four corners), so the first draw shows the bitmap
 * undistorted. draw() applies the inherited matrix and paints the mesh with the bitmap shader that
 * setBitmap installs on the paint.
 */
package app.mesh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import guide.BitmapDraw;

public class BitmapMesh extends BitmapDraw
{
	/**
	 * Fan order is centre 0, then corners 1 to 4 clockwise from top-left, then 1 again to close
	 * the fan, giving four triangles that cover the whole rectangle.
	 */
	public final short[]	triangleIndices	= new short[] { 0, 1, 2, 3, 4, 1 };

	/**
	 * Five points of two floats each; point i sits at [2i] and [2i+1].
	 */
	public final float[]	vertices		= new float[5 * 2];

	public final float[]	textures		= new float[5 * 2];

	public BitmapMesh(int resid, Context context) {
		this(BitmapFactory.decodeResource(context.getResources(), resid));
	}

	public BitmapMesh(Bitmap bitmap) {
		super(bitmap);
		// Point 0 is the centre, e.g. (100, 50) for a 200x100 bitmap; the corners follow as
		// top-left, top-right, bottom-right, bottom-left.
		this.setTextures(0, this.getWidth() / 2.0F, this.getHeight() / 2.0F);
		this.setTextures(1, 0, 0);
		this.setTextures(2, this.getWidth(), 0);
		this.setTextures(3, this.getWidth(), this.getHeight());
		this.setTextures(4, 0, this.getHeight());

		this.setVertices(0, this.getWidth() / 2.0F, this.getHeight() / 2.0F);
		this.setVertices(1, 0, 0);
		this.setVertices(2, this.getWidth(), 0);
		this.setVertices(3, this.getWidth(), this.getHeight());
		this.setVertices(4, 0, this.getHeight());
	}

	@Override
	public void draw(Canvas canvas) {
		// save/restore keeps the matrix concat from affecting later drawing on the same canvas.
		canvas.save();
		canvas.concat(this.getMatrix());
		// The vertex count is the number of floats (10), not points; texture coordinates sample
		// the shader's bitmap in pixels, and no per-vertex colours are passed.
		canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, this.vertices.length, this.vertices, 0, this.textures, 0, null, 0, this.triangleIndices, 0,
                this.triangleIndices.length, this.getPaint());
		canvas.restore();
	}

	// Stores an (x, y) pair at the given point index of a flat coordinate array.
	public final void setPair(float[] dst, int index, float x, float y) {
		// Index 4 writes dst[8] and dst[9]; any index above 4 runs past the five-point arrays and
		// throws.
		dst[index * 2 + 0] = x;
		dst[index * 2 + 1] = y;
	}

	/**
	 * Returns the live array, so a caller's edits show on the next draw.
	 */
	public float[] getTextures() {
		return this.textures;
	}

	public float[] getVertices() {
		return this.vertices;
	}

	@Override
	public void setBitmap(Bitmap bitmap) {
		super.setBitmap(bitmap);
		// drawVertices takes its texture from this paint shader; CLAMP repeats edge pixels for
		// coordinates outside the bitmap.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		this.getPaint().setShader(shader);
	}

	public void setTextures(int index, float x, float y) {
		this.setPair(this.textures, index, x, y);
	}

	/**
	 * Moving a vertex while its texture point stays put is what distorts the image.
	 */
	public void setVertices(int index, float x, float y) {
		this.setPair(this.vertices, index, x, y);
	}
}
