package core.main.base.viewmodels.shared.users;

/** The players' shared view model as the waiting room's adapter is given it (it reads none of it). */
public class UserViewModel {
}
