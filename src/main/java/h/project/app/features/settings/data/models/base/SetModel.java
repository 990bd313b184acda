package h.project.app.features.settings.data.models.base;

/**
 * A set the settings offer (cards, avatars, a theme): its id and name, whether it is the chosen
 * one, and its loading state (a delivered set ends loading and clears the error).
 */
public abstract class SetModel {
    public final int id;
    public final String setName;
    public boolean selected;
    public boolean loading;
    public Throwable error;
    public String status;

    public SetModel(int id, String setName, boolean selected) {
        this.id = id;
        this.setName = setName;
        this.selected = selected;
    }

    public SetModel(int id, String setName) {
        this(id, setName, false);
    }

    public SetModel(SetModel oldModel) {
        this(oldModel.id, oldModel.setName, oldModel.selected);
        loading = oldModel.loading;
        error = oldModel.error;
        status = oldModel.status;
    }

    public int getId() {
        return id;
    }
}
