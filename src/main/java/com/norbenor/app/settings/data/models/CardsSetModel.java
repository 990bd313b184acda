/*
 * Carries a card set's preview bitmaps on top of the shared set fields and supplies the diff
 * comparison for it. The bitmaps are held only through a WeakReference, so this model does not
 * keep them in memory, and getBitmaps returns null once they have been collected. diffEquals and
 * diffHashCode cover the same six fields.
 */
package com.norbenor.app.settings.data.models;

import android.graphics.Bitmap;

import h.project.app.features.settings.data.models.base.SetModel;
import h.project.tools.adapter.diff.DiffItem;

import java.lang.ref.WeakReference;
import java.util.List;

public class CardsSetModel extends SetModel implements DiffItem {
    public WeakReference<List<Bitmap>> bitmaps;

    public CardsSetModel(int id, String name, boolean selected) {
        super(id, name, selected);
    }

    public CardsSetModel(CardsSetModel oldModel) {
        super(oldModel);
        // Wraps the old list in a new WeakReference; references compare by identity, so whenever
        // bitmaps are set the copy does not pass diffEquals against its source.
        setBitmaps(oldModel.getBitmaps());
    }

    @Override
    public boolean diffEquals(Object obj) {
        if (this == obj) return true;
        if (obj == null || CardsSetModel.class != obj.getClass()) return false;

        CardsSetModel that = (CardsSetModel) obj;

        if (id != that.id) return false;
        if (loading != that.loading) return false;
        // setName must be non-null here and in diffHashCode, or a NullPointerException is thrown.
        if (!setName.equals(that.setName)) return false;
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        return bitmaps != null ? bitmaps.equals(that.bitmaps) : that.bitmaps == null;

    }

    @Override
    public int diffHashCode() {
        int result = id;
        result = 31 * result + setName.hashCode();
        result = 31 * result + (loading ? 1 : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (bitmaps != null ? bitmaps.hashCode() : 0);
        return result;
    }

    public List<Bitmap> getBitmaps() {
        // Null when bitmaps were never set, were set to null, or the list has been collected.
        return bitmaps != null ? bitmaps.get() : null;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        // Null clears the field instead of wrapping null.
        if (bitmaps == null) this.bitmaps = null;
        else this.bitmaps = new WeakReference<>(bitmaps);
    }
}
