/*
 * Holds one resource id from DrawableResolver; reset does nothing and keeps the id.
 */
package jp.ralrerel.hearts;

class ResourceId {
    int resourceId;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void reset() {
    }
}
