/* Stand-in for GeckoLib's GeoBone (host stub): a named bone with pivot, rotation, position, scale, cubes and children. */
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
    public GeoBone getParent() { return parent; }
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
    public void setRotX(float v) { rotX = v; }
    public void setRotY(float v) { rotY = v; }
    public void setRotZ(float v) { rotZ = v; }
    public void updateRotation(float x, float y, float z) { rotX = x; rotY = y; rotZ = z; }
    public void setPosX(float v) { posX = v; }
    public void setPosY(float v) { posY = v; }
    public void setPosZ(float v) { posZ = v; }
    public void updatePosition(float x, float y, float z) { posX = x; posY = y; posZ = z; }
    public void setScaleX(float v) { scaleX = v; }
    public void setScaleY(float v) { scaleY = v; }
    public void setScaleZ(float v) { scaleZ = v; }
    public void updateScale(float x, float y, float z) { scaleX = x; scaleY = y; scaleZ = z; }
    public void setPivotX(float v) { pivotX = v; }
    public void setPivotY(float v) { pivotY = v; }
    public void setPivotZ(float v) { pivotZ = v; }
    public void setHidden(boolean hidden) { this.hidden = hidden; setChildrenHidden(hidden); }
    public void setChildrenHidden(boolean hide) { childrenHidden = hide; }

    /** Back to the pose read from the geo file. */
    public void resetStateChanges() {
        rotX = initialRotX; rotY = initialRotY; rotZ = initialRotZ;
        posX = posY = posZ = 0;
        scaleX = scaleY = scaleZ = 1;
    }

    public Matrix4f getModelSpaceMatrix() { return modelSpaceMatrix; }
    public void setModelSpaceMatrix(Matrix4f matrix) { modelSpaceMatrix.set(matrix); }
    public Matrix4f getLocalSpaceMatrix() { return localSpaceMatrix; }
    public void setLocalSpaceMatrix(Matrix4f matrix) { localSpaceMatrix.set(matrix); }
    public Matrix4f getWorldSpaceMatrix() { return worldSpaceMatrix; }
    public void setWorldSpaceMatrix(Matrix4f matrix) { worldSpaceMatrix.set(matrix); }
    public Vector3d getModelPosition() {
        org.joml.Vector4f p = modelSpaceMatrix.transform(new org.joml.Vector4f(0, 0, 0, 1));
        return new Vector3d(-p.x() * 16f, p.y() * 16f, p.z() * 16f);
    }
    public Vector3d getWorldPosition() {
        org.joml.Vector4f p = worldSpaceMatrix.transform(new org.joml.Vector4f(0, 0, 0, 1));
        return new Vector3d(p.x(), p.y(), p.z());
    }
    @Override public String toString() { return "GeoBone[" + name + "]"; }
}
