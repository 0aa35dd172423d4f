/*
 * Contract for showing and hiding a waiting dialog.
 */
package app.base2;

/**
 * 显示/隐藏等待框的接口
 */
public interface WaitingView {
	void showWaitingDialog();
	void dismissWaitingDialog();
}
