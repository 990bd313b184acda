/*
 * Holds an entity of any type together with a mutable finished flag, so callers can check what the
 * entity is and mark it done. The flag starts false and changes only through setFinished or by
 * direct field access.
 */
package com.norbenor.mechanic.core.data.models.core.game;

public abstract class UIExpectant<Entity> {

    public Entity entity;
    public boolean finished;

    public UIExpectant(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    /**
     * Compares exact runtime classes, so a subclass of clazz does not match. If entity is null,
     * this throws NullPointerException.
     */
    public boolean is(Class clazz) {
        return entity.getClass().equals(clazz);
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + ": {");
        sb.append("entity=").append(entity);
        sb.append('}');
        return sb.toString();
    }

}
