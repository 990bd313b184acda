package shared.resources;

import android.content.res.Resources;

/** The app's strings for a view model. */
public class ResourceProvider {
    public final Resources resources;

    public ResourceProvider(Resources resources) {
        this.resources = resources;
    }

    public String getString(int id) {
        return resources.getString(id);
    }
}
