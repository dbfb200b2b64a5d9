/* Stand-in for GeckoLib's GeoBone (host stub). */
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3d;

public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private final List<GeoCube> cubes = new ArrayList<>();
    private final float initialRotX, initialRotY, initialRotZ;
    private float pivotX, pivotY, pivotZ;
    private float rotX, rotY, rotZ;
    private float posX, posY, posZ;
    private float scaleX = 1, scaleY = 1, scaleZ = 1;
    private boolean hidden, childrenHidden;
    private final Matrix4f modelSpaceMatrix = new Matrix4f(), localSpaceMatrix = new Matrix4f(), worldSpaceMatrix = new Matrix4f();

    public GeoBone(GeoBone parent, String name, float pivotX, float pivotY, float pivotZ, float rotX, float rotY, float rotZ) {
        this.parent = parent;
        this.name = name;
        this.pivotX = pivotX; this.pivotY = pivotY; this.pivotZ = pivotZ;
        this.initialRotX = this.rotX = rotX;
        this.initialRotY = this.rotY = rotY;
        this.initialRotZ = this.rotZ = rotZ;
    }

    public String getName() { return name; }
    public List<GeoBone> getChildBones() { return children; }
    public List<GeoCube> getCubes() { return cubes; }
    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public float getRotZ() { return rotZ; }
    public float getPosX() { return posX; }
    public float getPosY() { return posY; }
    public float getPosZ() { return posZ; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public float getScaleZ() { return scaleZ; }
    public float getPivotX() { return pivotX; }
    public float getPivotY() { return pivotY; }
    public float getPivotZ() { return pivotZ; }
    public boolean isHidden() { return hidden; }
    public boolean isHidingChildren() { return childrenHidden; }

    /**
     * Sets rotation, position and scale straight back to their starting values; in GeckoLib this
     * method only clears the bone's changed flags.
     */
    public void resetStateChanges() {
        rotX = initialRotX; rotY = initialRotY; rotZ = initialRotZ;
        posX = posY = posZ = 0;
        scaleX = scaleY = scaleZ = 1;
    }

    public void setModelSpaceMatrix(Matrix4f matrix) { modelSpaceMatrix.set(matrix); }
    public void setLocalSpaceMatrix(Matrix4f matrix) { localSpaceMatrix.set(matrix); }
    @Override public String toString() { return "GeoBone[" + name + "]"; }
}
