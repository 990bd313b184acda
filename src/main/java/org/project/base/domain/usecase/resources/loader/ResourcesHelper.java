package org.project.base.domain.usecase.resources.loader;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbenor.app.common.data.models.ui.progress.ProgressInfo;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.project.base.domain.usecase.resources.ResourceEntity;

/**
 * The resource packs on the device: each pack's file in the app's resources folder, the version
 * it was loaded at (the "resources" preferences), and the loading's progress.
 */
public class ResourcesHelper {
    public final android.content.res.Resources resources;
    public final File folder;
    public final SharedPreferences versions;
    public final PublishSubject<ProgressInfo> progress = PublishSubject.create();

    public ResourcesHelper(Context context) {
        resources = context.getResources();
        folder = new File(context.getFilesDir(), "resources");
        versions = context.getSharedPreferences("resources", Context.MODE_PRIVATE);
    }

    public String text(int id, Object... args) {
        return resources.getString(id, args);
    }

    public File file(String name) {
        return new File(folder, name);
    }

    /** Whether the pack's file is here at the server's version. */
    public boolean isLoaded(ResourceEntity resource) {
        return file(resource.name).length() == resource.size
                && versions.getInt(resource.name, -1) == resource.version;
    }

    public void saveFile(String name, byte[] bytes) throws IOException {
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(name))) {
            out.write(bytes);
        }
    }

    public void saveVersion(ResourceEntity resource) {
        versions.edit().putInt(resource.name, resource.version).apply();
    }
}
