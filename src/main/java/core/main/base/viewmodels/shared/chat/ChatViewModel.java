package core.main.base.viewmodels.shared.chat;

/** The chat's shared view model as the waiting room's adapter and panel are given it (they read none of it). */
public class ChatViewModel {
}
