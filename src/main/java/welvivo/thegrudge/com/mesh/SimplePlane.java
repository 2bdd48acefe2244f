/*
 * Builds the scene's geometry for Mesh. It supplies one six-entry index list describing two
 * triangles over four corners and nine quad sizes stored in vertex slots 0 to 8. It also supplies
 * one texture-coordinate set in slot 0 that maps the whole image, with v flipped so bitmaps appear
 * upright.
 */
package welvivo.thegrudge.com.mesh;

public class SimplePlane extends Mesh {
    public SimplePlane() {
        this(1.0f, 1.0f);
    }
    public SimplePlane(float width, float height) {
        float [] textureCoordinates = new float[] { 
                0.0f, 1.0f, 
                1.0f, 1.0f, 
                0.0f, 0.0f, 
                1.0f, 0.0f };
        // 0,1,2 and 1,3,2 form two counter-clockwise triangles over the corners bottom-left,
        // bottom-right, top-left, top-right, matching the front-face setting in draw.
        short[] indices = new short[] {0, 1, 2, 1, 3, 2};
        // Each array lists its corners in that order as half-widths and half-heights around the
        // origin, so slot 0 is 1 by 1 and slot 1 is 0.5 by 0.5.
        float[] verticesground = new float[] {     
        		-0.5f, -0.5f, 0.0f,
        		0.5f, -0.5f, 0.0f,
        		-0.5f,  0.5f, 0.0f,
        		0.5f,  0.5f, 0.0f};
        float[] verticesground2 = new float[] {
                -0.25f, -0.25f, 0.0f,
                0.25f, -0.25f, 0.0f,
                -0.25f,  0.25f, 0.0f,
                0.25f,  0.25f, 0.0f};
        float[] verticesground4 = new float[] {
                -0.175f, -0.2f, 0.0f,
                0.175f, -0.2f, 0.0f,
                -0.175f,  0.2f, 0.0f,
                0.175f,  0.2f, 0.0f};
        float[] verticesground5 = new float[] {
                -0.035f, -0.035f, 0.0f,
                0.035f, -0.035f, 0.0f,
                -0.035f,  0.035f, 0.0f,
                0.035f,  0.035f, 0.0f};
        // A half-width of 0.029166667 makes this quad 0.058333 wide, the same as the key spacing
        // used for pressed buttons in draw.
        float[] verticesground6 = new float[] {
                -0.029166667f, -0.034166668f, 0.0f,
                0.029166667f, -0.034166668f, 0.0f,
                -0.029166667f,  0.034166668f, 0.0f,
                0.029166667f,  0.034166668f, 0.0f};
        float[] verticesground7 = new float[] {
        		 -0.2f, -0.2f, 0.0f,
        		0.2f, -0.2f, 0.0f,
        		-0.2f,  0.2f, 0.0f,
        		0.2f,  0.2f, 0.0f};
        float[] verticesad = new float[] {
        		-0.115f, -0.092f, 0.0f,
        		0.115f, -0.092f, 0.0f,
        		-0.115f,  0.092f, 0.0f,
        		0.115f,  0.092f, 0.0f};
        float[] verticesadcf = new float[] {
        		-0.1f, -0.082f, 0.0f,
        		0.1f, -0.082f, 0.0f,
        		-0.1f,  0.082f, 0.0f,
        		0.1f,  0.082f, 0.0f};
        
        
        
               
        // Must run before any draw, because its length becomes the element count for every quad.
        setIndices(indices);
        setVertices(verticesground, 0);
        setVertices(verticesground2, 1);
        // verticesground3 is the field inherited from Mesh, already initialized when this
        // constructor body runs; draw later replaces slot 2 while the lips move.
        setVertices(verticesground3, 2);
        setVertices(verticesground4, 3);
        setVertices(verticesground5, 4);        
        setVertices(verticesground6, 5);
        setVertices(verticesground7, 6);
        setVertices(verticesad, 7);
        setVertices(verticesadcf, 8);
        
        
        // Only slot 0 gets coordinates, and draw uses that slot for every quad.
        setTextureCoordinates(textureCoordinates, 0);
    }

    

}
