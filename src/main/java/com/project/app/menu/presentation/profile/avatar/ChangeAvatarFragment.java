/*
 * Dialog fragment that, on first creation, opens the system picker for any image. When a result
 * arrives, it reads the picked content into memory and uploads it through the user repository's
 * API with the stored access token. It then saves the returned secure URL as the user's avatar.
 * The upload runs on the IO scheduler and reports on the main thread; success dismisses the
 * dialog, and failure shows a toast first. The Disposable is kept so onDestroy can cancel an
 * unfinished upload.
 */
package com.project.app.menu.presentation.profile.avatar;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.norbenor.app.common.data.models.data.rest.requests.UserUpdateRequest;
import com.project.app.menu.R;
import com.project.app.injection.components.menu.MenuComponent;
import com.project.core.data.user.UserRepository;
import com.project.core.injection.ComponentRegistry;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The avatar's change: the player picks an image, which goes to the server's image host; its
 * address becomes the user's photo (the profile shows the changed user).
 */
public class ChangeAvatarFragment extends DialogFragment {
    public static final String TAG = "ChangeAvatarFragment";
    public static final int PICK_IMAGE = 1;

    public Disposable upload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the picker request is already out, and asking
        // again would open a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, an empty result or another request code closes the dialog without
        // uploading anything.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            dismissAllowingStateLoss();
            return;
        }
        MenuComponent component = ComponentRegistry.getInstance().getComponent(MenuComponent.class);
        UserRepository repository = new UserRepository(component.preferences(), component.apiService());
        ContentResolver resolver = requireContext().getContentResolver();
        // Deferred so the file is read on subscription, on the IO thread, instead of on the main
        // thread inside onActivityResult.
        upload = Completable.defer(() -> {
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            try (InputStream input = resolver.openInputStream(data.getData())) {
                byte[] buffer = new byte[8192];
                // Copies 8192-byte chunks into memory until read() reports no more bytes.
                for (int read; (read = input.read(buffer)) > 0; ) {
                    image.write(buffer, 0, read);
                }
            }
            return repository.api.uploadImage(repository.getAccessToken(),
                            RequestBody.create(MediaType.parse("image/*"), image.toByteArray()))
                    .flatMapCompletable(uploaded -> {
                        UserUpdateRequest request = new UserUpdateRequest();
                        request.avatarUrl = uploaded.secureUrl;
                        return repository.update(request);
                    });
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dismissAllowingStateLoss, error -> {
                    Toast.makeText(requireContext(), R.string.profile_avatar_not_changed, Toast.LENGTH_LONG).show();
                    dismissAllowingStateLoss();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (upload != null) {
            upload.dispose();
        }
    }
}
