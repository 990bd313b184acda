package com.project.app.menu.domain.password.interactor;

import com.norbenor.app.common.data.models.data.rest.requests.UserUpdateRequest;
import com.project.core.data.user.UserRepository;

import io.reactivex.Completable;

/** Sends the old and the new password; the server refuses a wrong old one. */
public class ChangePasswordInteractor {
    public final UserRepository repository;

    public ChangePasswordInteractor(UserRepository repository) {
        this.repository = repository;
    }

    public Completable changePassword(String oldPassword, String newPassword) {
        UserUpdateRequest request = new UserUpdateRequest();
        request.oldPassword = oldPassword;
        request.newPassword = newPassword;
        return repository.update(request);
    }
}
