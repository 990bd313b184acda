package app.tools.messages.toast;

import app.tools.messages.toast.models.ToastConfig;
import app.tools.messages.toast.models.results.ToastResult;

/** A screen that shows toasts. */
public interface ToastView {
    ToastResult showToast(ToastConfig toastConfig);
}
