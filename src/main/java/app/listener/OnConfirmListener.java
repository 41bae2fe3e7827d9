package app.listener;

/**
 * Called when the user confirms a dialog (see GameUtils.showVipDialog).
 */
public interface OnConfirmListener {
    void onConfirm();
}
