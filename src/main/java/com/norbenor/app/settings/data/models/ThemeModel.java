/*
 * Describes a theme choice on top of the shared set fields: two background URIs, background and
 * backgroundWithStaff, plus whether staff is shown. enableBackgroundWithStaff is fixed when the
 * model is built and defaults to true in the three-argument constructor. Each setter also clears
 * loading and error, so storing a value ends any pending load or error state. diffEquals and
 * diffHashCode cover the same seven fields.
 */
package com.norbenor.app.settings.data.models;

import android.net.Uri;

import h.project.app.features.settings.data.models.base.SetModel;
import h.project.tools.adapter.diff.DiffItem;

public class ThemeModel extends SetModel implements DiffItem {
    /**
     * Final, so after construction it changes only through a new instance.
     */
    public final boolean enableBackgroundWithStaff;
    public Uri background;
    public Uri backgroundWithStaff;
    public boolean withStaff;

    public ThemeModel(int id, String setName, boolean withStaff) {
        // Leaving out the last argument enables the staff background.
        this(id, setName, withStaff, true);
    }

    public ThemeModel(int id, String name, boolean withStaff, boolean enableBackgroundWithStaff) {
        super(id, name);
        this.withStaff = withStaff;
        this.enableBackgroundWithStaff = enableBackgroundWithStaff;
    }

    public ThemeModel(ThemeModel oldModel) {
        super(oldModel);
        background = oldModel.getBackground();
        backgroundWithStaff = oldModel.getBackgroundWithStaff();
        // The URIs above are shared with the old model; android.net.Uri instances are immutable.
        enableBackgroundWithStaff = oldModel.isEnableBackgroundWithStaff();
        withStaff = oldModel.isWithStaff();
    }

    @Override
    public boolean diffEquals(Object o) {
        if (this == o) return true;
        if (o == null || ThemeModel.class != o.getClass()) return false;

        ThemeModel that = (ThemeModel) o;
        if (enableBackgroundWithStaff != that.enableBackgroundWithStaff) return false;
        if (id != that.id) return false;
        if (withStaff != that.withStaff) return false;
        if (loading != that.loading) return false;
        if (background != null ? !background.equals(that.background) : that.background != null)
            return false;
        if (backgroundWithStaff != null ? !backgroundWithStaff.equals(that.backgroundWithStaff) : that.backgroundWithStaff != null)
            return false;
        // setName and status are not compared, so two themes that differ only there count as
        // equal.
        return error != null ? error.equals(that.error) : that.error == null;
    }

    @Override
    public int diffHashCode() {
        int result = (enableBackgroundWithStaff ? 1 : 0);
        result = 31 * result + id;
        result = 31 * result + (withStaff ? 1 : 0);
        result = 31 * result + (background != null ? background.hashCode() : 0);
        result = 31 * result + (backgroundWithStaff != null ? backgroundWithStaff.hashCode() : 0);
        result = 31 * result + (loading ? 1 : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    public Uri getBackground() {
        return background;
    }

    public Uri getBackgroundWithStaff() {
        return backgroundWithStaff;
    }

    @Override
    public int getId() {
        return id;
    }

    public boolean isEnableBackgroundWithStaff() {
        return enableBackgroundWithStaff;
    }

    public boolean isWithStaff() {
        return withStaff;
    }

    public void setBackground(Uri background) {
        // Clearing loading and error along with the new URI lets a diff see the item leave its
        // loading or error state in the same update.
        this.loading = false;
        error = null;
        this.background = background;
    }

    public void setBackgroundWithStaff(Uri backgroundWithStaff) {
        this.loading = false;
        error = null;
        this.backgroundWithStaff = backgroundWithStaff;
    }

    /**
     * Unlike the URI setters, this one assigns its value before clearing the state, which has the
     * same result.
     */
    public void setWithStaff(boolean withStaff) {
        this.withStaff = withStaff;
        this.loading = false;
        error = null;
    }
}
