package com.project.app.menu.domain.session;

import com.project.core.data.user.UserRepository;

/** The signed-in user's session: signing out forgets the stored one. */
public class SessionInteractor {
    public final UserRepository userRepository;

    public SessionInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void logout() {
        userRepository.clear();
    }
}
